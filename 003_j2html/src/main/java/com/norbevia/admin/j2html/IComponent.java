/*
 * Gives access to the context a component renders with.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.control.IContext;

public interface IComponent
{
	public IContext getContext();
}
