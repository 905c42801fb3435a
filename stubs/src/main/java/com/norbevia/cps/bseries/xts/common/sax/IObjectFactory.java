/*
 * Stand-in for the host platform's content manager object factory: the descriptor that decides
 * what of a response is kept, and the objects it is kept in.
 */
package com.norbevia.cps.bseries.xts.common.sax;

public interface IObjectFactory {

	IObjectDescriptor getObjectDescriptor();

	/** @param objectName the object's class from the response, e.g. dispatcher */
	GenericCMObject createObject(String objectName);
}
