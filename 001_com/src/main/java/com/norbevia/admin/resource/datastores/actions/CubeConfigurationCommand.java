/*
 * Builds a content-manager update request that rewrites the cube-configuration array of a query
 * service, a server group or the whole system. The rewritten array keeps the scope's configured
 * cubes but skips the one that matches the given data source name. executeImpl first sets the bus
 * header, parsed from the context's BUS_HEADER property, and then appends the update element to
 * the request. handleResponseImpl ignores the reply. The constructor sets the fields once; the
 * request builder reads them, and so do subclasses.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.datastores.ConfiguredCube;
import com.norbevia.admin.resource.datastores.CubeConfigurationQuery;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.contentmanager.ContentManagerCommand;
import com.norbevia.pogo.pdk.BIBusEnvelope;
import com.norbevia.pogo.pdk.SOAPEnvelope;

import java.util.Collection;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
 * This class will restore the cube's configured properties during the delete action.
 */
public class CubeConfigurationCommand extends ContentManagerCommand
{
    /**
     * Qualified names in the bus namespace used to build the SOAP elements of the update request.
     */
    protected static final QName BUS_OBJECTS = new QName("objects", BUS_NAMESPACE);
    protected static final QName BUS_ITEM = new QName("item", BUS_NAMESPACE);
    protected static final QName BUS_VALUE = new QName("value", BUS_NAMESPACE);
    protected static final QName BUS_SEARCHPATH = new QName("searchPath", BUS_NAMESPACE);
    private static final QName BUS_UPDATE = new QName("update", BUS_NAMESPACE);
    
    protected IContext context = null;
    protected boolean isVirtual = false;
    protected String resourceName = null;
    protected IResourceID resourceId = null;
    protected String datasourceName = null;

    public CubeConfigurationCommand(
        IContext context, 
        String resourceName, 
        IResourceID resourceId, 
        String datasourceName, 
        boolean isVirtual
    ){
        this.context = context;
        this.resourceName = resourceName;
        this.resourceId = resourceId;
        this.datasourceName = datasourceName;
        this.isVirtual = isVirtual;
    }

    @Override
    protected void executeImpl(Element requestElement) throws CommandExecutionException
    {
        try
        {
            setBIBusHeader(getBusHeader());

            configureServerGroupConfigurationFolder(requestElement);
        }
        catch (CommandExecutionException cmdEx){
            throw cmdEx;
        }
        catch (Exception ex)
        {
            throw new CommandExecutionException(ex);
        }        
    }
    
    
    @Override
    protected void handleResponseImpl(Element requestElement) throws CommandExecutionException
    { 
        // do nothing
    }
    
    
    //
    // For each dispatcher on a parent server group, retreive any cube configurations
    // that might be saved on the parent.
    //
    protected Element configureServerGroupConfigurationFolder(Element requestElement) throws Exception
    {                
        CubeConfigurationQuery cubeConfigQuery = CubeConfigurationQuery.getInstance();        
        
        // The default path names the query service under the resource, so "X" becomes
        // "X/queryService". A resource id replaces it with the store-id form, so id "abc" gives
        // "storeID('abc')".
        String searchPath = resourceName + "/" + "queryService";        
        if(resourceId != null) {
            searchPath = "storeID('" + resourceId.getId() + "')"; 
        }
        
        String objectType = "queryService";
        
        // Everything below hangs off this update element, which is appended to the caller's
        // request element.
        Element eUpdate = requestElement.addElement (BUS_UPDATE);
        Element eObjects = eUpdate.addElement(BUS_OBJECTS);
        eObjects.addAttribute (SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
        // The array type declares exactly one element, matching the single item added below.
        eObjects.addAttribute (SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[1]");

        //
        // if we are going to be updating the dispatcher, we need to set
        // up the dispatcher and search path and the updated values for it.
        //
        Element eItem = eObjects.addElement (BUS_ITEM);
        eItem.addAttribute (SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + objectType);
                    
        Element eSearch = eItem.addElement (BUS_SEARCHPATH);
        eSearch.addAttribute (SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
        // This search path decides which object the content manager updates.
        eSearch.addElement (BUS_VALUE).addText (searchPath);             

        // Add the propname and values
        Element eCubeConfigurations =
            eItem.addElement("qsROLAPCubeConfigurations");
        // The whole property value is replaced, so any cube left out of the array below is no
        // longer configured on the target.
        eCubeConfigurations.addAttribute
            (SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "baseROLAPCubeConfigurationArrayProp");

        Element eValue = eCubeConfigurations.addElement (BUS_VALUE);

        eValue.addAttribute (SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
        eValue.addAttribute (SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BIBusEnvelope.NS_BUS.getPrefix() + ":" + "baseROLAPCubeConfiguration[]");        
        
        Collection<ConfiguredCube> configuredCubes = null;
             
        // The id's base type selects the scope: query service or server group. Any other base type
        // reads the system-wide cubes. With no id, a resource name reads the dispatcher cubes at
        // the search path built above; with neither, the system-wide cubes are read.
        if(resourceId != null) {  
            if(resourceId.getBaseType().equals("queryService")) {
                configuredCubes = cubeConfigQuery.getQueryServiceConfiguredCubes(context, resourceId.getId(), true);
            }
            else if (resourceId.getBaseType().equals("serverGroup")) {
                configuredCubes = cubeConfigQuery.getServerGroupConfiguredCubes(context, resourceId.getId(), true);
            }
            else {
                configuredCubes = cubeConfigQuery.getSystemConfiguredCubes(context, true);
            }
        }
        else {
            if(resourceName != null) {
                configuredCubes = cubeConfigQuery.getDispatcherConfiguredCubesForSearchPath(context, searchPath, true);
            }              
            else {
                configuredCubes = cubeConfigQuery.getSystemConfiguredCubes(context, true);
            }
        }
                
        // A cube for which equals(datasourceName) is true is skipped; every other cube's element
        // is copied into the array.
        for(ConfiguredCube cube : configuredCubes) {
            if(cube.equals(datasourceName)) {
                continue;
            }
            else {
                eValue.add(cube.getElement());
            }
        }

        // executeImpl ignores this return value; callers get the element so they can inspect or
        // extend it.
        return eValue;
    }
            

    protected Element getBusHeader() throws DocumentException
    {
        // The BUS_HEADER property's text is parsed as XML each call, and its root element is
        // returned; malformed text raises DocumentException.
        return DocumentHelper.parseText(context.getProperty("BUS_HEADER").toString())
            .getRootElement();
    }
    
    
}
