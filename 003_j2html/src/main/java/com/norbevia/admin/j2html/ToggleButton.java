package com.norbevia.admin.j2html;

/**
 * A Toggle button - a button that shows the states (and associated images/presentation) of an {@link IToggleStateModel}.
 *
 */
public class ToggleButton extends Image {
	
	/**
	 * Constructs a toggle button control using a supplied model (see {@link IToggleStateModel}).
	 * @param model - the supplied model - cannot be null.
	 */
	public ToggleButton(IToggleStateModel model) {
		if (model == null)
			throw new IllegalArgumentException("IToggleStateModel cannot be null");
		
		// Only the default state is read; the model is not kept, so later changes must pass a
		// state to setCurrentState.
		setCurrentState(model.getDefaultState());
		setAttribute("role", "checkbox");
	}

	public void setCurrentState(IToggleState currentState) {
		
		String stateValue = currentState.getStateValue();
		
		setAttribute("state", stateValue);
		// Goes through super because this class's setRelativePath always throws.
		super.setRelativePath(currentState.getImagePath());
		
		// A disabled state is made inaccessible and gets aria-checked "undefined"; any other
		// state's value is copied to aria-checked.
		if (ThreeStateCheckboxModel.TRI_STATE_DISABLED.equals(stateValue)) {
			setAccesssible(Boolean.FALSE);
			setDisabled(Boolean.TRUE);
			setAttribute("aria-checked", "undefined");
		} else {
			setAccesssible(Boolean.TRUE);
			setDisabled(Boolean.FALSE);
			setAttribute("aria-checked", stateValue);
		}
	}

	/**
	 * Not supported, a toggle button cannot override the supplied model, the current state's image
	 * will be supplied by the model.
	 */
	@Override
	public void setRelativePath(String path) {
		throw new UnsupportedOperationException("The image is supplied by the constructor's IToggleStateModel");
	}
}
