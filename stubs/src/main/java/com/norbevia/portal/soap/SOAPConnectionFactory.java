/*
 * Stand-in for the host platform's SOAP connection factory contract.
 */
package com.norbevia.portal.soap;

import com.norbevia.portal.common.logging.ServiceLogger;

public interface SOAPConnectionFactory {

	SOAPConnection createConnection(ServiceLogger logger);
}
