/*
 * Holds a single ConnectSituation reference, null by default, that ConnectInitiatedDescriptor's
 * handler gets and sets during Castor marshalling and unmarshalling.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class ConnectInitiated extends SituationCategoryType
    implements Serializable
{

	private static final long serialVersionUID = 1L;
	
	private ConnectSituation _connectSituation;
    
    public ConnectSituation getConnectSituation(
    ) 
    {
        return this._connectSituation;
    }
    
    public void setConnectSituation(
        ConnectSituation connectSituation
    )
    {
        this._connectSituation = connectSituation;
    }
}
