package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HMLContextFactory;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.util.HashMap;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class is a base class for all J2HTML XML Writers Stages and it extends <code>Stage</code>
 * 
 *
 */
public abstract class J2HTMLXMLWriterStage extends BaseJ2htmlStage implements IXMLWriterProvider {

	/**
	 * Set on each execution. The default getJ2HMLTContextFactory builds its factory from this
	 * field.
	 */
	private StageContext stageContext = null;
    
	public J2HTMLXMLWriterStage(ServiceLogger logger) {
		super(logger);
	}
	
	protected void executeImpl(StageContext stageContext) throws PipelineException {

		HashMap<String, XMLStreamReader> readers = null;
        HashMap<String, XMLStreamWriter> writers = null;
		
		IContext producerContext = null;
		IJ2HTMLXmlProcessor xmlProcessor = null;
		ProducerContextfactory contextfactory = null;
		try{
			// This must run before getJ2HMLTContextFactory, or the default factory would get the
			// previous or null context.
			this.stageContext = stageContext;
			// An override of getJ2HMLTContextFactory must return a ProducerContextfactory,
			// otherwise this cast fails.
			contextfactory  = (ProducerContextfactory)getJ2HMLTContextFactory();
			producerContext   = contextfactory.createContext(getMessagesManager());
		
	        //this has to be changed to support local caching
			readers = J2HTMLStageUtil.getXMLReaders(stageContext, getXMLReaderNames());
	          
	        writers = J2HTMLStageUtil.getXMLWriters(stageContext, getXMLWriterNames());
	          
			xmlProcessor = getJ2HTMLXmlProcessor();
			// Readers or writers may be null when the corresponding name arrays are null.
			xmlProcessor.writeToXMLWriterStream(producerContext, readers, writers);

		} catch ( Throwable t ){
	        processExecutionError( t, stageContext );
		}
	}
	
	// TODO: Remove it once a generic one is found
	public boolean canShare(){
		return false;
	}

	/**
	 * The defaults here throw, so subclasses must override this, getXMLReaderNames,
	 * getXMLWriterNames and getJ2HTMLXmlProcessor. Because they are called inside the try block, a
	 * missing override surfaces as a PipelineException.
	 */
	public IMessagesManager getMessagesManager() {

		throw new IllegalArgumentException("Needs to be implemented");
	}
	
	/**
	 * Return an array of string naming the XML that is this stage needs
	 * in order to do its job. You can return an empty array or null. All valid names
	 * in the array will be imported
	 * @return
	 */
	public String[] getXMLReaderNames(){
		
		throw new IllegalArgumentException("Needs to be implemented");
	}
	
	public String[] getXMLWriterNames(){
		
		throw new IllegalArgumentException("Needs to be implemented");
	}
	
	public IJ2HTMLXmlProcessor getJ2HTMLXmlProcessor(){
		
		throw new IllegalArgumentException("Needs to be implemented");
	}
	public IJ2HMLContextFactory getJ2HMLTContextFactory(){
		return new ProducerContextfactory(stageContext);
	}
	protected String getGlobalErrorId(){

		return "IDS_ERROR_IN_XML_STAGE";
	}
}
