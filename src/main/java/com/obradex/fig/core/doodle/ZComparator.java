/*
 * Ranks Doodles by ascending float z-order, through a single shared stateless instance.
 */
package com.obradex.fig.core.doodle;

import java.util.Comparator;

final class ZComparator
	implements Comparator<Doodle>
{
	static final ZComparator
		gZComparator = new ZComparator();
	
	public int compare(Doodle ipDoodle0, Doodle ipDoodle1)
	{
		float
			lz0 = ipDoodle0.getZOrder(),
			lz1 = ipDoodle1.getZOrder();
		int
			liResult;
		
		if(lz0 < lz1)
		{
			liResult = -1;
		}
		else if(lz0 > lz1)
		{
			liResult = +1;
		}
		else
		{
			// Equal z values, and any NaN z-order, land here and compare as 0.
			liResult = 0;
		}
		
		return(liResult);
	}
}
