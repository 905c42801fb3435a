/*
 * Serializable SituationCategoryType subtype holding one CreateSituation, null until set;
 * CreateCompletedDescriptor's handler uses these accessors to bind it.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.io.Serializable;

public class CreateCompleted extends SituationCategoryType
    implements Serializable
{

	private static final long serialVersionUID = 1L;

	private CreateSituation _createSituation;

    public CreateSituation getCreateSituation(
    ) 
    {
        return this._createSituation;
    }
    
    public void setCreateSituation(
        CreateSituation createSituation
    ) 
    {
        this._createSituation = createSituation;
    }
}
