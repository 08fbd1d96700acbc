/*
 * Marks a setter as an option; each listed name maps to one applier built for the given type.
 */
package com.obradex.clp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandLineOption {

	CommandLineOptionType type();

	String[] names();
}
