package com.obradex.fig.awt;

import com.obradex.fig.core.FigureTransform;
import com.obradex.fig.core.FigureView;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The FigureTransform of an AWT component, which must also be the FigureView; it drops its cached
 * transform whenever the component is resized, so the focus stays at the new center.
 */
public class AwtFigureTransform extends FigureTransform {

	public AwtFigureTransform(Component pComponent) {
		// The cast throws ClassCastException when the component is not also a FigureView.
		super((FigureView)pComponent);
		pComponent.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent pEvent) {
				// The qualifier is needed because the adapter's own
				// componentResized(ComponentEvent) hides the outer method of that name.
				AwtFigureTransform.this.componentResized();
			}
		});
	}

}
