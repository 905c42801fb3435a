package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *
 * Calls through to a list of PropertiesHandlers.
 *
 */
public class SchemaPropertiesHandler extends PropertiesHandler {

    /**
     * List of PropertiesHandlers
     *
     */
    ArrayList m_propertiesHandlers = new ArrayList();

    /**
     * Add a PropertiesHandler to the list + add the handler's properties
     * to the list of properties.
     *
     * @param handler
     */
    public void addHandler(IPropertiesHandler handler) {
        // The handler's properties are appended to this handler's own list, so the combined list
        // holds every added handler's properties in the order the handlers were added.
        m_propertiesHandlers.add(handler);
        // The list may still be null if this handler was built without one, so it is created on
        // the first add.
        if (m_propertyList == null) {
            m_propertyList = new ArrayList();
        }
        m_propertyList.addAll(handler.getPropertyList());
    }

    /**
     * This handler consists of a list of IPropertiesHandling
     * objects.  So cycle through those.
     *
     */
    public void doIt(IContext context) throws BaseFaultType {

        // Handlers run in the order they were added, all with the same context; a fault from one
        // stops the rest.
        Iterator iter = m_propertiesHandlers.iterator();
        while (iter.hasNext()) {
            IPropertiesHandler handler = (IPropertiesHandler)iter.next();
            handler.doIt(context);
        }
    }


    /**
     * The given list is ignored, so the property list is built up only through addHandler.
     */
    public void setPropertyList(ArrayList propertyList) {
    }
}
