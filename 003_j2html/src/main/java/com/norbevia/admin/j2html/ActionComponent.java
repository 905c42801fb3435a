package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.IAction;
import com.norbevia.admin.j2html.actions.JavascriptAction;

public abstract class ActionComponent extends Container {
	private IAction action;
	private boolean includeEmptyOnClick = false;

	/*
	 * Flag that will cause an empty 'onclick' attribute to be included in the tag
	 */
	public void setAction(JavascriptAction action, boolean includeEmptyOnClick) {
		this.action = action;
		this.includeEmptyOnClick = includeEmptyOnClick;
	}

	/**
	 * A null action clears cogtype, cogparam and onclick, so attributes written by an earlier
	 * init() do not outlive the action.
	 */
	public void setAction(IAction action) {
		this.action = action;
		if((action == null)){
			// A String-typed null selects the String overload; a bare null literal would be
			// ambiguous with the JSONObject one.
			String sNull = null;
			setAttribute("cogtype", sNull);
			setAttribute("cogparam", sNull);
			setAttribute("onclick", sNull);
		}
	}

	/**
	 * Set's the ARIA Role attribute.  This is used to indicate the element's role in the UI.
	 */
	public void setAriaRole(String role){
		setAttribute("role", role);
	}
	
	public void setAccessKey(char accessKey) {
		this.setAccesssible(Boolean.TRUE);
		this.setAttribute("accesskey", Character.toString(accessKey));
	}

	/**
	 * Set whether or not the button can be selected using the keyboard.
	 * (Note that this is essentially a wrapper around the tabindex attribute.)
	 * @param isAccessible
	 */
	public void setAccesssible(boolean isAccessible){
		if(isAccessible){
			this.setAttribute("tabindex", "0");
		}else{
			this.setAttribute("tabindex", "-1");
		}
	}
	
	public IAction getAction() {
		return action;
	}

	public void init() throws J2HTMLException {
		super.init();
		// Action-derived attributes are written only here, so an action set after init() needs
		// another init() to show.
		if (action != null) {
			setAttribute("cogtype", action.getCogType());
			Object cogParam = action.getCogParam();
			if (cogParam != null) setAttribute("cogparam", cogParam.toString());
			if (includeEmptyOnClick) setAttribute("onclick", "");
			// A tooltip action also gets an empty title, replacing any title set before.
			if("tooltip".equals(action.getCogType())){
				setAttribute("title", "");
			}
		}
	}



}
