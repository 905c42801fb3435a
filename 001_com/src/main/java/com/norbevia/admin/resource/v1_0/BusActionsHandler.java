/*
 * Runs each configured bus action against the object named in the context. It serializes the
 * action's request template to XML, replaces the %SEARCHPATH% and %TIMESTAMP% markers, and sends
 * the result through BusRequestHelper with the action's target and SOAP action. It depends on a
 * cmSearchPath context property, such as the one CMResource.setContext stores.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.BusRequestHelper;
import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Element;

public class BusActionsHandler extends ActionsHandler
{

    private static final String METAVAR_SEARCHPATH = "%SEARCHPATH%";
    private static final String METAVAR_TIMESTAMP = "%TIMESTAMP%";

    public BusActionsHandler(ArrayList actionList)
    {
        super(actionList);
    }

    public BusActionsHandler()
    {
        super();
    }

    @Override
    public void doIt(IContext context) throws BaseFaultType
    {
        if ((m_actionList == null) || (m_actionList.size() == 0))
        {
            return;
        }

        // A missing or empty search path ends the method without sending anything; only a
        // non-empty path reaches the loop.
        String searchPath = (String) context.getProperty("cmSearchPath");

        if (searchPath == null)
        {
            return;
        }

        if ((searchPath != null) && (searchPath.length() > 0))
        {
            for (Iterator iter = m_actionList.iterator(); iter.hasNext(); )
            {
                // Every entry must be a BusActionType, and any other action type fails this cast.
                BusActionType action = (BusActionType) iter.next();

                Element eRequestTemplate = action.getRequestTemplate();

                if (eRequestTemplate == null)
                {
                    // Requests go out one at a time, so a missing template stops the loop after
                    // the earlier actions have already been sent.
                    throw new BaseFaultType("No request template for action '" + action.getID().toString() + "'");
                }

                String sSoapAction = action.getSoapAction();
                String sRequestTarget = action.getRequestTarget();

                //Change the searchpath in the template
                String sRequestStr = eRequestTemplate.asXML();
                // replaceAll reads the search path as a replacement string, where $ and backslash
                // have special meaning. Example: %SEARCHPATH% with the search path storeID("abc")
                // becomes storeID("abc").
                sRequestStr = sRequestStr.replaceAll(METAVAR_SEARCHPATH, searchPath);

                //Replace the timestamp macro with the current time stamp
                sRequestStr = sRequestStr.replaceAll(METAVAR_TIMESTAMP, COGAdminUtils.XMLSchemaDateFormat.getTimeStamp());

                try
                {
                    BusRequestHelper.makeBusRequest(context, sRequestStr, sRequestTarget, sSoapAction);
                }
                catch (BaseFaultType mbft)
                {
                    throw mbft;
                }
            }
        }
    }
}
