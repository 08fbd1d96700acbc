/*
 * Adapts the AWT mouse event held by the base event to toolkit-neutral accessors, reading
 * position, button and wheel rotation straight from that event.
 */
package com.obradex.fig.awt;

import com.obradex.fig.core.event.FigMouseEvent;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public class AwtFigMouseEvent extends FigMouseEvent {

	AwtFigMouseEvent(FigMouseEvent.ConstructorForm pForm) {
		super(pForm);
	}

	@Override
	public int getPhysicalX() {
		return ((MouseEvent)mGuiEvent).getX() ;
	}

	@Override
	public int getPhysicalY() {
		return ((MouseEvent)mGuiEvent).getY() ;
	}

	@Override
	public int getButton() {
		// Maps AWT's first three buttons to 1, 2 and 3; any other value, such as NOBUTTON during a
		// move, yields 0.
		switch (((MouseEvent)mGuiEvent).getButton()) {
		case MouseEvent.BUTTON1 : return 1;
		case MouseEvent.BUTTON2 : return 2;
		case MouseEvent.BUTTON3 : return 3;
		}
		return 0;
	}
	
	@Override
	public int getWheelRotation() {
		if (mGuiEvent instanceof MouseWheelEvent) {
			return ((MouseWheelEvent)mGuiEvent).getWheelRotation();
		} else {
			return 0;
		}
	}
	

}
