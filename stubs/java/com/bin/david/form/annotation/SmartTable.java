/*
 * Stand-in for SmartTable (com.bin.david.form), which Maven Central does not serve: marks a row
 * class whose @SmartColumn fields the table draws; name is the table's title (the app hides
 * titles, so the stand-in table never reads it).
 */
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SmartTable {
    String name() default "";
}
