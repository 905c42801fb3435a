package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.control.IJ2HMLContextFactory;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;

/**
 * J2HTMLStageUtil reads these names. Null and empty entries are skipped, and each writer name gets
 * its own pipeline output registered on the stage under that name. A repeated name leaves only its
 * last writer in the map.
 */
public interface IXMLWriterProvider {
	
	/**
	 * Return an array of string naming the XML that is this stage needs
	 * in order to do its job. You can return an empty array or null. All valid names
	 * in the array will be imported
	 * @return String[]
	 */
	public String[] getXMLReaderNames();
	
	/**
	 * Return an array of string naming the XML outputs that this stage writes.
	 * You can return an empty array or null. An output is created for every valid
	 * name in the array
	 * @return String[]
	 */
	public String[] getXMLWriterNames();
	
	/**
	 * Return a valid IMessageManager. The IMessagesManager will allow reading of 
	 * external localized message family files.
	 * @return IMessageManager
	 */
	public IMessagesManager getMessagesManager();
	
	/**
	 * Return an IJ2HTMLXmlProcessor responsible to write XML out.
	 * @return IJ2HTMLXmlProcessor
	 */
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor();
	
	/**
	 * Return an IJ2HMLTContextFactory used to create a valid IContext.
	 * @return IJ2HMLTContextFactory
	 */
	public IJ2HMLContextFactory getJ2HMLTContextFactory();
}
