/*
 * Bridges AWT mouse callbacks on a component into the core delegate. The constructor registers
 * this object as the component's mouse, motion and wheel listener. Each handled callback wraps the
 * AWT event in an AwtFigMouseEvent, using the event's own x and y, and forwards it to the
 * inherited handler of the same kind.
 */
package com.obradex.fig.awt;

import com.obradex.fig.core.FigureView;
import com.obradex.fig.core.FigureViewDelegate;
import com.obradex.fig.core.event.FigMouseEvent;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class AwtFigureViewDelegate extends FigureViewDelegate implements MouseListener, MouseMotionListener, MouseWheelListener {

	public AwtFigureViewDelegate(Component pWidget) {
		// The widget must also implement FigureView, or this cast throws ClassCastException.
		super((FigureView)pWidget,new AwtFigureTransform(pWidget));
		pWidget.addMouseListener(this);
		pWidget.addMouseMotionListener(this);
		pWidget.addMouseWheelListener(this);
	}
	
	FigMouseEvent createFigMouseEvent(MouseEvent pEvent) {
		FigMouseEvent.ConstructorForm form = createFigMouseEventForm(pEvent,pEvent.getX(),pEvent.getY());
		return new AwtFigMouseEvent(form) ;
	}
	
	public void mouseEntered(MouseEvent pEvent) {}

	public void mouseExited(MouseEvent pEvent) {}

	public void mouseClicked(MouseEvent pEvent) {}

	public void mousePressed(MouseEvent pEvent) {
		mousePressed(createFigMouseEvent(pEvent));
	}

	public void mouseReleased(MouseEvent pEvent) {
		mouseReleased(createFigMouseEvent(pEvent));
	}

	public void mouseDragged(MouseEvent pEvent) {
		// Drags are forwarded as plain moves, so the core handler sees no separate drag event.
		mouseMoved(createFigMouseEvent(pEvent));
	}

	public void mouseMoved(MouseEvent pEvent) {
		mouseMoved(createFigMouseEvent(pEvent));
	}
	
	public void mouseWheelMoved(MouseWheelEvent pEvent) {
		mouseWheelMoved(createFigMouseEvent(pEvent));
	}

}
