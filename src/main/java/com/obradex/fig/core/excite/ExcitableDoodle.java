package com.obradex.fig.core.excite;

import com.obradex.fig.core.doodle.Doodle;

/**
 * 	An incredibly simple <i>marker</i> interface for <code>Doodles</code> 
 * 	which are capable of changing their appearance 
 * 	upon mouse activity. For a working example, see <code>ExcitableShapeDoodle</code>.
 */
public interface ExcitableDoodle extends Doodle
	{
	}
