/*
 * Keeps an ordered list of PropertyType entries as paging information, with accessors to append,
 * insert, replace, remove, clear, count and read them. The indexed getter and setter accept only
 * positions inside the current list. The array getter copies into a new array, and the array
 * setter clears the list before copying the given entries in.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * Paging information used in delivering partial content
 * 
 * 
 */
public class PageType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Raw ArrayList; reads cast entries to PropertyType, so only PropertyType objects should be
     * stored.
     */
    private java.util.ArrayList _pagePropertyList = new java.util.ArrayList();

    public PageType() {
        super();
    }

    public void addPageProperty(PropertyType vPageProperty) throws IndexOutOfBoundsException {
        _pagePropertyList.add(vPageProperty);
    }

    public void addPageProperty(int index, PropertyType vPageProperty) throws IndexOutOfBoundsException {
        // Shifts entries at and after index one place right; an index equal to the size appends.
        _pagePropertyList.add(index, vPageProperty);
    }

    public void clearPageProperty() {
        _pagePropertyList.clear();
    }

    public java.util.Enumeration enumeratePageProperty() {
        // Enumeration over a live iterator; modifying the list meanwhile makes the iterator throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_pagePropertyList.iterator());
    }

    public PropertyType getPageProperty(int index) throws IndexOutOfBoundsException {
        // Rejects negative and too-large indexes with IndexOutOfBoundsException before reading.
        if ((index < 0) || (index >= _pagePropertyList.size()))
            throw new IndexOutOfBoundsException();
        return (PropertyType) _pagePropertyList.get(index);
    }

    /**
     * New array on every call; an empty list gives a zero-length array rather than null.
     */
    public PropertyType[] getPageProperty() {
        int size = _pagePropertyList.size();
        PropertyType[] mArray = new PropertyType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (PropertyType) _pagePropertyList.get(index);
        }
        return mArray;
    }

    public int getPagePropertyCount() {
        return _pagePropertyList.size();
    }

    public boolean removePageProperty(PropertyType vPageProperty) {
        // Removes the first entry equal to vPageProperty, if any, and returns whether it did.
        boolean removed = _pagePropertyList.remove(vPageProperty);
        return removed;
    }

    public void setPageProperty(int index, PropertyType vPageProperty) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _pagePropertyList.size()))
            throw new IndexOutOfBoundsException();
        // For example, on [p0, p1], setPageProperty(1, q) gives [p0, q]; indexes outside the
        // existing entries end in IndexOutOfBoundsException.
        _pagePropertyList.set(index, vPageProperty);
    }

    public void setPageProperty(PropertyType[] pagePropertyArray) {
        // Cleared first, so a null array throws NullPointerException after the list has been
        // emptied.
        _pagePropertyList.clear();
        for (int i = 0; i < pagePropertyArray.length; i++) {
            _pagePropertyList.add(pagePropertyArray[i]);
        }
    }

}
