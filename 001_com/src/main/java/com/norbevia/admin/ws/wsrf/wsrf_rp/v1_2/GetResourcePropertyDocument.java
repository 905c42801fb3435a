/*
 * A serializable type with no fields; its only member is the serial version.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class GetResourcePropertyDocument.
 * 
 */
public class GetResourcePropertyDocument implements Serializable {

	private static final long serialVersionUID = 1L;

}
