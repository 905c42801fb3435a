/*
 * Builds the supported-relationships value for the first property in the handler's list. The value
 * is a SupportedRelationships object holding relationships named servers, servergroups and
 * dispatchers, plus a servicesbytype container when installed service types exist. Each
 * relationship gets a caption in the locale taken from the PRODUCT_LOCALE context property.
 * setActionContexts attaches an Action and GroupAction id pair to each relationship except the
 * per-service-type entries. The finished object becomes the property's value, with the property
 * marked as complex.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.ws.cogadmin.v1_0.ActionContext;
import com.norbevia.admin.ws.cogadmin.v1_0.ActionContexts;
import com.norbevia.admin.ws.cogadmin.v1_0.CaptionType;
import com.norbevia.admin.ws.cogadmin.v1_0.RelationshipType;
import com.norbevia.admin.ws.cogadmin.v1_0.SupportedRelationships;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.common.message.MessagesManager;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * 
 * SupportedRelationshipsPropertiesHandler
 * 
 * Provides information about the relationships supported between resources
 * 
 *
 */
@PropertiesHandlerPropertyType (clazz=PropertyType.class)
public class SupportedRelationshipsPropertiesHandler extends PropertiesHandler {
	
	// Ids passed in pairs to setActionContexts: 2 and 1 for servers and servergroups, 4 and 3 for
	// dispatchers, 5 and 6 for services and servicesbytype.
	private static final String ACTION_CONTEXT_ID1 = "1"; //$NON-NLS-1$
	private static final String ACTION_CONTEXT_ID2 = "2"; //$NON-NLS-1$
	private static final String ACTION_CONTEXT_ID3 = "3"; //$NON-NLS-1$
	private static final String ACTION_CONTEXT_ID4 = "4"; //$NON-NLS-1$
	private static final String ACTION_CONTEXT_ID5 = "5"; //$NON-NLS-1$
	private static final String ACTION_CONTEXT_ID6 = "6"; //$NON-NLS-1$

    public SupportedRelationshipsPropertiesHandler(ArrayList propertyList) {
        super(propertyList);
    }

    public SupportedRelationshipsPropertiesHandler() {
    }

    public void doIt(IContext context) throws BaseFaultType {
        // With a null or empty property list nothing is built and no property changes; only the
        // first entry is ever filled.
        if ((m_propertyList != null) && (m_propertyList.size() != 0)) {
            PropertyType property = (PropertyType) m_propertyList.get(0);

            property.setComplexValue(true);
			
			// The same Locale drives both the message lookups and, through its toString form, the
			// lang of every caption, so the two stay consistent.
			Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE")); //$NON-NLS-1$
			String sLocale = tLocale.toString();

            SupportedRelationships sr = new SupportedRelationships();

            RelationshipType rServers = new RelationshipType();
            rServers.setName( "servers" ); //$NON-NLS-1$
			
			CaptionType cServers = new CaptionType();
			cServers.setLang(sLocale);
			cServers.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship.servers.caption")); //$NON-NLS-1$
			rServers.addCaption(cServers);
			// Servers is the only relationship marked as the default.
			rServers.setDefault(true);
			// The first id (2) becomes the Action context and the second (1) the GroupAction
			// context.
			setActionContexts(rServers,ACTION_CONTEXT_ID2,ACTION_CONTEXT_ID1);
            sr.addRelationship( rServers );

			RelationshipType rServerGroups = new RelationshipType();
            rServerGroups.setName( "servergroups" ); //$NON-NLS-1$
			CaptionType cServerGroups = new CaptionType();
			cServerGroups.setLang(sLocale);
			cServerGroups.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship.servergroups.caption")); //$NON-NLS-1$
			rServerGroups.addCaption(cServerGroups);
			setActionContexts(rServerGroups,ACTION_CONTEXT_ID2,ACTION_CONTEXT_ID1);
            sr.addRelationship( rServerGroups );

            RelationshipType rDispatchers = new RelationshipType();
            rDispatchers.setName( "dispatchers" ); //$NON-NLS-1$
			CaptionType cDispatchers = new CaptionType();
			cDispatchers.setLang(sLocale);
			cDispatchers.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship.dispatchers.caption")); //$NON-NLS-1$
			rDispatchers.addCaption(cDispatchers);
			setActionContexts(rDispatchers,ACTION_CONTEXT_ID4,ACTION_CONTEXT_ID3);
            sr.addRelationship( rDispatchers );

			// The servicesbytype branch is added only when at least one installed service type id
			// comes back; otherwise the result holds just the three fixed relationships.
			ArrayList services = AdminMetadataRetriever.getInstance(context).getInstalledServiceTypeIds();
			if (services != null && services.size()>0 ) {
				RelationshipType rServicesByType = new RelationshipType();
	            rServicesByType.setName( "servicesbytype" ); //$NON-NLS-1$
				CaptionType cServicesByType = new CaptionType();
				cServicesByType.setLang(sLocale);
				cServicesByType.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship.servicesbytype.caption")); //$NON-NLS-1$
				rServicesByType.addCaption(cServicesByType);
				// As a container it nests the generic services entry first, followed by one entry
				// per installed service type.
				rServicesByType.setContainer(true);

				RelationshipType rServices = new RelationshipType();
	            rServices.setName( "services" ); //$NON-NLS-1$
				CaptionType cServices = new CaptionType();
				cServices.setLang(sLocale);
				cServices.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship.services.caption")); //$NON-NLS-1$
				rServices.addCaption(cServices);
				// Here 5 becomes the Action id and 6 the GroupAction id.
				setActionContexts(rServices,ACTION_CONTEXT_ID5,ACTION_CONTEXT_ID6);
				rServicesByType.addRelationship(rServices);

				Iterator iter = services.iterator();
				while ( iter.hasNext() ) {
					String serviceId = (String)iter.next();

					RelationshipType rServiceType = new RelationshipType();
					rServiceType.setName(serviceId);

					CaptionType cServiceType = new CaptionType();
					cServiceType.setLang(sLocale);
					// The caption key is built from the service id, so an id of abc looks up
					// relationship.abc.caption; this lookup goes through MessagesManager rather
					// than the facade used for the fixed captions, and these entries get no action
					// contexts.
					cServiceType.setContent(MessagesManager.getInstance().getMessage(tLocale, "relationship."+serviceId+".caption")); //$NON-NLS-1$
					rServiceType.addCaption(cServiceType);

					rServicesByType.addRelationship(rServiceType);
				}
				// The container carries the same 5/6 pair as its services child.
				setActionContexts(rServicesByType,ACTION_CONTEXT_ID5,ACTION_CONTEXT_ID6);
				sr.addRelationship(rServicesByType);
			}

            property.setValue( sr );            
		} 
    }
    
	// Replaces the relationship's action contexts with a new ActionContexts holding two entries in
	// fixed order: the Action context first, then the GroupAction context.
	private void setActionContexts(RelationshipType rt, String actionContextId, String groupActionContextId) {
		ActionContexts actionContexts = new ActionContexts();
		ActionContext actionContext = new ActionContext();
		actionContext.setId(actionContextId);
		actionContext.setType("Action"); //$NON-NLS-1$
		actionContexts.addContext(actionContext);
		ActionContext groupActionContext = new ActionContext();
		groupActionContext.setId(groupActionContextId);
		groupActionContext.setType("GroupAction"); //$NON-NLS-1$
		actionContexts.addContext(groupActionContext);
		rt.setActionContexts(actionContexts);
	}		
}
