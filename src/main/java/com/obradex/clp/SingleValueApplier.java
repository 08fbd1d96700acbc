package com.obradex.clp;

/**
 * Tells {@link CommandLineParser} that an applier only accepts single-valued
 * parameters, i.e. in case of a short switch-value switch, it may contain
 * multiple characters etc.
 * 
 * The interface doesn't really have any methods or properties, but it can be
 * seen as an intent-contract by the applier for the parser.
 */
interface SingleValueApplier {
}
