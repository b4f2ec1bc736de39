/*
 * Runtime-retained annotation naming the database table a class maps to; name has no default, so
 * every use must supply it.
 */
package com.velderel.sqlite.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	public String name();
}
