/*
 * Wraps a FigGraphics with the view and doodle last under the mouse, so doodles can pick their
 * colours while drawing. getExcitement gives excited for the active shape or its descendants when
 * getView() is the excited view, semi-excited for them in other views, otherwise unexcited.
 */
package com.obradex.fig.core.excite;

import com.obradex.fig.core.FigGraphics;
import com.obradex.fig.core.FigGraphicsDecorator;
import com.obradex.fig.core.FigureView;
import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.doodle.ParentDoodle;

public class ExcitableFigGraphics extends FigGraphicsDecorator
	{
	private final FigureView mpExcitedView;
	private final Doodle mpActiveShape;
	
	ExcitableFigGraphics(FigGraphics ipDecorated,FigureView ipView,Doodle ipShape)
		{
		super(ipDecorated);
		mpExcitedView = ipView;
		mpActiveShape = ipShape;
		}
	
	public FigureView getExcitedView() { return mpExcitedView; }
	public Doodle getActiveShape() { return mpActiveShape; }
	
	public static final int DRAW_UNEXCITED = 0;
	public static final int DRAW_SEMIEXCITED = 1;
	public static final int DRAW_EXCITED = 2;
	
	public int getExcitement(Doodle ipShape) 
		{
		if(isExcited(ipShape))
			{
			if(getView()==mpExcitedView) return DRAW_EXCITED;
			else return DRAW_SEMIEXCITED;
			}
		else return DRAW_UNEXCITED;
		}
	/**
	 * A null active shape matches only a null doodle, since null is never a ParentDoodle.
	 */
	private boolean isExcited(Doodle ipShape)
		{
		if(ipShape==mpActiveShape) return true;
		if(!(mpActiveShape instanceof ParentDoodle)) return false;
		return ((ParentDoodle)mpActiveShape).hasDescendant(ipShape);
		}
	}
