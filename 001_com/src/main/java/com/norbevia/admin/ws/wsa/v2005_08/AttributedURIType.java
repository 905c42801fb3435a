package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * A URI held as element text (Action, MessageID, To, ProblemIRI, an Address).
 */
public class AttributedURIType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    /**
     * Element text; null until set.
     */
    private java.lang.String _content;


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
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            final java.lang.String content) {
        this._content = content;
    }

}
