package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ordered list of query expression dialect strings. It is created in the constructor and never
 * replaced, so it is never null.
 */
public class QueryExpressionRPDocument implements Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * List of query expression dialects
     */
    private java.util.ArrayList _queryExpressionDialectList;


    private static final long serialVersionUID = 1L;
      //----------------/
     //- Constructors -/
    //----------------/

    public QueryExpressionRPDocument() {
        super();
       _queryExpressionDialectList = new ArrayList();
    } //-- wsrf_rp.v1_2.QueryExpressionRPDocument()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vQueryExpressionDialect
     */
    public void addQueryExpressionDialect(
            java.lang.String vQueryExpressionDialect)
    throws java.lang.IndexOutOfBoundsException
    {
        // No check for null, empty or repeated dialects; the same string can appear more than
        // once.
        _queryExpressionDialectList.add(vQueryExpressionDialect);
    } //-- void addQueryExpressionDialect(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vQueryExpressionDialect
     */
    public void addQueryExpressionDialect(
            int index,
            java.lang.String vQueryExpressionDialect)
    throws java.lang.IndexOutOfBoundsException
    {
        // Valid positions run from 0 to size inclusive. Anything else makes ArrayList throw
        // IndexOutOfBoundsException with the list left as it was.
        _queryExpressionDialectList.add(index, vQueryExpressionDialect);
    } //-- void addQueryExpressionDialect(int, java.lang.String) 

    /**
     * Method clearQueryExpressionDialect.
     */
    public void clearQueryExpressionDialect(
    ) {
        _queryExpressionDialectList.clear();
    } //-- void clearQueryExpressionDialect() 

    /**
     * Method enumerateQueryExpressionDialect.
     * 
     * @return an Enumeration over all java.lang.String elements
     */
    public java.util.Enumeration enumerateQueryExpressionDialect(
    ) {
        // The enumeration reads the live list. Adding or removing dialects during enumeration
        // makes the ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_queryExpressionDialectList.iterator());
    } //-- java.util.Enumeration enumerateQueryExpressionDialect() 

    /**
     * Returns the value of field 'queryExpressionDialect'.
     * 
     * @param index
     * @return the value of field 'queryExpressionDialect'.
     */
    public java.lang.String getQueryExpressionDialect(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _queryExpressionDialectList.size()) {
            // Negative indexes fail at this guard, and an index equal to size fails inside
            // ArrayList.get; both throw IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        // The cast cannot fail, because every adder and setter here accepts only String.
        return (java.lang.String) _queryExpressionDialectList.get(index);
    } //-- java.lang.String getQueryExpressionDialect(int) 

    /**
     * Returns the value of field 'queryExpressionDialect'.
     * 
     * @return the value of field 'queryExpressionDialect'.
     */
    public java.lang.String[] getQueryExpressionDialect(
    ) {
        int size = _queryExpressionDialectList.size();
        // Returns a new array each call, so callers may change it freely without touching the
        // list.
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) _queryExpressionDialectList.get(index);
        }
        return mArray;
    } //-- java.lang.String[] getQueryExpressionDialect() 

    /**
     * Method getQueryExpressionDialectCount.
     * 
     * @return the size of this collection
     */
    public int getQueryExpressionDialectCount(
    ) {
        return _queryExpressionDialectList.size();
    } //-- int getQueryExpressionDialectCount() 

    /**
     * Method removeQueryExpressionDialect.
     * 
     * @param vQueryExpressionDialect
     * @return true if the object was removed from the collection.
     */
    public boolean removeQueryExpressionDialect(
            java.lang.String vQueryExpressionDialect) {
        // Removes the first entry equal by equals() and returns false if none matched; further
        // duplicates remain.
        return _queryExpressionDialectList.remove(vQueryExpressionDialect);
    } //-- boolean removeQueryExpressionDialect(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vQueryExpressionDialect
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setQueryExpressionDialect(
            int index,
            java.lang.String vQueryExpressionDialect)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _queryExpressionDialectList.size()) {
            // This call replaces an entry but never appends one. An index equal to size passes the
            // guard, and ArrayList.set then throws IndexOutOfBoundsException.
            throw new IndexOutOfBoundsException();
        }
        _queryExpressionDialectList.set(index, vQueryExpressionDialect);
    } //-- void setQueryExpressionDialect(int, java.lang.String) 

    /**
     * 
     * 
     * @param vQueryExpressionDialectArray
     */
    public void setQueryExpressionDialect(
            java.lang.String[] vQueryExpressionDialectArray) {
        //-- copy array
        _queryExpressionDialectList.clear();
        // The list is emptied before the array is read, so a null array throws
        // NullPointerException and leaves no dialects.
        for (int i = 0; i < vQueryExpressionDialectArray.length; i++) {
                _queryExpressionDialectList.add(vQueryExpressionDialectArray[i]);
        }
    } //-- void setQueryExpressionDialect(java.lang.String) 

}
