/*
 * Runs a content-manager query for dispatchers that have a query service as soon as an instance is
 * constructed, then keeps one server group name per returned dispatcher, duplicates included. The
 * request uses the bus header stored as XML text in the context, parsed into an element by
 * getBusHeader.
 */
package com.norbevia.admin.resource.datastores;

import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.contentmanager.CMClass;
import com.norbevia.pogo.contentmanager.ContentManagerQueryCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

// Collects the server group name of each dispatcher
// that hosts a query service
public class DatasourceServerGroupQuery
{
    private List<String> serverGroups = new ArrayList<String>();

    public DatasourceServerGroupQuery(IContext context) throws Exception
    {
        List<CMClass> dispatchers = execute(context);

        Iterator<CMClass> i = dispatchers.iterator();
        
        while (i.hasNext())
        {
            CMClass dispatcher = i.next();

            // A dispatcher whose serverGroup property has no value node is listed under
            // "DefaultServerGroup".
            String dispServerGroup = "DefaultServerGroup";

            Node N_dispServerGroup = dispatcher.getPropertyAsElement("serverGroup").selectSingleNode("value");

            if (N_dispServerGroup != null)
                dispServerGroup = N_dispServerGroup.getText();

            serverGroups.add(dispServerGroup);
        }
    }

    protected List<CMClass> execute(IContext context) throws Exception
    {
        // The path selects the parent dispatcher of each queryService, and only serverGroup and
        // storeID are requested for it.
        ContentManagerQueryCommand dispQueryCmd = new ContentManagerQueryCommand("//queryService/parent::dispatcher");
        dispQueryCmd.setBIBusHeader(getBusHeader(context.getProperty("BUS_HEADER").toString()));
        dispQueryCmd.addQueryPropertyName("serverGroup");
        dispQueryCmd.addQueryPropertyName("storeID");
        dispQueryCmd.execute();
        return dispQueryCmd.getResultList();
    }

    public List<String> getServerGroups()
    {
        // Returns the list this object holds, filled once in the constructor, so changes made by a
        // caller are seen by later calls.
        return serverGroups;
    }
    
    /**
     * gets the bus header as a root xml element
     * @param busHeader the bus header xml text
     * @return bus header root xml element 
     * @throws DocumentException 
     */
    protected  Element getBusHeader(String busHeader) throws DocumentException 
    {
        return DocumentHelper.parseText(busHeader).getRootElement();
    }

}
