/*
 * Static string helpers: a string of one repeated character, leading or trailing substrings capped
 * at the string's length, and the common prefix or suffix of two strings.
 */
package com.obradex.lava.string;

import com.obradex.lava.util.UnreachableCodeException;

public final class StringTools
{
    private StringTools()
    {
        // Any attempt to instantiate, including by reflection, fails at once.
        throw new UnreachableCodeException();
    }
    
    public static String repeat(char c, int count)
    {
        // A negative count gives a negative capacity and throws, while zero yields an empty
        // string.
        final StringBuffer buffer = new StringBuffer(count);
        for (int i = 0; i < count; i += 1)
        {
            buffer.append(c);
        }
        return buffer.toString();
    }
    
    /** Get the leftmost substring of the given length. */
    public static String leftmost(String s, int count)
    {
        // Counts at or beyond the length return s itself, and a negative count throws from
        // substring.
        if (s.length() <= count) return s;
        return s.substring(0, count);
    }
    
    public static String rightmost(String s, int count)
    {
        final int len = s.length();
        if (len < count) return s;
        // For example, rightmost("orbit", 3) takes substring(2), giving "bit".
        return s.substring(len - count);
    }
    
    /** Get the left-anchored substring common to the given strings. */
    static String getCommonLeft(String a, String b)
    {
        final int min = Math.min(a.length(), b.length());
        int i = 0;
        while (i < min && a.charAt(i) == b.charAt(i)) i += 1;
        // i stops at the first mismatch, so for "orbit" and "orbital" it is 5 and the result is
        // "orbit".
        return leftmost(a, i);
    }
    
    /** Get the right-anchored substring common to the given strings. */
    static String getCommonRight(String a, String b)
    {
        final int alen = a.length();
        final int blen = b.length();
        final int min = Math.min(alen, blen);
        int i = 0;
        while (i < min && a.charAt((alen - 1) - i) == b.charAt((blen - 1) - i)) i += 1;
        return rightmost(a, i);
    }
}
