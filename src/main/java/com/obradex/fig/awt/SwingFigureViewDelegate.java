/*
 * Delegate for Swing components that adds tooltip access by reading and writing the JComponent's
 * tooltip text.
 */
package com.obradex.fig.awt;

import com.obradex.fig.core.ToolTip;

import javax.swing.JComponent;

public class SwingFigureViewDelegate extends AwtFigureViewDelegate implements ToolTip {
	
	public SwingFigureViewDelegate(JComponent pJComponent) {
		super(pJComponent) ;
	}
	
	private JComponent getJComponent() {
		return (JComponent)mWidget ;
	}

	public String getToolTip() {
		return getJComponent().getToolTipText() ;
	}

	public void setToolTip(String pToolTip) {
		getJComponent().setToolTipText(pToolTip) ;
	}

}
