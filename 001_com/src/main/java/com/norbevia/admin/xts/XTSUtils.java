package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.cps.soap.SOAPObjectHandler;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.io.IOException;
import java.io.StringWriter;

import javax.xml.namespace.QName;

/**
 * <P>XTS Utilities</P>
 *
 */
public class XTSUtils {

	/**
	 * This method is used to convert an object to an xsd:any after the object has been serialized. XTS doesn't have 
	 * access to the SOAP Object Handler. The call to this method should always be "<xsd:any>" + XTSUtils.serialize(objectHandler, 
	 * ns, obj, element) + "</xsd:any>" 
	 * @param objectHandler the handler used to serialize the object
	 * @param ns the namespace of the element
	 * @param obj the object to serialize
	 * @param element the local name of the element
	 * @return String
	 */
	public static String serialize(SOAPObjectHandler objectHandler, String ns, Object obj, String element) throws XTSInstructionException {
		String serializeObject = null;
		try {
	        // 32K chars is only an initial capacity; larger output grows the buffer.
	        StringWriter stringWriter = new StringWriter(32 * 1024);
			objectHandler.serialize(obj, stringWriter, new QName(ns,element));
			// Holds just the element fragment. The caller adds the <xsd:any> wrapper.
			serializeObject = stringWriter.getBuffer().toString();
		} catch (IOException e) {
			CogAdminLogger.getInstance().error("serialize", e);
			// Only IOException is wrapped. Any other failure from the handler propagates
			// unchanged.
			throw new XTSInstructionException("error.exception", e);
		}
		return serializeObject;
	}	
}
