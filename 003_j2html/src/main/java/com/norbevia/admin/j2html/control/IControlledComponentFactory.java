package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;

/**
 * Creates the controlled component for a context, using named XML stream readers.
 * DefaultControlledComponentFactory is the stub implementation of this interface and always
 * throws.
 */
public interface IControlledComponentFactory {
    public ControlledComponent createControlledComponent(IContext context, Map<String, XMLStreamReader> xslReaders) throws J2HTMLException;
}
