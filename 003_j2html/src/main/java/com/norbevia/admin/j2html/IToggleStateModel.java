/*
 * Supplies the state a toggle starts in.
 */
package com.norbevia.admin.j2html;

public interface IToggleStateModel
{
	public IToggleState getDefaultState();
}
