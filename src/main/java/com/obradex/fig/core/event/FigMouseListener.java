package com.obradex.fig.core.event;

/**
 *	A listener capable of responding to mouse-related events.
 */
public interface FigMouseListener {}
