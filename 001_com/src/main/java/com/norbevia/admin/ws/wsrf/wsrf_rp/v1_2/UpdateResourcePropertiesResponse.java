package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * The response to the wsrf-rp:UpdateResourcePropertiesRequest
 * operation is the element <wsrf-rp:UpdateResourcePropertiesResponse/>.
 * 
 */
public class UpdateResourcePropertiesResponse implements Serializable
  {
   /**
    * The response element is always empty, so this type has no fields and only its presence
    * carries meaning.
    */
   private static final long serialVersionUID = 1L;
  
    //----------------/
    //- Constructors -/
    //----------------/

    public UpdateResourcePropertiesResponse() {
        super();
    } //-- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.UpdateResourcePropertiesResponse()

}
