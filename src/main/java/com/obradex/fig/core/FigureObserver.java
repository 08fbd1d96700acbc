/*
 * Callbacks a Figure makes to its subscribers after a doodle is added, removed or changed.
 */
package com.obradex.fig.core;

import com.obradex.fig.core.doodle.Doodle;

public interface FigureObserver {
	
	void doodleChanged(Figure pFigure,Doodle pDoodle) ;
	void doodleAdded(Figure pFigure,Doodle pDoodle) ;
	void doodleRemoved(Figure pFigure,Doodle pDoodle) ;

}
