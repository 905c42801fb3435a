/*
 * Declares replacing a resource's whole property document from a request and the caller's
 * IContext, the write counterpart of IGetResourcePropertyDocument, with no declared faults.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocument;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.PutResourcePropertyDocumentResponse;
import com.norbevia.cps.services.IContext;

public interface IPutResourcePropertyDocument {

	/**
	 * Put the resource properties document.
	 * 
	 */
	public PutResourcePropertyDocumentResponse putResourcePropertyDocument(PutResourcePropertyDocument putResourcePropertyDocument, IContext context);

}
