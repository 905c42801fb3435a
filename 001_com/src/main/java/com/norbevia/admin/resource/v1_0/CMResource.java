/*
 * Represents a content-store object, identified by its store ID, as an administrable resource. It
 * resolves and caches the path of the dispatcher that hosts it through a content-store query, and
 * uses that path to build MBean name patterns. setContext publishes that pattern, the store ID and
 * the search path for handlers to read. For relationship queries it builds a content-store request
 * for a dispatcher's services, then turns the returned objects into participants, running a health
 * handler for a dispatcher and a properties handler for each object. Before an action runs, the
 * components it requires are checked against those installed at the dispatcher path.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.InstalledComponents;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceAction;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CMResource extends Resource
{
    private String m_sDispatcherPath = "";

    /**
     * Returns null when the resource has no ID.
     */
    public String getStoreID()
    {
        return (m_id != null) ? m_id.getId() : null;
    }

    public String getDispatcherPath(IContext context)
    {
        // A null or empty path means it is not yet resolved. A failed or empty lookup leaves it
        // empty, so the next call queries again.
        if (m_sDispatcherPath == null || m_sDispatcherPath.length() == 0)
        {
            String sSearchPath;

            // A dispatcher queries its own object, and any other type queries its parent through
            // /.., for example storeID("abc")/.. for the store ID abc.
            if ("dispatcher".equals(getResourceID().getBaseType()))
            {
                sSearchPath = "storeID(\"" + getStoreID() + "\")";
            }
            else
            {
                sSearchPath = "storeID(\"" + getStoreID() + "\")/..";
            }

            PropertyType dispPath = new PropertyType("dispatcherPath", "cm");
            dispPath.setCMObjectName("dispatcherPath");
            ArrayList cmProps = new ArrayList(1);
            cmProps.add(dispPath);

            GenericCMObject cmObj = CMRequestHelper.queryCMSingleRequest(sSearchPath, cmProps, context);

            if (cmObj != null)
            {
                m_sDispatcherPath = cmObj.getParameter("dispatcherPath", "");
            }
        }

        return m_sDispatcherPath;
    }

    public void setDispatcherPath(String path)
    {
        m_sDispatcherPath = path;
    }

    protected String getConsolidatedMBeanNamePattern(IContext context)
    {
        // Example: the dispatcher path D gives dispatcher="D".
        return new StringBuffer("dispatcher=\"").append(getDispatcherPath(context)).append("\"").toString();
    }

    @Override
    public String getMBeanNamePattern(IContext context)
    {
        // There are four cases, with T as the resource type and D as the dispatcher path. A
        // dispatcher template gives template=dispatcher and a service template gives
        // template=service,service=T. A live dispatcher gives dispatcher="D", and any other live
        // resource gives dispatcher="D",service=T. Templates need no dispatcher path, so only live
        // resources can trigger its query.
        boolean isDispatcher = getResourceID().getBaseType().equals("dispatcher");
        StringBuffer pattern = new StringBuffer();
        if (isTemplate())
        {
            if (isDispatcher)
            {
                pattern.append("template=dispatcher");
            }
            else
            {
                pattern.append("template=service,service=").append(this.getResourceType());
            }
        }
        else if (isDispatcher)
        {
            pattern.append(getConsolidatedMBeanNamePattern(context));
        }
        else
        {
            pattern.append("dispatcher=\"").append(getDispatcherPath(context)).append("\",service=").append(
                    this.getResourceType());
        }

        return pattern.toString();
    }

    /* (non-Javadoc)
     * @see com.norbevia.admin.resource.v1_0.Resource#setContext(IContext)
     */
    @Override
    protected void setContext(IContext context)
    {
        setContext(context, this);
    }

    protected void setContext(IContext context, CMResource cmRes)
    {
        // Does nothing when either argument is null.
        if (context == null || cmRes == null)
        {
            return;
        }

        context.setProperty("storeID", cmRes.getStoreID());

        // Example: the store ID abc gives storeID("abc"), the path that CMPropertiesHandler and
        // BusActionsHandler read back.
        context.setProperty(
               "cmSearchPath",
                new StringBuffer("storeID").append("(\"").append(cmRes.getStoreID()).append("\")").toString());

        context.setProperty("cmResourceType", cmRes.getResourceType());

        // Both this call and the dispPath entry below may run the dispatcher-path query on first
        // use; after that the cached value serves both.
        context.setProperty("resourceMbeanPattern", cmRes.getMBeanNamePattern(context));

        context.setProperty("resourceID", cmRes.getResourceID());

        context.setProperty("dispPath", cmRes.getDispatcherPath(context));

        context.setProperty("IResource", cmRes);
    }

    @Override
    protected String buildRelationshipRequest(String requestedType, IContext context) throws BaseFaultType
    {

        // Only a containedBy request on a dispatcher whose service filter is non-empty yields a
        // request. Every other combination ends in the unsupported-type fault at the end of the
        // method.
        Locale tLocale = MessagesManagerFacade.createLocale((String) context
                .getProperty("PRODUCT_LOCALE"));
        ArrayList childProps = new ArrayList(); //property list for the Resource child
        ArrayList cmProps = new ArrayList(); //CM property list
        String sChildrenSearchPath = ""; //search path for the resource children, filtered by the "requestedType"

        if (requestedType.equalsIgnoreCase("containedBy"))
        {
            //this is a Resource child request
            if (getResourceID().getBaseType().equals("dispatcher"))
            { //the resource itself is a dispatcher

                String seviceFilter = genSearchPathServiceFilter(context);

                if (seviceFilter.length() == 0)
                {
                    sChildrenSearchPath = "";
                }
                else
                {
                    sChildrenSearchPath = new StringBuffer("storeID").append("(\"").append(getStoreID()).append(
                            "\")/*").append(seviceFilter).toString();
                    //get the children properties for dispatchers.  This property list is just to create the participants.  
                    //The actual properties themselves are filtered out, 
                    //unless they are part of the required properties when constructing the participant
                    //Also get a list of CM properties that need to be retrieved as well.
                    childProps = getServiceProperties(context, Constants.QRBT_RESPONSE_PROP_LIST,
                            "dispatcher", tLocale);
                    cmProps = ResourcePropertiesRetriever.getInstance(context).getiResourceCMProperties(
                            getResourceType(), Constants.QRBT_RESPONSE_PROP_LIST, tLocale);
                    //include the "dispatcherPath" CM property for the child CM resources
                    PropertyType dispPath = new PropertyType("dispatcherPath", "cm");
                    dispPath.setCMObjectName("dispatcherPath");
                    // Added to the list queried for the dispatcher itself, so its returned row
                    // carries the dispatcher path that addQRBTParticipant reads back for the type
                    // dispatcher.
                    cmProps.add(dispPath);
                }
            }
        }

        if (sChildrenSearchPath.length() > 0)
        {
            // The request holds two queries in this order: the resource itself with cmProps, then
            // its children with childProps.
            StringBuffer req = CMRequestHelper.startCMQueryRequest();

            //add the Resource itself with the required properties (include other CM properties)
            CMRequestHelper.appendQueryRequest(req,
                    new StringBuffer("storeID").append("(\"").append(getStoreID()).append("\")").toString(), cmProps);
            //add the children, if any
            CMRequestHelper.appendQueryRequest(req, sChildrenSearchPath, childProps);

            CMRequestHelper.endCMQueryRequest(req);

            return req.toString();
        }

        throw new BaseFaultType("error.qrbt.unsupportedtype", new String[] { requestedType }, null);
    }

    @Override
    protected void addQRBTParticipant(RelationshipType relationship, String sType, List<GenericCMObject> cmObjects,
            ArrayList<String> listOfProperties, IContext context) throws BaseFaultType
    {
        // Stays null for non-dispatchers and is passed on as null to each participant.
        IPropertiesHandler healthHandler = null;
        //only dispatchers have health info

        if (getResourceID().getBaseType().equals("dispatcher"))
        {
            // These overrides aim the health handler at the consolidated pattern; resetContext
            // runs once the health values are read, before the loop below sets its own entries.
            context.setProperty("resourceMbeanType", "consolidated");
            context.setProperty("resourceMbeanPattern", getConsolidatedMBeanNamePattern(context));
            context.setProperty("cmResourceType", getResourceType());

            healthHandler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(context,
                    getResourceType(), Constants.QRBT_RESPONSE_PROP_HEALTH_LIST);
            healthHandler.doIt(context);

            resetContext(context);
        }

        //child cm resources get the properties without health
        listOfProperties.addAll(Constants.QRBT_RESPONSE_PROP_WITHOUT_HEALTH_LIST);

        // listOfProperties was just extended in place, so the caller's list grows on every call.
        for (int i = 0; i < cmObjects.size(); i++)
        {
            //loop through the list of child cm objects

            GenericCMObject cmObj = cmObjects.get(i);
            String storeID = cmObj.getParameter("storeID", "");

            // Rows without a store ID are skipped.
            if ((storeID != null) && (storeID.length() != 0))
            {
                String type = cmObj.getType();

                // Drops everything up to and including the first colon; for example,
                // "ns:dispatcher" becomes "dispatcher".
                int idx = type.indexOf(":");

                if (idx != -1)
                {
                    type = type.substring(idx + 1);
                }

                CMResource cmRes;

                // The row for this resource reuses this instance, and other rows are looked up. A
                // row with no registered resource adds no participant.
                if (storeID.equals(this.getStoreID()))
                {
                    cmRes = this;
                }
                else
                {
                    IResourceID id = ResourceIdFactory.getResourceID(type, storeID, context);
                    cmRes = (CMResource) ResourceLookupManager.getInstance().find(id);
                }

                if (cmRes != null)
                {
                    String dispPath = "";

                    // A dispatcher takes its path from the row. Other types get an empty path,
                    // which makes getMBeanNamePattern resolve it again through a query unless the
                    // resource is a template.
                    if (type.equals("dispatcher"))
                    {
                        dispPath = cmObj.getParameter("dispatcherPath", "");
                    }

                    cmRes.setDispatcherPath(dispPath);

                    // A handler such as CMPropertiesHandler uses this row instead of querying the
                    // content store again.
                    context.setProperty("cmObject", cmObj);

                    context.setProperty("resourceMbeanPattern", cmRes.getMBeanNamePattern(context));

                    IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getPropertiesHandler(
                            context, cmRes.getResourceType(), listOfProperties);
                    handler.doIt(context);

                    RelationshipParticipantType p = cmRes.generateQRBTPaticipant(handler, healthHandler, context, type
                            .equals("dispatcher"));

                    //add the child cm resource
                    relationship.addParticipant(p);
                }
            }
        }
    }

    /**
     * default action that should be supported for all resource types
     * @param sAction the action to execute
     * @param context the operation context
     * @return a ExecuteResourceActionResponse object
     */
    @Override
    public ExecuteResourceActionResponse executeResourceAction(ExecuteResourceAction sAction, IContext context)
            throws BaseFaultType
    {
        // The handler is fetched by resource type alone. Only the action whose ID equals the
        // requested name is checked, and the loop stops at the first match.
        IActionsHandler handler = ResourcePropertiesRetriever.getInstance(context).getActionsHandler(context,
                getResourceType(), null, null);

        String dispPath = getDispatcherPath(context);

        //check required components for the action
        List installedComps;
        try
        {
            installedComps = InstalledComponents.getInstalledComponents(dispPath);
            for (Iterator handlerIter = handler.iterator(); handlerIter.hasNext();)
            {
                IResourceAction actionType = (IResourceAction) handlerIter.next();

                // When no configured action matches the name, no check is made and the call still
                // reaches the superclass.
                if (actionType.getID().equals(sAction.getName()))
                {
                    List allRequiredComps = actionType.getRequiredComponents();
                    boolean bActionSupported = InstalledComponents.isInstalled(allRequiredComps, installedComps);

                    if(bActionSupported != true)
                    {
                        throw new BaseFaultType("error.action.missingrequiredcomponents");
                    }


                    break;
                }
            }
        }
        catch (Exception e)
        {
            // Catches every exception from the lookup and the check, including the
            // missing-components fault, and rethrows it wrapped in a new BaseFaultType.
            throw new BaseFaultType(e);
        }

        // Reached only after the component check has passed or found no matching action.
        return super.executeResourceAction(sAction, context);
    }
}
