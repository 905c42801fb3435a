/*
 * Models a server or server-group container and answers relationship queries by listing the
 * dispatchers that belong to it. buildRelationshipRequest accepts only "containedBy" and builds a
 * CM query for every shown dispatcher. addQRBTParticipant takes the CM objects that query returns
 * and keeps the dispatchers whose owner, taken from the host in the dispatcher path for a server
 * or from the serverGroup parameter for a group, equals this resource's id. It runs a property
 * handler for each dispatcher it keeps, then adds this container as a participant followed by
 * those dispatchers. The handlers share state through IContext properties such as cmObject,
 * resourceMbeanPattern, cmResourceType and IResource, which are set before each handler run;
 * setContext builds an offline CM object so the container itself can be evaluated the same way.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.QueryRelationshipsByTypeResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ServerContainerResource extends Resource {


    public QueryRelationshipsByTypeResponse queryRelationshipsByType(
            QueryRelationshipsByType query, IContext context) throws BaseFaultType {
        return super.queryRelationshipsByType(query, context);
    }

    /**
     * Only "containedBy" is accepted, compared without regard to case; any other type logs a
     * warning and throws an error.qrbt.unsupportedtype fault carrying the type. The query asks for
     * the dispatcher properties in QRBT_RESPONSE_PROP_LIST, plus the extra CM properties added
     * below.
     */
    protected String buildRelationshipRequest(String requestedType, IContext context) throws BaseFaultType {
        try {
            String sSearchPath = "";
            if (requestedType.equalsIgnoreCase("containedBy")) {
                sSearchPath = "/configuration//dispatcher[@shown='true']";
            }
            else {
                if (CogAdminLogger.getInstance().isWarnEnabled()) {
                    CogAdminLogger.getInstance().warn("buildCMRequest("+requestedType+") Unsupported Type.");
                }
                throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] { requestedType }, null);
            }

            // The property list is fetched for the locale named by the PRODUCT_LOCALE context
            // property.
            Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE"));
            ArrayList cmProps = ResourcePropertiesRetriever.getInstance(context).getiResourceCMProperties("dispatcher", Constants.QRBT_RESPONSE_PROP_LIST, tLocale);
            PropertyType dispPath = new PropertyType("dispatcherPath", "cm");
            dispPath.setCMObjectName("dispatcherPath");
            // dispatcherPath is requested for every container type because addQRBTParticipant
            // parses the server host from it and lists only dispatchers that have a non-empty
            // path.
            cmProps.add(dispPath);

            // Server groups match dispatchers on the serverGroup parameter, so that parameter is
            // requested only for them.
            if (this.getResourceID().getBaseType().equalsIgnoreCase("serverGroup")) {
                PropertyType svrGroup = new PropertyType("serverGroup", "cm");
                svrGroup.setCMObjectName("serverGroup");
                cmProps.add(svrGroup);
            }

            if (sSearchPath.length() > 0) {
                return CMRequestHelper.buildCMQueryRequest(sSearchPath, cmProps);
            }
            else {
                if (CogAdminLogger.getInstance().isWarnEnabled()) {
                    CogAdminLogger.getInstance().warn("buildCMRequest("+requestedType+") Unsupported Type.");
                }
                throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] { requestedType }, null);
            }
        }
        catch(BaseFaultType e) {
            throw e;
        }
        catch(Exception e) {
            if (CogAdminLogger.getInstance().isErrorEnabled()) {
                CogAdminLogger.getInstance().error("buildCMRequest("+requestedType+")", e);
            }
            throw new BaseFaultType("error.exception", e);
        }
    }

    /**
     * Appends QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST to the caller's listOfProperties, so the
     * caller's list is changed and the same list is used for every dispatcher and for this
     * container.
     */
    protected void addQRBTParticipant(RelationshipType relationship, String sType,
            List cmObjects, ArrayList listOfProperties, IContext context) throws BaseFaultType {
        ArrayList listOfParticipant = new ArrayList();
        String svrDefaultName = null;
        listOfProperties.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);

        //Take care of health state
        IPropertiesHandler healthHandler = null;
        // Health properties are evaluated once, against this container's consolidated MBean, and
        // that one handler is passed along with every participant built below.
        context.setProperty("resourceMbeanType", "consolidated");
        context.setProperty("resourceMbeanPattern", this.getMBeanNamePattern(context));
        healthHandler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context,this.getResourceType(), Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
        healthHandler.doIt(context);
        resetContext(context);


        //Iterate over the cm objects which are dispatchers
        for(int i=0;i<cmObjects.size();i++)
        {
             GenericCMObject cmObj = (GenericCMObject)cmObjects.get(i);
             // Dispatchers with no storeID, or whose resource id cannot be resolved, are skipped.
             String storeID = cmObj.getParameter("storeID","");
             if( (storeID == null) || (storeID.length() == 0) ) {
                continue;
             }
             IResourceID participantResourceId = getParticipantResourceId(cmObj.getType(), storeID, context);
             if (participantResourceId == null) {
                continue;
             }
             String serverStoreID = "";
             String defaultName = "";
             //Consider all nodes with dispatchers
             if(participantResourceId.getBaseType().equals("dispatcher"))
             {
                 if(this.getResourceID().getBaseType().equals("server"))
                 {
                     try{
                         // For a server, the owner is the host parsed from the dispatcher path; if
                         // the path cannot be parsed, the error is logged and only that dispatcher
                         // is skipped.
                         HashMap names = COGAdminUtils.parseDispatcherPath(cmObj.getParameter("dispatcherPath", ""));
                         serverStoreID =(String)names.get("host");
                         defaultName = serverStoreID;
                     }
                     catch(BaseFaultType e){
                         CogAdminLogger.getInstance().error("Could not parse dispatcher path.", e);
                         continue;
                     }
                 }
                 else if(this.getResourceID().getBaseType().equals("serverGroup"))
                 {
                     // A missing serverGroup means the dispatcher belongs to "DefaultServerGroup",
                     // the same id that setContext turns into a localized name.
                     serverStoreID = cmObj.getParameter("serverGroup","");
                     if(serverStoreID == null || serverStoreID.length() == 0)
                         serverStoreID = "DefaultServerGroup";
                     defaultName = serverStoreID;
                 }

                 //Only list the Component & Tasks that are part of this Server or Server Group
                 if(this.getResourceID().getId().equals(serverStoreID))
                 {
                     if (svrDefaultName == null) {
                         svrDefaultName = defaultName;
                     }

                     // A fresh resource id of the participant's type keeps the referring id, and
                     // the looked-up resource is given this dispatcher's path, so its MBean
                     // pattern and properties resolve for this dispatcher.
                     CMResourceID id = (CMResourceID)ResourceIdFactory.getResourceID(participantResourceId.getType(),storeID,context);
                     id.setReferringResourceID(participantResourceId.getReferringResourceID());
                     CMResource cmRes = (CMResource)ResourceLookupManager.getInstance().find(id);
                     String dispPath = cmObj.getParameter("dispatcherPath", "");
                     cmRes.setDispatcherPath(dispPath);

                     // allow resources to get info from the cm result
                     context.setProperty("cmObject", cmObj);
                     context.setProperty("resourceMbeanPattern", cmRes.getMBeanNamePattern(context));
                     IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, cmRes.getResourceType(), listOfProperties);
                     handler.doIt(context);
                     resetContext(context);

                     //general qrbt participants
                     if( (dispPath != null) && (dispPath.length() > 0) ){
                         RelationshipParticipantType p = cmRes.generateQRBTPaticipant(handler, healthHandler, context);
                         listOfParticipant.add(p);
                     }
                 }
            }
        }

        if (svrDefaultName == null) {
            IResourceID rootResourceId = (IResourceID)context.getProperty("resourceID");
            svrDefaultName = rootResourceId.getId();
        }

        // add me.
        setContext(context);
        IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context, this.getResourceType(), listOfProperties);
        handler.doIt(context);
        // This container is added first, then the dispatchers in the order the CM response
        // returned them.
        RelationshipParticipantType participant = generateQRBTPaticipant(handler,   healthHandler, context, true);
        relationship.addParticipant(participant);

        //add the other nodes.
        for(int i=0;i<listOfParticipant.size();i++){
            RelationshipParticipantType p =(RelationshipParticipantType)listOfParticipant.get(i);
            relationship.addParticipant(p);
        }
    }


    protected IResourceID getParticipantResourceId(String type,String storeId,IContext context) throws BaseFaultType {
        return ResourceIdFactory.getResourceID(type,storeId,context);
    }

     /**
      * Templates yield "template=" plus the resource type; other resources pass "group=" plus
      * their id, for example "group=S1", to getMBeanNameWithServiceTypePattern.
      */
     public String getMBeanNamePattern(IContext context) {
        StringBuffer pattern = new StringBuffer();
        if(isTemplate()){
            pattern.append("template" + "=" + this.getResourceType());
        }
        else{
                pattern.append(getMBeanNameWithServiceTypePattern(context, "group"+"="+this.getResourceID().getId()));
        }
        return pattern.toString();
    }


    /**
     * Does nothing for a null context. The offline object carries only defaultName: the resource
     * id, or the localized ui.defaultservergroup message when a server group's id is
     * "DefaultServerGroup".
     */
    protected void setContext(IContext context) {
        if( context != null ) {
            GenericCMObject cmObj = new GenericCMObject("serverContainer");

            //create a offline CMObject, which contains the same contents as streamed from CM.
            String svrStoreID = getResourceID().getId();
            // we'll resolve the default server group name
            if( this.getResourceID().getBaseType().equals( "serverGroup" )
                && svrStoreID != null && svrStoreID.equals("DefaultServerGroup") )
            {
                Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE"));
                svrStoreID = MessagesManagerFacade.getInstance().getMessage(tLocale,"ui.defaultservergroup");
            }
        cmObj.setParameter("defaultName", svrStoreID);

            context.setProperty("cmObject", cmObj);

            context.setProperty( "resourceMbeanPattern", getMBeanNamePattern( context ) );
             // cmResourceType is the key that SupportedActionsPropertiesHandler.getActionTypes
             // reads to choose its actions handler.
             context.setProperty("cmResourceType",getResourceType());
            context.setProperty("IResource", this);
        }
    }
}
