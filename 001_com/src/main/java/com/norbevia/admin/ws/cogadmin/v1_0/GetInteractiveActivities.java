/*
 * Carries a request's three parts, filters, sort order and paging information, as plain
 * references. The matching descriptor reads and writes them through the getters and setters during
 * XML marshalling, and each stays null until set.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

/**
 * request to get the activities information about the filtered interactive
 * sessions
 * 
 * 
 */
public class GetInteractiveActivities implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private FiltersType _filters;

    private SortType _sort;

    private PageType _pageInfo;

    public GetInteractiveActivities() {
        super();
    }

    public FiltersType getFilters() {
        return this._filters;
    }

    public PageType getPageInfo() {
        return this._pageInfo;
    }

    public SortType getSort() {
        return this._sort;
    }

    public void setFilters(FiltersType filters) {
        this._filters = filters;
    }

    public void setPageInfo(PageType pageInfo) {
        this._pageInfo = pageInfo;
    }

    public void setSort(SortType sort) {
        this._sort = sort;
    }

}
