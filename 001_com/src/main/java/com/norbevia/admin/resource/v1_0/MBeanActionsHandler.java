/*
 * Runs a single configured MBean action. doIt resolves the object name, lets subclasses check
 * conditions, looks the name up on the proxy MBean server, builds the positional arguments and
 * signature from the context and the action's value maps, and invokes the operation. Subclasses
 * change name resolution by overriding resolveMBeanObjectName and add checks through
 * checkConditions. Lookup and invocation failures are logged and rethrown as BaseFaultType with
 * key "error.exception". The operation's return value is only logged; the only result kept is a
 * localized success message stored on the action.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.cogadmin.v1_0.Detail;
import com.norbevia.admin.ws.cogadmin.v1_0.Details;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.monitoring.jmx.PogoMBeanServer;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeMBeanException;

public class MBeanActionsHandler extends ActionsHandler {
	
	/**
	 * Prefix inside a "#...#" default value meaning the rest names a context property, so
	 * "#context:user#" reads context property "user".
	 */
	private static final String CONTEXT_KEY = "context:";

	public MBeanActionsHandler(ArrayList actionList) {
		super(actionList);
	}

	public MBeanActionsHandler() {
	}
	
	public void doIt(IContext context) throws BaseFaultType {
		/* 
		 * Only a single action is handled
		 */
		if (m_actionList == null || m_actionList.size() != 1) {
			// With no actions or more than one, the method ends here without invoking anything or
			// raising a fault.
			return;
		}
		Object obj = null;
		
		MBeanActionType mat = (MBeanActionType)m_actionList.get(0);
		
		// MBean object name and operation must be present
		if (mat.getObjectName() == null || mat.getOperation() == null) {
			return;
		}
		String mbeanName = resolveMBeanObjectName(context, mat);

		/*
		 * Check the conditions of a conditional action
		 */
		try{
			checkConditions(context, mat);
		}
		catch (XTSInstructionException e) {
			CogAdminLogger.getInstance().error("Could not invoke " 
					+ mbeanName + "::" + mat.getOperation() + " .checkConditions() failure", e);
			// Condition evaluation errors become a BaseFaultType, while a BaseFaultType from the
			// check is passed on unchanged.
			throw new BaseFaultType("error.exception", e);
		}
		catch (BaseFaultType e) {
			throw e;
		}
		
		Set names = null;
		MBeanServer server = getMBeanServer();
		try {
			ObjectName scope = new ObjectName(mbeanName);
			// The name may be a JMX pattern, and a null query returns every registered name
			// matching it.
			names = server.queryNames(scope, null);
        } catch (MalformedObjectNameException e) {
            CogAdminLogger.getInstance().error("Could not find mbean " + mbeanName, e);
            throw new BaseFaultType("error.exception", e );
        } catch (Exception e) {
            CogAdminLogger.getInstance().error("Could not find mbean " + mbeanName, e);
            throw new BaseFaultType("error.exception", e );
        }
		// If nothing matches, the method returns without invoking anything or raising a fault.
		if (names.size() > 0) {
		    // With several matches, only the first name the set's iterator yields is invoked.
		    ObjectName objectName = (ObjectName) names.iterator().next();
			try {
				ArrayList argNames = mat.getArgumentNames();
				String[] signature = new String[argNames.size()];
				// Both arrays are indexed by the argument's position in the name list, and slots
				// for unresolved arguments stay null.
				Object[] mBeanArgs = new Object[argNames.size()];
				int count = 0;
				Iterator iter = argNames.iterator();
				while (iter.hasNext()) {
				    String sArgName = (String)iter.next();
				    HashMap valuesMap = (HashMap)mat.getArguments().get(sArgName);
				    String sArgType = mat.getArgumentTypes().get(sArgName);
				    // The context property named after the argument supplies the input value. A
				    // non-String property makes this cast fail, which ends in the generic catch.
				    String sArgumentFrom = (String)(context.getProperty(sArgName));
				    String sArgumentTo = null;
					if (sArgumentFrom != null) {
					    // For example, input "a/b/c" with only "a/b" mapped misses on "a/b/c",
					    // then finds "a/b". With no "/" left, the loop stops and the argument
					    // stays null.
					    sArgumentTo = (String)valuesMap.get(sArgumentFrom);
					    // no mapping found: strip the last "/" segment and try again
					    while (sArgumentTo == null) {
					        int idx = sArgumentFrom.lastIndexOf("/");
					        if (idx < 0 ) {
					            break;
					        }
					        sArgumentFrom = sArgumentFrom.substring(0, idx);
						    sArgumentTo = (String)valuesMap.get(sArgumentFrom);
					    } // while 
					    // if sArgumentTo is found, set the value
					    if (sArgumentTo != null) {
					        mBeanArgs[count] = sArgumentTo;
					        // This branch always declares java.lang.String and ignores any
					        // configured argument type.
					        signature[count] = sArgumentTo.getClass().getName();
					    }
					} else {
					    // With no context value, the value map entry keyed by the argument name
					    // itself acts as the default.
					    sArgumentTo = (String)valuesMap.get(sArgName);
					    
					    
					    if (sArgumentTo != null) {
						    int start = sArgumentTo.indexOf("#");
						    if (start != -1) {
						    	int end = sArgumentTo.indexOf("#", start + 1);
						    	if (end != -1) {
						    		// Only the text between the first two '#' characters is used,
						    		// and a resolved value replaces the whole default, not just
						    		// the marked part.
						    		String sPropertyName = sArgumentTo.substring(start+1, end);
						    		
						    		start = sPropertyName.indexOf(CONTEXT_KEY);
						    		if (start != -1) {
						    			sArgumentTo = (String)context.getProperty(sPropertyName.substring(CONTEXT_KEY.length()));
						    		}
						    		else {
						    		    // Any other name is read as a resource property of the
						    		    // current resource's type, using the first property the
						    		    // handler returns.
						    		    IResource res = (IResource)context.getProperty("IResource");
							    		IPropertiesHandler handler = 
								    		ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler(context, 
								    				res.getResourceID().getType(), sPropertyName);
							    		handler.doIt(context);
							    		Iterator<?> propIter = handler.iterator();
							    		if (propIter.hasNext()) {
							    			Object element =  propIter.next();
							    			if (IResourceProperty.class.isAssignableFrom(element.getClass())) {
							    				IResourceProperty prop = (IResourceProperty)element;
							    				Object value = prop.getValue();
							    				if (value instanceof String) {
							    					// If no String value is found, the default keeps its
							    					// raw "#...#" text.
							    					sArgumentTo = (String)value;
							    				}
							    			}
							    		}
						    		}
						    	}
						    }
					    }
					    
						if (sArgumentTo != null) {
						    if ("[Ljava.lang.String;".equals(sArgType)) {
						        // A "[Ljava.lang.String;" type wraps the value in a one-element
						        // String array to match that signature.
						        mBeanArgs[count] = new String[] { sArgumentTo };
						    } else {
						        mBeanArgs[count] = sArgumentTo;
						    }
						}
						// The declared type wins. Without one, the value's class name is used, and
						// with neither the signature slot stays null.
						signature[count] = (sArgType == null && sArgumentTo != null) ? sArgumentTo.getClass().getName() : sArgType;
					}
					// The index advances even for unresolved arguments, which keeps values aligned
					// with argument names.
					count++;
				}
				if (CogAdminLogger.getInstance().isDebugEnabled()) {
					StringBuffer args = new StringBuffer();
					for (int i=0; i<mBeanArgs.length; i++) {
						if (i > 0) {
							args.append(",");
						}
						args.append(String.valueOf(mBeanArgs[i]));
					}
					CogAdminLogger.getInstance().debug("MBeanActionsHandler::doIt() - Invoking the the mbean operation '" 
							+ mat.getOperation() + "' on object '" + objectName + "' with the following args: '" + args.toString() + "'");
				}
				
				obj = server.invoke(objectName, 
				        mat.getOperation(), 
				        mBeanArgs, signature);

				if (CogAdminLogger.getInstance().isDebugEnabled()) {
					CogAdminLogger.getInstance().debug("MBeanActionsHandler::doIt() - Return value is "
						+ ((obj == null) ? "null" : obj.toString()));
				}

				String sOnSuccessCaption = mat.getOnSuccessCaptionId();
				if ( sOnSuccessCaption != null) {
                	Details details = new Details();
					Detail detail = new Detail();
					// The success message is localized with the PRODUCT_LOCALE context property
					// and stored on the action as Details for the caller to read.
					Locale locale = MessagesManagerFacade.createLocale((String) context.getProperty("PRODUCT_LOCALE"));
					detail.addMessage(MessagesManagerFacade.getInstance().getMessage(locale, 
				   		    sOnSuccessCaption) );
					details.addDetail(detail);	
					mat.setValue(details);
				}
			} catch (InstanceNotFoundException e) {
				CogAdminLogger.getInstance().error("Could not invoke " 
				            + mbeanName + "::" + mat.getOperation(), e);
				throw new BaseFaultType("error.exception", e);
			} catch (ReflectionException e) {
				CogAdminLogger.getInstance().error("Could not invoke " 
					+ mbeanName + "::" + mat.getOperation(), e);
				throw new BaseFaultType("error.exception", e);
			} catch (RuntimeMBeanException e) {
				CogAdminLogger.getInstance().error("Error while invoking " 
					+ mbeanName + "::" + mat.getOperation(), e);
				// unwrap nested RuntimeMBeanExceptions down to the real cause
                RuntimeException targetException = e.getTargetException();
				while (targetException instanceof RuntimeMBeanException)
				  targetException = ((RuntimeMBeanException)targetException).getTargetException();
				throw new BaseFaultType("error.exception", targetException);
			} catch (Exception e) {
				CogAdminLogger.getInstance().error("Could not invoke " 
					+ mbeanName + "::" + mat.getOperation(), e);
				throw new BaseFaultType("error.exception", e);
			}
		}
	}

	
    /**
     * Fetches the proxy server on every call, and any failure becomes a BaseFaultType before the
     * name lookup starts.
     */
    protected MBeanServer getMBeanServer() throws BaseFaultType {
		try {
			if (CogAdminLogger.getInstance().isDebugEnabled()) {
				CogAdminLogger.getInstance().debug("MBeanPropertiesHandler::getMBeanServer - get proxy mbean server.");
			}
			return PogoMBeanServer.getInstance().getProxyMBeanServer();
        } catch (Exception e) {
            CogAdminLogger.getInstance().error("Could not get proxy mbean server.", e);
            throw new BaseFaultType("error.exception", e);
        }
	}
	
	/**
	 * Subclasses override this to produce different object names.
	 */
	protected String resolveMBeanObjectName(IContext context, MBeanActionType mtype) {
        String sObjName = mtype.getObjectName();
        String mbeanNamePattern = (String)context.getProperty("resourceMbeanPattern");
        if (sObjName != null && mbeanNamePattern != null) {
			// Every "#MBeanNamePattern#" in the object name is replaced by the encoded
			// "resourceMbeanPattern" context property.
			return sObjName.replaceAll("#MBeanNamePattern#", 
			    COGAdminUtils.RegexEncode(mbeanNamePattern));
		} else if (sObjName != null) {
		    // Without a pattern the configured object name is used as it is.
		    return sObjName;
		} else {
		    // A missing object name gives "".
		    return "";
		}
	}
	
	/**
	 * Hook for subclasses to check the action's conditions before the operation is invoked.
	 */
	protected void checkConditions(IContext context, MBeanActionType mat) throws XTSInstructionException, BaseFaultType {
	}
}
