/*
 * Checks that SetResourceProperties keeps the mixed order of its Delete, Insert and Update entries
 * in both directions. Serializing through TypeFactory writes the entries in the order they were
 * added. Parsing through a TypeFactory content handler, fed by a namespace-aware SAX parser,
 * yields entries of matching types in document order.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class TypeFactoryTest {

    @Test
    public void setResourcePropertiesKeepsTheOrderOfItsEntries() throws Exception {
        SetResourceProperties request = new SetResourceProperties();
        request.addAnyObject(new DeleteType());
        request.addAnyObject(new InsertType());
        request.addAnyObject(new UpdateType());
        StringWriter writer = new StringWriter();
        TypeFactory.newInstance().serialize(request, writer);
        assertEquals("<SetResourceProperties xmlns=\"" + TypeFactory.TYPES_NAMESPACE + "\"><Delete/><Insert/><Update/></SetResourceProperties>", writer.toString());

        ContentHandler handler = TypeFactory.newInstance().getContentHandler(TypeFactory.TYPES_NAMESPACE, "SetResourceProperties");
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // Namespace awareness is needed so that the default xmlns places the elements in
        // TypeFactory.TYPES_NAMESPACE, the namespace the handler was requested for.
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        reader.parse(new InputSource(new StringReader("<SetResourceProperties xmlns=\"" + TypeFactory.TYPES_NAMESPACE + "\"><Insert/><Insert/><Delete/><Update/><Delete/></SetResourceProperties>")));
        StringBuilder kinds = new StringBuilder();
        Object[] entries = ((SetResourceProperties) TypeFactory.newInstance().getObject(handler)).getAnyObject();
        for (int i = 0; i < entries.length; i++) {
            kinds.append(entries[i].getClass().getSimpleName()).append(' ');
        }
        // The repeats in Insert Insert Delete Update Delete show that all entries land in one list
        // in document order, rather than being grouped by type.
        assertEquals("InsertType InsertType DeleteType UpdateType DeleteType ", kinds.toString());
    }
}
