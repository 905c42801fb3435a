/*
 * Declares a read of a resource's whole property document for the caller's IContext; unlike the
 * property reads, it declares no thrown faults.
 */
package com.norbevia.admin.resource.v1_0.intf;

import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocument;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyDocumentResponse;
import com.norbevia.cps.services.IContext;

public interface IGetResourcePropertyDocument {

	public GetResourcePropertyDocumentResponse getResourcePropertyDocument(GetResourcePropertyDocument getResourcePropertyDocument, IContext context);

}
