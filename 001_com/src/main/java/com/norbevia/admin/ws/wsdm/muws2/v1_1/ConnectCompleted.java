/*
 * Serializable SituationCategoryType subtype carrying one ConnectSituation, null until set;
 * ConnectCompletedDescriptor's field handler reads and writes it through these accessors.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class ConnectCompleted extends SituationCategoryType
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
