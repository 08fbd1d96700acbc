package com.obradex.fig.core;

/**
 * Indicates which level of detail the doodle should use when drawing.
 * 
 * NORMAL: draws normally.
 * 
 * HOLLOW: should be drawn hollow. A stroke width of 1 pixel may be suitable.
 * 
 * BOXES: should be drawn as a box, the size and position being approximate to
 * the real size and position.
 */
public enum DetailLevel {
	/**
	 * Listed from most to least detail.
	 */
	NORMAL,
	HOLLOW,
	BOXES;
}
