// Stand-in for LitePal's FluentQuery (org.litepal), the result of LitePal.where(...), written from
// this app's callers: LitePalUtils' find(Class) and find(Class, isEager) after "column = ?" conditions.
package org.litepal;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    /** The where clause, then one value for each "?" in it. */
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return LitePal.query(modelClass, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length), null, isEager);
    }
}
