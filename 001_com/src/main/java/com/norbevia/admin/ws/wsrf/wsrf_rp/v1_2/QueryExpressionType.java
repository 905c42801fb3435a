package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Class QueryExpressionType.
 */
public class QueryExpressionType implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _content
     */
    private java.lang.String _content = "";

    /**
     * Field _dialect
     */
    private java.lang.String _dialect;

	/**
	 * Held separately from content and dialect, and null until setAnyObject is called.
	 */
	private Object _anyObject;

	private static final long serialVersionUID = 1L;
      //----------------/
     //- Constructors -/
    //----------------/

    public QueryExpressionType() {
        super();
        // Content starts as an empty string rather than null; only an explicit setContent(null)
        // makes it null.
        setContent("");
    } //-- wsrf_rp.v1_2.QueryExpressionType()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getContent.
     * 
     * @return the value of field 'content'.
     */
    public java.lang.String getContent(
    ) {
        return this._content;
    } //-- java.lang.String getContent() 

    /**
     * Method getDialect.
     * 
     * @return the value of field 'dialect'.
     */
    public java.lang.String getDialect(
    ) {
        // Dialect has no default and stays null until setDialect is called.
        return this._dialect;
    } //-- java.lang.String getDialect() 

    /**
     * Sets the value of field 'content'.
     * 
     * @param content the value of field 'content'.
     */
    public void setContent(
            java.lang.String content) {
        // No check is made here, so null or any string is stored as given.
        this._content = content;
    } //-- void setContent(java.lang.String) 

    /**
     * Sets the value of field 'dialect'.
     * 
     * @param dialect the value of field 'dialect'.
     */
    public void setDialect(
            java.lang.String dialect) {
        this._dialect = dialect;
    } //-- void setDialect(java.lang.String) 

	public void setAnyObject(Object anyObject) {
		this._anyObject = anyObject;
		
	}

	public Object getAnyObject() {
		return this._anyObject ;
	}

}
