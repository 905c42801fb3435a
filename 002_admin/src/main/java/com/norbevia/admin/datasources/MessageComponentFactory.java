/*
 * Builds a page component that shows one localized message. The constructor fixes a message code
 * and its format parameters, and each call to createControlledComponent localizes them through the
 * request context into a Message placed in a MessageComponent.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Message;
import com.norbevia.admin.j2html.control.DefaultControlledComponentFactory;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;

public class MessageComponentFactory
extends DefaultControlledComponentFactory
implements IControlledComponentFactory
{	
	/**
	 * Identifier of the localized message.
	 */
	private String code = null;
	
	/**
	 * Parameters used to format a localized message.
	 */
	private String[] params = null;
	
	/**
	 * 
	 * @param code Identifier of the localized message
	 * @param params Parameters used to format a localized message.
	 */
	public MessageComponentFactory(String code, String[] params)
	{
		this.code = code;
		this.params = params;
		
		// Params may be null; only a null or empty code is rejected, with
		// IllegalArgumentException.
		if(this.code != null && this.code.length() != 0)
		{
			return;
		}
		
		throw(new IllegalArgumentException(Error.UNDEFINED_MESSAGE_ID.getMsg()));
	}
		
	@Override
	public ControlledComponent createControlledComponent(IContext ctx, 
			Map<String, XMLStreamReader> readerStream) throws J2HTMLException 
	{
	    MessageComponent component = null;
	    Message message = new Message();
	    String localizedMessage = null;
	    
	    // The reader map is not consulted; the output depends only on the code, params and
	    // context.
	    component = new MessageComponent(ctx);
	    
	    localizedMessage = ctx.localize(code, params);
	    message.setMessageText(localizedMessage);
	    
	    component.add(message);

	    component.setPadding("20 0 20 10");
	    
	    return component;
	}

		
	/**
	 * 
	 * Html component which display a message.
	 *
	 */
	public class MessageComponent extends ControlledComponent
	{
		/**
		 * As a non-static inner class, each MessageComponent holds a reference to its enclosing
		 * factory.
		 */
		public MessageComponent(IContext context)
		{
			super(context);
		}

		/**
		 * Fixed values: zero depth, zero rows and no target URI.
		 */
		public int getDepth() 
		{
			return 0;
		}

		public int getNumRow()
		{
			return 0;
		}

		public String getTargetURI()
		{
			return null;
		}
	}
}
