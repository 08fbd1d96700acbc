package com.obradex.fig.core;

import com.obradex.fig.extra.dev.NotImplementedException;
import com.obradex.fig.extra.dev.UnreachableCodeException;
import com.obradex.fig.extra.math.SharkysMath;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

/**
 * Maps logical figure coordinates to physical view pixels from a focus, a scale and a rotation,
 * and caches the resulting AffineTransform.
 */
public class FigureTransform {

	private final FigureView mpCanvas;

	/**
	 * While this is set, setters still update state but do not repaint the view.
	 */
	private boolean mzRepaintingSuspended ;
	public synchronized void suspendRepainting() {
		mzRepaintingSuspended = true ;
	}
	/**
	 * Always repaints once, so changes made while suspended become visible.
	 */
	public synchronized void resumeRepainting() {
		mzRepaintingSuspended = false ;
		mpCanvas.repaint() ;
	}
	private void repaint() {
		if (mzRepaintingSuspended) return ;
		mpCanvas.repaint() ;
	}
	
	private double mdCx = 0;
	private double mdCy = 0;

	/**
	 * Returns the location of the focus point of the FigureTransform.
	 * 
	 * @return A <code>Point2D.Double</code> with the (x,y) coordinates
	 *         specifying the location of the focus of the logical coordinate
	 *         system.
	 */
	public Point2D getFocus() {
		return new Point2D.Double(mdCx, mdCy);
	}

	/**
	 * Sets the logical coordinate location of the focus of the FigureTransform.
	 * The focus is the point in the logical coordinate system that will become
	 * the center of the canvas in physical coordinates.
	 * 
	 * @param pPoint
	 *            containing the new logical coordinates of the focus.
	 */
	public synchronized void setFocus(Point2D pPoint) {
		mdCx = pPoint.getX();
		mdCy = pPoint.getY();
		mpAffineTransform = null;
		repaint();
	}

	private double mdRotation = 0;

	/**
	 * These are 1/1024 and 1024, which are scale steps -100 and 100.
	 */
	public static final double MIN_SCALE = 1d / (1d * (1 << 10));
	public static final double MAX_SCALE = 1d * (1 << 10);

	/**
	 * Returns the current rotation of the FigureTransform.
	 * 
	 * @return The rotation. The rotation is given in radians.
	 */
	public double getRotation() {
		return mdRotation;
	}

	/**
	 * Sets the rotation of the FigureTransform.
	 * 
	 * @param pRotation
	 *            in radians.
	 */
	public synchronized void setRotation(double pRotation) {
		// Values that isReal refuses are rejected before normalizing.
		if (!SharkysMath.isReal(pRotation))
			throw new IllegalArgumentException("idRotation=" + pRotation);
		mdRotation = SharkysMath.normalizeRadians(pRotation);
		mpAffineTransform = null;
		repaint();
	}

	/**
	 * Returns the current rotation in steps, one step being one degree.
	 * 
	 * @return The step that the rotation is at.
	 */
	public int getRotationStep() {
		// Rounds to whole degrees, so a rotation between degrees snaps when a step is added to it.
		return (int)Math.round(Math.toDegrees(mdRotation));
	}

	/**
	 * Sets the rotation of the FigureTransform in steps, one step being one
	 * degree.
	 * 
	 * @param pRotation
	 *            rotation in steps.
	 */
	public void setRotationStep(int pRotation) {
		setRotation(Math.toRadians(pRotation));
	}

	private double mdScale = 1.0D;

	/**
	 * Returns the current scale of the FigureTransform. A scale of 1 gives
	 * normal sized doodles, a scale of smaller than 1 gives smaller doodles,
	 * a scale of larger than 1 gives larger doodles.
	 * @return Scale.
	 */
	public double getScale() {
		return mdScale;
	}

	/**
	 * Sets the scale of the FigureTransform. A scale of 1 gives normal sized
	 * doodles, a scale of smaller than 1 gives smaller doodles, a scale of
	 * larger than 1 gives larger doodles.
	 * 
	 * @param pScale the new scale.
	 */
	public synchronized void setScale(double pScale) {
		// Out-of-range values throw, so stepping past step 100 or -100 ends here with an
		// exception.
		if (pScale < MIN_SCALE || MAX_SCALE < pScale)
			throw new IllegalArgumentException("idScale=" + pScale);
		mdScale = pScale;
		mpAffineTransform = null;
		repaint();
	}

	/**
	 * Scale is steppable: ten steps double the scale. This method returns the
	 * current scale in steps, rounded. So if the scale is 2, this method
	 * returns 10; if the scale is 1/2, it returns -10.
	 * @return The step that the scale is at.
	 */
	public int getScaleStep() {
		// This is round(10 * log2(scale)); for example, a scale of 1.5 gives 5.85, which rounds to
		// 6.
		return (int)Math.round(10/Math.log(2)*Math.log(mdScale));
	}

	/**
	 * Sets the scale of the FigureTransform in steps, instead of as a scale.
	 * Ten steps double the scale, so step 0 is a scale of 1.
	 * @param pNewStep scale in steps.
	 */
	public void setScaleStep(int pNewStep) {
		// Computes 2^(step/10) with float division: step 5 gives about 1.414, step 100 gives
		// exactly MAX_SCALE, and step 101 throws.
		setScale(Math.pow(2, (pNewStep/10f)));
	}

	public double getPixelSize() {
		// Logical units per physical pixel: a scale of 4 gives 0.25.
		return 1 / mdScale;
	}

	/**
	 * Cleared by every setter and by componentResized, and rebuilt on the next getTransform.
	 */
	private transient AffineTransform mpAffineTransform = null;

	public FigureTransform(FigureView pCanvas) {
		mpCanvas = pCanvas;
	}

	/**
	 * Must be called after a resize; otherwise the cached transform keeps the old center.
	 */
	public synchronized void componentResized() {
		// call when the FigureView is resized, or for some other reason
		// the transform requires recalculating.
		mpAffineTransform = null;
	}

	/**
	 * Returns the cached instance itself, so changing it changes later results until the cache is
	 * cleared.
	 */
	public synchronized AffineTransform getTransform() {
		if (mpAffineTransform == null) {
			mpAffineTransform = new AffineTransform();
			// Example: for an 800x600 canvas, scale 2, no rotation and focus (10,5), the logical
			// point (12,5) maps to (400+2*2, 300) = (404,300). Odd sizes are halved with integer
			// division.
			Dimension d = mpCanvas.getDimensions();
			// Center of the canvas, then scale and rotation, then the focus
			// moved onto that center.
			mpAffineTransform.translate(d.width / 2, d.height / 2);
			mpAffineTransform.scale(mdScale,mdScale);
			mpAffineTransform.rotate(mdRotation);
			mpAffineTransform.translate(-mdCx, -mdCy);
		}
		return mpAffineTransform;
	}

	Rectangle getPhysicalBounds(Shape pShape) {
		// Transforms the shape's bounding box, so under rotation the result encloses the rotated
		// box and can be larger than the shape.
		return getTransform().createTransformedShape(pShape.getBounds2D()).getBounds();
	}

	public void transformToLogical(Point2D pPoint) {
		try {
			// Converts the point in place. The scale never drops below MIN_SCALE, so the transform
			// can always be inverted.
			getTransform().inverseTransform(pPoint, pPoint);
		} catch (NoninvertibleTransformException e) {
			throw new UnreachableCodeException();
		}
	}

	void transformGraphics(Graphics2D pGraphics) {
		pGraphics.transform(getTransform());
	}
	
	public void viewArea(Area pRectangle) {
		throw new NotImplementedException();
	}

	/**
	 * Same as interactiveTranslate.
	 */
	public void translateGestured(Point pFrom,Point pTo) {
		interactiveTranslate(pFrom,pTo) ;
	}
	
	/**
	 * Moves the focus by the vector from pFrom to pTo, both given in physical
	 * coordinates, so that the logical point under pFrom ends up under pTo.
	 * @param pFrom The physical point that defines the "FROM" of the vector.
	 * @param pTo The physical point that defines the "TO" of the vector.
	 */
	public void interactiveTranslate(Point pFrom,Point pTo) {
		AffineTransform transform = getTransform() ;
		double[] dResult = {pFrom.x,pFrom.y,pTo.x,pTo.y} ;
		try {
			// Both points are converted in one call, as two coordinate pairs.
			transform.inverseTransform(dResult, 0, dResult, 0, 2) ;
		} catch (NoninvertibleTransformException e) {
			// Not expected: the scale is never 0, so the transform is invertible.
		}
		// The vector in logical coordinates.
		double dx = dResult[2] - dResult[0] ;
		double dy = dResult[3] - dResult[1] ;
		Point2D logicalFocus = getFocus() ;
		// Subtracting makes the content follow the pointer: at scale 2 with no rotation, a drag of
		// 10 pixels to the right moves the focus 5 logical units to the left.
		logicalFocus.setLocation(logicalFocus.getX() - dx, logicalFocus.getY() - dy) ;
		setFocus(logicalFocus) ;
	}
	
	public void scaleGestured(int pChange) {
		interactiveScale(pChange) ;
	}
	
	/**
	 * Zooms in or out by changing the scale step by pChange.
	 * @param pChange number of scale steps to change, e.g. the rotation of the scroll wheel.
	 */
	public void interactiveScale(int pChange) {
		// Works from the rounded step, so a scale between steps snaps; going past step 100 or -100
		// throws.
		int stepScale = getScaleStep() ;
		setScaleStep(stepScale+pChange) ;
	}
	
	public void rotateGestured(int pChange) {
		int stepRotation = getRotationStep() ;
		// Each unit of change is 15 degrees: pChange 2 turns the view by 30.
		setRotationStep(stepRotation+(pChange*15)) ;
	}

	/**
	 * Increases or decreases the rotation. pChange tells us by how many
	 * 15 degree steps to change it.
	 * @param pChange count of steps by which to change rotation.
	 */
	public void interactiveRotate(int pChange) {
		// Identical to rotateGestured.
		int stepRotation = getRotationStep() ;
		setRotationStep(stepRotation+(pChange*15)) ;
	}
	
}
