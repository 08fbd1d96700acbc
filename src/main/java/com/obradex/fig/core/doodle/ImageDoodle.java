package com.obradex.fig.core.doodle;

import com.obradex.fig.core.FigGraphics;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ImageObserver;

/**
 * A doodle that draws an image scaled into a rectangular frame, optionally
 * clipped by a mask.
 */
public class ImageDoodle extends FlatDoodle implements ImageObserver {

	/**
	 * The rectangle into which the image is drawn.
	 */
	private Rectangle2D	mFrame;

	/**
	 * The image to draw.
	 */
	private Image			mImage;

	/**
	 * The mask applied to the frame in order to make the frame shaped.
	 */
	private Area			mMask;

	/**
	 * The frame with the mask applied to it, computed lazily.
	 */
	private transient Area	mArea;

	/**
	 * The cached bounds of the area.
	 */
	private transient Rectangle2D		mBounds;

	/**
	 * Constructor.
	 *
	 * @param iFrame the logical frame to draw the image into.
	 * @param iImage the image to be placed into this frame.
	 */
	public ImageDoodle(Rectangle2D iFrame, Image iImage) {
		if (iFrame == null) {
			throw new NullPointerException("ipFrame");
		}
		this.mFrame = iFrame;
		this.mImage = iImage;
	}

	/**
	 * Accesses the frame the image is drawn into.
	 *
	 * @return the frame.
	 */
	public Rectangle2D getFrame() {
		return this.mFrame;
	}

	/**
	 * Controls the frame the image is drawn into.
	 *
	 * @param iFrame The new frame.
	 */
	public void setFrame(Rectangle2D iFrame) {
		if (iFrame == null) {
			throw new NullPointerException("iFrame");
		}
		// Redraw the area covered by the old frame.
		redraw();
		this.mFrame = iFrame;
		// Drop the cached area and bounds, then redraw at the new frame.
		mArea = null;
		mBounds = null;
		redraw();
	}

	/**
	 * Gets the image drawn by this ImageDoodle.
	 *
	 * @return the image, or null.
	 */
	public Image getImage() {
		return this.mImage;
	}

	/**
	 * Allows you to change the image with which this ImageDoodle is associated.
	 *
	 * @param iImage the image to use as this frame's painting.
	 */
	public void setImage(Image iImage) {
		this.mImage = iImage;
		// Request the area be redrawn.
		redraw();
	}

	/**
	 * Gets the mask that is intersected with the frame.
	 *
	 * @return the mask, or null.
	 */
	public Area getMask() {
		return this.mMask;
	}

	/**
	 * Sets the mask that is intersected with the frame. A null mask leaves the
	 * whole frame visible.
	 *
	 * @param iMask The new mask.
	 */
	public void setMask(Area iMask) {
		this.mMask = iMask;
		// Drop the cached area and bounds, then request a redraw.
		mArea = null;
		mBounds = null;
		redraw();
	}

	/**
	 * Accesses the current area of this doodle.
	 *
	 * @return The current area, mask intersected with the frame.
	 */
	private Area getArea() {
		// Lazy.
		if (mArea == null) {
			// We're dirty.
			this.mArea = new Area(mFrame);
			// If we have a mask, we need to intersect with it
			if (mMask != null) {
				// The cached area is the frame intersected with the mask; a frame of 0,0,10,10
				// with a mask of 5,0,10,10 yields 5,0,5,10.
				mArea.intersect(mMask);
			}
		}
		return this.mArea;
	}

	/**
	 * Draws the image into the frame, clipped by the mask.
	 *
	 * @param iGraphics a graphics context on which this doodle can draw.
	 */
	public boolean draw(FigGraphics iGraphics) {
		// Nothing to draw without an image.
		if (mImage == null) {
			return true;
		}
		// Fetch a working copy that we can apply the mask to.
		Graphics2D working = (Graphics2D) iGraphics.getGraphics().create();
		if (mMask != null) {
			// Clipping a copy of the graphics keeps the mask from affecting doodles drawn
			// afterwards.
			working.clip(mMask);
		}
		// Draw the image scaled into the frame.
		working.drawImage(mImage, (int) mFrame.getX(), (int) mFrame.getY(),
			     (int) mFrame.getWidth(), (int) mFrame.getHeight(), this);
		// Release the working copy.
		working.dispose();

		// An image still loading draws partly but still reports a complete drawing; loading
		// progress arrives through imageUpdate.
		return true;
	}

	/**
	 * Controls the Z Order, relative to 0, and requests a redraw.
	 *
	 * @param iZ the new Z order.
	 */
	@Override
	public void setZOrder(float iZ) {
		this.mZ = iZ;
		redraw();
	}

	public boolean imageUpdate(Image iImage, int iInfoFlags, int iX, int iY, int iWidth,
		     int iHeight) {
		redraw();
		// Stop receiving updates once the image is complete, aborted or failed.
		if ((iInfoFlags & (ABORT | ERROR | ALLBITS)) != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Returns {@code true} if the shape contains the specified coordinates.
	 *
	 * @param iGraphicsTransform ignored for this doodle.
	 * @param iPoint the logical point to test.
	 * @return {@code true} if the point is "contained", {@code false} otherwise.
	 */
	public boolean contains(AffineTransform iGraphicsTransform, Point2D iPoint) {
		// The hit test uses the masked area, so points in the frame but outside the mask are not
		// hits.
		return this.getArea().contains(iPoint);
	}

	/**
	 * Gets the logical bounds of the masked frame.
	 *
	 * @param iGraphicsTransform ignored for this doodle.
	 * @param iOutputRectangle the rectangle to redefine with the new bounds.
	 * @return given.
	 */
	public Rectangle2D getBounds(AffineTransform iGraphicsTransform,
			Rectangle2D iOutputRectangle) {
		if (mBounds == null) {
			mBounds = this.getArea().getBounds2D();
		}

		if (iOutputRectangle == null) {
			// The cached bounds are cloned so callers never receive the cache object itself.
			iOutputRectangle = (Rectangle2D) mBounds.clone();
		} else {
			iOutputRectangle.setRect(mBounds);
		}
		return iOutputRectangle;
	}
}
