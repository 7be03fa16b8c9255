// Stand-in for LitePal's @Column (org.litepal.annotation), written from this app's callers:
// DiyBean and FactorySettingLitepalBean mark their id field @Column(nullable = false, unique = true).
// LitePal maps a model's id field to the table's primary key, which is never null and always
// unique, so these elements hold there without further handling.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    boolean nullable() default true;

    boolean unique() default false;
}
