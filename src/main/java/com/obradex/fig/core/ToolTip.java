package com.obradex.fig.core;

/**
* This interface allows an object to carry tooltip text that
* should be shown to the user when the mouse passes over it.
*/
public interface ToolTip
{
    /**
    * Sets the tooltip.
    *
    * @param    iToolTip    The string to set as a tooltip - null represents
    *                       the reset state
    */
    public void setToolTip(String iToolTip);

    /**
    * Gets the tooltip.
    *
    * @return    The string used as a tooltip - null represents
    *            the reset state
    */
    public String getToolTip();
}
