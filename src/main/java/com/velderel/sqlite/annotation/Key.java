/*
 * Runtime-retained field annotation marking a key field by column name, with an optional SQL type
 * and an autoincrement flag that defaults to false.
 */
package com.velderel.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {
    boolean isAutoincrement() default false;

    String name();
	String type() default "";
}
