/*
 * Holds the display data of one data source and converts it to and from XML. fromXmlStreamReader
 * turns each /dataSources/dataSource element into an instance. toXmlStreamWriter writes one
 * instance back as a dataSource element with the same child names. fromNavReponseItem builds an
 * instance from a navigation response item. isRegular is the test BuildNavRequest uses to choose
 * which data sources get a query.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.portal.common.NavResponseItem;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DataSource {

	private String name = null;
	private String iconUrl = null;
	private String iconToolTip = null;
	private String type = null;
	private String sourcePath = null;
	private boolean directAccess = false;
	private boolean hidden = false;
	
	/**
	 * isRegular compares the type against this value, and the comparison is case-sensitive.
	 */
	public static final String REGULAR_TYPE = "regular";
	
	
	String getName() {
		return name;
	}
	
	void setName(String name) {
		this.name = name;
	}
	
	String getIconUrl() {
		return iconUrl;
	}

	void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	String getIconToolTip() {
		return iconToolTip;
	}

	void setIconToolTip(String iconToolTip) {
		this.iconToolTip = iconToolTip;
	}

	boolean isHidden() {
		return hidden;
	}

	void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	String getType() {
		return type;
	}
	
	void setType(String type) {
		this.type = type;
	}
	
	String getSourcePath() {
		return sourcePath;
	}
	
	void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}
	
	boolean isDirectAccess() {
		return directAccess;
	}

	void setDirectAccess(boolean directAccess) {
		this.directAccess = directAccess;
	}

	/**
	 * Equality looks only at name, iconUrl and iconToolTip, each compared null-safely. Two
	 * instances that differ only in type, sourcePath, hidden or directAccess are therefore equal.
	 * Any argument that is not a DataSource, including null, gives false.
	 */
	public boolean equals(Object object) {
		boolean isEqual = false;
		DataSource dataSource = null;
		
		if (object instanceof DataSource) {
			
			dataSource = (DataSource) object;
			
			isEqual = getName() == null ? dataSource.getName() == null : 
					  getName().equals(dataSource.getName()); 
			
			if (isEqual) {
				
				isEqual = getIconUrl() == null ? dataSource.getIconUrl() == null : 
				  		  getIconUrl().equals(dataSource.getIconUrl());
				
			}
			
			if (isEqual) {
				
				isEqual = getIconToolTip() == null ? dataSource.getIconToolTip() == null : 
		  		          getIconToolTip().equals(dataSource.getIconToolTip());		
				
			}
		}
		
		return isEqual;
	}
	
	/**
	 * The XML to be written is as follows:
	 * 
	 * <dataSource>
	 * 	   <name>Sample Data Source</name>
	 * 	   <iconUrl>/images/icon_16x16.gif</iconUrl>
	 * 	   <iconToolTip>This is a one line description of the object</iconToolTip>
	 * 	   <type>regular</type>
	 * 	   <sourcePath>portal/source</sourcePath>
	 * 	   <hidden>false</hidden>
	 * 	   <directAccess>false</directAccess>
	 * </dataSource>
	 * 
	 * @param xmlStreamWriter
	 * @throws XMLStreamException
	 */
	public void toXmlStreamWriter(XMLStreamWriter xmlStreamWriter) throws XMLStreamException {
		
		// A null writer is rejected with IllegalArgumentException, not XMLStreamException.
		if (!isXmlWriterDefined(xmlStreamWriter)) {
			throw new IllegalArgumentException(Error.UNDEFINED_XML_WRITER.getMsg());
		}			
		
		xmlStreamWriter.writeStartElement("dataSource");
		
		
		// The five string children are written only when non-null, so a null name leaves no name
		// element. The reader then leaves that field null, which keeps the round trip intact.
		if (isNameDefined()) {	
			xmlStreamWriter.writeStartElement("name");
			xmlStreamWriter.writeCharacters(getName());
			xmlStreamWriter.writeEndElement();
		}				
		
		if (isIconUrlDefined()) {	
			xmlStreamWriter.writeStartElement("iconUrl");
			xmlStreamWriter.writeCharacters(getIconUrl());
			xmlStreamWriter.writeEndElement();
		}
		
		if (isIconToolTipDefined()) {	
			xmlStreamWriter.writeStartElement("iconToolTip");
			xmlStreamWriter.writeCharacters(getIconToolTip());
			xmlStreamWriter.writeEndElement();
		}
		
		if (isTypeDefined()) {	
			xmlStreamWriter.writeStartElement("type");
			xmlStreamWriter.writeCharacters(getType());
			xmlStreamWriter.writeEndElement();
		}
		
		if (isSourcePathDefined()) {	
			xmlStreamWriter.writeStartElement("sourcePath");
			xmlStreamWriter.writeCharacters(getSourcePath());
			xmlStreamWriter.writeEndElement();
		}

		// hidden and directAccess are always written, as "true" or "false".
		xmlStreamWriter.writeStartElement("hidden");
		xmlStreamWriter.writeCharacters(String.valueOf(isHidden()));
		xmlStreamWriter.writeEndElement();	
		
		xmlStreamWriter.writeStartElement("directAccess");
		xmlStreamWriter.writeCharacters(String.valueOf(isDirectAccess()));
		xmlStreamWriter.writeEndElement();								
			
		xmlStreamWriter.writeEndElement();
		
	}
	
	public boolean isNameDefined() {
		return name != null;
	}
	
	public boolean isIconUrlDefined() {
		return iconUrl != null;
	}
	
	public boolean isIconToolTipDefined() {
		return iconToolTip != null;
	}
	
	public boolean isTypeDefined() {
		return type != null;
	}
	
	public boolean isSourcePathDefined() {
		return sourcePath != null;
	}
	
	/**
	 * A null type gives false, and so does "Regular" or any other case variant.
	 */
	public boolean isRegular() {
		return REGULAR_TYPE.equals(getType());
	}
	
	private boolean isXmlWriterDefined(XMLStreamWriter xmlStreamWriter) {
		return xmlStreamWriter != null;
	}
	
	private static boolean isXmlReaderDefined(XMLStreamReader xmlStreamReader) {
		return xmlStreamReader != null;
	}

	/**
	 * Only the name, icon URL, tool tip and hidden flag are copied. The type stays null, so the
	 * result is never regular and gets no query from BuildNavRequest.
	 */
	static DataSource fromNavReponseItem(NavResponseItem navResponseItem) {
		DataSource dataSource = null;
		
		if (navResponseItem == null) {
			throw new IllegalArgumentException(Error.UNDEFINED_NAVRESPONSE_ITEM.getMsg());
		}
		
		dataSource = new DataSource();
		
		dataSource.setName(navResponseItem.getName());
		dataSource.setIconUrl(navResponseItem.getIconUrl());
		dataSource.setIconToolTip(navResponseItem.getToolTip());
		dataSource.setHidden(navResponseItem.isHidden());
		
		return dataSource;
	}
	
	/**
	 * This method returns a list of DataSource instances from XML.
	 * 
	 * @param xmlStreamReader
	 * @return a list of all the DataSource objects that could be read.
	 * @throws IllegalArgumentException if the xmlStreamReader is undefined.
	 * @throws XMLStreamException
	 */
	static List<DataSource> fromXmlStreamReader(XMLStreamReader xmlStreamReader) throws XMLStreamException {
		
		PathIterator pathIterator = null;
		
		List<DataSource> dataSources = new ArrayList<DataSource>();
		
		int index = -1;
		
		DataSource dataSource = null;
		
		String baseXpath = "/dataSources/dataSource";
		
		if (!isXmlReaderDefined(xmlStreamReader)) {
			throw new IllegalArgumentException(Error.UNDEFINED_XML_READER.getMsg());	
		}						
		
		// Each path's position in this array is the index that moveToNextPath returns, so the
		// order must match the case labels below: 0 starts a data source, 4 is hidden, 5 is type
		// and 7 is directAccess.
		pathIterator = new PathIterator(xmlStreamReader,
										new String[] {
														baseXpath,
														baseXpath + "/" + "name",
														baseXpath + "/" + "iconUrl",
														baseXpath + "/" + "iconToolTip",
														baseXpath + "/" + "hidden",
														baseXpath + "/" + "type",
														baseXpath + "/" + "sourcePath",
														baseXpath + "/" + "directAccess"
		});
		
		
		// moveToNextPath returns -1 when no listed path remains.
		while ((index = pathIterator.moveToNextPath()) != -1) {
				
				
			switch (index) {
			
				// Each new dataSource element closes the previous one. With two dataSource
				// elements, the first is added here when the second starts, and the second is
				// added by the check after the loop, giving a list of two.
				case 0:
					if (dataSource != null) {
						dataSources.add(dataSource);
					}
					dataSource = new DataSource();
					break;
					
				// The child paths sit under the dataSource path, so these cases set fields on the
				// instance created by the latest case 0. A repeated child overwrites the earlier
				// value.
				case 1:
					//Read Name.
					dataSource.setName(pathIterator.getElementText());
					break;
					
				case 2:
					//Read iconUrl.
					dataSource.setIconUrl(pathIterator.getElementText());				
					break;
					
				case 3:
					//Read iconToolTip.
					dataSource.setIconToolTip(pathIterator.getElementText());									
					break;
					
				// Boolean.valueOf gives true only for "true" in any letter case; any other text
				// gives false.
				case 4:
					//Read hidden.
					dataSource.setHidden(Boolean.valueOf(pathIterator.getElementText()));
					break;
					
				case 5:
					//Read type.
					dataSource.setType(pathIterator.getElementText());
					break;
					
				case 6:
					//Read sourcePath.
					dataSource.setSourcePath(pathIterator.getElementText());
					break;
					
				case 7:
					//Read directAccess.
					dataSource.setDirectAccess(Boolean.valueOf(pathIterator.getElementText()));
					break;						
					
				default:
				
			}		    
		}	
				
		// Adds the last data source, which no later case 0 added. With no dataSource element at
		// all, the list is empty rather than null.
		if (dataSource != null) {
			dataSources.add(dataSource);
		}		   
		    	   		
		return dataSources;
		
	}

	
}
