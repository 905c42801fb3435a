package com.norbevia.admin.j2html;

/**
 * A TriState checkbox model with the states "true", "false", "mixed" and "disabled", each of which has an associated image/presentation.
 *
 */
public class ThreeStateCheckboxModel extends AbstractToggleStateModel {
    
	// Tri-State checkbox states
	public static final String TRI_STATE_CHECKED = "true";
	public static final String TRI_STATE_UNCHECKED = "false";
	public static final String TRI_STATE_MIXED = "mixed";
	public static final String TRI_STATE_DISABLED = "disabled";
    
    public ThreeStateCheckboxModel() {
        addState(TRI_STATE_CHECKED, "/ps/portal/images/checkbox_checked.gif", "true");
        addState(TRI_STATE_UNCHECKED, "/ps/portal/images/checkbox_unchecked.gif", "false");
        addState(TRI_STATE_MIXED, "/ps/portal/images/checkbox_mixed.gif", "true");
        // Each state has a key, an image path and a state value; ToggleButton writes the value as
        // the "state" attribute.
        addState(TRI_STATE_DISABLED, "/ps/portal/images/checkbox_disabled.gif", "disabled");
    }

    /**
     * the default state is 'disabled'
     * @return the disabled state
     */
    @Override
    public IToggleState getDefaultState() {
        // A new ToggleButton on this model therefore starts disabled and not accessible.
        return getState(TRI_STATE_DISABLED);
    }
	
}
