/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: a field drawn
 * as a column; id orders the columns, name heads them, autoMerge joins equal cells that follow
 * each other down the column.
 */
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    int id();

    String name();

    boolean autoMerge() default false;
}
