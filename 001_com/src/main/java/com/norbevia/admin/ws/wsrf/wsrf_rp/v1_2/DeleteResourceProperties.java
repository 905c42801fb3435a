/*
 * Request object for deleting resource properties; it carries one DeleteType, which stays null
 * until setDelete is called.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

public class DeleteResourceProperties implements Serializable
{
    private static final long serialVersionUID = 1L;

	private DeleteType _delete;

	public DeleteResourceProperties()
	{
		super();
	}
	
	public DeleteType getDelete()
	{
		return _delete;
	}
	
	public void setDelete(DeleteType delete)
	{
		_delete = delete;
	}
}
