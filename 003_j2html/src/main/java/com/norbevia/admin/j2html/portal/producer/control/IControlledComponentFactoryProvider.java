package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.control.IMessagesManager;

/**
 * Every stage idendified that an IControlledComponentFactory is
 * required in the rendering pass should implement this interface.
 * That stage is also repsonsible to stages method and initialize
 * the factory implementation, it doesn't have to be a singleton.
 * 
 *
 */
public interface IControlledComponentFactoryProvider {
	
	/**
	 * Returns the IControlledComponentFactory used during the rendering pass
	 * of a component
	 * @return  Return an IControlledComponentFactory
	 */
	public IControlledComponentFactory getControlledComponentFactory();
	
	/**
	 * Returns the name of the pieces of XML that the getControlledComponentFactory
	 * requires in order to render the html's output. If output isn't needed the method
	 * should return null.
	 * @return
	 */
	public abstract String[] getReaderNames();
    
    
    /**
     * Returns a valid IMessageManager
     * @return
     */
    public IMessagesManager getMessageManager();
}
