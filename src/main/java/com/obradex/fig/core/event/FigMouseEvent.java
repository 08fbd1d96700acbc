package com.obradex.fig.core.event;

import com.obradex.fig.core.Figure;
import com.obradex.fig.core.FigureView;
import com.obradex.fig.core.doodle.Doodle;

import java.awt.geom.Point2D;
import java.util.EventObject;

/**
 *  Mouse events all share the following data:
 * 	<br>&bull; A reference to the active <code>FigureView</code>.
 *	<br>&bull; A reference to the active <code>Figure</code>.
 *	<br>&bull; A reference to the active <code>Doodle</code>.
 *	<br>&bull; The logical X,Y coordinates of the mouse cursor.
 */
public abstract class FigMouseEvent
	{
	/**
	 * All fields are set once from the constructor form and never change afterwards.
	 */
	private final FigureView mpView;
	private final Figure mpFigure;
	private final Doodle mpDoodle;
	
	private final Point2D mpLogical;
	
	/**
	 * May be null when no platform event backs this mouse event.
	 */
	protected final EventObject mGuiEvent;
	
	/**
	 * Mutable holder for the constructor arguments; fill in every field before passing it, since
	 * nothing is checked or defaulted here.
	 */
	public static class ConstructorForm
		{
		public EventObject mipPlatformEvent;
		
		public Figure mipFigure;
		public FigureView mipView;
		public Doodle mipDoodle;
		
		public Point2D mipLogical;
		}
	
	/**
	 * Copies references only; changing the form afterwards does not change this event, but the
	 * point object itself is shared.
	 */
	protected FigMouseEvent(ConstructorForm ipForm)
		{
		mGuiEvent = ipForm.mipPlatformEvent;
		
		mpView = ipForm.mipView;
		mpFigure = ipForm.mipFigure;
		mpDoodle = ipForm.mipDoodle;
		
		mpLogical = ipForm.mipLogical;
		}
	
	/**
	 *	Get the OS-specific GUI event for this <code>FigMouseEvent</code>.
	 *
	 *	@return the UI event or null if none 
	 */
	public EventObject getGuiEvent() { return mGuiEvent; }
	
	/**
	 * 	Same as <code>getView</code>.
	 */
	public FigureView getWidget() { return mpView; }
	public FigureView getView() { return mpView; }
	
	public Figure getFigure() { return mpFigure; }
	public Doodle getDoodle() { return mpDoodle; }
	
	
	/**
	 * Throws NullPointerException if the form carried no logical point.
	 */
	public double getLogicalX() { return mpLogical.getX(); }
	public double getLogicalY() { return mpLogical.getY(); }
	/**
	 * Returns the stored point itself, so a caller that mutates it changes what this event
	 * reports.
	 */
	public Point2D getLogicalPoint() { return mpLogical; }
	
	/**
	 *	Return the x physical coordinate of this event in the OS-specific coordinate system.
	 */
	public abstract int getPhysicalX();
	/**
	 *	Return the y physical coordinate of this event in the OS-specific coordinate system.
	 */
	public abstract int getPhysicalY();
	
	/**
	 *	Get the mouse button which was used 
	 *	<ul>
	 *	 <li> <code>1</code> = primary (left)</li>
	 *	 <li> <code>2</code> = wheel (middle)</li>
	 *	 <li> <code>3</code> = secondary (right)</li>
	 *	</ul>
	 */
	public abstract int getButton();
	
	/**
	 *	Some mouses have wheels which can be rotated positively and negatively to indicate
	 *	scrolling or other peripheral-dependent actions. Return the signed increment for such
	 *	wheels or else <code>0</code> for mice without such wheels.
	 */
	public abstract int getWheelRotation();
	
	
	}
