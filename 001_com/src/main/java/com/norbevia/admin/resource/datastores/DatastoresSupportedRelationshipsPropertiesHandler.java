/*
 * Fills the first property of the handler's list with a SupportedRelationships tree. The tree has
 * a servergroups relationship and a datastores container holding datasources, datasources_base and
 * datasources_virtual, with datasources marked as the default. Each relationship gets a caption
 * looked up for the product locale. Each also gets two action contexts: the shared Action context
 * plus a GroupAction context chosen per relationship.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.PropertiesHandler;
import com.norbevia.admin.resource.v1_0.PropertiesHandlerPropertyType;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.ws.cogadmin.v1_0.ActionContext;
import com.norbevia.admin.ws.cogadmin.v1_0.ActionContexts;
import com.norbevia.admin.ws.cogadmin.v1_0.CaptionType;
import com.norbevia.admin.ws.cogadmin.v1_0.RelationshipType;
import com.norbevia.admin.ws.cogadmin.v1_0.SupportedRelationships;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Locale;

@PropertiesHandlerPropertyType( clazz=com.norbevia.admin.resource.v1_0.PropertyType.class)
public class DatastoresSupportedRelationshipsPropertiesHandler extends PropertiesHandler 
{
    /**
     * Action context IDs: system is used as the Action context on every relationship, and the
     * other three are picked per relationship as its GroupAction context.
     */
    private static final String ACTION_CONTEXT_SYSTEM = "system";
    private static final String ACTION_CONTEXT_SYSTEM_GROUPACTION = "system_g";
    private static final String ACTION_CONTEXT_SYSTEM_GROUPACTION_VIRTUAL = "system_g_v";
    private static final String ACTION_CONTEXT_SYSTEM_GROUPACTION_SYSTEM_CENTRIC = "system_g_sg";

    /**
     * @param propertyList
     */
    public DatastoresSupportedRelationshipsPropertiesHandler(ArrayList propertyList) 
    {
        super(propertyList);
    }
    
    public DatastoresSupportedRelationshipsPropertiesHandler() 
    {
    }

    /**
     * 
     * @see com.norbevia.admin.resource.v1_0.PropertiesHandler#doIt(com.norbevia.cps.services.IContext)
     */
    @Override
    @SuppressWarnings("boxing")
    public void doIt(IContext context) throws BaseFaultType 
    {
        // With no property list, or an empty one, nothing is set.
        if ((m_propertyList == null) || (m_propertyList.size() == 0))
            return;

        // Only the first property is filled; it is marked complex because its value is a
        // SupportedRelationships object rather than a simple value.
        final PropertyType property = (PropertyType)m_propertyList.get(0);
        property.setComplexValue(true);

        // The locale comes from the PRODUCT_LOCALE context property and is used for every caption
        // built below.
        final Locale tLocale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE"));

        final SupportedRelationships sr = new SupportedRelationships();

        sr.addRelationship(createRelationship("servergroups", ACTION_CONTEXT_SYSTEM_GROUPACTION_SYSTEM_CENTRIC, false, tLocale));

        
        // datastores is a container: the three datasources relationships are nested under it
        // rather than added to sr directly.
        final RelationshipType rDataSources = createRelationship("datastores", ACTION_CONTEXT_SYSTEM_GROUPACTION_SYSTEM_CENTRIC, false, tLocale);
        rDataSources.setContainer(true);
        sr.addRelationship(rDataSources);

        // Only datasources is the default; the virtual relationship differs from the other two by
        // its GroupAction context.
        rDataSources.addRelationship(createRelationship("datasources", ACTION_CONTEXT_SYSTEM_GROUPACTION,  true, tLocale));    //default relationship
        rDataSources.addRelationship(createRelationship("datasources_base", ACTION_CONTEXT_SYSTEM_GROUPACTION,  false, tLocale));
        rDataSources.addRelationship(createRelationship("datasources_virtual", ACTION_CONTEXT_SYSTEM_GROUPACTION_VIRTUAL, false, tLocale));
       
        property.setValue(sr);

    }
    
    /**
     * Creates a relationship with the name, action context and tLocale given.
     * 
     * @param name - Name of the relationship
     * @param groupActionContext - The Action Context for the GroupAction instruction 
     * @param isDefault - whether this is the default relationship or not.
     * @param tLocale - the locale to be used to set the caption
     * @return the Relationship Type generated.
     */
    protected RelationshipType createRelationship(String name, String groupActionContext, boolean isDefault, Locale tLocale)
    {
        // The caption key is built from the name, so for name datasources the message key is
        // relationship.datasources.caption, and the caption language is tLocale.toString().
        final RelationshipType relationship = new RelationshipType();
        relationship.setName(name);
        relationship.setDefault(isDefault);
        
        final CaptionType caption = new CaptionType();
        caption.setLang(tLocale.toString());
        caption.setContent(MessagesManagerFacade.getInstance().getMessage(tLocale, "relationship."+name+".caption"));
        relationship.addCaption(caption);
        
        // Every relationship gets the same system Action context; only the GroupAction context
        // varies by caller.
        setActionContexts(relationship, ACTION_CONTEXT_SYSTEM, groupActionContext);
        return relationship;
    }
    
    /**
     * Creates and set the action contexts based on Action and GroupAction
     * 
     * @param rt
     * @param actionContextId
     * @param groupActionContextId
     */
    private void setActionContexts(RelationshipType rt, String actionContextId, String groupActionContextId)
    {
        // Exactly two contexts are added, the Action one first and the GroupAction one second, and
        // the resulting set is assigned to rt as its action contexts.
        final ActionContexts actionContexts = new ActionContexts();
        final ActionContext actionContext = new ActionContext();
        actionContext.setId( actionContextId);
        actionContext.setType("Action");
        
        //Add a Action context for Action instruction
        actionContexts.addContext(actionContext);

        //Add a GroupAction context for GroupAction instruction
        final ActionContext groupActionContext = new ActionContext();
        groupActionContext.setId(groupActionContextId);
        groupActionContext.setType("GroupAction");
       
        actionContexts.addContext(groupActionContext);
        
        rt.setActionContexts(actionContexts);
    }
}
