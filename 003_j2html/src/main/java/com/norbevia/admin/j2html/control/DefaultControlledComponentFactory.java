package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;

/**
 * Default factory that has no working implementation. Every call throws a J2HTMLException, so any
 * real use needs another implementation of IControlledComponentFactory.
 */
public class DefaultControlledComponentFactory implements IControlledComponentFactory {
    
    public ControlledComponent createControlledComponent(IContext context, Map<String, XMLStreamReader> readers) throws J2HTMLException{
        // Throws for every input, including empty or null maps.
        throw new J2HTMLException("This method needs to be implemented");
    }
}
