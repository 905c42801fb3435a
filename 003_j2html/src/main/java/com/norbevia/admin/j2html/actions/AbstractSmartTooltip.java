/*
 * An action base that reports the cog type "tooltip" instead of the inherited "action".
 */
package com.norbevia.admin.j2html.actions;

public abstract class AbstractSmartTooltip extends AbstractAction
{
    /**
    * @see com.norbevia.admin.j2html.control.IBehaviour#getCogType()
    */
    public String getCogType()
    {
        return "tooltip";
    }
}
