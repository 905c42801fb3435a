package com.norbevia.admin.j2html.control;

import com.norbevia.admin.j2html.J2HTMLException;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Transforms XML read from named readers into named writers within a context.
 */
public interface IJ2HTMLXmlProcessor {
    /**
     * The two maps are keyed by name. An implementation picks its readers and writers from them.
     */
    public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> icReaderMap, Map<String, XMLStreamWriter> writerMap) throws J2HTMLException;
}
