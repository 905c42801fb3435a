/*
 * Builds the outgoing navigation request for the data sources of one package, and writes the
 * package data back out unchanged. writeToXMLWriterStream resolves the context, the
 * "packageDataSources" reader and the writers, and parses the first package into
 * dataSourcePackage. It then writes either a SOAP envelope plus a "request sent" flag, or only a
 * "no request" flag. writeNavRequestQueries and isNavRequestToBeSent both read that shared
 * package, so readDataSources must run before any envelope is written. Each call overwrites every
 * instance field.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.common.NameSpace;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HTMLXmlProcessor;
import com.norbevia.admin.portal.common.NavRequestBuilder;
import com.ibm.norbevia.cogadmin.common.SearchPathUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class BuildNavRequest extends NavRequestBuilder implements IJ2HTMLXmlProcessor {

	public static final String NAV_REQUEST_WRITER_NAME = "navRequest";
	public static final String NAV_REQUEST_FLAG_WRITER_NAME = "navRequestFlag";
	
	/**
	 * This predicate is appended to each query, so a data source matches only when at least one of
	 * these five permissions holds.
	 */
	static final String DATA_SOURCE_PERMISSIONS= "[permission(\"read\") or " +
												"permission(\"write\") or " +
												"permission(\"execute\") or " +
												"permission(\"traverse\") or " +
												"permission(\"setPolicy\")]";
	

	
	private XMLStreamReader dataSourceReader = null;
	private XMLStreamWriter navRequestWriter = null;
	private XMLStreamWriter navRequestFlagWriter = null;
	private XMLStreamWriter dataSourceWriter = null;
	private DataSourcePackage dataSourcePackage = null;
	private IContext context = null;
	
	/**
	 * The context, the reader and the two always-needed writers are checked before any parsing, so
	 * a missing one fails with J2HTMLException before any output is written. The nav request
	 * writer is looked up only when a request is needed, so a missing one is an error only in that
	 * branch. The data sources are written after the flag in both branches.
	 */
	public void writeToXMLWriterStream(IContext context, Map<String, XMLStreamReader> readers, Map<String, XMLStreamWriter> emitters) throws J2HTMLException {
		
		setContext(context);
		setDataSourceReader(readers);
		setNavRequestFlagWriter(emitters);
		setDataSourceWriter(emitters);
		
		readDataSources();
		
		if (isNavRequestToBeSent(dataSourcePackage)) {
            
			setNavRequestWriter(emitters);
			writeSoapEnvelope(navRequestWriter);
			writeNavRequestFlag(navRequestFlagWriter);
			
		} else {
			writeNoNavRequestFlag(navRequestFlagWriter);
		}
		
		writeDataSources();
				
	}
	
	/**
	 * Builds the query for one data source: any element whose objectClass is one of the three data
	 * source classes, narrowed by the name criteria built from the given name, then by the
	 * permission predicate. The caller passes an empty string in place of a null name.
	 */
	String generateDataSourcePath(String pkgName) {
		String xpathQuery = "//*[@objectClass='dataSource' or " +
			"@objectClass='rolapDataSource' or @objectClass='rolapVirtualDataSource']" +
			SearchPathUtils.buildNameCritera(pkgName) +
			DATA_SOURCE_PERMISSIONS;
		
		return xpathQuery;
	}

	private void setContext(IContext context) throws J2HTMLException {
		checkContext(context);
		this.context = context;
	}
	
	protected IContext getContext() {
		return context;
	}
	
	private void setDataSourceReader(Map<String, XMLStreamReader> xmlReaders) throws J2HTMLException {
		dataSourceReader = findReader(xmlReaders, "packageDataSources");
		if (dataSourceReader == null) {
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_READER.getMsg());
		}
	}
	
	private void setNavRequestWriter(Map<String, XMLStreamWriter> xmlWriters) throws J2HTMLException {
		navRequestWriter = findWriters(xmlWriters, NAV_REQUEST_WRITER_NAME);
		
		if (navRequestWriter == null) {
			throw new J2HTMLException(Error.UNDEFINED_NAV_REQUEST_WRITER.getMsg());
		}
		
	}
	
	private void setNavRequestFlagWriter(Map<String, XMLStreamWriter> xmlWriters) throws J2HTMLException {
		navRequestFlagWriter = findWriters(xmlWriters, NAV_REQUEST_FLAG_WRITER_NAME);
		
		if (navRequestFlagWriter == null) {
			throw new J2HTMLException(Error.UNDEFINED_NAV_REQUEST_FLAG_WRITER.getMsg());
		}
		
	}
	
	private void setDataSourceWriter(Map<String, XMLStreamWriter> xmlWriters) throws J2HTMLException {
		dataSourceWriter = findWriters(xmlWriters, "packageDataSources");
		
		if (dataSourceWriter == null) {
			throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_WRITER.getMsg());
		}
	}
	
	/**
	 * Only the first package in the list is used. A null or empty list raises NO_PACKAGE, and a
	 * parse failure is reported as READING_DATA_SOURCES.
	 */
	private void readDataSources() throws J2HTMLException {
		List<DataSourcePackage> dataSourcePackages = null;
		
		try {
			 dataSourcePackages = DataSourcePackage.fromXmlStreamReader(dataSourceReader);			
			if (dataSourcePackages == null || dataSourcePackages.isEmpty()) {		
	    		throw new J2HTMLException(Error.NO_PACKAGE.getMsg());
	    	}	
			dataSourcePackage =  dataSourcePackages.get(0);
		} catch (XMLStreamException xmle) {	
			throw new J2HTMLException(Error.READING_DATA_SOURCES.getMsg());
		}
	}
	
	/**
	 * Wraps the package in a packageDataSources element, the same name used to look up the input
	 * reader.
	 */
	private void writeDataSources() throws J2HTMLException {
		try {
			dataSourceWriter.writeStartElement("packageDataSources");
			dataSourcePackage.toXmlStreamWriter(dataSourceWriter);
			dataSourceWriter.writeEndElement();
		} catch (XMLStreamException xmle) {
			throw new J2HTMLException(Error.WRITING_DATA_SOURCES.getMsg());
		}
	}
	
	/**
	 * Emits one get-item query for each data source whose type is "regular" and skips the others;
	 * a null list yields an empty queries element. It uses dataSourcePackage, which
	 * writeToXMLWriterStream fills before it calls writeSoapEnvelope.
	 */
	protected void writeNavRequestQueries(XMLStreamWriter xmlStreamWriter) throws J2HTMLException, XMLStreamException {
		xmlStreamWriter.writeStartElement(NameSpace.NAV.getUri(),
						  "queries");	

		if (dataSourcePackage.getDataSources() != null) {
			for (DataSource dataSource : dataSourcePackage.getDataSources()) {
				
				if (dataSource.isRegular()) {
					writeGetItemQuery(xmlStreamWriter, 
									  generateDataSourcePath(dataSource.getName() == null ? "" : dataSource.getName()));
				}
			}
		}	

		xmlStreamWriter.writeEndElement();
}
	
	/**
	 * True only when the package passes both DataSourceUtil checks and at least one data source is
	 * regular. The loop stops at the first match: for types [null, "regular", "other"], the second
	 * item sets the flag and the third is never read.
	 */
	static boolean isNavRequestToBeSent(DataSourcePackage dsPackage) {
		boolean atLeastOneRegularDataSource = false;
		Iterator<DataSource> dataSourceIterator = null;
		
		if (DataSourceUtil.canPackageBeProcessed(dsPackage) &&
		    DataSourceUtil.doesPackageContaindataSources(dsPackage)) {
			
			dataSourceIterator = dsPackage.getDataSources().iterator();
			
			while (!atLeastOneRegularDataSource && dataSourceIterator.hasNext()) {
				atLeastOneRegularDataSource = dataSourceIterator.next().isRegular();
			}
		}			
		
		return atLeastOneRegularDataSource;
	}


}
