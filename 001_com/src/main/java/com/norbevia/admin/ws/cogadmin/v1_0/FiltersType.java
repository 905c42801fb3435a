/*
 * Keeps an ordered, growable list of FilterType entries and exposes it through list-style
 * accessors: append, insert, replace, remove, clear, count, indexed read, whole-array read and an
 * Enumeration view. The array setter replaces the whole content. The array getter returns a fresh
 * array, so writes to that array do not reach the list.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * Filter information used in determining what information to get
 * 
 * 
 */
public class FiltersType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Raw ArrayList; every read casts entries back to FilterType, so only FilterType objects
     * should go in.
     */
    private java.util.ArrayList _filterList = new java.util.ArrayList();

    public FiltersType() {
        super();
    }

    public void addFilter(FilterType vFilter) throws IndexOutOfBoundsException {
        _filterList.add(vFilter);
    }

    public void addFilter(int index, FilterType vFilter) throws IndexOutOfBoundsException {
        _filterList.add(index, vFilter);
    }

    public void clearFilter() {
        _filterList.clear();
    }

    public java.util.Enumeration enumerateFilter() {
        // Wraps a live iterator over the list; if the list changes during enumeration, the
        // ArrayList iterator throws ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_filterList.iterator());
    }

    public FilterType getFilter(int index) throws IndexOutOfBoundsException {
        // Checks the index explicitly, so both negative and too-large indexes end in
        // IndexOutOfBoundsException.
        if ((index < 0) || (index >= _filterList.size()))
            throw new IndexOutOfBoundsException();
        return (FilterType) _filterList.get(index);
    }

    public FilterType[] getFilter() {
        int size = _filterList.size();
        FilterType[] mArray = new FilterType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (FilterType) _filterList.get(index);
        }
        return mArray;
    }

    public int getFilterCount() {
        return _filterList.size();
    }

    public boolean removeFilter(FilterType vFilter) {
        // Removes only the first entry equal to vFilter; if none matches, it returns false and the
        // list is unchanged.
        boolean removed = _filterList.remove(vFilter);
        return removed;
    }

    public void setFilter(int index, FilterType vFilter) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _filterList.size()))
            throw new IndexOutOfBoundsException();
        // Replaces an existing entry in place, so the list size does not change.
        _filterList.set(index, vFilter);
    }

    public void setFilter(FilterType[] filterArray) {
        // The list is cleared before the loop, so passing {a, b} over [x] leaves exactly [a, b],
        // and a null array throws NullPointerException after the list is already empty.
        _filterList.clear();
        for (int i = 0; i < filterArray.length; i++) {
            _filterList.add(filterArray[i]);
        }
    }

}
