/*
 * Describes an action that invokes one operation on a JMX MBean. The XML constructor reads the
 * object name and the operation name, and for each argument it reads a mapping from accepted input
 * values to the values passed, plus an optional type. The argument name list keeps XML order,
 * which MBeanActionsHandler uses to place arguments by position in the invocation. copy transfers
 * these settings to a clone through the getters.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class MBeanActionType extends Action {
	private static final long serialVersionUID = 1L;

	protected String m_sObjectName;
	protected String m_sOperation;
	/**
	 * Argument names in XML order. A name repeated in the XML appears twice here, while the maps
	 * keep only its last entry.
	 */
	protected ArrayList m_argumentNames = new ArrayList();
	/**
	 * Maps each argument name to a HashMap of "from" text to "to" text, both trimmed.
	 */
	protected HashMap m_arguments = new HashMap();
	
	/**
	 * Maps each argument name to its declared Java type name, such as "[Ljava.lang.String;" for a
	 * string array. Arguments without a type element have no entry.
	 */
	private HashMap<String, String> m_argumentTypes = new HashMap<String, String>();

	public MBeanActionType(){
	}
	
	public MBeanActionType(Element element) {
		super(element);
		Element requestElem = element.element(AdminConfigProperties.COG_ACTION_REQUEST.getLocalPart());
		// A missing request element leaves the object name and operation null, which makes
		// MBeanActionsHandler skip the action.
		if  (requestElem != null){
		    Element objectName = requestElem.element(AdminConfigProperties.COG_ACTION_OBJECTNAME.getLocalPart());
		    setObjectName(objectName != null ? objectName.getText():null);
		    Element operation = requestElem.element(AdminConfigProperties.COG_ACTION_OPERATION.getLocalPart());
		    setOperation(operation != null ? operation.getText():null);
		    Element argumentsElem = requestElem.element(AdminConfigProperties.COG_ACTION_ARGUMENTS.getLocalPart());
	        if  (argumentsElem != null){
	            List args = argumentsElem.elements(AdminConfigProperties.COG_ACTION_ARGUMENT.getLocalPart());
	            Iterator iter = args.iterator();
	            while (iter.hasNext()) {
	                Element argument = (Element)iter.next();
	                Element argNameElem = argument.element(AdminConfigProperties.COG_ACTION_NAME_REF.getLocalPart());
	                Element validValuesElem = argument.element(AdminConfigProperties.COG_ACTION_VALIDVALUES.getLocalPart());
	                // An argument is skipped entirely, including its type, unless it has both a
	                // name element and a valid-values element.
	                if (argNameElem != null && validValuesElem != null) {
	                    HashMap valuesMap = new HashMap();
	                    List valueMaps = validValuesElem.elements(AdminConfigProperties.COG_ACTION_VALUEMAP.getLocalPart());
	                    Iterator iterator = valueMaps.iterator();
	                    while (iterator.hasNext()) {
	                        Element valueMapElem = (Element)iterator.next();
	                        Element fromElem = valueMapElem.element(AdminConfigProperties.COG_ACTION_FROM.getLocalPart());
	                        // Value maps lacking a from or to element are ignored, and a repeated
	                        // from text keeps the last to text.
	                        if (fromElem != null){
	                            String sFrom = fromElem.getTextTrim();
	                            Element toElem = valueMapElem.element(AdminConfigProperties.COG_ACTION_TO.getLocalPart());
	                            if (toElem != null){
	                                String sTo = toElem.getTextTrim();
	                                valuesMap.put(sFrom, sTo);
	                            }
	                        }
	                    }
	                	String sArgName = argNameElem.getTextTrim();
	                    m_argumentNames.add(sArgName);
	                    m_arguments.put(sArgName, valuesMap);
	                    
	                    Element argTypeElem = argument.element(AdminConfigProperties.COG_ACTION_ARG_TYPE.getLocalPart());
	                    if (argTypeElem != null) {
	                    	String sArgType = argTypeElem.getTextTrim();
	                    	m_argumentTypes.put(sArgName, sArgType);
	                    }
	                }
	            }
	        }
		}
	}
	
	

	/**
	 * Returns the live map rather than a copy, so copy leaves the clone sharing this map with the
	 * original.
	 */
	public HashMap<String, String> getArgumentTypes() {
		return m_argumentTypes;
	}

	public void setArgumentTypes(HashMap<String, String> mArgumentTypes) {
		m_argumentTypes = mArgumentTypes;
	}

	public void initialize() {
	}

	public String getObjectName() {
		return m_sObjectName;
	}

	public void setObjectName(String sObjName) {
		m_sObjectName = sObjName;
	}

	public String getOperation() {
		return m_sOperation;
	}

	public void setOperation(String sOperation) {
		m_sOperation = sOperation;
	}
	
	/**
	 * Copies only the outer map; the per-argument value maps inside it are still shared.
	 */
	public HashMap getArguments() {
		return new HashMap(m_arguments);
	}

	public void setArguments(HashMap arguments) {
		m_arguments = arguments;
	}
	
	public ArrayList getArgumentNames() {
		return new ArrayList(m_argumentNames);
	}

	public void setArgumentNames(ArrayList arguments) {
		m_argumentNames = arguments;
	}
    
    public Object clone() {
        MBeanActionType resObj = new MBeanActionType();

        copy(resObj);

        return resObj;
    }

	/**
	 * Runs the parent copy first, then sets this action's own fields on the target when it is an
	 * MBeanActionType. Names and arguments get new outer containers.
	 */
	protected Object copy(Object aObj)
	{
		super.copy(aObj);
		if(aObj instanceof MBeanActionType){
			MBeanActionType mBeanActionType = (MBeanActionType)aObj;
			mBeanActionType.setObjectName(getObjectName());
			mBeanActionType.setOperation(getOperation());
			mBeanActionType.setArguments(getArguments());
			mBeanActionType.setArgumentNames(getArgumentNames());
			mBeanActionType.setArgumentTypes(getArgumentTypes());
		}
		return aObj;
	}
}
