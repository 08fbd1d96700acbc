package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;
import com.obradex.fig.core.event.FigMouseButtonListener;
import com.obradex.fig.core.event.FigMouseEvent;
import com.obradex.fig.core.event.FigMouseMotionListener;
import com.obradex.fig.core.event.FigMouseWheelListener;
import com.obradex.fig.core.interactor.TransformInteractor;
import com.obradex.fig.extra.util.ListenerRegistry;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base implementation of {@link com.obradex.fig.core.FigureViewManager}
 * to which a figure view delegates. Toolkit-specific subclasses extend this
 * class.
 */
public abstract class FigureViewDelegate implements FigureViewManager,
        FigureObserver {

	/**
	 * The figure to be rendered and on which doodles can be picked.
	 */
	protected Figure mpFigure;

	@Override
	public Figure getFigure() {
		return mpFigure;
	}

	@Override
	public void setFigure(Figure iFigure) {
		// The old figure is unsubscribed before the field changes so this delegate never stays
		// registered with a figure it no longer shows.
		if (mpFigure != null) {
			mpFigure.unsubscribe(this);
		}
		this.mpFigure = iFigure;
		if (iFigure != null) {
			// Subscribing before centering means any change the new figure reports from here on
			// reaches doodleChanged and doodleRemoved.
			iFigure.subscribe(this);
			// Center the view on the new figure.
			Rectangle2D figureBounds = iFigure.getBounds(null, null);
			Point2D center = new Point2D.Double(figureBounds.getCenterX(),
					figureBounds.getCenterY());
			// The focus is the center of the figure's logical bounds; bounds from (0,0) to
			// (200,100) give a focus of (100,50).
			mpTransform.setFocus(center);
		}
	}

	private DetailLevel					mpDetailLevel	= DetailLevel.NORMAL;

	/**
	 * Accesses the level of graphic detail a figure should paint with.
	 */
	public DetailLevel getDetailLevel() {
		return mpDetailLevel;
	}

	/**
	 * Controls the level of graphic detail a figure should paint with. The view
	 * is repainted when the level changes.
	 */
	@Override
	public void setDetailLevel(DetailLevel iDetailLevel) {
		DetailLevel oldDetailLevel = mpDetailLevel;
		this.mpDetailLevel = iDetailLevel;
		// Identity comparison is enough because detail levels are compared as references; setting
		// the same level again causes no repaint.
		if (iDetailLevel != oldDetailLevel) {
			mWidget.repaint();
		}
	}

	/**
	 * The view this delegate operates on behalf of.
	 */
	protected final FigureView	mWidget;

	/**
	 * Coordinate space transformations for the hosted figure.
	 */
	protected final FigureTransform		mpTransform;

	/**
	 * Creates a new delegate for the given view.
	 * 
	 * @param iWidget the view this delegate works for.
	 * @param iTransform the coordinate transform of the view.
	 */
	public FigureViewDelegate(FigureView iWidget, FigureTransform iTransform) {
		this.mWidget = iWidget;
		this.mpTransform = iTransform;
	}

	// ********************************* PAINTING **********************************************************************

	/**
	 * Renders the managed Figure into the provided graphics context, applying
	 * the view's transform for the duration of the paint.
	 * 
	 * @param iGraphics the graphics context to use.
	 */
	public void paint(Graphics2D iGraphics) {
		if (mpFigure == null) {
			return;
		}

		// Save the original transform so it can be restored after painting.
		AffineTransform originalTransform = iGraphics.getTransform();
		// The view transform is concatenated onto the caller's graphics, so the saved transform
		// must be restored at the end or the next painter inherits it.
		mpTransform.transformGraphics(iGraphics);

		// Let the Figure paint.
		FigGraphicsImpl g = new FigGraphicsImpl(iGraphics, mWidget);
		g.setDetailLevel(mpDetailLevel);
		// A false result means a compound found children out of Z-order while drawing and marked
		// itself for a re-sort; the second pass draws in the corrected order.
		boolean wasDrawn = mpFigure.paint(g);

		// Paint a second time if the first pass reported an incomplete drawing.
		if (!wasDrawn) {
			mpFigure.paint(g);
		}

		// Deferred on-top drawing runs after both passes and before the transform is restored, so
		// it lands above the figure in the same logical space.
		g.runDrawOnTop();

		// Ensure the graphics transform is restored for the next client.
		iGraphics.setTransform(originalTransform);
	}

	// ********************************* TRANSFORM INTERACTION *********************************************************

	private final ListenerRegistry	mpTransformInteractors	= new ListenerRegistry();

	/**
	 * Adds a new TransformInteractor. Transform interactors receive mouse events
	 * only when no doodle listener has handled the event.
	 * 
	 * @param iInteractor the interactor to register.
	 */
	public final void addTransformInteractor(TransformInteractor iInteractor) {
		mpTransformInteractors.registerListener(iInteractor);
	}

	/**
	 * Removes the specified TransformInteractor. It will no longer receive
	 * events.
	 * 
	 * @param iInteractor the interactor to remove.
	 */
	public final void removeTransformInteractor(TransformInteractor iInteractor) {
		mpTransformInteractors.unregisterListener(iInteractor);
	}

	// *************************** DOODLE INTERACTION ******************************************************************
	// Mouse button event listeners
	private final FigListenerRegistry	mpMouseButtonListeners	= new FigListenerRegistry();

	/**
	 * Adds the specified FigMouseButtonListener to a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iListener the listener to add.
	 */
	public final void addMouseButtonListener(Doodle iDoodle,
			FigMouseButtonListener iListener) {
		mpMouseButtonListeners.addListener(iDoodle, iListener);
	}

	/**
	 * Removes the specified FigMouseButtonListener from a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iListener the listener to remove.
	 */
	public final void removeMouseButtonListener(Doodle iDoodle,
			FigMouseButtonListener iListener) {
		mpMouseButtonListeners.removeListener(iDoodle, iListener);
	}

	/**
	 * Accepts a "mouse button pressed" event and informs any Doodle listeners,
	 * and, if none exist, any TransformInteractors that a button press event
	 * has arrived.
	 * 
	 * @param iFigMouseEvent the event that has arrived.
	 */
	protected void mousePressed(FigMouseEvent iFigMouseEvent) {
		boolean consumed = false;
		Doodle doodle = iFigMouseEvent.getDoodle();
		// Only listeners mapped to the doodle under the mouse are called; with no doodle, the
		// lookup is made with null.
		Iterator itor = mpMouseButtonListeners.getListeners(doodle);
		while (itor.hasNext()) {
			FigMouseButtonListener listener = (FigMouseButtonListener) itor.next();
			listener.mouseButtonPressed(iFigMouseEvent);
			// Any single doodle listener marks the event consumed, whatever the listener did with
			// it.
			consumed = true;
		}
		// Doodle listeners take precedence over the transform interactors.
		if (consumed) {
			return;
		}
		// No doodle listener handled the event, so pass it to the transform
		// interactors.
		itor = mpTransformInteractors.iterateListeners();
		while (itor.hasNext()) {
			Object listener = itor.next();
			// The interactor registry holds all interactor kinds, so only those that also listen
			// to buttons receive this event.
			if (!(listener instanceof FigMouseButtonListener)) {
				continue;
			}
			((FigMouseButtonListener) listener).mouseButtonPressed(iFigMouseEvent);
		}
	}

	/**
	 * Accepts a "mouse button released" event and informs any Doodle listeners,
	 * and, if none exist, any TransformInteractors that a button release
	 * event has arrived.
	 * 
	 * @param iFigMouseEvent the event that has arrived.
	 */
	protected void mouseReleased(FigMouseEvent iFigMouseEvent) {
		boolean consumed = false;
		Doodle doodle = iFigMouseEvent.getDoodle();
		// Release is routed by the doodle under the mouse now, which may differ from the doodle
		// that received the press.
		Iterator itor = mpMouseButtonListeners.getListeners(doodle);
		while (itor.hasNext()) {
			FigMouseButtonListener listener = (FigMouseButtonListener) itor.next();
			listener.mouseButtonReleased(iFigMouseEvent);
			consumed = true;
		}
		// Doodle listeners take precedence over the transform interactors.
		if (consumed) {
			return;
		}
		// No doodle listener handled the event, so pass it to the transform
		// interactors.
		itor = mpTransformInteractors.iterateListeners();
		while (itor.hasNext()) {
			Object listener = itor.next();
			if (!(listener instanceof FigMouseButtonListener)) {
				continue;
			}
			((FigMouseButtonListener) listener).mouseButtonReleased(iFigMouseEvent);
		}
	}

	// Mouse motion event listeners
	private final FigListenerRegistry	mpMouseMotionListeners	= new FigListenerRegistry();

	/**
	 * Adds the specified FigMouseMotionListener to a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iListener the listener to add.
	 */
	public final void addMouseMotionListener(Doodle iDoodle,
			FigMouseMotionListener iListener) {
		mpMouseMotionListeners.addListener(iDoodle, iListener);
	}

	/**
	 * Removes the specified FigMouseMotionListener from a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iListener the listener to remove.
	 */
	public final void removeMouseMotionListener(Doodle iDoodle,
			FigMouseMotionListener iListener) {
		mpMouseMotionListeners.removeListener(iDoodle, iListener);
	}

	/**
	 * Accepts a "mouse moved" event, informs the figure, updates the tooltip,
	 * and informs any Doodle listeners, or, if none exist, any
	 * TransformInteractors that a mouse move event has arrived.
	 * 
	 * @param iFigMouseEvent the event that has arrived.
	 */
	protected void mouseMoved(FigMouseEvent iFigMouseEvent) {
		// Let the figure know where the mouse is.
		if (mpFigure != null) {
			// The figure is told about every move before any listener runs, even when a doodle
			// listener later consumes the event.
			mpFigure.mouseMoved(mWidget, iFigMouseEvent.getLogicalPoint(), mpTransform.getTransform());
		}

		// Show the tooltip of the doodle under the mouse, if any.
		if (this instanceof ToolTip) {
			ToolTip toolTip = (ToolTip) this;
			Doodle doodle = iFigMouseEvent.getDoodle();
			if (doodle instanceof ToolTip) {
				toolTip.setToolTip(((ToolTip) doodle).getToolTip());
			} else {
				toolTip.setToolTip(null);
			}
		}

		// Doodle-specific motion listeners get the event first.
		boolean consumed = false;
		Doodle doodle = iFigMouseEvent.getDoodle();
		Iterator itor = mpMouseMotionListeners.getListeners(doodle);
		while (itor.hasNext()) {
			FigMouseMotionListener listener = (FigMouseMotionListener) itor.next();
			listener.mouseCursorMoved(iFigMouseEvent);
			consumed = true;
		}
		// Doodle listeners take precedence over the transform interactors.
		if (consumed) {
			return;
		}
		// No doodle listener handled the event, so pass it to the transform
		// interactors.
		itor = mpTransformInteractors.iterateListeners();
		while (itor.hasNext()) {
			Object listener = itor.next();
			// Only interactors that implement the motion interface receive cursor moves.
			if (!(listener instanceof FigMouseMotionListener)) {
				continue;
			}
			((FigMouseMotionListener) listener).mouseCursorMoved(iFigMouseEvent);
		}
	}

	// Mouse wheel event listeners
	private final FigListenerRegistry	mpMouseWheelListeners	= new FigListenerRegistry();

	/**
	 * Adds the specified FigMouseWheelListener to a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to add the listener to.
	 * @param iFigMouseWheelListener the listener to add.
	 */
	public final void addMouseWheelListener(Doodle iDoodle,
			FigMouseWheelListener iFigMouseWheelListener) {
		mpMouseWheelListeners.addListener(iDoodle, iFigMouseWheelListener);
	}

	/**
	 * Removes the specified FigMouseWheelListener from a specific Doodle.
	 * 
	 * @param iDoodle the Doodle to remove the listener from.
	 * @param iFigMouseWheelListener the listener to remove.
	 */
	public final void removeMouseWheelListener(Doodle iDoodle,
			FigMouseWheelListener iFigMouseWheelListener) {
		mpMouseWheelListeners.removeListener(iDoodle, iFigMouseWheelListener);
	}

	/**
	 * Accepts a "mouse wheel moved" event and informs any Doodle listeners, or,
	 * if none exist, any TransformInteractors that the event has arrived.
	 * 
	 * @param iFigMouseEvent the event that has arrived.
	 */
	public void mouseWheelMoved(FigMouseEvent iFigMouseEvent) {
		boolean consumed = false;
		Doodle doodle = iFigMouseEvent.getDoodle();
		// Wheel events follow the same precedence as buttons: doodle listeners first, interactors
		// only when no doodle listener exists.
		Iterator itor = mpMouseWheelListeners.getListeners(doodle);
		while (itor.hasNext()) {
			FigMouseWheelListener listener = (FigMouseWheelListener) itor.next();
			listener.mouseWheelRotated(iFigMouseEvent);
			consumed = true;
		}
		// Doodle listeners take precedence over the transform interactors.
		if (consumed) {
			return;
		}
		// No doodle listener handled the event, so pass it to the transform
		// interactors.
		itor = mpTransformInteractors.iterateListeners();
		while (itor.hasNext()) {
			Object listener = itor.next();
			if (!(listener instanceof FigMouseWheelListener)) {
				continue;
			}
			((FigMouseWheelListener) listener).mouseWheelRotated(iFigMouseEvent);
		}
	}

	// *****************************************************************************************************************
	// **************************************** USEFUL HELPERS *********************************************************
	// *****************************************************************************************************************

	/**
	 * Modifies the point so it is in the logical coordinate space of the hosted
	 * Figure.
	 * 
	 * @param iPoint the point to convert.
	 */
	public void transformToLogical(Point2D iPoint) {
		mpTransform.transformToLogical(iPoint);
	}

	/**
	 * Identifies which Doodle occupies a pixel location, if any.
	 */
	Doodle identifyShape(int iX, int iY) {
		// Nothing can be identified without a figure.
		if (this.mpFigure == null) {
			return null;
		}
		// Map the pixel into logical space and look it up in the figure.
		Point2D logical = new Point2D.Double(iX, iY);
		transformToLogical(logical);
		// The doodle lookup needs both the logical point and the view transform, since doodles may
		// test hits through the transform.
		return mpFigure.identifyDoodle(mpTransform.getTransform(), logical);
	}

	// *****************************************************************************************************************
	// **************************************** STRATEGY IMP'S *********************************************************
	// *****************************************************************************************************************

	/**
	 * Repaints the area of the view covered by the changed doodle.
	 * 
	 * @param iFigure the figure containing the doodle.
	 * @param iDoodle the doodle that changed.
	 */
	@Override
	public void doodleChanged(Figure iFigure, Doodle iDoodle) {
		// Bounds come back in logical space and are mapped to pixels before repainting.
		Rectangle2D bounds = iDoodle.getBounds(mpTransform.getTransform(), null);
		Rectangle mappedBounds = mpTransform.getPhysicalBounds(bounds);
		// Enlarge the repaint area by one pixel in each dimension.
		mappedBounds.width++;
		mappedBounds.height++;
		mWidget.repaint(mappedBounds);
	}

	/**
	 * Nothing to do when a doodle is added.
	 */
	@Override
	public void doodleAdded(Figure iFigure, Doodle iDoodle) {
	}

	/**
	 * Remove any still mapped listeners.
	 */
	@Override
	public void doodleRemoved(Figure iFigure, Doodle iDoodle) {
		// Dropping the removed doodle's listeners keeps the registries from holding a doodle the
		// figure no longer contains.
		mpMouseButtonListeners.removeListeners(iDoodle);
		mpMouseMotionListeners.removeListeners(iDoodle);
		mpMouseWheelListeners.removeListeners(iDoodle);
	}

	/**
	 * Releases resources held by this delegate. Does nothing by default.
	 */
	public void dispose() {
	}

	/**
	 * Provide direct access to the FigureTransform of this delegate.
	 * 
	 * @return given.
	 */
	public FigureTransform getTransform() {
		return mpTransform;
	}

	// *****************************************************************************************************************
	// **************************************** UTILITIES **************************************************************
	// *****************************************************************************************************************

	/**
	 * Cached hints with weakly held keys, created lazily.
	 */
	private transient Map	mpCachedHints;

	/**
	 * Looks up a cached hint.
	 * 
	 * @param iKey The identifying object for the hint.
	 * @return The cached value, or null if none.
	 */
	public synchronized final Object getCachedHint(Object iKey) {
		// No hints have been cached yet.
		if (mpCachedHints == null) {
			return null;
		}
		return mpCachedHints.get(iKey);
	}

	/**
	 * Caches a hint value under the given key.
	 * 
	 * @param iKey The identifying object for the hint.
	 * @param iValue The value to cache.
	 */
	public synchronized final void setCachedHint(Object iKey, Object iValue) {
		// A null key is refused before the map exists, so the failure does not depend on whether
		// any hint was cached yet.
		if (iKey == null) {
			throw new NullPointerException("ipKey");
		}
		// Lazy initialize the map. We only do this when we have cached values to
		// be tracked.
		if (mpCachedHints == null) {
			// A null value needs no map.
			if (iValue == null) {
				return;
			}
			// Keys are held weakly, so a hint disappears once its key object is no longer
			// referenced elsewhere.
			mpCachedHints = new WeakHashMap();
		}
		mpCachedHints.put(iKey, iValue);
	}

	/**
	 * Creates the constructor form for a FigMouseEvent at the given pixel
	 * location.
	 */
	protected final FigMouseEvent.ConstructorForm createFigMouseEventForm(
			EventObject iPlatformEvent, int iX, int iY) {
		FigMouseEvent.ConstructorForm form = new FigMouseEvent.ConstructorForm();
		form.mipPlatformEvent = iPlatformEvent;
		form.mipView = mWidget;
		form.mipFigure = mpFigure;
		// Map the mouse location into logical space.
		Point2D logical = new Point2D.Double(iX, iY);
		// The event form carries the logical point, and the doodle is looked up only when a figure
		// is present; otherwise the doodle stays unset.
		mpTransform.transformToLogical(logical);
		form.mipLogical = logical;
		if (mpFigure != null) {
			form.mipDoodle = mpFigure.identifyDoodle(mpTransform.getTransform(),
					logical);
		}
		return form;
	}

}
