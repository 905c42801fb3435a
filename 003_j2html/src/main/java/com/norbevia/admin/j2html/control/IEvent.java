package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.Component;

/**
 * The target is settable, so the same event can be pointed at another component.
 */
public interface IEvent {
    
    /**
     * Set the target component for the event
     * @param comp Component
     */
    public void setTarget(Component comp);
    /**
     * Get the target component for the event
     * @return Component
     */
    public Component getTarget();

}
