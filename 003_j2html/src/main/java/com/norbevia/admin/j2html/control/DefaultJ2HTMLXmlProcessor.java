package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.J2HTMLException;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Default XML processor with no working implementation. Any call throws a J2HTMLException,
 * whatever readers and writers it is given.
 */
public class DefaultJ2HTMLXmlProcessor implements IJ2HTMLXmlProcessor {
    
    public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> writers) throws J2HTMLException{
        // Nothing is written to the writers before the exception is thrown.
        throw new J2HTMLException("Needs to be implemented");
    }
}
