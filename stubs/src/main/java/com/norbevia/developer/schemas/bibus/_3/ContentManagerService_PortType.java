/*
 * Stand-in for the content manager service's port type: the operations the code calls.
 */
package com.norbevia.developer.schemas.bibus._3;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ContentManagerService_PortType extends Remote {

	BaseClass[] query(SearchPathMultipleObject search, PropEnum[] properties, Sort[] sortBy, QueryOptions options)
		throws RemoteException;
}
