package com.obradex.fig.extra.math;

public class SharkysMath
{
    /** TWO * PI */
    public static final double TWO_PI = 2.0 * Math.PI;
//========================================================================
    /**
     * The smallest value of a radND angle.
     */
    private static final double MIN_NORMALIZED_RADIANS = -Math.PI;
//------------------------------------------------------------------------
    /**
     * The largest value of a radND angle.
     */
    private static final double MAX_NORMALIZED_RADIANS = Math.PI;
//========================================================================
    /**
     * The smallest value of a degND angle.
     */
    private static final double MIN_NORMALIZED_DEGREES = -180.0;
//------------------------------------------------------------------------
    /**
     * The largest value of a degND angle.
     */
    private static final double MAX_NORMALIZED_DEGREES = 180.0;
//========================================================================
    /**
     * Bring the radND value of an angle into the range <i>[-<code>Pi</code>,
     * <code>Pi</code>)</i>.
     * @param r the value of an angle, in radND
     * @return the normalized value of an angle, in radND
     */
    public static double normalizeRadians(double r)
    {
        // Values exactly equal to -PI are left alone, since the lower bound is inclusive.
        if (r < MIN_NORMALIZED_RADIANS)
        {
            // Adds the fewest whole turns that lift r to at least -PI; for r = -4, ceil(0.858 /
            // 2PI) = 1, giving about 2.283.
            r += TWO_PI
                * Math.ceil((MIN_NORMALIZED_RADIANS - r) / TWO_PI);
        }
        else if (r >= MAX_NORMALIZED_RADIANS)
        {
            // Upper bound is exclusive, so r = PI is reduced to -PI by one turn.
            r -= TWO_PI
                * Math.floor((TWO_PI + (r - MAX_NORMALIZED_RADIANS)) / TWO_PI);
        }
        return r;
    }
//========================================================================
    /**
     * Bring the degND value of an angle into the range <i>[-180.0, 180.0)</i>.
     * @param d the value of an angle, in degND
     * @return the normalized value of an angle, in degND
     */
    public static double normalizeDegrees(double d)
    {
        // Same scheme as normalizeRadians with 360-degree turns; for d = -540, ceil(360/360) = 1,
        // giving -180.
        if (d < MIN_NORMALIZED_DEGREES)
        {
            d += 360.0
                 * Math.ceil((MIN_NORMALIZED_DEGREES - d) / 360.0);
        }
        else if (d >= MAX_NORMALIZED_DEGREES)
        {
            // For d = 190, floor(370/360) = 1, giving -170; d = 180 becomes -180.
            d -= 360.0
                 * Math.floor((360.0 + (d - MAX_NORMALIZED_DEGREES)) / 360.0);
        }
        return d;
    }
//========================================================================
    /**
     * Test whether the given float
     * is real (not infinite or NaN).
     * @param f a float
     * @return <code>true</code> iff <code>f</code> is real
     */
    public static boolean isReal(float f)
    {
        // NaN and both infinities count as not real; every other value, including zero and
        // subnormals, is real.
        if (Float.isInfinite(f) || Float.isNaN(f))
        {
            return false;
        }
        return true;
    }
//========================================================================
    /**
     * Test whether the given double
     * is real (not infinite or NaN).
     * @param d a double
     * @return <code>true</code> iff <code>d</code> is real
     */
    public static boolean isReal(double d)
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            return false;
        }
        return true;
    }
//========================================================================
}
