package com.norbevia.admin.j2html.portal.producer.common;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.server.DashboardException;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.schemas.fragments.Markup;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.utils.Parameters;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.IDelayedOutput;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputFactory;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Static helpers for producer stages: they append fragment markup, load XML resources into
 * pipeline outputs and resolve parameters from the pipeline environment, state and transient
 * values.
 */
public class ProducerUtils {
	
	/**
	 * Added by getXTSFragment to any location that does not already start with it.
	 */
	public static final String XTSFRAGTARGET_PREFIX = "bus://xts.run?m=";
	
	public static void appendToMarkup(StageContext context, String markupString)
	{
		appendToMarkup( context, 0, markupString );
	}
	
	/**
	 * Appends to the markup at the given index. Existing text is kept and the new text goes after
	 * it, so "a" plus "b" gives "ab".
	 */
	public static void appendToMarkup(StageContext context, int index, String markupString)
	{
		StringBuffer sbMarkupString = new StringBuffer();
		Fragment frag = context.getFragment();
		String currentMarkup;
		com.norbevia.portal.schemas.fragments.Markup markup;
		
		try
		{
			// Any failure here is treated as a missing markup, and a fresh empty one is created.
			markup = frag.getMarkup(index);
		}
		catch (Exception e)
		{
			//The only case where the above fails is if the markup is null which 
			//would occur in the case of it not existing
			markup = new com.norbevia.portal.schemas.fragments.Markup();
			
			//if setting the markup fails, it is because the index is out of bounds
			//in which case we will make a request to add it instead.
			try{
				frag.setMarkup(index, markup);
			} catch (Exception ex){
				// When the index cannot be set, the new markup is appended at the end, so it may
				// sit at a lower position than the index asked for.
				frag.addMarkup(markup);
			}
		}
		
		currentMarkup = markup.getMarkupString();

		// A null markup string counts as empty, so the result never starts with "null".
		if(currentMarkup != null){
			sbMarkupString.append(currentMarkup);
		}
		
		markup.setMarkupString(sbMarkupString.append(markupString).toString());
	}
	
	/**
	 * When isLazy is true, the resource is read only when the output is written, and errors are
	 * logged rather than thrown. Otherwise it is read now, and errors reach the caller.
	 */
	public static IPipelineOutput loadXMLFileOutput(final String path, boolean isLazy) 
	throws XMLStreamException, PipelineException, FactoryConfigurationError   {
		// Final copy so that the anonymous delayed output can capture it.
		final String filePath = path;
		IPipelineOutput outputImpl = PipelineOutputFactory.getInstance().createOutput();
		if(isLazy){
			outputImpl.setDelayedOutput( new IDelayedOutput(){
				/**
				 * @see com.norbevia.portal.xml.pipeline.io.IDelayedOutput#writeOutput(com.norbevia.portal.xml.pipeline.io.IPipelineOutput)
				 */
				public void writeOutput(IPipelineOutput output) {
					try{
						loadXMLFileOutput(filePath, output);
					}
					catch(PipelineException pe){
						J2HTMLLogger.getInstance().error( pe.getMessage(), pe );
					}
					catch(XMLStreamException xse){
						J2HTMLLogger.getInstance().error( xse.getMessage(), xse );
					}
					catch(FactoryConfigurationError fce){
						J2HTMLLogger.getInstance().error( fce.getMessage(), fce );
					}
				}
			});
		
		}
		else{
			loadXMLFileOutput(path, outputImpl);
		}
		return outputImpl;
	}
	
	private static void loadXMLFileOutput(final String path, IPipelineOutput output) 
	throws XMLStreamException, FactoryConfigurationError, PipelineException   {
		
		// The path is resolved by Class.getResourceAsStream, so it is relative to this class's
		// package unless it starts with "/".
		InputStream resourceStream = ProducerUtils.class.getResourceAsStream(path);
		try {
		XMLStreamReader staxReader = XMLStreamFactory.createXMLStreamReader( resourceStream );
		try {
		
		XMLStreamWriter staxWriter = output.getXMLStreamWriter();
		StaxUtils.copyCurrentElement(staxReader, staxWriter);
		staxWriter.writeEndElement();
		staxWriter.flush();
		staxWriter.close();
		} finally {
			staxReader.close();
		}
		} finally {
			closeQuietly(resourceStream);
		}
	}

	private static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				J2HTMLLogger.getInstance().error( e.getMessage(), e );
			}
		}
	}

	/**
	 * Takes the value from the pipeline parameter, then the transient value, then the default.
	 * Unlike getControllerAttributeValue, an empty string counts as a value here. Returns null
	 * only when all three are null.
	 */
	public static String transientUpdate(StageContext context, String transientAttrName, String paramAttrName, String defaultValue){
		
		// 1. Use the value from the pipeline if it provides it
		// 2. Else use the value from the Fragment if it provides it
		// 3. Else use the default value
		String value = context.getEnv().getParameter(paramAttrName);
		if( value == null ){
			value = context.getTransientParams().getValue(transientAttrName);
			if( value == null ){
				value = defaultValue;
			}
		}
		
		if(value != null){
			//only writing out if it is different to avoid this being written with each and every render.
			//it should only be written out when a change was made to the parameter
			String currentTransientValue = context.getTransientParams().getValue(transientAttrName);
			
			// A value that came from the transient params equals the current one, so no update is
			// queued. Only a pipeline value or default that differs causes a write.
			if(!value.equals(currentTransientValue))
			{
				//create a transient update and set the fragment value using the stage property name.
				Fragment fragment = context.getFragment();
				Fragment.TransientUpdate transientUpdate = fragment.new TransientUpdate();
				transientUpdate.setName(transientAttrName);
				transientUpdate.setScope("page");
				transientUpdate.setValue(value);
				context.getFragment().addTransientUpdate(transientUpdate);
			}
			
			return value;
		}
		return null;
	}

	public static String getControllerAttributeValue(
			StageContext context, String attrName) {
		// The same name is used for the pipeline, state and transient lookups.
		return getControllerAttributeValue( context, attrName, attrName, attrName, null );
	}
	
	public static String getControllerAttributeValue(
			StageContext context, String attrName, String defaultValue) {
		return getControllerAttributeValue( context, attrName, attrName, attrName, defaultValue );
	}

	/**
	 * The order is pipeline parameter, then state, then transient, then the default. Empty strings
	 * are skipped as if absent. A null state or transient name falls back to paramAttrName.
	 */
	public static String getControllerAttributeValue( StageContext context, String paramAttrName,
			String stateAttrName, String transientAttrName, String defaultValue ){
		// 1. Use the value from the pipeline if it provides it
		// 2. Else use the value from the Fragment if it provides it
		// 3. Else use the default value
		if( stateAttrName == null )
			stateAttrName = paramAttrName;
		if( transientAttrName == null )
			transientAttrName = paramAttrName;
		String value = context.getEnv().getParameter(paramAttrName);
		if( value != null && value.length() > 0 )
			return value;
		
		value = context.getStateParams().getValue( stateAttrName );
        if (value != null && value.length() > 0 )
            return value;
        
        value = context.getTransientParams().getValue(transientAttrName);
        if (value != null && value.length() > 0 )
            return value;
		
		return defaultValue;
	}

	/**
	 * Retrieves a {@link Fragment} from the XTS run target, adding the XTS prefix
	 * to the location when it is missing.
	 * @param location The location of resource to be loaded.
	 * @param params Parameters to be used in the request
	 * @return the loaded {@link Fragment}
	 * @throws XMLStreamException
	 * @throws DashboardException
	 */
	public static Fragment getXTSFragment(com.norbevia.portal.fragment.producer.stage.StageContext context, 
			String location, Parameters params)
	throws XMLStreamException, DashboardException{
		
		if(!location.startsWith(XTSFRAGTARGET_PREFIX)) {
			location = XTSFRAGTARGET_PREFIX + location;
		}
		
		return ProducerUtils.getFragment(context, location, params);
	}
	
	public static Fragment getFragment(com.norbevia.admin.j2html.control.IContext context,
			String location, Parameters params) 
	throws XMLStreamException, PipelineException, LocalizableException{
		
		// The context must be a ProducerContext, otherwise the cast throws ClassCastException.
		return ProducerUtils.getFragment( 
				((com.norbevia.admin.j2html.portal.producer.control.ProducerContext)context).getStageContext(), 
				location, params );
	}
	
	public static Fragment getFragment(StageContext context,
			String location) 
	throws XMLStreamException, PipelineException, LocalizableException{
		return getFragment( context, location, null );
	}

	public static Fragment getFragment(StageContext context,
			String location, Parameters params) 
	throws XMLStreamException, DashboardException{
		
		// A null params is replaced by an empty Parameters for the target request.
		if (params == null) {
			params = new Parameters();
		}

		Fragment xtsFrag = new Fragment();
		InputStream targetStream = context.getEnv().getTargetStream(location, params);
		try {
		XMLStreamReader fragStream = XMLStreamFactory.createXMLStreamReader(
				targetStream);
		try {
		//move to the first element before reading the fragment
		fragStream.nextTag();
		// nextTag skips leading whitespace, comments and processing instructions so that read
		// starts on the root element.
		xtsFrag.read(fragStream);
		// Side effect: the current stage fragment takes the loaded fragment's preferred title.
		context.getFragment().setPreferredTitle(xtsFrag.getPreferredTitle());
		} finally {
			fragStream.close();
		}
		} finally {
			closeQuietly(targetStream);
		}
		return xtsFrag;
	}
	
	/**
	 * Sets the state parameter only when name is non-null and a value or default was found. A null
	 * name returns null without looking at any parameter.
	 */
	public static String addStateParameter(IContext context, String name, String[] parmNames, String defaultValue) {
		String value = null;
		if(name!=null){
			value = ProducerUtils. getParameter(context,
											parmNames, 
											defaultValue);
			if(value!=null){
				context.setStateParameter(name, value);
			}
		}
		return value;
	}
	
	public static String getParameter(StageContext context, String[] parmNames, String defaultValue) {
		return ProducerUtils.getParameter( ProducerUtils.getProducerContext(context), parmNames, defaultValue );
	}
	
	/**
	 * The first name with a non-null pipeline value wins, in array order, and an empty string
	 * counts as found. A null array or no match gives the default.
	 */
	public static String getParameter(IContext context, String[] parmNames, String defaultValue) {
		String value = null;
		if(parmNames!=null){
			for(int i=0; i<parmNames.length; i++){
				value = context.getEnv().getParameter(parmNames[i]);
				if(value!=null) break;
		    }
		}
		return value!=null ? value : defaultValue;
	}
	
	public static ProducerContext getProducerContext(StageContext context){
		// A new context on every call, with no messages manager.
		return new ProducerContext(context, null);
	}
}
