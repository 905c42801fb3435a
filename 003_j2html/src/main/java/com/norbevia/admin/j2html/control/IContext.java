/*
 * Defines the context that rendering code works against. It gives access to the environment and to
 * parameters, which come in state, transient, session and client-side kinds. It also covers
 * localization of message keys, unique IDs, the user's time zone and capabilities, and a table
 * index counter. The formatters call getTimeZone and getEnv on this context to format values for
 * the user.
 */
package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.actions.TransientUpdate;

import java.util.HashSet;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;

public interface IContext {

    IEnvironment getEnv();

    void render(ControlledComponent cc) throws XMLStreamException, J2HTMLException;

    /**
     * State parameters are the only kind that has a setter here. Transient and session parameters
     * are read-only through this interface.
     */
    String getStateParameter(String name);

    void setStateParameter(String name, String value);

    String getTransientParameter(String key);

    Object getParameter(String key);

    void addTransientUpdate(TransientUpdate update);

    String localize(String string);

    /**
     * These three overloads differ only in what they take: a bare key, a key with arguments, or a
     * key with arguments and an explicit locale.
     */
    String localize(String string, Object[] params);

    String localize(Locale locale, String string, Object[] params);

    String getUniqueID();

    /**
     * Can throw, so DateTimeFormatter wraps this call in its own exception handling.
     */
    String getTimeZone() throws J2HTMLException;
    
    Object getClientStateParameter(Component comp, String name) throws J2HTMLException;
    
    int getNextTableIdx();
    
    HashSet getUserCapabilities() throws J2HTMLException;
    
    public String getSessionParameter(String key);
    
}
