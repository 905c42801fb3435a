package com.norbevia.admin.portal.common;

import com.norbevia.admin.common.NameSpace;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.portal.utils.XMLString;

import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Navigation request builder. The purpose of this class is to document the structure of the nav request
 * and hold often used methods
 *
 */
public abstract class NavRequestBuilder extends NavRequestProcessor
{
	public static final String BUS_HEADER_PARAM = "busHeader";
	public static final String NAV_REQUEST_FLAG_TAG="navRequest";
	public static final String NO_NAV_REQUEST_FLAG_TAG="noNavRequest";
	
	public static final String ERROR_UNDEFINED_BUS_HEADER = "Undefined bus header";
	public static final String ERROR_WRITING_NAV_REQUEST = "Error while writing the nav request";

	/**
	 * Write the soap envelope in the output
	 * @param writer
	 */
	protected void writeSoapEnvelope(XMLStreamWriter writer) throws J2HTMLException
	{
		try
		{
			// The envelope declares every namespace the request uses, so nested elements written
			// by URI reuse these prefixes.
			writer.writeStartElement(NameSpace.SOAP_ENV.getPrefix(), "Envelope", NameSpace.SOAP_ENV.getUri());
			// setPrefix binds each prefix for later lookups by URI, and writeNamespace below emits
			// the matching xmlns attributes. Both are needed for prefixed, declared output.
			writer.setPrefix(NameSpace.SOAP_ENV.getPrefix(), NameSpace.SOAP_ENV.getUri());
			writer.setPrefix(NameSpace.SOAP_ENC.getPrefix(), NameSpace.SOAP_ENC.getUri());
			writer.setPrefix(NameSpace.BUS.getPrefix(), NameSpace.BUS.getUri());
			writer.setPrefix(NameSpace.XS.getPrefix(), NameSpace.XS.getUri());
			writer.setPrefix(NameSpace.XSD.getPrefix(), NameSpace.XSD.getUri());
			writer.setPrefix(NameSpace.NAV.getPrefix(), NameSpace.NAV.getUri());
			writer.writeNamespace(NameSpace.SOAP_ENV.getPrefix(), NameSpace.SOAP_ENV.getUri());
			writer.writeNamespace(NameSpace.SOAP_ENC.getPrefix(), NameSpace.SOAP_ENC.getUri());
			writer.writeNamespace(NameSpace.BUS.getPrefix(), NameSpace.BUS.getUri());
			writer.writeNamespace(NameSpace.XS.getPrefix(), NameSpace.XS.getUri());
			writer.writeNamespace(NameSpace.XSD.getPrefix(), NameSpace.XSD.getUri());
			writer.writeNamespace(NameSpace.NAV.getPrefix(), NameSpace.NAV.getUri());
			
			// The Header must come before the Body inside the envelope.
			writeSoapHeader(writer);
			writeSoapBody(writer);
			
			writer.writeEndElement();
			
			// Flushes so the complete request reaches the underlying output before the caller uses
			// it.
			writer.flush();
		}
		catch (XMLStreamException xmle)
		{
			// Every stream error is wrapped with one generic message; the cause keeps the detail.
			throw new J2HTMLException(ERROR_WRITING_NAV_REQUEST, xmle);
		}
	}
	/**
	 * Write the soap header
	 * @param writer
	 * @throws XMLStreamException
	 * @throws J2HTMLException
	 */
	private void writeSoapHeader(XMLStreamWriter writer) throws XMLStreamException, J2HTMLException
	{
		XMLString busHeader=null;
		writer.writeStartElement(NameSpace.SOAP_ENV.getUri(), "Header");
		// The bus header must be in the context under busHeader as an XMLString. Any other type
		// fails on the cast.
		busHeader = (XMLString)getContext().getParameter(BUS_HEADER_PARAM);
		// A missing header fails the whole request after the Header start tag has already been
		// written.
		if (busHeader == null)
		{
			throw new J2HTMLException(ERROR_UNDEFINED_BUS_HEADER);
		}
		busHeader.write(writer);
		writer.writeEndElement();
	}
	/**
	 * Write the soap body
	 * @param writer
	 * @throws XMLStreamException
	 * @throws J2HTMLException
	 */
	private void writeSoapBody(XMLStreamWriter writer) throws XMLStreamException, J2HTMLException
	{
		writer.writeStartElement(NameSpace.SOAP_ENV.getUri(), "Body");
		writeNavRequest(writer);
		writer.writeEndElement();
	}
	
	private void writeNavRequest(XMLStreamWriter writer) throws XMLStreamException, J2HTMLException
	{
		// Params are written before queries inside the request element.
		writer.writeStartElement(NameSpace.NAV.getUri(), "request");
		writeNavRequestParams(writer);
		writeNavRequestQueries(writer);
		writer.writeEndElement();
	}
	/**
	 * Write the queries
	 * @param writer
	 * @throws J2HTMLException
	 */
	protected abstract void writeNavRequestQueries(XMLStreamWriter writer) throws J2HTMLException, XMLStreamException;
	
	/**
	 * Write the parameters. This implementation write the webContent url
	 * @param writer
	 */
	protected void writeNavRequestParams(XMLStreamWriter writer) throws XMLStreamException
	{
		writer.writeStartElement(NameSpace.NAV.getUri(), "param");
		writer.writeAttribute("name", "webContentURL");
		// This needs the context environment to be set; checkContext verifies that.
		writer.writeCharacters(getContext().getEnv().getWebContent());
		writer.writeEndElement();
	}
	
	protected void writeGetItemQuery( XMLStreamWriter writer, String path ) throws XMLStreamException
	{
		// Default properties are requested when the caller gives no list.
		List<String> defaultProperties = Arrays.asList( "searchPath", "screenTip", "permissions", "hidden", "tenantID" );
		writeGetItemQuery( writer, path, defaultProperties );
	}
	
	/**
	 * Writes query/getItem with one id and one property element per name. An empty list yields
	 * only the id.
	 */
	protected void writeGetItemQuery( XMLStreamWriter writer, String path, List<String> properties ) throws XMLStreamException
	{
		writer.writeStartElement(NameSpace.NAV.getUri(), "query");
		writer.writeStartElement(NameSpace.NAV.getUri(), "getItem");
		writer.writeStartElement(NameSpace.NAV.getUri(), "id");
		writer.writeCharacters(getPathCriteria(path));
		writer.writeEndElement();
		
		for( String propertyName : properties )
		{
			writer.writeStartElement(NameSpace.NAV.getUri(), "property");
			writer.writeAttribute("name", propertyName);
			writer.writeEndElement();
			
		}
		
		writer.writeEndElement();
		writer.writeEndElement();
	}
	
	/**
	 * Write a simple element called noNavRequest. <br/>
	 * This tells the nav invoker not to call the nav service. This flag allows the easy stylesheet based skip of the nav call
	 * @throws J2HTMLException
	 */
	protected void writeNoNavRequestFlag(XMLStreamWriter writer) throws J2HTMLException
	{
		try
		{
			// Written without a namespace, so stylesheets can match the bare element name.
			writer.writeStartElement(NO_NAV_REQUEST_FLAG_TAG);
			writer.writeEndElement();
		}
		catch (XMLStreamException xmle)
		{
			throw new J2HTMLException(CommonError.WRITING_NO_NAV_REQUEST_FLAG.getMsg(), xmle);
		}
	}
	
	/**
	 * Write a simple element called navRequest. <br/>
	 * This tells the nav invoker to use this nav call. This flag allows the easy stylesheet based invokation of the nav call
	 * @throws J2HTMLException
	 */
	protected void writeNavRequestFlag(XMLStreamWriter writer) throws J2HTMLException
	{
		try
		{
			writer.writeStartElement(NAV_REQUEST_FLAG_TAG);
			writer.writeEndElement();
		}
		catch (XMLStreamException xmle)
		{
			throw new J2HTMLException(CommonError.WRITING_NAV_REQUEST_FLAG.getMsg(), xmle);
		}
	}
	
	/**
	 * Find the context 
	 * @return
	 */
	abstract protected IContext getContext();
	
	/**
	 * Get the path criteria.<br/>
	 * Prefix the given path with "path:"
	 * @param path
	 * @return
	 */
	public String getPathCriteria(String path)
	{
		// For example, "/content" gives "path:/content". Nothing is checked, so a null path gives
		// "path:null".
		return "path:" + path;
	}
	
}
