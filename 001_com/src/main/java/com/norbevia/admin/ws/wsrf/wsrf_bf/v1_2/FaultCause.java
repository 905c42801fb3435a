package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

/**
 * FaultCause
 * 
 */
public class FaultCause
	implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	// -----------------------------------
	// members
	// -----------------------------------

	private java.lang.Object _anyObject;

	// -----------------------------------
	// constructors
	// -----------------------------------

	public FaultCause() {
	}

	// -----------------------------------
	// methods
	// -----------------------------------

	/**
	 * Method getAnyObject
	 * <p>Returns the value of the field 'anyObject'.
	 */
	public java.lang.Object getAnyObject()
	{
	    // Holds a single object of any type, null until set.
	    return _anyObject;
	}

	/**
	 * Method setAnyObject
	 * <p>Sets the value of the field 'anyObject'.
	 */
	public void setAnyObject(
	    final java.lang.Object anyObject)
	{
	    _anyObject = anyObject;
	}

}
