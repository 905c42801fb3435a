/*
 * Holds a reply made of an ordered list of ActivityType entries plus one summary and one paging
 * object. The list accessors follow the add, insert, replace, remove and array-copy pattern. The
 * matching descriptor fills the list by calling addActivity once per unmarshalled element, so
 * entries keep document order.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * response to a request for information about filtered interactive
 * sessions
 * 
 * 
 */
public class GetInteractiveActivitiesResponse implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Raw list; reads cast entries to ActivityType, so anything else stored here fails with
     * ClassCastException when read.
     */
    private java.util.ArrayList _activityList = new java.util.ArrayList();

    private ActivitySummaryType _summary;

    private PageType _pageInfo;

    public GetInteractiveActivitiesResponse() {
        super();
    }

    public void addActivity(ActivityType vActivity) throws IndexOutOfBoundsException {
        _activityList.add(vActivity);
    }

    public void addActivity(int index, ActivityType vActivity) throws IndexOutOfBoundsException {
        // Inserts and shifts later entries one place right; the index may equal the size, which
        // appends, but a larger or negative index throws.
        _activityList.add(index, vActivity);
    }

    public void clearActivity() {
        _activityList.clear();
    }

    public java.util.Enumeration enumerateActivity() {
        // Live view over the list; changing the list while enumerating makes the ArrayList
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_activityList.iterator());
    }

    public ActivityType getActivity(int index) throws IndexOutOfBoundsException {
        if ((index < 0) || (index >= _activityList.size())) {
            throw new IndexOutOfBoundsException();
        }
        return (ActivityType) _activityList.get(index);
    }

    /**
     * Builds a new array on each call: three stored entries give a length-3 array, and an empty
     * list gives a zero-length array, never null.
     */
    public ActivityType[] getActivity() {
        int size = _activityList.size();
        ActivityType[] mArray = new ActivityType[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ActivityType) _activityList.get(index);
        }
        return mArray;
    }

    public int getActivityCount() {
        return _activityList.size();
    }

    public PageType getPageInfo() {
        return this._pageInfo;
    }

    public ActivitySummaryType getSummary() {
        return this._summary;
    }

    public boolean removeActivity(ActivityType vActivity) {
        // Drops only the first entry equal to vActivity and reports whether one was found.
        boolean removed = _activityList.remove(vActivity);
        return removed;
    }

    public void setActivity(int index, ActivityType vActivity) throws IndexOutOfBoundsException {
        if ((index < 0) || (index > _activityList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Overwrites an existing position; the count stays the same.
        _activityList.set(index, vActivity);
    }

    public void setActivity(ActivityType[] activityArray) {
        // Clears first, so the list ends up holding exactly the array's entries; a null array
        // throws NullPointerException with the list already empty.
        _activityList.clear();
        for (int i = 0; i < activityArray.length; i++) {
            _activityList.add(activityArray[i]);
        }
    }

    public void setPageInfo(PageType pageInfo) {
        this._pageInfo = pageInfo;
    }

    public void setSummary(ActivitySummaryType summary) {
        this._summary = summary;
    }

}
