package com.norbevia.admin.service;

/**
 * This class contains information about a dispatcher
 */
public class Dispatcher
{
    /**
     * Name and search path are set only by the constructor. Two instances with equal values are
     * still distinct in sets.
     */
    private String name;
    private String searchPath;
    
    /**
     * Constructor.
     * 
     * @param newName is the name of the dispatcher
     * 
     * @param newPath is the search path of the dispatcher
     */
    public Dispatcher(String newName, String newPath)
    {
        this.name = newName;
        this.searchPath = newPath;
    }
    
    /**
     * Method returns the name of the dispatcher
     * @return the name of the dispatcher
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Method returns the search path of the dispatcher
     * @return the search path of the dispatcher
     */
    public String getSearchPath()
    {
        return searchPath;
    }
}
