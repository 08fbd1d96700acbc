package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseMotionListener;
import com.obradex.fig.core.event.FigMouseWheelListener;
import com.obradex.fig.core.interactor.TransformInteractor;

import java.awt.Graphics2D;

/**
* This interface is implemented by objects that manage the display of a
* Figure. Imagine this interface as a "view" from the MVC pattern, where the
* Figure can be considered a model, and some manipulation object can be the
* "control".
*/
public interface FigureViewManager {
	// ************************************* FIGURE SETTINGS
	// ******************************************************** */

	/**
	 * Accesses the Figure associated with this view.
	 *
	 * @return The Figure this view paints.
	 */
	public Figure getFigure();

	/**
	 * Controls the Figure associated with this view.
	 *
	 * @param iFigure The Figure this view should paint.
	 */
	public void setFigure(Figure iFigure);

	// ************************************* DETAIL LEVEL
	// ********************************************************** */

	/**
	 * Accesses the level of graphic detail a figure should paint with.
	 *
	 * @return the current detail level.
	 */
	public DetailLevel getDetailLevel();

	/**
	 * Controls the level of graphic detail a figure should paint with.
	 *
	 * @param iDetailLevel the new detail level.
	 */
	public void setDetailLevel(DetailLevel iDetailLevel);

	// ************************************* PAINTING
	// ************************************************************* */

	/**
	 * Paints the managed Figure.
	 *
	 * @param iGraphics the graphics context to use.
	 */
	public void paint(Graphics2D iGraphics);

	// ************************************* TRANSFORM INTERACTION
	// **************************************** */

	/**
	 * Adds a new TransformInteractor to be notified of transformation requests.
	 *
	 * @param iInteractor the interactor to register.
	 */
	public void addTransformInteractor(TransformInteractor iInteractor);

	/**
	 * Removes the specified TransformInteractor. It will no longer receive
	 * events.
	 *
	 * @param iInteractor the interactor to remove.
	 */
	public void removeTransformInteractor(TransformInteractor iInteractor);

	// ************************************* DOODLE INTERACTION
	// ********************************************** */

	/**
	 * Adds the specified FigMouseButtonListener to a specific Doodle.
	 *
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iListener the listener to add.
	 */
	public void addMouseButtonListener(Doodle iDoodle, FigMouseButtonListener iListener);

	/**
	 * Removes the specified FigMouseButtonListener from a specific Doodle.
	 *
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iListener the listener to remove.
	 */
	public void removeMouseButtonListener(Doodle iDoodle, FigMouseButtonListener iListener);

	/**
	 * Adds the specified FigMouseMotionListener to a specific Doodle.
	 *
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iListener the listener to add.
	 */
	public void addMouseMotionListener(Doodle iDoodle, FigMouseMotionListener iListener);

	/**
	 * Removes the specified FigMouseMotionListener from a specific Doodle.
	 *
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iListener the listener to remove.
	 */
	public void removeMouseMotionListener(Doodle iDoodle, FigMouseMotionListener iListener);

	/**
	 * Adds the specified FigMouseWheelListener to a specific Doodle.
	 *
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iListener the listener to add.
	 */
	public void addMouseWheelListener(Doodle iDoodle, FigMouseWheelListener iListener);

	/**
	 * Removes the specified FigMouseWheelListener from a specific Doodle.
	 *
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iListener the listener to remove.
	 */
	public void removeMouseWheelListener(Doodle iDoodle, FigMouseWheelListener iListener);

	// ********************************** COORDINATE TRANSFORMS
	// ***************************************** */

	/**
	 * Provides direct access to the FigureTransform of this view.
	 *
	 * @return given.
	 */
	public FigureTransform getTransform();
}
