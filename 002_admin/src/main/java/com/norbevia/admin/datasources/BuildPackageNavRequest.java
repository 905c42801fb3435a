/*
 * Writes a SOAP navigation request to the "packageNavRequest" writer, holding a single get-item
 * query for the search path that DataSourceUtil takes from the context. The readers map is
 * ignored. The context is stored first because setPackageSearchPath reads it through getContext. A
 * missing writer or a blank path stops the call before anything is written.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.common.NameSpace;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavRequestBuilder;

import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * 
 * This class builds the navigation request that retrieves the package
 * found at the search path given in the context.
 *
 */
public class BuildPackageNavRequest extends NavRequestBuilder implements IJ2HTMLXmlProcessor {

	public static final String NAV_REQUEST_WRITER_NAME = "packageNavRequest";
	
	private XMLStreamWriter navRequestWriter = null;
	private String searchPath = null;
	private IContext context = null;
	
	
	protected IContext getContext() {
		return context;
	}
	
	/**
	 * Unlike the data source builder, exactly one query is written, for the stored searchPath.
	 */
	protected void writeNavRequestQueries(XMLStreamWriter xmlStreamWriter) throws J2HTMLException, XMLStreamException {
		
		xmlStreamWriter.writeStartElement(NameSpace.NAV.getUri(),
						  "queries");			
		writeGetItemQuery(xmlStreamWriter, searchPath);
	    xmlStreamWriter.writeEndElement();

	}

	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> emitters) throws J2HTMLException {
        	
        setContext(context);
        setNavRequestWriter(emitters);
        setPackageSearchPath();
        
        writeSoapEnvelope(navRequestWriter);
		
	}
	
	/**
	 * Null counts as undefined, and so does a whitespace-only path such as "  ", because it is
	 * trimmed before the length check.
	 */
	private boolean isPackagePathDefined(String packagePath) {
		return packagePath != null && packagePath.trim().length() > 0;
	}
	
	private void setContext(IContext context) throws J2HTMLException {
		checkContext(context);
		this.context = context;
	}
	
	private void setNavRequestWriter(Map<String, XMLStreamWriter> xmlWriters) throws J2HTMLException {
		navRequestWriter = findWriters(xmlWriters, NAV_REQUEST_WRITER_NAME);
		
		if (navRequestWriter == null) {
			throw new J2HTMLException(Error.UNDEFINED_NAV_REQUEST_WRITER.getMsg());
		}
	}
	
	/**
	 * A null or blank path fails with MISSING_M_PATH_PARAMETER.
	 */
	private void setPackageSearchPath() throws J2HTMLException {
	
		searchPath = DataSourceUtil.getSearchPath(getContext());	

		if (!isPackagePathDefined(searchPath)) {
			throw new J2HTMLException(Error.MISSING_M_PATH_PARAMETER.getMsg());
		} 
		
	}
	
	
}
