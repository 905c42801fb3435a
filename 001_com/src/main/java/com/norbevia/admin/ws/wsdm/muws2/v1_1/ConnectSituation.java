/*
 * Serializable SituationCategoryType subtype with no state of its own; ConnectCompleted and
 * ConnectInitiated each hold one.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class ConnectSituation extends SituationCategoryType
    implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ConnectSituation(
    ) 
    {
        super();
    }
}
