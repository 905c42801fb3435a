/*
 * Lets stages call admin resources by passing them SOAP request text. Each of the two request
 * runners takes a request as a Reader and parses it with a RequestParser. It then looks up the
 * resource by the identifier the parser extracts, calls the matching operation with the parsed
 * request and context, and returns the serialized response as a Reader. getProperty builds a
 * one-property request and feeds it to the GetMultipleResourceProperties runner. createResponse
 * copies a response Reader into a named output on the stage context. Failures are logged and
 * rethrown as PipelineException, except the "CM-REQ-4159" SOAP fault case, which becomes an
 * InvalidCredentialsFault.
 */
package com.norbevia.admin.portal.producer.process.common;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.ICogQueryRelationshipsByType;
import com.norbevia.admin.resource.v1_0.intf.IGetMultipleResourceProperties;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties;
import com.norbevia.admin.xts.RequestParser;
import com.norbevia.cps.services.IContext;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.SOAPFault;
import com.norbevia.portal.utils.exceptions.InvalidCredentialsFault;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;
import com.norbevia.portal.xml.stream.StaxUtils;
import com.norbevia.portal.xml.stream.XMLStreamFactory;
import com.norbevia.xts.ext.XTSExt;
import com.norbevia.xts.interpreter.instructions.UXTSInstructionUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Utility class for generic metric stages.  Handy for stages that only gather metrics data but don't change,
 * derive, transform, and do any manipulation outside of metrics services.
 */
public class MetricsUtils {
	public static final String TRANSIENT_RESOURCEID = "resourceID";
	public static final String TRANSIENT_RELATIONSHIPTYPE = "relationshipType";
	/**
	 * Holds the same string as TRANSIENT_RELATIONSHIPTYPE, so both constants name the same key.
	 */
	public static final String PARM_SELECTED_RELATIONSHIPTYPE = "relationshipType";
	public static final String TRANSIENT_RELATIONSHIPTYPE_DEFAULT = "servers";
	
	public static final String IO_NAME_PROPERTYLISTMAPPINGS = "propertyListMappings";
	public static final String IO_NAME_PROPERTYLIST = "propertyList";
	public static final String IO_NAME_DATARESPONSE = "dataResponse";
	public static final String IO_NAME_METADATARESPONSE = "metadataResponse";
	public static final String IO_NAME_METRICSREQUESTBODY = "metricsRequestBody";

	public static final String RP_MDD = "MetadataDescriptor";
	public static final String RP_SUPPORTED_RELATIONSHIPS = "SupportedRelationships";

	public MetricsUtils()
	{
		super();
	}
	
	public static Reader getMultipleResourceProperties( Reader body ) throws PipelineException
	{
		if( CogAdminLogger.getInstance().isDebugEnabled() )
		{
			CogAdminLogger.getInstance().enter( "getMultipleResourceProperties" );
			StringBuffer bodyBuffer = new StringBuffer();
			try
			{
				// copyReader drains body into the buffer, and the reader it returns replaces body
				// so the parser below still gets the whole request.
				body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
				CogAdminLogger.getInstance().debug("Request is : "+bodyBuffer.toString());
			}
			catch (IOException ie)
			{	
				CogAdminLogger.getInstance().debug("Failed to write out the request. "+ie.getMessage());
			}
		}
		try
		{
			try
			{
				// This method uses the WSRF_RP parser, while cogQueryRelationshipsByType uses
				// COGADMIN. The parser supplies the resource identifier, the call context and the
				// request object, and it later serializes the response.
				RequestParser reqParser = RequestParser.create(RequestParser.WSRF_RP);
				reqParser.parseRequest(body);
				// If find returns null, the getClass call below throws NullPointerException, which
				// the generic Exception clause wraps as a PipelineException.
				IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());
				// Both this check and the request type check must pass for a response to be
				// returned. Otherwise the try block ends normally and control reaches the error
				// after the finally block.
				if(IGetMultipleResourceProperties.class.isAssignableFrom(resource.getClass()))
				{
					IGetMultipleResourceProperties intf = (IGetMultipleResourceProperties)resource;
					IContext context = reqParser.getContext();
					Object request = reqParser.getObject();
					if(request instanceof GetMultipleResourceProperties)
					{
						Object response = intf.getMultipleResourceProperties((GetMultipleResourceProperties)request, context);
						Reader readerResponse = reqParser.getResponseReader(response, false);
						if( CogAdminLogger.getInstance().isDebugEnabled() )
						{
							StringBuffer responseBuffer = new StringBuffer();
							try
							{
								// The returned reader replaces readerResponse, so the caller still
								// receives the content that was read into the buffer for logging.
								readerResponse = UXTSInstructionUtils.copyReader(readerResponse, responseBuffer);					
								CogAdminLogger.getInstance().debug("Response is : "+responseBuffer.toString());
							}
							catch (IOException ie)
							{
								CogAdminLogger.getInstance().debug("Failed to write out the response. "+ie.getMessage());
							}
						}
						return readerResponse;
					}
				}
			}
			catch(BaseFaultType e)
			{
				/*
				 * SOAP faults that report invalid credentials are turned into an InvalidCredentialsFault
				 */
				Throwable rootCause = e.getRootCause();
				// The marker is looked for in the detail text of a SOAPFault root cause. A null
				// detail skips the check.
				if(rootCause instanceof SOAPFault)
				{
					SOAPFault soapFault = (SOAPFault)rootCause;
					String detail = soapFault.getDetail();
					if(detail != null && detail.indexOf("CM-REQ-4159") != -1)
					{
						CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
						// Thrown from a catch clause, this fault is not caught by the Exception
						// clause that follows, so it reaches the caller unwrapped.
						throw new InvalidCredentialsFault( null );
					}
				}	
				CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
				throw new PipelineException( e.getMessage(), e );
			}
			catch(Exception e) 
			{
				CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
				throw new PipelineException( e.getMessage(), e );
			}
		}
		finally
		{
			// This runs on both return and throw. Like the enter log, the exit log is written only
			// at debug level.
			if( CogAdminLogger.getInstance().isDebugEnabled() )
				CogAdminLogger.getInstance().exit("getMultipleResourceProperties");
		}
		// Reached only when a type check fails, because every other path returns or throws inside
		// the try.
		CogAdminLogger.getInstance().error("");
		throw new PipelineException("TODO : AdminStrings.ID_ERROR_UNKNOWN");
	}
		

	/**
	 * Follows the same flow as getMultipleResourceProperties, but with the COGADMIN parser, the
	 * ICogQueryRelationshipsByType interface and the CogQueryRelationshipsByType request type.
	 */
	public static Reader cogQueryRelationshipsByType(Reader body) throws PipelineException
	{
		if( CogAdminLogger.getInstance().isDebugEnabled() )
		{
			CogAdminLogger.getInstance().enter( "cogQueryRelationshipsByType" );
			StringBuffer bodyBuffer = new StringBuffer();
			try
			{
				body = UXTSInstructionUtils.copyReader(body, bodyBuffer);
				CogAdminLogger.getInstance().debug("Request is : "+bodyBuffer.toString());
			}
			catch (IOException ie)
			{	
				CogAdminLogger.getInstance().debug("Failed to write out the request. "+ie.getMessage());
			}
		}
		try 
		{			
			try
			{
				RequestParser reqParser = RequestParser.create(RequestParser.COGADMIN);
				reqParser.parseRequest(body);
				IResource resource = ResourceLookupManager.getInstance().find(reqParser.getResourceIdentifier());
				if(ICogQueryRelationshipsByType.class.isAssignableFrom(resource.getClass()))
				{
					ICogQueryRelationshipsByType intf = (ICogQueryRelationshipsByType) resource;
					IContext context = reqParser.getContext();
					Object request = reqParser.getObject();
					if(request instanceof CogQueryRelationshipsByType)
					{
						Object response = intf.cogQueryRelationshipsByType((CogQueryRelationshipsByType)request, context);
						Reader readerResponse = reqParser.getResponseReader(response, false);
						if( CogAdminLogger.getInstance().isDebugEnabled() )
						{
							StringBuffer responseBuffer = new StringBuffer();
							try
							{
								readerResponse = UXTSInstructionUtils.copyReader(readerResponse, responseBuffer);					
								if( CogAdminLogger.getInstance().isDebugEnabled() )
									CogAdminLogger.getInstance().debug("Response is : "+responseBuffer.toString());
							}
							catch (IOException ie)
							{
								CogAdminLogger.getInstance().debug("Failed to write out the response. "+ie.getMessage());
							}
						}
						return readerResponse;
					}
				}
			}
			catch(BaseFaultType e)
			{
				/*
				 * SOAP faults that report invalid credentials are turned into an InvalidCredentialsFault
				 */
				Throwable rootCause = e.getRootCause();
				if(rootCause instanceof SOAPFault)
				{
					SOAPFault soapFault = (SOAPFault)rootCause;
					String detail = soapFault.getDetail();
					if(detail != null && detail.indexOf("CM-REQ-4159") != -1)
					{
						CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
						throw new InvalidCredentialsFault( null );
					}
				}	
				CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
				throw new PipelineException( e.getMessage(), e );
			}
			catch(Exception e)
			{
				CogAdminLogger.getInstance().error(e.getLocalizedMessage(), e);
				throw new PipelineException( e.getMessage(), e );
			}
		}
		finally
		{
			if( CogAdminLogger.getInstance().isDebugEnabled() )
				CogAdminLogger.getInstance().exit("cogQueryRelationshipsByType");
		}
		// Reached when the resource lacks ICogQueryRelationshipsByType or the parsed request is of
		// another type.
		CogAdminLogger.getInstance().error("");
		throw new PipelineException("TODO : AdminStrings.ID_ERROR_UNKNOWN");
	}



	/**
	 * Parses responseReader as an XML stream, copies the element at the stream's current position
	 * into a new PipelineOutputImpl, and registers that output on the context under outputName.
	 */
	public static void createResponse(StageContext context, String outputName, Reader responseReader) throws PipelineException
	{
		try 
		{
			PipelineOutputImpl output = new PipelineOutputImpl();
			XMLStreamWriter staxWriter = output.getXMLStreamWriter();
			XMLStreamReader staxReader = XMLStreamFactory.createXMLStreamReader(responseReader);
			StaxUtils.copyCurrentElement(staxReader, staxWriter);
			context.addOutput(outputName, output);
		} 
		catch (XMLStreamException e) 
		{
			throw new PipelineException( e.getLocalizedMessage(), e );
		}
		catch(PipelineException e)
		{
			// A PipelineException from the copy or from addOutput is wrapped again rather than
			// rethrown, so callers see the original as its cause.
			throw new PipelineException( e.getLocalizedMessage(), e );
		}
	}
	
	/**
	 * Builds a GetMultipleResourceProperties request for one property of the given resource and runs it.
	 */
	public static Reader getProperty(StageContext context, String sResourceID, String sProperty) throws PipelineException
	{	
        // The context's bus header is appended through toString as it stands. The resource ID and
        // property name pass through XTSExt.xmlencode before they go into the ResourceIdentifier
        // and ResourceProperty elements.
        Reader body = new StringReader( 
        		new StringBuffer("<SOAP-ENV:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>")
        		.append( context.getBusHeader().toString() )
	            .append("<nemo:cogadminHeader xmlns:nemo=\"http://developer.norbevia.com/nemo\">")
	            .append("<nemo:ResourceIdentifier>")
	            .append( XTSExt.xmlencode( sResourceID ) ) 
	            .append("</nemo:ResourceIdentifier>")
        		.append("</nemo:cogadminHeader></SOAP-ENV:Header><SOAP-ENV:Body><wsrf:GetMultipleResourceProperties xmlns:wsrf=\"http://docs.oasis-open.org/wsrf/rp-2\" xmlns:resource-prop=\"http://developer.norbevia.com/admin/properties\"><wsrf:ResourceProperty>")
        		.append( XTSExt.xmlencode( sProperty ) )
        		.append("</wsrf:ResourceProperty></wsrf:GetMultipleResourceProperties></SOAP-ENV:Body></SOAP-ENV:Envelope>")
        		.toString());
		
        // The built request takes the same parse, lookup, invoke, debug logging and fault handling
        // path as a body supplied by a caller.
        return getMultipleResourceProperties( body );
	}
	
}
