package com.obradex.fig.core.interactor;

/**
 * 	Marker interface for interactors which adjust a view's transform in
 * 	response to mouse input.
 */
public interface TransformInteractor
	{
	}
