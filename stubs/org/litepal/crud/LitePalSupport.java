// Stand-in for LitePal's LitePalSupport (org.litepal.crud), written from this app's callers: the base
// of BlockBean, DiyBean and FactorySettingLitepalBean; save() in DiyFragment, LitePalUtils and
// CommonUtils, update(long) and setToDefault(String) in LitePalUtils. The rows are written by
// org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no getId() and no field a model could clash with: its only state is transient (the
 * row id and the columns named by setToDefault), which Gson skips; the row id stays 0 (not stored)
 * when Gson builds a model without a constructor.
 */
public abstract class LitePalSupport {

    private transient long litePalRowId;

    private transient List<String> fieldsToSetToDefault;

    /**
     * Inserts a new model (its id field gets the new row id) or rewrites every column of the row
     * of a stored one, then links the already-stored members of its model lists to it.
     */
    public boolean save() {
        // LitePal's LitePalSupport also offers delete(), isSaved() and saveThrows(); this stub has
        // only save, update and setToDefault.
        return LitePal.saveModel(this);
    }

    /**
     * Writes to row id only the columns whose value differs from a freshly built model's (so a
     * field set back to that value is left as stored), plus the columns named by setToDefault
     * since the last update, written with the fresh model's value; then re-links the stored
     * members of its model lists to that row. Returns the rows changed.
     */
    public int update(long id) {
        List<String> toDefault = fieldsToSetToDefault == null ? new ArrayList<>() : fieldsToSetToDefault;
        fieldsToSetToDefault = null;
        return LitePal.updateModel(this, id, toDefault);
    }

    /**
     * Names a field the next update(long) writes with the value a freshly built model holds
     * (0, false or null, or the field's initial value); the field itself is left as it is.
     */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new ArrayList<>();
        }
        fieldsToSetToDefault.add(fieldName);
    }
}
