/*
 * Stand-in for the content manager service's Axis 1.4 service locator: it hands out the SOAP
 * binding of the service at an address.
 */
package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

public class ContentManagerService_ServiceLocator extends Service {

	private static final long serialVersionUID = 1L;

	public ContentManagerService_PortType getcontentManagerService(URL address) throws ServiceException {
		if (address == null) throw new ServiceException("no address for the content manager service");
		return new ContentManagerService_BindingStub(address, this);
	}
}
