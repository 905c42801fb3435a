package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.norbevia.portal.xml.stream.PathIterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * The DataSourceCredentialsQuery implements an internal query that returns all the
 *  cm system data source credential objects for the specified user
 */
public class DataSourceCredentialsQuery extends Query
{
	//constructor
	public DataSourceCredentialsQuery(String userPath)
	{
		// A null, empty or whitespace-only path is rejected. A path "P" becomes the search path
		// "P/dataSourceCredential".
		if(! isUserPathDefined(userPath))
		{
			throw new IllegalArgumentException("m_userpath is not defined");
		}
		//Add the target search path
		setSearchPath(userPath + "/dataSourceCredential");
		//Add the external property
		addProperty("searchPath");
		//Add all the dataSourcesCredential properties
		addProperty("storeID");
		// The requested properties must match the value paths read in ResponseBodyHandler.handle.
		addProperty("dataSourceConnectionName");
		addProperty("dataSourceName");
		
	}
	private boolean isUserPathDefined(String userPath)
	{
		return userPath != null && userPath.trim().length() > 0;
	}
	/**
	 * <b>Description: </b>
	 * <br> Query Response body Handler 
	 * 	This class implements IXMLHandler and is used as ResponseBody custom handler
	 * 	of the server Query response. It builds the xml reply for each sub case
	 */
	public static class ResponseBodyHandler implements IXMLHandler
	{
     /**
      * All credentials go into one dataSourceCredentials element written to this writer.
      */
     private XMLStreamWriter output = null;
     
     public ResponseBodyHandler(XMLStreamWriter output)
     {
         this.output = output;
     }

     /**
      * Handle xml record
      * <queryResult>
      * ...
      * </queryResult >
      * 
      * @param reader
      * @throws XMLStreamException
      */
     public void handle(XMLStreamReader reader) throws XMLStreamException
     {  
         PathIterator pathIterator = null;
         int index = -1;
         DataSourceCredential dataSourceCredential = null;   


         //beginning of a sub element <dataSourceCredentials>
         this.output.writeStartElement("dataSourceCredentials"); 
         //pathIterator is created with these paths that are set.
         pathIterator = new PathIterator(reader, 
                                      new String[] {
                                              "/queryResponse/queryResult/item",
                                              "/queryResponse/queryResult/item/dataSourceConnectionName/value",
                                              "/queryResponse/queryResult/item/dataSourceName/value",
                                              "/queryResponse/queryResult/item/storeID/value"
                                      });
         //the caller of the moveToNextPath() fetches the mached path index
         while ((index = pathIterator.moveToNextPath()) != -1)
         {
           
             // index is the position of the matched path in the array above. Cases 1 to 3 rely on
             // an item having been matched first; otherwise the credential is still null.
             switch(index)
             {
             
                 case 0: //item
                     
                     // Each new item flushes the previous credential. The first item has nothing
                     // to flush yet.
                     if(isDataSourceCredentialDefined(dataSourceCredential))
                     {
                         writeDataSourceCredential(dataSourceCredential);
                     }
                     dataSourceCredential = new DataSourceCredential();
                     break;
                 case 1: //dataSourceConnectionName
                     dataSourceCredential.setDataSourceConnectionName(pathIterator.getElementText());
                     break;
                 case 2: //dataSourceName
                     dataSourceCredential.setDataSourceName(pathIterator.getElementText());    
                     break;
                 case 3: //storeId
                     dataSourceCredential.setStoreId(pathIterator.getElementText());
                     break;
                default:
                    //do nothing by design
                    break;
             }
            
             
         }    
  
         //need to write the last credential as we might have it if it has been set
         if(isDataSourceCredentialDefined(dataSourceCredential))
         {
             writeDataSourceCredential(dataSourceCredential);
         }
       
        // The wrapper is always closed, so a result with no items still yields an empty
        // dataSourceCredentials element.
        this.output.writeEndElement();

     } 
     
     /**
      * 
      * Will write the dataSourceCredential xml reply using the implemented toXmlStreamWriter()
      * 
      * @param dataSourceCredential
      * @throws XMLStreamException
      * 
      */
     private void writeDataSourceCredential(DataSourceCredential dataSourceCredential) throws XMLStreamException
     {
    	 dataSourceCredential.toXmlStreamWriter(this.output);
     }
     
     /**
      * 
      * Will check if the data Source Credential exists
      * 
      * @param dataSourceCredential
      * 
      */
     private boolean isDataSourceCredentialDefined( DataSourceCredential dataSourceCredential)
     {
         
         // Only the presence of the object is checked here. Required fields are checked later,
         // when the factory builds the table.
         return dataSourceCredential != null;
         
     }

	}
}
