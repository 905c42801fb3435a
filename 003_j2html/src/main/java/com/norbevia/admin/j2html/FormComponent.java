/*
 * Declares the value and text accessors that form components implement. During init it records in
 * the textAttr attribute which client attribute holds the value, and skips this when
 * getClientValueAttribute returns null.
 */
package com.norbevia.admin.j2html;

/**
 * @see ActionComponent
 */
public abstract class FormComponent extends ActionComponent
{
	
	/**
	 * Core constructor
	 */
	public FormComponent() {
	}
	
	public abstract void setValue(String value);
	public abstract String getValue();
	public abstract void setText(String value);
	public abstract String getText();	
	public abstract String getClientValueAttribute();
	
	public void init() throws J2HTMLException
	{
		super.init();
		String attr = getClientValueAttribute();
		if(attr!=null){
			this.setAttribute("textAttr", getClientValueAttribute() );
		}
	}
	
}
