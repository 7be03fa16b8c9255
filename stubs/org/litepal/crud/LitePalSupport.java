// Stand-in for LitePal's LitePalSupport (org.litepal.crud), written from this app's callers: the base
// of BlockBean, DiyBean and FactorySettingLitepalBean; save() in DiyFragment and LitePalUtils,
// update(long) and setToDefault(String) in LitePalUtils. The rows are written by org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Declares no getId() and no field a model could clash with: its only state is the transient row
 * id, which Gson skips and which stays 0 (not stored) when Gson builds a model without a constructor.
 */
public abstract class LitePalSupport {

    private transient long litePalRowId;

    /**
     * Inserts a new model (its id field gets the new row id) or rewrites the row of a stored one,
     * then links the already-stored members of its model lists to it.
     */
    public boolean save() {
        return LitePal.saveModel(this);
    }

    /**
     * Writes every column of row id with this model's current value and re-links the stored
     * members of its model lists to that row; returns the rows changed.
     */
    public int update(long id) {
        return LitePal.updateModel(this, id);
    }

    /**
     * update(long) writes every column as it stands in the model, so a column named here is
     * written like the rest: LitePalUtils sets the value the user chose before naming the column
     * (255 or 0 is stored as set), and nothing further is kept for it.
     */
    public void setToDefault(String fieldName) {
    }
}
