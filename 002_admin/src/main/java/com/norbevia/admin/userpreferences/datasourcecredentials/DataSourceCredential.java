package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.portal.xml.stream.PathIterator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Holds the <i>dataSourceCredential</i> element
 * 
 * <pre>
 * &lt;dataSourceCredentials&gt;
 *    &lt;dataSourceCredential&gt;
 *        &lt;storeID&gt;  String                    &lt;/storeID&gt;
 *        &lt;dataSourceConnectionName&gt; String    &lt;/dataSourceConnectionName&gt;
 *        &lt;dataSourceName&gt; String               &lt;/dataSourceName&gt;
 *        &lt;dataSourceNavIndex&gt; Integer &lt;/dataSourceNavIndex&gt;
 *        &lt;dataSourceConnectionNavIndex&gt; Integer &lt;/dataSourceConnectionNavIndex&gt;
 *    &lt;/dataSourceCredential&gt;
 * &lt;/dataSourceCredentials&gt;
 * </pre>
 */
public class DataSourceCredential {

    /**
     * The defaults are empty strings. They pass the "Defined" checks, so empty elements are
     * written, but they fail the "Set" checks used for validation and paths.
     */
    private String dataSourceConnectionName = "";
    private String dataSourceName = "";
    private String storeId = "";
    /**
     * A value of -1 indicates no orientation for this credential.
     * @see DataSourceCredential#generateDataSourcePath()
     */
    private int dataSourceNavIndex = -1;
    
    /**
     * A value of -1 indicates no orientation for this credential.
     * @see DataSourceCredential#generateDataSourceConnectionPath() 
     */
    private int dataSourceConnectionNavIndex = -1;

    /**
     * "Defined" means non-null, even if empty, and only decides whether toXmlStreamWriter writes
     * the element.
     */
    private boolean isStoreIdDefined()
    {
        return getStoreId() != null;
    }

    private boolean isDataSourceNameDefined()
    {
        return getDataSourceName() != null;
    }

    private boolean isDataSourceConnectionNameDefined()
    {
        return getDataSourceConnectionName() != null;
    }

    private boolean isXmlWriterDefined(XMLStreamWriter writer)
    {
        return writer != null;
    }

    /**
     * "Set" means non-null and non-empty. It is required by validation and by path generation.
     */
    boolean isStoreIdSet()
    {
        return getStoreId() != null && getStoreId().length() > 0;
    }

    boolean isDataSourceNameSet()
    {
        return getDataSourceName() != null && getDataSourceName().length() > 0;
    }

    /**
     * Reports the state of the orientation index.
     * @return true if the index is defined by an element
     */
    boolean isDataSourceNavIndexSet()
    {
        // Any negative value, including the default -1, counts as unset, and the element is then
        // left out on write.
        return getDataSourceNavIndex() >= 0;
    }

    boolean isDataSourceConnectionNameSet()
    {
        return getDataSourceConnectionName() != null && getDataSourceConnectionName().length() > 0;
    }

    /**
     * Reports the state of the orientation index.
     * @return true if the index is defined by an element
     */
    boolean isDataSourceConnectionNavIndexSet()
    {
        return getDataSourceConnectionNavIndex() >= 0;
    }

    String getStoreId()
    {
        return storeId;
    }

    void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    String getDataSourceConnectionName()
    {
        return dataSourceConnectionName;
    }

    void setDataSourceConnectionName(String dataSourceConnectionName)
    {
        this.dataSourceConnectionName = dataSourceConnectionName;
    }

    String getDataSourceName()
    {
        return dataSourceName;
    }

    void setDataSourceName(String dataSourceName)
    {
        this.dataSourceName = dataSourceName;
    }

    /**
     * The orientation is the index a data source resides in the result of the 
     * <i>getItem</i> queries from a navigation service request.
     * 
     * @return
     * @see BuildNavRequest#writeToXMLWriterStream(IContext, java.util.Map, java.util.Map)
     */
    int getDataSourceNavIndex()
    {
        return dataSourceNavIndex;
    }

    /**
     * The orientation is the index a data source reside in the result of the 
     * <i>getItem</i> queries from a navigation service request.
     * 
     * @param index
     * @see BuildNavRequest#writeToXMLWriterStream(IContext, java.util.Map, java.util.Map)
     */
    void setDataSourceNavIndex(int index)
    {
        this.dataSourceNavIndex = index;
    }

    /**
     * The orientation is the index a data source connection resides in the result of the 
     * <i>getItem</i> queries from a navigation service request.
     * 
     * @return
     * @see {@link BuildNavRequest#writeToXMLWriterStream(IContext, java.util.Map, java.util.Map)}
     */
    int getDataSourceConnectionNavIndex()
    {
        return dataSourceConnectionNavIndex;
    }

    /**
     * The orientation is the index a data source connection resides in the result of the 
     * <i>getItem</i> queries from a navigation service request.
     * 
     * @param index
     * @see {@link BuildNavRequest#writeToXMLWriterStream(IContext, java.util.Map, java.util.Map)}
     */
    void setDataSourceConnectionNavIndex(int index)
    {
        this.dataSourceConnectionNavIndex = index;
    }

    /**
     * Generates a path string for the getItem() navigation service service query to retrieve
     * the dataSource element for this credential. The path points to the dataSource element name
     * of this credential.
     * 
     * @return String never null or empty
     * @throws IllegalArgumentException if the credential instance does not have a data source name
     */
    String generateDataSourcePath()
    {
        if (!isDataSourceNameSet()) {
            throw new IllegalArgumentException("Undefined data source name");
        }
        // For example, the name "Sales" gives //dataSource[@name='Sales']. The name is inserted
        // as a quoted string literal of the query.
        return "//dataSource[@name=" + toPathLiteral(getDataSourceName()) + "]";
    }

    /**
     * Quotes a value as a string literal for a navigation query path.
     */
    private static String toPathLiteral(String value)
    {
        if (value.indexOf('\'') < 0) {
            return "'" + value + "'";
        }
        if (value.indexOf('"') < 0) {
            return "\"" + value + "\"";
        }
        String[] parts = value.split("'", -1);
        StringBuilder sb = new StringBuilder("concat(");
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(", \"'\", ");
            }
            sb.append("'").append(parts[i]).append("'");
        }
        return sb.append(")").toString();
    }

    /**
     * Generates a path string for the getItem() navigation service service query to retrieve
     * the dataSourceConnection element for this credential. The path points to the dataSourceConnection element name
     * of this credential.
     * 
     * @return String never null or empty
     * @throws IllegalArgumentException if the credential instance does not have a data source connection name
     */
    String generateDataSourceConnectionPath()
    {
        if (!isDataSourceConnectionNameSet()) {
            throw new IllegalArgumentException("Undefined data source connection name");
        }
        // For example, "Sales" and "Main" give
        // //dataSource[@name='Sales']/dataSourceConnection[@name='Main']. This throws if the data
        // source name is missing, even when the connection name is set.
        return generateDataSourcePath() + "/dataSourceConnection[@name=" + toPathLiteral(getDataSourceConnectionName()) + "]";
    }

    /**
     * Writes the crendential to and XMLStreamWriter. The format is 
     * <pre>
     * &lt;dataSourceCredential&gt;
     *     &lt;storeID&gt;  String                    &lt;/storeID&gt;
     *     &lt;dataSourceConnectionName&gt; String    &lt;/dataSourceConnectionName&gt;
     *     &lt;dataSourceName&gt; String               &lt;/dataSourceName&gt;
     *     &lt;dataSourceNavIndex&gt; Integer &lt;/dataSourceNavIndex&gt;
     *     &lt;dataSourceConnectionNavIndex&gt; Integer &lt;/dataSourceConnectionNavIndex&gt;
     * &lt;/dataSourceCredential&gt;
     * </pre>
     * 
     * @param xmlStreamWriter
     * @throws XMLStreamException
     */
    public void toXmlStreamWriter(XMLStreamWriter xmlStreamWriter) throws XMLStreamException
    {
        // A null writer is rejected before any element is written.
        if (!isXmlWriterDefined(xmlStreamWriter)) {
            throw new IllegalArgumentException("Undefined writer");
        }
        xmlStreamWriter.writeStartElement("dataSourceCredential");
        // The element order here need not match the reading order, because fromXmlStreamReader
        // matches children by path.
        if (isStoreIdDefined()) {
            xmlStreamWriter.writeStartElement("storeID");
            xmlStreamWriter.writeCharacters(getStoreId());
            xmlStreamWriter.writeEndElement();
        }
        if (isDataSourceConnectionNameDefined()) {
            xmlStreamWriter.writeStartElement("dataSourceConnectionName");
            xmlStreamWriter.writeCharacters(getDataSourceConnectionName());
            xmlStreamWriter.writeEndElement();
        }
        if (isDataSourceNameDefined()) {
            xmlStreamWriter.writeStartElement("dataSourceName");
            xmlStreamWriter.writeCharacters(getDataSourceName());
            xmlStreamWriter.writeEndElement();
        }
        if (isDataSourceNavIndexSet()) {
            xmlStreamWriter.writeStartElement("dataSourceNavIndex");
            // Only non-negative indexes reach this point, so -1 is never written as text.
            xmlStreamWriter.writeCharacters("" + getDataSourceNavIndex());
            xmlStreamWriter.writeEndElement();

        }
        if (isDataSourceConnectionNavIndexSet()) {
            xmlStreamWriter.writeStartElement("dataSourceConnectionNavIndex");
            xmlStreamWriter.writeCharacters("" + getDataSourceConnectionNavIndex());
            xmlStreamWriter.writeEndElement();
        }
        xmlStreamWriter.writeEndElement();
    }

    /**
     * Fills the list of credentials found in the XMLStreamReader. 
     * 
     * @param reader
     * @return List<DataSourceCredential> filled with found credentials
     * @throws XMLStreamException raised when reading the stream fails
     */
    static List<DataSourceCredential> fromXmlStreamReader(XMLStreamReader reader) throws XMLStreamException
    {
        PathIterator pathIterator = null;
        List<DataSourceCredential> list = new ArrayList<DataSourceCredential>();
        int index = -1;
        DataSourceCredential dataSourceCredential = null;
        // Each array position is the switch case number below. Reordering or inserting paths
        // requires renumbering the cases.
        pathIterator = new PathIterator(
                            reader, 
                            new String[] {
                                "/dataSourceCredentials/dataSourceCredential",
                                "/dataSourceCredentials/dataSourceCredential/dataSourceName",
                                "/dataSourceCredentials/dataSourceCredential/dataSourceConnectionName", 
                                "/dataSourceCredentials/dataSourceCredential/dataSourceNavIndex",
                                "/dataSourceCredentials/dataSourceCredential/dataSourceConnectionNavIndex",
                                "/dataSourceCredentials/dataSourceCredential/storeID",
                            }
                        );
        
        // moveToNextPath returns -1 when the stream ends.
        while((index = pathIterator.moveToNextPath()) != -1) {
            switch(index)
                {
                    case 0:
                        // A new credential starts; keep the previous one
                        if (dataSourceCredential != null) {
                            list.add(dataSourceCredential);
                        }
                        dataSourceCredential = new DataSourceCredential();
                        break;
                    case 1:
                        // If a child element is repeated inside one credential, the later value
                        // overwrites the earlier one.
                        dataSourceCredential.setDataSourceName(pathIterator.getElementText());
                        break;
                    case 2:
                        dataSourceCredential.setDataSourceConnectionName(pathIterator.getElementText());
                        break;
                    case 3:
                        // Integer.parseInt throws NumberFormatException on empty or non-numeric
                        // text, which aborts the whole read.
                        dataSourceCredential.setDataSourceNavIndex(Integer.parseInt(pathIterator.getElementText()));
                        break;
                    case 4:
                        dataSourceCredential.setDataSourceConnectionNavIndex(Integer.parseInt(pathIterator.getElementText()));
                        break;
                    case 5:
                        dataSourceCredential.setStoreId(pathIterator.getElementText());
                        break;
                }
        }
        // Case 0 only stores the previous credential, so the last one is added here. Input with no
        // credentials returns an empty list, never null.
        if (dataSourceCredential != null) {
            list.add(dataSourceCredential);
        }
        return list;
    }
}
