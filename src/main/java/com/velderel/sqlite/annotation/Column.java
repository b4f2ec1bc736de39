/*
 * Runtime-retained field annotation giving the column name, with an optional length that defaults
 * to 0 and an optional SQL type that defaults to an empty string.
 */
package com.velderel.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();
    int length() default 0;
	String type() default "";
}
