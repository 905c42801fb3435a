/*
 * Stand-in for the XTS processor's configuration contract: where its virtual paths live on disk.
 */
package com.norbevia.xts.configuration;

public interface IXTSConfiguration {

	/** The file system path of a virtual path such as "/templates/x.xslt". */
	String getPhysicalPath(String virtualPath) throws XTSConfigurationException;
}
