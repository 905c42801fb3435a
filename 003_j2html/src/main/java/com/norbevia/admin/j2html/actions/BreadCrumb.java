package com.norbevia.admin.j2html.actions;

/**
 * The breadcrumb entry that a retrieve action adds for the view it opens, shown by its title.
 */
public class BreadCrumb
{
    private String title;

    public BreadCrumb(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }
}
