package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.ws.cogadmin.v1_0.ActionType;
import com.norbevia.admin.ws.cogadmin.v1_0.SupportedMetricGroupActions;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This Handler iterates over the actions specified in a given SupportedMetricGroupActions file.
 * It does this by finding all the action types associated with a given object 
 * and then passing them off to the ActionsHandlers.
 * Next it parses the conditional list associated with each action
 * It the does the conditional list formatting necessary off searchXML, and then does one large list cm call for all the conditions to check on
 * The property definitions of each action are added to the propertiesCache, which maps each action to its list of property definitions 
 * Right after theses calls the list of conditions are iterated over again to determine if the ActionType is  supported. 
 *
 */

@PropertiesHandlerPropertyType(clazz=PropertyType.class)
public class SupportedMetricGroupActionsPropertiesHandler extends SupportedActionsPropertiesHandler {
    private static final String IDENTIFIER = "metricgroup";

    public SupportedMetricGroupActionsPropertiesHandler(ArrayList propertyList) {
        super(propertyList);
    }

    public SupportedMetricGroupActionsPropertiesHandler() {
    }

    /**
     * This works like the parent's doIt, but only actions under the metricgroup capability are
     * listed, wrapped in SupportedMetricGroupActions.
     */
    public void doIt(IContext context) throws BaseFaultType {

        // Nothing is set when there are no properties; only the first property receives the value.
        if (m_propertyList == null || m_propertyList.size() == 0) {
            return;
        }

        // Get the first property in the list
        PropertyType property = (PropertyType) m_propertyList.get(0);
        property.setComplexValue(true);
        // The capability is passed to getActionsHandler to select which actions are evaluated.
        String sCapability = "http://norbevia.com/admin/supportedactions/metricgroup/";
        SupportedMetricGroupActions supportedActions = new SupportedMetricGroupActions();
        ArrayList list = getActionTypes(context, sCapability);
        for (Iterator i = list.iterator(); i.hasNext(); ) {
            supportedActions.addAction((ActionType)i.next());
        }

        property.setValue(supportedActions);
    }

}
