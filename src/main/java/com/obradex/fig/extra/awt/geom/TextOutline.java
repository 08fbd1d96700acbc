package com.obradex.fig.extra.awt.geom;

import java.awt.Font;
import java.awt.Point;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Text outline as a Java2D shape.
 */
public class TextOutline extends ShapeAdaptor {

	/**
	 * Default origin when none is given. It is cloned before storing, so no instance holds this
	 * shared point.
	 */
	private static final Point	gpOrigin	= new Point();

	public static Shape createShape(Font pFont, String pText, Point2D pOrigin,
			double pdRotation) {

		if (pOrigin == null) {
			pOrigin = gpOrigin;
		}

		FontRenderContext lRenderCtx = new FontRenderContext(new AffineTransform(), true,
				true);
		// TextLayout rejects an empty string with IllegalArgumentException, so pText must have at
		// least one character.
		TextLayout lLayout = new TextLayout(pText, pFont, lRenderCtx);
		AffineTransform lXform = new AffineTransform();
		// preConcatenate applies each step after the previous one: rotate about the baseline
		// start, then translate to the origin. The angle is negated, so a positive value turns
		// text counterclockwise in y-down space.
		lXform.preConcatenate(AffineTransform.getRotateInstance(-pdRotation));
		lXform.preConcatenate(AffineTransform.getTranslateInstance(pOrigin.getX(),
				pOrigin.getY()));
		return lLayout.getOutline(lXform);
	}

	private final Font		mpFont;
	private final String	msText;
	private final Point2D	mpOrigin;
	private final double	mdRotation;

	/**
	 * Create text outline shape.
	 * 
	 * @param pFont
	 *            font to use for text outline shape.
	 * @param psText
	 *            text to use for text outline shape.
	 * @param pOrigin
	 *            origin of text.
	 * @param pdRotation
	 *            angle for text.
	 */
	public TextOutline(Font pFont, String psText, Point2D pOrigin, double pdRotation) {
		super(createShape(pFont, psText, pOrigin, pdRotation));
		this.mpFont = pFont;
		this.msText = psText;
		// Stored only for the getters. The outline was built above and does not follow later
		// changes.
		this.mpOrigin = (Point2D) (pOrigin == null ? gpOrigin : pOrigin).clone();
		this.mdRotation = pdRotation;
	}

	/**
	 * Get text outline shape font.
	 * 
	 * @return Returns the mpFont.
	 */
	public Font getFont() {
		return mpFont;
	}

	/**
	 * Get text outline shape text.
	 * 
	 * @return Returns the msText.
	 */
	public String getText() {
		return msText;
	}

	/**
	 * Get text outline shape origin.
	 * 
	 * @return Returns a copy of the text outline shape origin.
	 */
	public Point2D getOrigin() {
		return (Point2D) mpOrigin.clone();
	}

	/**
	 * Get text outline shape rotation.
	 * 
	 * @return Returns the text outline shape rotation.
	 */
	public double getRotation() {
		return mdRotation;
	}

}
