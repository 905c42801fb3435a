package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Class RelatesToType.
 * 
 */
public class RelatesToType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Element text; null until set.
     */
    private java.lang.String _content;

    /**
     * Defaults to the reply relationship URI. The constructor assigns the same value again.
     */
    private java.lang.String _relationshipType = "http://www.w3.org/2005/08/addressing/reply";


      //----------------/
     //- Constructors -/
    //----------------/

    public RelatesToType() {
        super();
        this.setRelationshipType("http://www.w3.org/2005/08/addressing/reply");
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'content'.
     * 
     * @return String
     */
    public java.lang.String getContent(
    ) {
        return this._content;
    }

    /**
     * Returns the value of field 'relationshipType'.
     * 
     * @return String
     */
    public java.lang.String getRelationshipType(
    ) {
        return this._relationshipType;
    }

    /**
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            final java.lang.String content) {
        this._content = content;
    }

    /**
     * Sets the value of field 'relationshipType'.
     * 
     * @param relationshipType the value of field
     * 'relationshipType'.
     */
    public void setRelationshipType(
            final java.lang.String relationshipType) {
        // Accepts null. Once replaced, the reply default is not restored.
        this._relationshipType = relationshipType;
    }

}
