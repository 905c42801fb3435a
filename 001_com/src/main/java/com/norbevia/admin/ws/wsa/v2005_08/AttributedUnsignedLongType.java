package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * A non-negative number held as element text (RetryAfter, in milliseconds).
 */
public class AttributedUnsignedLongType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 1L;

    private long _content;

    /**
     * keeps track of state for field: _content
     */
    private boolean _has_content;


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Marks the content as unset; the stored value stays.
     */
    public void deleteContent(
    ) {
        this._has_content = false;
    }

    /**
     * Returns the value of field 'content'.
     * 
     * @return long
     */
    public long getContent(
    ) {
        return this._content;
    }

    /**
     * Method hasContent.
     * 
     * @return true if field 'content' has been set
     */
    public boolean hasContent(
    ) {
        return this._has_content;
    }

    /**
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            final long content) {
        this._content = content;
        this._has_content = true;
    }

}
