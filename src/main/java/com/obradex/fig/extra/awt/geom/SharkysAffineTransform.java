package com.obradex.fig.extra.awt.geom;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Extended method support for Java2D affine transforms.
 */
public class SharkysAffineTransform extends AffineTransform {

	/**
	 * Constructor for ObraDex Affine Transform.
	 */
	public SharkysAffineTransform() {
		super();
	}

	/**
	 * Constructor for ObraDex Affine Transform.
	 * 
	 * @param m00
	 * @param m10
	 * @param m01
	 * @param m11
	 * @param m02
	 * @param m12
	 */
	public SharkysAffineTransform(double m00, double m10, double m01, double m11, double m02,
			double m12) {
		super(m00, m10, m01, m11, m02, m12);
	}

	/**
	 * Constructor for ObraDex Affine Transform.
	 * 
	 * @param m00
	 * @param m10
	 * @param m01
	 * @param m11
	 * @param m02
	 * @param m12
	 */
	public SharkysAffineTransform(float m00, float m10, float m01, float m11, float m02,
			float m12) {
		super(m00, m10, m01, m11, m02, m12);
	}

	/**
	 * Constructor for ObraDex Affine Transform.
	 * 
	 * @param flatmatrix
	 */
	public SharkysAffineTransform(double[] flatmatrix) {
		super(flatmatrix);
	}

	/**
	 * Constructor for ObraDex Affine Transform.
	 * 
	 * @param flatmatrix
	 */
	public SharkysAffineTransform(float[] flatmatrix) {
		super(flatmatrix);
	}

	/**
	 * Constructor for ObraDex Affine Transform.
	 * 
	 * @param pTransform
	 */
	public SharkysAffineTransform(AffineTransform pTransform) {
		super(pTransform);
	}

	/**
	 * Gets the rotation in radians. Only uses the x and y.
	 * 
	 * @param pTransform
	 *            the transformation to compute the rotation of.
	 * @return the rotation in radians.
	 */
	public static double getRotation(final AffineTransform pTransform) {
		// Angle of the image of the unit x vector. Translation cancels because the mapped origin
		// is subtracted.
		final Point2D lBase = new Point2D.Double();
		final Point2D lPoint = new Point2D.Double(1, 0);
		pTransform.transform(lBase, lBase);
		pTransform.transform(lPoint, lPoint);
		final double ldX = lPoint.getX() - lBase.getX();
		final double ldY = lPoint.getY() - lBase.getY();
		// A transform that collapses the x axis gives zero length, and the result is NaN.
		final double ldLength = lBase.distance(lPoint);

		double ldRotation;
		// asin is used while x dominates and acos while y does, so each argument stays within
		// about ±0.71, away from where the functions flatten. The result lies in [-π, π), and a
		// half turn gives -π. A quarter turn maps (1,0) to (0,1), giving acos(0) = π/2.
		if (Math.abs(ldX) > Math.abs(ldY)) {
			ldRotation = Math.asin(ldY / ldLength);
			if (ldX < 0) {
				if (ldY > 0) {
					ldRotation = Math.PI - ldRotation;
				} else {
					ldRotation = -Math.PI - ldRotation;
				}
			}
		} else {
			ldRotation = Math.acos(ldX / ldLength);
			if (ldY < 0) {
				ldRotation = -ldRotation;
			}
		}
		return ldRotation;
	}

	/**
	 * Gets the rotation in radians. Only uses the x and y.
	 * 
	 * @return the rotation in radians.
	 */
	public double getRotation() {
		return getRotation(this);
	}

	/**
	 * Gets the X scale length. This represents a single unit on the X axis.
	 * 
	 * @param pTransform
	 *            the transformation to get the scale of.
	 * @return the scale in X units per 1.
	 */
	public static double getScaleXUnit(final AffineTransform pTransform) {
		// Length of the mapped unit x vector, so shear and negative scale count:
		// getScaleInstance(-2, 3) gives 2.
		final Point2D lBase = new Point2D.Double();
		final Point2D lPoint = new Point2D.Double(1, 0);
		pTransform.transform(lBase, lBase);
		pTransform.transform(lPoint, lPoint);
		return lBase.distance(lPoint);
	}

	/**
	 * Gets the Y scale length. This represents a single unit on the Y axis.
	 * 
	 * @param pTransform
	 *            the transformation to get the scale of.
	 * @return the scale in Y units per 1.
	 */
	public static double getScaleYUnit(final AffineTransform pTransform) {
		final Point2D lBase = new Point2D.Double();
		// Same measure along the y axis. For getScaleInstance(-2, 3) this gives 3.
		final Point2D lPoint = new Point2D.Double(0, 1);
		pTransform.transform(lBase, lBase);
		pTransform.transform(lPoint, lPoint);
		return lBase.distance(lPoint);
	}

}
