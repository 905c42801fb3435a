/*
 * Empty Serializable subtype of SituationCategoryType, created through its explicit no-argument
 * constructor.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class ConfigureSituation extends SituationCategoryType
    implements Serializable
{
	private static final long serialVersionUID = 1L;

	public ConfigureSituation(
    ) 
    {
        super();
    }
}
