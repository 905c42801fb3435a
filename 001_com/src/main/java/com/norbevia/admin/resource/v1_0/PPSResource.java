/*
 * Builds the content manager query behind a "containedBy" relationship. It turns the returned
 * objects into relationship participants, each carrying properties and health. Child store IDs
 * come from the "ChildIDs" property handler. Participants that are children are looked up with
 * this resource set as their referring resource, so handlers can resolve MBean names through it.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.cache.CacheException;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PPSResource extends CMResource {

    private static String PROPERTY_CHILDREN = "ChildIDs";
    
    /**
     * Only "containedBy" is accepted; any other type raises the "error.qrbt.unsupportedtype"
     * fault. The request lists this store with its resource properties, then one query per child
     * store ID with dispatcher service properties, each in the form storeID("id").
     */
    protected String buildRelationshipRequest(String requestedType, IContext context)
            throws BaseFaultType {                
        
        if (!requestedType.equalsIgnoreCase("containedBy")) {
            throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] { requestedType }, null);
        }
        
        Locale tLocale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));
        
        StringBuffer request = CMRequestHelper.startCMQueryRequest();
        
        ArrayList currentProps = ResourcePropertiesRetriever.getInstance(context).getiResourceCMProperties(
                this.getResourceType(), Constants.QRBT_RESPONSE_PROP_LIST, tLocale);        
        
        CMRequestHelper.appendQueryRequest(request, new StringBuffer("storeID(\"").append(getStoreID()).append("\")").toString(), currentProps);
        
        ArrayList childProps = getServiceProperties(context, Constants.QRBT_RESPONSE_PROP_LIST, "dispatcher", tLocale);
        
        List children = getChildren(context);

        for (Iterator iter = children.iterator(); iter.hasNext();) {

            String storeID = (String)iter.next();

            CMRequestHelper.appendQueryRequest(request, 
                    new StringBuffer("storeID").append("(\"").append(storeID).append("\")").toString(), 
                    childProps);            
        }
        
        CMRequestHelper.endCMQueryRequest(request);
        return request.toString();
    }
    
    /**
     * Runs the handler for the ChildIDs property after setting up the context. It returns the
     * first property value that is a List, or an empty list when none is.
     */
    private List getChildren (IContext context) throws CacheException, BaseFaultType {
    	
        setContext(context);
        IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler(
                context, this.getResourceType(), PROPERTY_CHILDREN);

        // Get the information and check for it.
        handler.doIt(context);
        
        for (Iterator iter = handler.iterator(); iter.hasNext();) {
            Object element = iter.next();
            if (IResourceProperty.class.isAssignableFrom(element.getClass())) {
                IResourceProperty prop = (IResourceProperty) element;
                Object value = prop.getValue();
                if (List.class.isAssignableFrom(value.getClass())) {
                    return (List)value;
                }
            }
        }
        
        return new ArrayList();
    }
    
    /**
     * The caller's property list is changed: the non-health properties are appended to it, and it
     * is then reused for every participant.
     */
    protected void addQRBTParticipant(RelationshipType relationship, String sType,
            List<GenericCMObject> cmObjects, ArrayList<String> listOfProperties, IContext context) throws BaseFaultType {

        // Health is fetched separately, so request the properties without it
        listOfProperties.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);

        // OK, at this point, I have some objects
        for (int i = 0; i < cmObjects.size(); i++) {
            RelationshipParticipantType p = null;

            GenericCMObject cmObj = cmObjects.get(i);

            // Objects without a storeID are skipped and produce no participant.
            String storeID = cmObj.getParameter("storeID", "");
            if (storeID == null || storeID.length() == 0) {
                continue;
            }

            String type = cmObj.getType();
            // A namespace prefix is dropped, so "ns:dispatcher" becomes "dispatcher", which
            // decides the last argument when generating the participant.
            int idx = type.indexOf(":");
            if (idx != -1) {
                type = type.substring(idx + 1);
            }
                        
            // When the object is this store, health is read through the consolidated dispatcher
            // settings in the context. resetContext must run before the node's own pattern is set,
            // so the properties handler does not see the health settings.
            if (storeID.equals(this.getStoreID())) {
                // The participant is this resource.  Generate the health from the resource
                // (dispatcher), but determine the properties from the actual node.

                // Get the process health.  The dispatcher is the instance when you own the
                // health.
	            context.setProperty("resourceMbeanType" , "consolidated");
	            context.setProperty("resourceMbeanPattern", this.getConsolidatedMBeanNamePattern(context));
	            context.setProperty("cmResourceType" , "dispatcher");
	            IPropertiesHandler healthHandler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, "dispatcher",
	            		Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
	            healthHandler.doIt(context);
	            resetContext(context);

	            CMResource cmRes = this;
                context.setProperty("cmObject", cmObj);

	            // Get the properties of the actual node
                context.setProperty("resourceMbeanPattern", cmRes.getMBeanNamePattern(context));
                IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(
		                context, cmRes.getResourceType(), listOfProperties);
                
                handler.doIt(context);
                
                p = cmRes.generateQRBTPaticipant(handler, healthHandler, context, type.equals("dispatcher"));
            } else {

	            // The referring ID lets by-reference handlers take the MBean name pattern from
	            // this resource rather than from the child.
	            CMResourceID resId = new CMResourceID(type, storeID);
	            resId.setReferringResourceID(new CMResourceID(getResourceType(), getStoreID()));

				CMResource cmRes = (CMResource) ResourceLookupManager.getInstance().find(resId);
				
		        // The context is switched to the child here and reset only after both the property
		        // and health handlers have run.
		        setContext(context, cmRes);

                context.setProperty("cmObject", cmObj);

                IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(
		                context, cmRes.getResourceType(), listOfProperties);
		
		        handler.doIt(context);
		                
		        IPropertiesHandler healthHandler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, cmRes.getResourceType(),
			            Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
		        healthHandler.doIt(context);
		        resetContext(context);
		
		        p = cmRes.generateQRBTPaticipant(handler, healthHandler, context, type.equals("dispatcher"));
            }
            
            relationship.addParticipant(p);
        }

    }
}
