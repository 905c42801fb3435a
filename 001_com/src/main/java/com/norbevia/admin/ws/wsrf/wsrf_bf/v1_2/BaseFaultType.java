package com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2;

import com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType;
import com.norbevia.cps.common.ExceptionExtension;
import com.norbevia.xts.messages.MessagesManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Base Fault Type
 * 
 */
public class BaseFaultType 
	extends java.lang.Exception 
	implements ExceptionExtension
{
	private static final long serialVersionUID = 1L;

	// -----------------------------------
	// members
	// -----------------------------------

	private ArrayList _anyObject = new ArrayList();
	/**
	 * Stays null until set, even though the descriptor marks Timestamp as required.
	 */
	private Date _timestamp;
	private EndpointReferenceType _originator;
	private ErrorCode _errorCode;
	private ArrayList _descriptionList = new ArrayList();
	private FaultCause _faultCause;

  // message key, arguments and cause used for localized messages

  protected String _key;
  /**
   * May be null; getLocalizedMsgString then uses the key-only lookup.
   */
  protected Object _args[];
  protected Throwable _rootCause;

  /**
   * Key only, with no arguments and no cause, so the message lookup uses the plain key.
   */
  public BaseFaultType(String key) {
    this(key, null, null);
  }

  public BaseFaultType(String key, Throwable rootCause) {
    this(key, null, rootCause);
  }

  /**
   * Falls back to the fixed key "fault.resourcegeneral" with one "???" argument whenever only a
   * cause is known.
   */
  public BaseFaultType(Throwable rootCause) {
    this("fault.resourcegeneral", new String[]{"???"}, rootCause);
    _anyObject = new ArrayList();
    _descriptionList = new ArrayList();
  }

  public BaseFaultType(String key, Object[] args) {
    this(key, args, null);
  }

  /**
   * Every other constructor ends here. Exception's no-argument constructor runs first, so
   * getMessage() and getCause() see nothing; the key, arguments and cause live only in the fields
   * below.
   */
  public BaseFaultType(String key, Object[] args, Throwable rootCause) {
    // a nested fault passes on its own key, arguments and cause
    if (rootCause instanceof BaseFaultType) {
        BaseFaultType bft = (BaseFaultType)rootCause;
        _key = bft._key;
        // The array reference is shared with the nested fault, not copied.
        _args = bft._args;
        _rootCause = bft._rootCause;
    } else {
		  _key = key;
		  _args = args;
		  _rootCause = rootCause;
	  }
  }

  /**
   * Same as passing a null cause: the "fault.resourcegeneral" key with a "???" argument.
   */
  public BaseFaultType() {
    this((Throwable) null);
  }
  
  public String getKey() {
    return _key;
  }

  public Object[] getArgs() {
    return _args;
  }

  public Throwable getRootCause() {
    return _rootCause;
  }

  /**
   * Returns "" only when no key is set. Without args the key is looked up alone; otherwise the
   * args are handed to the lookup for substitution.
   */
  public String getLocalizedMsgString(Locale locale) {
	  if (_key == null) {
	    return "";
	  } else if (_args == null) {
      return MessagesManager.getInstance().getMessage(locale, _key);
	  }
	  else {
      return MessagesManager.getInstance().getMessage(locale, _key, _args);
	  }
  }

  // -----------------------------------
  // methods
  // -----------------------------------

  /**
   * Method addAnyObject
   * <p>Adds an element.
   */
  public void addAnyObject(
      final java.lang.Object vAnyObject)
      throws java.lang.IndexOutOfBoundsException
  {
      _anyObject.add(vAnyObject);
  }

  /**
   * Method addAnyObject
   * <p>Adds an element at a specific index.
   */
  public void addAnyObject(
      final int index,
      final java.lang.Object vAnyObject)
      throws java.lang.IndexOutOfBoundsException
  {
      // ArrayList.add(index, ...) accepts 0..size inclusive and throws IndexOutOfBoundsException
      // outside that range.
      _anyObject.add(index, vAnyObject);
  }

  /**
   * Method addDescription
   * <p>Adds an element.
   */
  public void addDescription(
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description vDescription)
      throws java.lang.IndexOutOfBoundsException
  {
      _descriptionList.add(vDescription);
  }

  /**
   * Method addDescription
   * <p>Adds an element at a specific index.
   */
  public void addDescription(
      final int index,
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description vDescription)
      throws java.lang.IndexOutOfBoundsException
  {
      _descriptionList.add(index, vDescription);
  }

  /**
   * Method clearAnyObject
   * <p>Removes all elements.
   */
  public void clearAnyObject()
  {
      _anyObject.clear();
  }

  /**
   * Method clearDescription
   * <p>Removes all elements.
   */
  public void clearDescription()
  {
      _descriptionList.clear();
  }

  /**
   * Method enumerateAnyObject
   * <p>Returns an Enumeration over all elements.
   */
  public java.util.Enumeration enumerateAnyObject()
  {
      // The enumeration reads the live list. Adding or removing while enumerating makes the
      // ArrayList iterator throw ConcurrentModificationException.
      return new org.exolab.castor.util.IteratorEnumeration(_anyObject.iterator());
  }

  /**
   * Method enumerateDescription
   * <p>Returns an Enumeration over all elements.
   */
  public java.util.Enumeration enumerateDescription()
  {
      return new org.exolab.castor.util.IteratorEnumeration(_descriptionList.iterator());
  }

  /**
   * Method getAnyObject
   * <p>Returns the element of the field 'anyObject' at the given index.
   */
  public java.lang.Object getAnyObject(
      final int index)
      throws java.lang.IndexOutOfBoundsException
  {
      //-- check bounds for index
      if ((index < 0) || (index >= _anyObject.size())) {
          // An index equal to the size passes this test, but ArrayList.get then throws
          // IndexOutOfBoundsException for it.
          throw new IndexOutOfBoundsException();
      }

      return (java.lang.Object) _anyObject.get(index);
  }

  /**
   * Method getAnyObject
   * <p>Returns the elements of the field 'anyObject' as an array.
   */
  public java.lang.Object[] getAnyObject()
  {
      // Each call builds a new array, so changing the array leaves the list alone. The elements
      // themselves are shared.
      int size = _anyObject.size();
      java.lang.Object[] mArray = new java.lang.Object[size];
      for (int index = 0; index < size; index++) {
          mArray[index] = (java.lang.Object) _anyObject.get(index);
      }
      return mArray;
  }

  /**
   * Method getAnyObjectCount
   * <p>Returns the number of elements of the field 'anyObject'.
   */
  public int getAnyObjectCount()
  {
      return _anyObject.size();
  }

  /**
   * Method getDescription
   * <p>Returns the element of the field 'description' at the given index.
   */
  public com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description getDescription(
      final int index)
      throws java.lang.IndexOutOfBoundsException
  {
      //-- check bounds for index
      if ((index < 0) || (index >= _descriptionList.size())) {
          throw new IndexOutOfBoundsException();
      }

      return (com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description) _descriptionList.get(index);
  }

  /**
   * Method getDescription
   * <p>Returns the elements of the field 'description' as an array.
   */
  public com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description[] getDescription()
  {
      int size = _descriptionList.size();
      com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description[] mArray = new com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description[size];
      for (int index = 0; index < size; index++) {
          mArray[index] = (com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description) _descriptionList.get(index);
      }
      return mArray;
  }

  /**
   * Method getDescriptionCount
   * <p>Returns the number of elements of the field 'description'.
   */
  public int getDescriptionCount()
  {
      return _descriptionList.size();
  }

  /**
   * Method getErrorCode
   * <p>Returns the value of the field 'errorCode'.
   */
  public com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode getErrorCode()
  {
      return _errorCode;
  }

  /**
   * Method getFaultCause
   * <p>Returns the value of the field 'faultCause'.
   */
  public com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause getFaultCause()
  {
      return _faultCause;
  }

  /**
   * Method getOriginator
   * <p>Returns the value of the field 'originator'.
   */
  public com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType getOriginator()
  {
      return _originator;
  }

  /**
   * Method getTimestamp
   * <p>Returns the value of the field 'timestamp'.
   */
  public java.util.Date getTimestamp()
  {
      return _timestamp;
  }

  /**
   * Method removeAnyObject
   * <p>Removes the given element.
   */
  public boolean removeAnyObject(
      final java.lang.Object vAnyObject)
  {
      // Matches by equals and removes only the first match. Returns false when nothing matched.
      boolean removed = _anyObject.remove(vAnyObject);
      return removed;
  }

  /**
   * Method removeDescription
   * <p>Removes the given element.
   */
  public boolean removeDescription(
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description vDescription)
  {
      boolean removed = _descriptionList.remove(vDescription);
      return removed;
  }

  /**
   * Method setAnyObject
   * <p>Sets the element of the field 'anyObject' at the given index.
   */
  public void setAnyObject(
      final int index,
      final java.lang.Object vAnyObject)
      throws java.lang.IndexOutOfBoundsException
  {
      //-- check bounds for index
      if ((index < 0) || (index > _anyObject.size())) {
          throw new IndexOutOfBoundsException();
      }
      _anyObject.set(index, vAnyObject);
  }

  /**
   * Method setAnyObject
   * <p>Replaces the elements of the field 'anyObject'.
   */
  public void setAnyObject(
      final java.lang.Object[] anyObjectArray)
  {
      //-- copy array
      _anyObject.clear();
      // The list is cleared before the loop, so a null array throws NullPointerException and
      // leaves the list empty.
      for (int i = 0; i < anyObjectArray.length; i++) {
          _anyObject.add(anyObjectArray[i]);
      }
  }

  /**
   * Method setDescription
   * <p>Sets the element of the field 'description' at the given index.
   */
  public void setDescription(
      final int index,
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description vDescription)
      throws java.lang.IndexOutOfBoundsException
  {
      //-- check bounds for index
      if ((index < 0) || (index > _descriptionList.size())) {
          throw new IndexOutOfBoundsException();
      }
      _descriptionList.set(index, vDescription);
  }

  /**
   * Method setDescription
   * <p>Replaces the elements of the field 'description'.
   */
  public void setDescription(
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.Description[] descriptionArray)
  {
      //-- copy array
      _descriptionList.clear();
      // Same as setAnyObject: a null array leaves the list cleared before the
      // NullPointerException.
      for (int i = 0; i < descriptionArray.length; i++) {
          _descriptionList.add(descriptionArray[i]);
      }
  }

  /**
   * Method setErrorCode
   * <p>Sets the value of the field 'errorCode'.
   */
  public void setErrorCode(
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.ErrorCode errorCode)
  {
      _errorCode = errorCode;
  }

  /**
   * Method setFaultCause
   * <p>Sets the value of the field 'faultCause'.
   */
  public void setFaultCause(
      final com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.FaultCause faultCause)
  {
      _faultCause = faultCause;
  }

  /**
   * Method setOriginator
   * <p>Sets the value of the field 'originator'.
   */
  public void setOriginator(
      final com.norbevia.admin.ws.wsa.v2005_08.EndpointReferenceType originator)
  {
      _originator = originator;
  }

  /**
   * Method setTimestamp
   * <p>Sets the value of the field 'timestamp'.
   */
  public void setTimestamp(
      final java.util.Date timestamp)
  {
      _timestamp = timestamp;
  }

}
