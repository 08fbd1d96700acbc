package com.obradex.clp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps command line names to an enum constant. If no constant of the enum has
 * this annotation, the enum constant names are used to match instead.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandLineValue {

	/**
	 * Names match by unique prefix, like option names. Once any constant is annotated, an
	 * unannotated constant has no name.
	 */
	String[] names();
}
