/*
 * Holds a long count's five places, printed dot-separated, each padded to two digits.
 */
package com.obradex.orbitclock.maya;

public class MayaDate {
	public int mBaktun;
	public int mKatun;
	public int mTun;
	public int mWinal;
	public int mKin;
	
	@Override public String toString() {
		return String.format("%02d.%02d.%02d.%02d.%02d", mBaktun, mKatun, mTun, mWinal, mKin);
	}
}
