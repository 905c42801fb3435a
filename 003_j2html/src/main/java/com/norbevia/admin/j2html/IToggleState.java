/*
 * One toggle state: its value, its image path and the state that follows it.
 */
package com.norbevia.admin.j2html;

public interface IToggleState
{
	public String getStateValue();
	
	public String getImagePath();
	
	public IToggleState getNextState();
}
