/*
 * Answers management requests against one administered resource: reading one or several
 * properties, querying related participants, running an action, and writing, reading or clearing
 * thresholds. Most requests follow the same path: look up a handler from
 * ResourcePropertiesRetriever by the resource type, pass request data into the shared IContext as
 * properties, call the subclass hook setContext, run handler.doIt(context), then walk the
 * handler's results. Relationship queries go through three hooks instead: buildRelationshipRequest
 * makes a request string, makeRelationshipRequest sends it, and addQRBTParticipant fills the
 * relationship from the returned objects. setResourceID must run first, since getResourceType and
 * the participant builder dereference m_id.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.castor.CogadminCastorType;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IClearThresholds;
import com.norbevia.admin.resource.v1_0.intf.ICogQueryRelationshipsByType;
import com.norbevia.admin.resource.v1_0.intf.IExecuteResourceAction;
import com.norbevia.admin.resource.v1_0.intf.IGetMultipleResourceProperties;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IQueryRelationshipsByType;
import com.norbevia.admin.resource.v1_0.intf.IReadThresholds;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceAction;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.resource.v1_0.intf.IResourceLookup;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.resource.v1_0.intf.IWriteThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.ArgumentType;
import com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.ClearThresholdsResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByType;
import com.norbevia.admin.ws.cogadmin.v1_0.CogQueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.Details;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.ReadThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.ReadThresholdsResponse;
import com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType;
import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds;
import com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholdsResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipTypeType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourceProperties;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponse;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponse;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.InvalidKeyException;
import javax.xml.namespace.QName;

/**
 * Subclasses must supply setContext, buildRelationshipRequest, addQRBTParticipant and
 * getMBeanNamePattern, and may override makeRelationshipRequest and getResourcePropertiesRetriever
 * to change how requests reach the CM or how handlers are found.
 */
public abstract class Resource implements IResource, IGetMultipleResourceProperties, IQueryRelationshipsByType, IExecuteResourceAction, IWriteThresholds, IReadThresholds, IClearThresholds, ICogQueryRelationshipsByType, Serializable {

    public Resource() {
	}

    /**
     * Does nothing here; a subclass can override it for its own setup.
     */
    public void initialize(){}
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResource#getResourceID()
	 */
    public IResourceID getResourceID() {
        return m_id;
    }

    public String getResourceType() {
    	// Dereferences m_id, so this throws NullPointerException until setResourceID has run;
    	// every handler lookup in this class passes this type, so it decides which handler serves
    	// a request.
    	return m_id.getType();
    }
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResource#setResourceID(IResourceID)
	 */
    public void setResourceID(IResourceID id) throws BaseFaultType {
    	// The ID can be set once only: while m_id is non-null, any later call faults with the
    	// current ID as parameter and leaves m_id as it was. No comparison is made, so even the
    	// same ID is rejected.
    	if (m_id != null) {
    		if (CogAdminLogger.getInstance().isErrorEnabled()){
    			CogAdminLogger.getInstance().error("setID("+id+"). id Already set");
    		}
			throw new BaseFaultType("error.resourcelookup.idalreadybeenset",new String[]{""+m_id},null);
    	}
    	m_id = id;
    }

	/**
	 * Queries the CM for a list of specific participants that have a relation ship to this resource
	 * @see com.norbevia.admin.resource.v1_0.intf.IQueryRelationshipsByType#queryRelationshipsByType(QueryRelationshipsByType, IContext)
	 */
    public QueryRelationshipsByTypeResponse queryRelationshipsByType(QueryRelationshipsByType query, IContext context) throws BaseFaultType {
        // The participant list is fetched, then wrapped into a one-relationship response whose
        // participants the subclass adds.
        try {
        	String requestedType = query.getRequestedType();
	        // use the cogman request to retrieve the participants (by participantType)
	        List<GenericCMObject> participants = makeRelationshipRequest(context, buildRelationshipRequest(requestedType, context));
	        QueryRelationshipsByTypeResponse result = getQueryRelationshipsByTypeResponse(requestedType, participants, context);
	        // An empty or null participant list is treated as a failure, so the caller gets the
	        // notfound fault rather than an empty response. The response is built before this
	        // check, so addQRBTParticipant also runs when there are no participants.
	        if(participants == null || participants.isEmpty() || result.getRelationshipCount() <= 0) {
	        	if(CogAdminLogger.getInstance().isWarnEnabled()) {
	        		CogAdminLogger.getInstance().warn("QRBT(resource := '"+m_id+"', relationship type := '"+requestedType+"') returned no results.");
	        	}
		        throw new BaseFaultType("error.qrbt.notfound",new String[]{query.getRequestedType()}, null);
	        }
	        
	        return result;
        }
        catch(BaseFaultType e) {
        	throw e;
        }
        catch(Exception e) {
	        CogAdminLogger.getInstance().error("QueryRelationshipsByTypeResponse",e);
	        throw new BaseFaultType("error.exception",new String[]{query.getRequestedType()}, e);
        }
    }
    
    /**
     * Queries the CM for a list of specific participants that have a relation ship to this resource but CM will return an enhanced relationshipType
     * This method returns to the client a new custom relationship type: norbeviaRelationshipType. The newly defined norbeviaParticipantType contains
     * a list of objectProperties designated by the client.
     * @see com.norbevia.admin.resource.v1_0.intf.ICogQueryRelationshipsByType#cogQueryRelationshipsByType(CogQueryRelationshipsByType, IContext)
     */
    public CogQueryRelationshipsByTypeResponse cogQueryRelationshipsByType(CogQueryRelationshipsByType query, IContext context) throws BaseFaultType {
        try {
        	String requestedType = query.getRequestedType();
            // A null property array would throw here; like any non-fault exception in this try
            // block, it becomes an error.exception fault.
            String[] arrayOfProperties = query.getResourceProperty();
            ArrayList listOfProperties = new ArrayList(arrayOfProperties.length);
            for(int i=0;i<arrayOfProperties.length;i++) {
                // QName.valueOf parses the "{namespace}local" form and only the local part is
                // kept: "{urn:x}status" becomes "status", while a plain "status" stays as it is.
                QName prop = QName.valueOf(arrayOfProperties[i]);
                listOfProperties.add(prop.getLocalPart());
            }
	        // use the cogman request to retrieve the participants (by participantType)
	        List<GenericCMObject> participants = makeRelationshipRequest(context, buildRelationshipRequest(requestedType, context));
	        CogQueryRelationshipsByTypeResponse result = new CogQueryRelationshipsByTypeResponse();
	        RelationshipType relationship = new RelationshipType();
	        result.addRelationship(relationship);
	        // The relationship name is fixed; the requested type travels in the Type element as a
	        // CogadminCastorType named after it.
	        relationship.setName("To be decided");
	        
	        RelationshipTypeType rtype = new RelationshipTypeType();
	        
	        CogadminCastorType ctype = new CogadminCastorType(requestedType);
	        rtype.setAnyObject(ctype);
	        relationship.setType(rtype);

	        // Unlike queryRelationshipsByType, the client's property names are passed on so the
	        // subclass can attach those properties to each participant.
	        addQRBTParticipant(relationship, requestedType, participants, listOfProperties, context);
	        // The check comes after addQRBTParticipant, so the hook runs even with an empty
	        // participant list.
	        if(participants == null || participants.isEmpty() || result.getRelationshipCount() <= 0) {
	        	if(CogAdminLogger.getInstance().isWarnEnabled()) {
	        		CogAdminLogger.getInstance().warn("CogQRBT(resource := '"+m_id+"', relationship type := '"+requestedType+"', properties := '"+listOfProperties.toString()+") returned no results.");
	        	}
		        throw new BaseFaultType("error.qrbt.notfound",new String[]{query.getRequestedType()}, null);
	        }
	        return result;
        }
        catch(BaseFaultType e) {
        	throw e;
        }
        catch(Exception e) {
	        CogAdminLogger.getInstance().error("CogQueryRelationshipsByTypeResponse",e);
	        throw new BaseFaultType("error.exception",new String[]{query.getRequestedType()}, e);
        }
    }

	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IExecuteResourceAction#executeResourceAction(ExecuteResourceAction, IContext)
	 */
    public ExecuteResourceActionResponse executeResourceAction(ExecuteResourceAction sAction, IContext context) throws BaseFaultType {
    	// The name is trimmed and put into a one-element list because getActionsHandler takes a
    	// list of action names.
    	String sName = sAction.getName().trim();
    	ArrayList<String> al = new ArrayList<String>(1);
    	al.add(sName);
    	
    	
        // Each argument is copied into the context under its own name so the handler can read it
        // from there; a repeated name overwrites the earlier value, and the properties stay in the
        // context after the call.
        for (Enumeration e = sAction.enumerateArgument(); e.hasMoreElements();) {
        	
        	ArgumentType arg = (ArgumentType) e.nextElement();
        	context.setProperty(arg.getName(), arg.getContent());
        	
        }
    	// setContext runs after the arguments are stored, so the subclass hook already sees them.
    	setContext(context);
    	IActionsHandler handler = getResourcePropertiesRetriever(context)
    								.getActionsHandler(context, getResourceType(),al, sAction.getCapability());
    	
        handler.doIt(context);    	
    	// Only the first object the handler yields is looked at; if there is none, or it is null
    	// or not an IResourceAction, the call ends in the error.action.notfound fault. Its value
    	// is cast to Details, so any other value type throws ClassCastException.
    	Iterator<?> it = handler.iterator();
    	if ( it.hasNext() ){
    		Object obj = it.next();
    		if ( obj != null &&
    			 IResourceAction.class.isAssignableFrom(obj.getClass())){
    			IResourceAction action = (IResourceAction)obj;
	        	ExecuteResourceActionResponse response = new ExecuteResourceActionResponse();
	        	response.setName(sName);
	        	response.setDetails((Details)action.getValue());
	        	return response;
	        }
        }
        throw new BaseFaultType("error.action.notfound",new String[]{""+m_id},null);
    }
    
    
    /**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResource#getResourceProperty(GetResourceProperty, IContext)
	 */
    public GetResourcePropertyResponse getResourceProperty(GetResourceProperty grp, IContext context) throws BaseFaultType, InvalidResourcePropertyQNameFaultType {
    	// The name is only trimmed and not parsed with QName.valueOf as in
    	// getMultipleResourceProperties, so a "{ns}name" string reaches the handler whole.
    	String sPropertyName = grp.getQName().trim();
    	setContext(context);
    	IPropertiesHandler handler = getResourcePropertiesRetriever(context)
    									.getSinglePropertyHandler(context,getResourceType(), sPropertyName);
    	handler.doIt(context);
    	// listOfResults may contain
    	//    (1) a CogadminCastorType wrapping the property if the recovered value is a scalar; or
    	//    (2) the value object itself if the recovered value is 'non'-scalar.
        Object[] listOfResults = new Object[handler.size()];
        int idx = 0;
        Iterator iter = handler.iterator();
        while(iter.hasNext()) {
        	Object propObj = iter.next();
        	if(IResourceProperty.class.isAssignableFrom(propObj.getClass())) {
        		IResourceProperty prop = (IResourceProperty)propObj;
        		if(prop.getValue() == null) continue;
        		// Complex values are returned as they are; scalars are wrapped in a
        		// CogadminCastorType named by the property ID, with the whole property as its
        		// value.
        		if(prop.isComplexValue())
        			listOfResults[idx] = prop.getValue();
        		else {
	        		CogadminCastorType cct = new CogadminCastorType((String)prop.getID());
	        		cct.setValue(prop);
	        		listOfResults[idx] = cct;
        		}
        		idx++;
        	}
        }
        // An empty result is only logged; the response still goes back with an empty array,
        // whereas the relationship queries fault in that case.
        if(idx == 0) {
        	if(CogAdminLogger.getInstance().isWarnEnabled()) {
        		CogAdminLogger.getInstance().warn("GRP(resource := '"+m_id+"', property := '"+sPropertyName+"' returned an empty result set.");
        	}
        }
        // Trims the unused tail: with handler size 3 and one null value, idx is 2 and only the
        // first two slots are copied, so the response holds no trailing nulls.
        if(idx < listOfResults.length) {
        	Object[] trimmed = new Object[idx];
        	System.arraycopy(listOfResults, 0, trimmed, 0, idx);
        	listOfResults = trimmed;
        }
        GetResourcePropertyResponse grpr = new GetResourcePropertyResponse();
        grpr.setAnyObject(listOfResults);
        return grpr;
    }
    
    /**
	 * @see com.norbevia.admin.resource.v1_0.intf.IGetMultipleResourceProperties#getMultipleResourceProperties(GetMultipleResourceProperties, IContext)
	 */
    public GetMultipleResourcePropertiesResponse getMultipleResourceProperties(GetMultipleResourceProperties grrp, IContext context) throws BaseFaultType {
        // As in cogQueryRelationshipsByType, each name is reduced to its QName local part before
        // the handler lookup.
        String[] arrayOfProperties = grrp.getResourceProperty();
        ArrayList listOfProperties = new ArrayList(arrayOfProperties.length);
        for(int i=0;i<arrayOfProperties.length;i++) {
            QName prop = QName.valueOf(arrayOfProperties[i]);
            listOfProperties.add(prop.getLocalPart());
        }
        setContext(context);
    	IPropertiesHandler handler = getResourcePropertiesRetriever(context)
										.getPropertiesHandler(context,getResourceType(), listOfProperties);
    	handler.doIt(context);
        // arrayOfResults may contain
        //    (1) CogadminCastorTypes wrapping the properties whose recovered values are scalars; or
        //    (2) the value objects themselves for recovered values that are 'non'-scalar.
        ArrayList arrayOfResults = new ArrayList(handler.size());
        Iterator iter = handler.iterator();
        while(iter.hasNext()) {
        	Object propObj = iter.next();
        	if(IResourceProperty.class.isAssignableFrom(propObj.getClass())) {
        		IResourceProperty prop = (IResourceProperty)propObj;
            	if(prop.getValue() == null) continue;
        		if(prop.isComplexValue())
        			arrayOfResults.add(prop.getValue());
        		else {
	        		CogadminCastorType cct = new CogadminCastorType((String)prop.getID());
	        		cct.setValue(prop);
	        		arrayOfResults.add(cct);
        		}
        	}
        }
        // As with a single property, an empty result is only logged and an empty array is still
        // returned.
        if(arrayOfResults.size() == 0) {
        	if(CogAdminLogger.getInstance().isWarnEnabled()) {
        		CogAdminLogger.getInstance().warn("GMRP(resource := '"+m_id+"', properties := '"+listOfProperties+"' returned an empty result set.");
        	}
        }
        // toArray fills an array of exactly the collected size.
        Object[] listOfResults = new Object[arrayOfResults.size()];
        arrayOfResults.toArray(listOfResults);
        GetMultipleResourcePropertiesResponse gmrpr = new GetMultipleResourcePropertiesResponse();
        gmrpr.setAnyObject(listOfResults);
        return gmrpr;
    }


    
    // Hook for subclasses to prepare the context before a handler is run.
    protected abstract void setContext(IContext context) ;

    // Hook to build up multiple requests (e.g. relationshipTypes) to be sent to the CM.
    // An optimized implementation is left to the implementor.
    protected abstract String buildRelationshipRequest(String requestedType, IContext context) throws BaseFaultType;
    
    // Hook to submit or chain up multiple requests (e.g. relationshipTypes) to the CM.
    // An optimized implementation is left to the implementor.
    // use the cogman request to retrieve the participants (by participantType)
    protected List<GenericCMObject> makeRelationshipRequest(IContext context, String queryRequest) throws BaseFaultType {
    	// By default the request string goes through CMRequestHelper and its list is returned
    	// unchanged.
    	return CMRequestHelper.makeCMRequest(context, queryRequest);
    }
    
    // Hook to add optimized participants to the relationship.
    // An optimized implementation is left to the implementor.
    protected abstract void addQRBTParticipant(RelationshipType relationship, String requestedType, List<GenericCMObject> participants, ArrayList<String> properties, IContext context) throws BaseFaultType;
    
    // Builds up the QueryRelationshipsByType response with a single relationship of the given type
    // and lets the implementor add the participants to it.
    public QueryRelationshipsByTypeResponse getQueryRelationshipsByTypeResponse(String sType, List<GenericCMObject> participants, IContext context) throws BaseFaultType {
        // An empty property list is passed, so participants are added without client-chosen
        // properties, in contrast to cogQueryRelationshipsByType.
        QueryRelationshipsByTypeResponse response = new QueryRelationshipsByTypeResponse();
        RelationshipType relationship = new RelationshipType();
        response.addRelationship(relationship);
        relationship.setName("To be decided");
        RelationshipTypeType rtype = new RelationshipTypeType();
        CogadminCastorType ctype = new CogadminCastorType(sType);
        rtype.setAnyObject(ctype);
        relationship.setType(rtype);
        
        addQRBTParticipant(relationship, sType, participants, new ArrayList(0), context);
        return response;
    }
    
    // Generates a relationship participant for this resource.
    // The properties of both handlers are added to it as CogadminCastorType anyObjects.
    public RelationshipParticipantType generateQRBTPaticipant(IPropertiesHandler handler, IPropertiesHandler healthHandler, IContext context) throws BaseFaultType {
    	// The public form always uses isGroupRoot false, so health values are matched by resource
    	// type or dispatcher path rather than by property ID.
    	return generateQRBTPaticipant(handler,healthHandler,context,false);
    }
    
    protected RelationshipParticipantType generateQRBTPaticipant(IPropertiesHandler handler, IPropertiesHandler healthHandler, IContext context, boolean isGroupRoot) throws BaseFaultType {
       RelationshipParticipantType participant = new RelationshipParticipantType();
       // Needs m_id to be set. The role is "cogadmin:role:" plus the type, so type "dispatcher"
       // gives "cogadmin:role:dispatcher".
       participant.setResourceId(getResourceID().toString());
       participant.setRole(new StringBuffer("cogadmin:role:").append(getResourceType()).toString());
       
       // When both handlers are null or empty, the participant carries only ID and role and no
       // anyObject is set.
       if ((handler == null || handler.size() == 0) && (healthHandler == null || healthHandler.size() == 0) ) return participant;

       // Read once; when it is missing, the default set for the first Caption is kept in this
       // variable for the rest of the call.
       String locale = (String) context.getProperty("PRODUCT_LOCALE");
       // Sized to the sum of both handler sizes; items that are not IResourceProperty are skipped,
       // so their slots stay null at the end of the array, which is passed on at that length.
       CogadminCastorType[] listOfResults = new CogadminCastorType[(handler!=null?handler.size():0) + (healthHandler!=null?healthHandler.size():0)];
       int idx = 0;
       if ( handler != null){
	       Iterator iter = handler.iterator();
	       while(iter.hasNext()) {
	       	   Object propObj = iter.next();
	       	   if(IResourceProperty.class.isAssignableFrom(propObj.getClass())) {
	       		IResourceProperty prop = (IResourceProperty)propObj;
		       	CogadminCastorType cct = new CogadminCastorType((String)prop.getID());
		       	cct.setValue(prop);
		   		// 'caption' gets the muws2 namespace and an xml:lang attribute
		       	if(((String)prop.getID()).equals("Caption")) {
		           	cct.setNSURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
		           	cct.setNSPrefix("muws2");
		   	        CogadminCastorType langAttr = new CogadminCastorType("lang");
		   	    	langAttr.setNSPrefix("xml");
		   	     	langAttr.setNSURI("http://www.w3.org/XML/1998/namespace");
			   	     // the locale defaults to 'en' when the context has none
			   		if(locale == null || locale.length() == 0)
			   			locale = "en";
			    	langAttr.setValue(locale);
	   	         	cct.addAttribute(langAttr);
			    }
			    else if (prop.getID().equals("OperationalStatus")) {
			    	 cct.setNSURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
		           	 cct.setNSPrefix("muws2");
			    }
	   		listOfResults[idx] = cct;
	       	idx++;
       	   }
       	}
       }
       if ( healthHandler != null){
	       Iterator hiter = healthHandler.iterator();
	       while(hiter.hasNext()) {
	       	   Object healthPropObj = hiter.next();
	       	   if(IResourceProperty.class.isAssignableFrom(healthPropObj.getClass())) {
	       		IResourceProperty prop = (IResourceProperty)healthPropObj;
		        	// For health properties the value, not the property, is set, and it is taken
		        	// out of an AttributeList when there is one.
		        	CogadminCastorType cct = new CogadminCastorType((String)prop.getID());
		        	Object value = prop.getValue();
		        	if ( value != null ){
		        		// The exact-class test means a subclass of AttributeList goes to the else
		        		// branch and is set whole.
		        		if ( AttributeList.class == value.getClass())
		        		{
		        			AttributeList valueList = (AttributeList)value;
		        			// The first matching attribute wins because of the break; if none
		        			// matches, cct has no value but is still added to the results.
		        			for ( int ii=0; ii< valueList.size();ii++)
		        			{
		        				Attribute attr = (Attribute)valueList.get(ii);
		        				String name = attr.getName();
		        				// Group roots match an attribute whose name equals the property
		        				// ID.
		        				if (isGroupRoot)
		        				{
		        					if(name.equals(prop.getID())){
		        						cct.setValue(attr.getValue());
		        						break;
		        					}
		        				}
		        				else
		        				{
				        			// A name without a comma must equal the resource type. A name
				        			// with a comma must equal "<path>,<key>", where path is
				        			// getDispatcherPath only when this object is a CMResource and
				        			// empty otherwise, and key is the property ID for the
				        			// "dispatcher" type and the resource type for all other types.
				        			// A non-CMResource of type "report" therefore matches
				        			// ",report".
				        			if ( name.indexOf(",") == -1 )
				        			{
				        				if ( name.equals(getResourceType())) {
				        					cct.setValue(attr.getValue());
				        					break;
				        				}
				        			}
				        			else if (name.equals(new StringBuffer(CMResource.class.isAssignableFrom(this.getClass())? ((CMResource)this).getDispatcherPath(context) :"").append(',').append(getResourceType().equals("dispatcher")?(String)prop.getID():getResourceType()).toString())) {
				        				cct.setValue(attr.getValue());
			        					break;
				        			}
		        				}
		        			}
		        		}
		        		else {
				        	cct.setValue(value);
		        		}
		        	}
		        	if (((String)prop.getID()).equals("OperationalStatus")) {
		        		cct.setNSURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
			           	cct.setNSPrefix("muws2");
		        	}	
			        listOfResults[idx] = cct;
			       	idx++;
	       	   }
	       }
	    }
       
       
	   participant.setAnyObject(listOfResults);
       return participant;
    }

    
    public static String genSearchPathServiceFilter(IContext context){
		ArrayList services = AdminMetadataRetriever.getInstance(context).getServiceTypeIds();
		if ( services== null || services.size() == 0) return "";
		StringBuffer filter = new StringBuffer("[@shown='true' and (");
		boolean found = false;
		for (int i=0;i<services.size();i++)
		{
			Object name = services.get(i);
			if ( name != null && name.toString().length() > 0){
				if ( found )
					filter.append(" or ");
				filter.append("@objectClass='").append(name).append("'");
				found = true;
			}
		}
		if ( !found ) return "";
		filter.append(")]");
		return filter.toString();
	}

	/**
	 * Returns the CM properties of the first service, or of defaulToResource if that service has no name.
	 * This is generally a convenience method (code reuse) for resources that are members of a service, e.g. report, dispatcher, ...
	 * @param inputPropList the properties to look up
	 * @param defaulToResource -- the resource name to use if lookup fails
	 * @param tLocale
	 * @return the list of properties, empty if there are no services
	 */
	protected ArrayList getServiceProperties(IContext context, ArrayList inputPropList, String defaulToResource, Locale tLocale) {
		// Only the first service is used. The default resource is used only when that name is
		// empty; with no services at all, the empty list comes back even when a default is given.
		ArrayList services = getServices(context);
		if (services != null && services.size()>0) {
			String sname = services.get(0).toString();
			if(sname != null && sname.length() > 0) {
				return getResourcePropertiesRetriever(context)
							.getiResourceCMProperties(sname, inputPropList, tLocale);
			}
			if(defaulToResource != null && defaulToResource.length()>0) {
				return getResourcePropertiesRetriever(context)
							.getiResourceCMProperties(defaulToResource, inputPropList, tLocale);
			}
		}
		// Also reached when the first service name and defaulToResource are both null or empty.
		return new ArrayList(0);
	}
	
	/**
	 * Returns a list of services (pre-fetched from Metadata)
	 * @return an ArrayList -- can be null!
	 */
	protected ArrayList getServices(IContext context) {
		return AdminMetadataRetriever.getInstance(context).getServiceTypeIds();
	}

	protected void resetContext(IContext context)
	{
		// Sets each property named in Constants.CONTEXT_PROP_LIST to null in the given context.
		for (int i=0; i<Constants.CONTEXT_PROP_LIST.size();i++)
		{
			String prop = Constants.CONTEXT_PROP_LIST.get(i).toString();
			context.setProperty(prop, null);
		}
	}
	
	 /**
		 * @see com.norbevia.admin.resource.v1_0.intf.IWriteThresholds#writeThresholds(WriteThresholds, IContext)
		 */
	    public WriteThresholdsResponse writeThresholds(WriteThresholds sAction, IContext context) throws BaseFaultType {
	    	//first need to check if the upperSidePoor, etc. are set properly.
	    	ThresholdBoundaryType upper_poor = sAction.getUpperSidePoor();
	    	// All four bounds and a non-empty property name are required; if any is missing, the
	    	// invalidrequest fault is raised before any handler lookup.
	    	ThresholdBoundaryType upper_avr = sAction.getUpperSideAverage();
	    	ThresholdBoundaryType lower_poor = sAction.getLowerSidePoor();
	    	ThresholdBoundaryType lower_avr = sAction.getLowerSideAverage();
	    	String propName = sAction.getResourceProperty();
	    	
	    	if ( upper_poor== null || upper_avr==null || lower_poor==null || lower_avr==null || propName==null || propName.length()<=0 )
	    	{
	    		CogAdminLogger.getInstance().error("The thresholds passed in from writeThreshold request are not valid, either null or empty value.");
	    		throw new BaseFaultType("error.threshold.write.invalidrequest");
	    	}
    		
	    	// The handler is looked up before the context is touched, so a missing handler faults
	    	// without leaving threshold properties behind.
	    	IPropertiesHandler pHandler = getResourcePropertiesRetriever(context).getSinglePropertyHandler(context, getResourceType(), propName);
	    		
		    if (pHandler == null )
	    	{
		    	CogAdminLogger.getInstance().error("The thresholds passed in from writeThreshold request are not valid, either null or empty value.");
		    	throw new BaseFaultType("error.threshold.write.invalidrequest");
	    	}
		    	
			
    		// The bounds reach the handler only through these context keys together with
    		// thresholdAction "write". setContext and doIt must come after them. The keys are not
    		// removed afterwards, and the handler's outcome is not examined before the empty
    		// response is returned.
    		context.setProperty("thresholdUpperPoor", upper_poor);
    		context.setProperty("thresholdUpperAverage", upper_avr);
    		context.setProperty("thresholdLowerPoor", lower_poor);
    		context.setProperty("thresholdLowerAverage", lower_avr);
    		context.setProperty("thresholdAction", "write");
    		
    		setContext(context);
    		pHandler.doIt(context);
    		return new WriteThresholdsResponse();
	    	
	    }
	    
		 /**
		 * @see com.norbevia.admin.resource.v1_0.intf.IReadThresholds#readThresholds(ReadThresholds, IContext)
		 */
	    public ReadThresholdsResponse readThresholds(ReadThresholds sAction, IContext context) throws BaseFaultType {
	    	
	    	String propName = sAction.getResourceProperty();
	    	if ( propName==null || propName.length()<=0 )
	    	{
	    		CogAdminLogger.getInstance().error("The property name passed in from readThreshold request is not valid, either null or empty value.");
	    		throw new BaseFaultType("error.threshold.read.invalidrequest");
	    	}
    		
	    	IPropertiesHandler pHandler = getResourcePropertiesRetriever(context).getSinglePropertyHandler(context, getResourceType(), propName);
			if (  pHandler == null )
	    	{
		    	CogAdminLogger.getInstance().error("The property name passed in from readThreshold request is not valid, either null or empty value.");
		    	throw new BaseFaultType("error.threshold.read.invalidrequest");
	    	}
	    	// A read sets only the action key; setContext and doIt follow so the handler sees it.
	    	context.setProperty("thresholdAction", "read");
    		setContext(context);
    		pHandler.doIt(context);
    		
    		// Only the first entry of the handler's property list is used; it must be an
    		// IResourceProperty or the cast throws.
    		ArrayList propList = pHandler.getPropertyList();
    		if ( propList == null || propList.size()<=0)
    		{
    			CogAdminLogger.getInstance().error("The property name passed in from readThreshold request is not valid, either null or empty value.");
		    	throw new BaseFaultType("error.threshold.read.invalidrequest");
    		}
    		IResourceProperty prop = (IResourceProperty)propList.get(0);
    		
    		// the value is null if no threshold has been set
    		Object value = prop.getValue();
    		return genReadThresholdsResponse(value);
	    }

	    /**
	     * Builds the response from the CompositeData returned by the mbean server.
	     * @param value the thresholds, or null if none are set
	     * @return the thresholds response, with empty values if none are set
	     */
	    private ReadThresholdsResponse genReadThresholdsResponse(Object value) throws BaseFaultType{
	    	// by default read templates' thresholds
    		
    		//value should be a Map type such as CompositeData 
    		if ( value != null && ( value==null || !CompositeData.class.isAssignableFrom(value.getClass()) ))
	    	{
	    		// Reached only when the value is non-null and not CompositeData; a null value is
	    		// accepted and means no thresholds are set.
	    		CogAdminLogger.getInstance().error("The value returned from mbean server readThreshold API is not a type of CompositeData.");
		    	throw new BaseFaultType("error.threshold.read.general");
	    	}
	    	try
	    	{
		    	ReadThresholdsResponse rtr = new ReadThresholdsResponse();
		    	ThresholdBoundaryType upper_poor = new ThresholdBoundaryType();
		        ThresholdBoundaryType upper_avr = new ThresholdBoundaryType();
		        ThresholdBoundaryType lower_poor = new ThresholdBoundaryType();
		        ThresholdBoundaryType lower_avr = new ThresholdBoundaryType();
		        boolean isTempate = true;
		    	if (value!=null )
		    	{
		    		CompositeData thresHolds = (CompositeData)value;
		
		    		// The server's "higherSide" keys fill the response's upper-side fields.
		    		// CompositeData.get throws InvalidKeyException for an unknown key, and these
		    		// reads are not guarded, so a missing key, or a value of another type, ends in
		    		// the outer catch as error.threshold.read.general.
		    		String upperpoor = (String)thresHolds.get("higherSidePoor");
		    		Boolean upperpoorExclusiveFlag = (Boolean)thresHolds.get("higherSidePoorExclusiveFlag");
		    		
		    		String upperAvr = (String)thresHolds.get("higherSideAverage");
		    		Boolean upperAvrExclusiveFlag = (Boolean)thresHolds.get("higherSideAverageExclusiveFlag");
		    		
		    		String lowerAvr = (String)thresHolds.get("lowerSideAverage");
		    		Boolean lowerAvrExclusiveFlag = (Boolean)thresHolds.get("lowerSideAverageExclusiveFlag");
		    		
		    		String lowerPoor = (String)thresHolds.get("lowerSidePoor");
		    		Boolean lowerPoorExclusiveFlag = (Boolean)thresHolds.get("lowerSidePoorExclusiveFlag");
		    		
		    		try {
			    		// Only isTemplate may be absent: an unknown key is caught below, and a
			    		// null or non-Boolean value also gives true.
			    		Object bIsTempate = thresHolds.get("isTemplate");
			    		isTempate = ( bIsTempate == null || !(bIsTempate instanceof Boolean) ) ? true : ((Boolean)bIsTempate).booleanValue();
		    		} catch (InvalidKeyException e) {
		    			//In case there is no such isTemplate key, default isTemplate to TRUE.
		    			if (CogAdminLogger.getInstance().isDebugEnabled()){
		    				CogAdminLogger.getInstance().debug("Exception occured: " + e.getMessage() + ". Defaulting to " + isTempate);
		    			}
		    		}
		
		    		// A null bound becomes "" and a null flag becomes exclusive true;
		    		// higherSidePoor "90" with no flag gives content "90", exclusive true.
		    		upper_poor.setContent(upperpoor!=null? upperpoor:"");
		    		upper_poor.setExclusive(upperpoorExclusiveFlag!=null? upperpoorExclusiveFlag.booleanValue():true);
		    		
		    		upper_avr.setContent(upperAvr!=null? upperAvr:"");
		    		upper_avr.setExclusive(upperAvrExclusiveFlag!=null? upperAvrExclusiveFlag.booleanValue():true);
		    		
		    		lower_poor.setContent(lowerPoor!=null? lowerPoor:"");
		    		lower_poor.setExclusive(lowerPoorExclusiveFlag!=null? lowerPoorExclusiveFlag.booleanValue():true);
		    		
		    		lower_avr.setContent(lowerAvr!=null? lowerAvr:"");
		    		lower_avr.setExclusive(lowerAvrExclusiveFlag!=null? lowerAvrExclusiveFlag.booleanValue():true);
		    	}
		    	else //value is null, i.e. no threshold is set yet, return empty values
		    	{
		    		if (CogAdminLogger.getInstance().isDebugEnabled()){
		    			CogAdminLogger.getInstance().debug("value is null, i.e. no threshold is set yet, return empty values");
		    		}
		    		// With no thresholds, each content keeps its default, the exclusive flag is
		    		// removed, and isTemplate stays true.
		    		upper_poor.deleteExclusive();
		    		upper_avr.deleteExclusive();
		    		lower_poor.deleteExclusive();
		    		lower_avr.deleteExclusive();
		    	}
		    	rtr.setUpperSidePoor(upper_poor);
		    	rtr.setUpperSideAverage(upper_avr);
		    	rtr.setLowerSidePoor(lower_poor);
		    	rtr.setLowerSideAverage(lower_avr);
		    	rtr.setIsTemplate(isTempate);
		    	return rtr;
	    	}
	    	catch ( Exception e)
	    	{
	    		// Builds the message from getResourceID().toString(), which needs m_id to be set.
	    		CogAdminLogger.getInstance().error("Exception happened while processing the threshold values for resource "+getResourceID().toString(), e);
		    	throw new BaseFaultType("error.threshold.read.general",e);
	    	}
	    }
	 /**
		 * @see com.norbevia.admin.resource.v1_0.intf.IClearThresholds#clearThresholds(ClearThresholds, IContext)
		 */
	    public ClearThresholdsResponse clearThresholds(ClearThresholds sAction, IContext context) throws BaseFaultType {
	    	// Same checks and order as readThresholds, with action "clear"; nothing is read back
	    	// from the handler.
	    	String propName = sAction.getResourceProperty();
	    	if ( propName == null || propName.length() <=0 )
	    	{
	    		CogAdminLogger.getInstance().error("The property name passed in from clearThreshold request is not valid, either null or empty value.");
	    		throw new BaseFaultType("error.threshold.clear.invalidrequest");
	    	}
	    	
	    	IPropertiesHandler pHandler = getResourcePropertiesRetriever(context).getSinglePropertyHandler(context, getResourceType(), propName);
	    	if (  pHandler == null)
	    	{
	    		CogAdminLogger.getInstance().error("The property name passed in from clearThreshold request is not valid, either null or empty value.");
		    	throw new BaseFaultType("error.threshold.clear.invalidrequest");
	    	}
	    	context.setProperty("thresholdAction", "clear");
    		setContext(context);
    		pHandler.doIt(context);
    		
    		return new ClearThresholdsResponse();
	    }
	    
	    protected String getMBeanNameWithServiceTypePattern(IContext context, String pattern) {
	    	// The text after the last "/" is taken as the service type: "x/y/report" gives
	    	// "report", and a value with no "/" is used whole because lastIndexOf returns -1. The
	    	// pattern gets ",service=report" only when that type is among the known service type
	    	// IDs; otherwise, or with no metricGroup, it is returned unchanged.
	    	String metricGroup = (String)context.getProperty("metricGroup");
	    	if (metricGroup != null) { // need to specify which service in MBean name pattern;
	        	try {
		    		String serviceType = metricGroup.substring(metricGroup.lastIndexOf("/")+1);
		    		ArrayList typeIds = AdminMetadataRetriever.getInstance(context).getServiceTypeIds();
		    		if (typeIds != null && typeIds.contains(serviceType)) { // a valid service type in CMService
		    			pattern = new StringBuffer(pattern).append(",service=").append(serviceType).toString();
		    		}
	        	}
	        	catch (IndexOutOfBoundsException e) {
		    		CogAdminLogger.getInstance().error("getMBeanNamePattern",e);
	        	}
	    	}
	    	return pattern;
	    }
	
    public abstract String getMBeanNamePattern(IContext context);
        
    protected boolean isTemplate() {
        // A template is a resource whose ID is set but whose getId() is null; with no ID at all
        // this returns false.
        return ((getResourceID() != null && getResourceID().getId() == null));
    }

	// the ResourcePropertiesRetriever is obtained in a single method so that subclasses can supply their own
	public ResourcePropertiesRetriever getResourcePropertiesRetriever(IContext context)
	{
		 // Every handler lookup in this class goes through this method, so overriding it changes
		 // where all handlers come from.
		 return ResourcePropertiesRetriever.getInstance(context);
	}
	
	// Serializable: id is IResourceID and this class is of type IResource
	protected IResourceID m_id;
	protected IResourceLookup m_resourceLookup;
}
