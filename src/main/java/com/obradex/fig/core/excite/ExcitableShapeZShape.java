/*
 * Adds no behaviour to ExcitableShapeDoodle; both constructors pass their arguments straight on.
 */
package com.obradex.fig.core.excite;

import java.awt.Shape;

public class ExcitableShapeZShape extends ExcitableShapeDoodle
	{
	public ExcitableShapeZShape(Shape ipShape) { super(ipShape); }
	public ExcitableShapeZShape(Shape ipShape,float inZOrder) { super(ipShape,inZOrder); }
	}
