/*
 * Works out which actions are supported for the current resource and stores them as a
 * SupportedActions value in the first property of the handler's list. getActionTypes reads
 * cmResourceType and dispPath from the context and gets the actions handler for that type,
 * optionally narrowed by a capability, as the group subclasses do. An action is kept only if its
 * required components are installed, every conditional access handler named in its conditions
 * allows it, and the CM property values match the expected values. getCMObjects sends a single
 * batched CM query for those values and records each action's expected property definitions in a
 * map that getActionTypes then walks. Access handlers are built by reflection and stored in
 * ContextCache under their class name so later lookups can reuse them.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.InstalledComponents;
import com.norbevia.admin.common.ReflectionUtils;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.resource.datastores.actions.ContextCache;
import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.resource.v1_0.intf.IConditionalActionAccessHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ActionType;
import com.norbevia.admin.ws.cogadmin.v1_0.SupportedActions;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.dom4j.Element;

/**
 * This Handler iterates over the actions specified in a given SupportedActions file.
 * It does this by first finding all the action types associated with a given object 
 * and then passing them off to the ActionsHandlers. Next it parses the conditional list associated with each action
 * It the does the conditional list formatting necessary off searchXML, and then does one large list cm call for all the conditions to check on
 * This is done in getCMObjects. The property definitions of each action are added to the propertiesCache, which maps each action to its list of property definitions 
 * Right after theses calls the list of conditions are iterated over again to determine if the ActionType is  supported. 
 *
 */

@PropertiesHandlerPropertyType(clazz=PropertyType.class)
public class SupportedActionsPropertiesHandler extends PropertiesHandler {

    public SupportedActionsPropertiesHandler(ArrayList propertyList) {
        super(propertyList);
    }

    public SupportedActionsPropertiesHandler() {
    }

    /**
     * Returns without setting a value when the property list is null or empty; otherwise every
     * supported action is stored, with no capability filter.
     */
    public void doIt(IContext context) throws BaseFaultType {

        if (m_propertyList == null || m_propertyList.size() == 0) {
            return;
        }

        // Get the first property in the list
        PropertyType property = (PropertyType) m_propertyList.get(0);
        property.setComplexValue(true);
        SupportedActions supportedActions = new SupportedActions();
        ArrayList list;

        list = getActionTypes(context, null);

        for(int i=0; i < list.size(); i++){
            supportedActions.addAction((ActionType) list.get(i));
        }

        property.setValue(supportedActions);
    } // doIt

    
    
    /**
     * Calculate the list of Action Types
     * 
     * Take a capability as a parameter - optional
     * 
     * @return
     */
    protected ArrayList getActionTypes(IContext context, String sCapability) throws BaseFaultType {

        // For each action the checks run in order, from installed components to access handlers to
        // CM property matching, and a check runs only while the earlier ones have passed.
        ArrayList actionTypes = new ArrayList();
        String sResourceType = (String)context.getProperty("cmResourceType");
        IActionsHandler handler = ResourcePropertiesRetriever.getInstance(context).getActionsHandler(context, sResourceType, null, sCapability);
        HashMap propertiesCache = new HashMap();

        try {
            String dispPath = (String)context.getProperty("dispPath");
            // Installed components are looked up for the dispatcher path held in the context under
            // "dispPath".
            List installedComponents = InstalledComponents.getInstalledComponents(dispPath);                        
            //For each actionType
            for (Iterator handlerIter = handler.iterator(); handlerIter.hasNext();) {
                //Assume we're ok until shown otherwise
                IResourceAction actionType = (IResourceAction)handlerIter.next();
                boolean bActionSupported = InstalledComponents.isInstalled(actionType.getRequiredComponents(), installedComponents);
                if (bActionSupported) {
                    List<Element> conditions = actionType.getConditions();
                    // The condition loop stops at the first condition whose handler denies the
                    // action; the break below leaves only the inner handler loop.
                    for(Iterator<Element> conditionsIter = conditions.iterator(); bActionSupported && conditionsIter.hasNext();){
                        Element eCondition = conditionsIter.next();
                        List<Element> eHandlers = eCondition.elements("handler");
                        for(Iterator iHandler = eHandlers.iterator(); iHandler.hasNext(); ) {
                            Element eHandler = (Element)iHandler.next();
                            String handlerClassName = eHandler.getText();

                            //get it from the context
                            IConditionalActionAccessHandler accessHandler = (IConditionalActionAccessHandler)ContextCache.getProperty(context, handlerClassName);
                            if( accessHandler == null ) {
                                accessHandler = (IConditionalActionAccessHandler)ReflectionUtils.newInstance(handlerClassName);
                                accessHandler.init(context);
                                ContextCache.setProperty(context, handlerClassName, accessHandler);
                            }
                            bActionSupported = accessHandler.isAccessible(actionType.getID());
                            if( !bActionSupported ) {
                                break;
                            }
                        }
                    }
                }

                if (bActionSupported) {
                    // getCMObjects gets a fresh iterator over all of the handler's actions, so
                    // propertiesCache holds an entry for each action. A null response, returned
                    // for virtual resource types or when no condition has properties, leaves the
                    // action supported.
                    List cmResponse = getCMObjects(context, handler.iterator(), sResourceType, propertiesCache);
                    if( cmResponse != null ){
                        Iterator cmRespIter = cmResponse.iterator();
                        ArrayList propertyDefs = (ArrayList)propertiesCache.get(actionType);
                        if( propertyDefs != null )
                        {
                            String sRequiredValue = null;
                            String sOperator = null;
                            // Definitions are checked against the CM objects in order. A
                            // definition found on the current object, either as an array or a
                            // single parameter, is checked and the next definition is tried on
                            // that same object; a definition not found moves on to the next
                            // object. Example: with definitions [state, version] and objects [A
                            // with state, B with version], state is checked on A and version is
                            // checked on B. The walk ends when either list runs out.
                            GenericCMObject cmObj = cmRespIter.hasNext() ? (GenericCMObject)cmRespIter.next() : null;
                            for( int i = 0; i < propertyDefs.size() && cmObj != null; ) {
                                PropertyDef requiredPropDef = (PropertyDef)propertyDefs.get(i);
                                sRequiredValue = requiredPropDef.getValue();
                                sOperator = requiredPropDef.getOperator();
                                // An operator of "OR" means any one expected value is enough; a
                                // missing operator or any other value requires all of them.
                                boolean matchAll = (sOperator==null) || (!sOperator.equals("OR")) ;
                                boolean hasProperty = false;
                                String propName = requiredPropDef.getName();
                                if (cmObj.hasArrayParameter(propName)) {
                                    bActionSupported = bActionSupported && match (sRequiredValue,cmObj.getArrayParameter(propName),matchAll);
                                    hasProperty = true;
                                }
                                String actualValue = cmObj.getParameter(propName, null);
                                if (actualValue != null) {
                                    // An empty actual value is compared as the token "NIL".
                                    bActionSupported = bActionSupported && match (sRequiredValue,(actualValue.length()==0)?"NIL":actualValue,matchAll);
                                    hasProperty = true;
                                }
                                if( hasProperty ){
                                    i++;
                                }
                                else {
                                    cmObj = cmRespIter.hasNext() ? (GenericCMObject)cmRespIter.next() : null;
                                }
                            }
                        }
                    }
                }

                if (bActionSupported) {
                    ActionType action = new ActionType();
                    action.setName(actionType.getID().toString());
                    actionTypes.add(action);
                }
            }
            
        } //end try
        catch (Exception e) {
            // Any exception, including a BaseFaultType thrown inside the loop, is wrapped in a new
            // BaseFaultType.
            throw new BaseFaultType(e);
        }

        return actionTypes;
    }

    /**
     * Calls for conditional conditions on a property passed in along with the actionType it is associated with
     * Adds the properties to the propertiesCache  
     * 
     * @param context
     * @param actionTypes
     * @param sResourceType
     * @param propertiesCache
     * @return
     * @throws BaseFaultType
     */
    protected List getCMObjects(IContext context, Iterator actionTypes, String sResourceType, HashMap propertiesCache) throws BaseFaultType {

        List cmObjects = null;

        // Virtual resource types send no CM query and return null.
        if (Constants.RESOURCE_TYPES_VIRTUAL.contains(sResourceType)) {
            return null;
        }
        
        StringBuffer sbRequest = CMRequestHelper.startCMQueryRequest();
        boolean bCanMakeRequest = false;

        while (actionTypes.hasNext()) {
            IResourceAction actionType = (IResourceAction) actionTypes.next();
            ArrayList propertyDefs = new ArrayList();
            // Every action gets a definition list in the cache, empty if it has no named
            // properties, and this replaces any list stored earlier for the same action.
            propertiesCache.put(actionType, propertyDefs);
            List conditions = actionType.getConditions();
            Iterator conditionsIter = conditions.iterator();
            while (conditionsIter.hasNext()) {
                Element eCondition = (Element)conditionsIter.next();
                ArrayList props = new ArrayList();
                Element eProperties = eCondition.element("properties");
                if( eProperties != null ) {
                    List propertyList = eProperties.elements("property");
                    Iterator propertyListIter = propertyList.iterator();
                    
                    while (propertyListIter.hasNext()) {
                        Element eProperty = (Element)propertyListIter.next();
                        String sName = eProperty.elementText("name");
                        // Properties without a name are skipped; for the others, the text of the
                        // values element and its operator attribute are kept as the expected
                        // condition.
                        if (sName != null){
                            PropertyType prop = new PropertyType(sName);
                            props.add(prop);
                            Element eValues = eProperty.element("values");
                            propertyDefs.add( new PropertyDef( sName, eValues.getText(), eValues.attributeValue("operator") ) );
                        }
                    }
                }

                if (!props.isEmpty()) {
                    String sSearchPath = eCondition.elementText("searchPath");
                    // Without its own searchPath, a condition uses the context's cmSearchPath, and
                    // the bare configuration path is widened to all shown dispatchers.
                    if (sSearchPath == null){
                        sSearchPath = (String)context.getProperty("cmSearchPath");
                        if( "/configuration[@shown='true']".equals( sSearchPath ) ) {
                            sSearchPath = "/configuration//dispatcher[@shown='true']";
                        }
                    }
                    bCanMakeRequest = true;
                    // Every condition that has properties is appended to one request, so all
                    // actions together cost a single CM call.
                    CMRequestHelper.appendQueryRequest(sbRequest,sSearchPath, props);
                }   
            }
        }
        // When no condition had properties, no request is sent and null is returned.
        if( bCanMakeRequest ) {
            CMRequestHelper.endCMQueryRequest(sbRequest);
            cmObjects = CMRequestHelper.makeCMRequest(context, sbRequest.toString());
        }

        return cmObjects;
    }//end getCMObjects



    /**
     * The actual value is split on newlines; for example "a\nb" becomes [a, b].
     */
    protected boolean match(String expectedList, String actualList, boolean matchAll) {
        List actual = Arrays.asList(actualList.split("\n"));
        return match(expectedList, actual, matchAll);
    }


    /**
     * Tests whether an actual value is part of a list of expected values and depending on the matchAll parameter determines if the rest
     * of the expected list is in the actual values.
     * 
     * @param expectedList
     * @param actualList
     * @param matchAll
     * @return
     */
    protected boolean match(String expectedList, List actualList, boolean matchAll) {
        // Expected values are split on whitespace. Example: with expected "ON OFF" and actual
        // [OFF], matchAll returns false at "ON", while any-match misses "ON", hits "OFF" and
        // returns true. An expected list with no tokens returns false.
        StringTokenizer expected = new StringTokenizer(expectedList);
        
        boolean match = false;
        while (expected.hasMoreTokens()) {
            match = actualList.contains(expected.nextToken());
            if (match) {
                if (!matchAll) {
                    return true;
                }
            }
            else {

                if (matchAll) {
                    return false;
                }
            }
        }

        // Reached in all-match mode only when every token was found (true), or in any-match mode
        // only when none was found (false).
        return match;
    }

    /**
     * Holds one expected condition: the property name, the whitespace-separated expected values,
     * and the operator.
     */
    private class PropertyDef {
        private String name = null;
        private String value = null;
        private String operator = null;
    
        public PropertyDef(String name, String value, String operator) {
            this.name = name;
            this.value = value;
            this.operator = operator;
        }
        public String getName() {
            return this.name;
        }
        public String getOperator() {
            return this.operator;
        }
        public String getValue() {
            return this.value;
        }
    }
    
}
