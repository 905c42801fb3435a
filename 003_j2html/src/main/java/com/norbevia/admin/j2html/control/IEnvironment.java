/*
 * Gives components access to request parameters, locales, skin, preferences and the web content
 * path. It can also open a stream to a target URI.
 */
package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.portal.utils.Parameters;

import java.io.InputStream;
import java.util.Iterator;

public interface IEnvironment {
    
    public  String getParameter(String key);
    public  String getContentLocale();
    public  String getProductLocale();
    public  String getWebContent();
    public  Iterator getParameterNames();    
    public  String getSkin();    
    public  String getPreference(String name);    
    
    /**
     * Wraps failures to open the stream in J2HTMLException.
     */
    public InputStream getTargetStream(String URI, Parameters params ) throws J2HTMLException;
    public String getTarget();
}
