/*
 * Turns the capabilitiesResponse XML into a feed of secured objects and their granted
 * capabilities, published as the policies output. A PathIterator streams the input and reports
 * which watched path it reached as an index into the path array. A switch then updates running
 * state: the current capability, the pending objectClass, the current SecurityObject and the last
 * permission name. Objects are collected in a map keyed by storeID and then written through the
 * xmlWriter field shared by the write helpers. Values are tied together only by stream order, so
 * an item's userCapability must come before its policies for them to be credited to it.
 */
package com.norbevia.admin.portal.producer.process.policy.global_capabilities;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.portal.producer.process.policy.common.SecurityObject;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputFactory;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.HashMap;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class GlobalPoliciesCapabilities extends Stage
{

	private static String ROOT_CAPABILITIES = "/queryResponse/returns/item/queryResult";		
	
	private static String ROOT_SECURITYOBJECTS = ROOT_CAPABILITIES + "/item/policies/value/item";
	
	private static String ROOT_CAPABILITY_POLICIES = ROOT_CAPABILITIES + "/item/policies/value/item/permissions";
    
    /**
     * Assigned in executeImpl before any helper runs, and all the helpers write to it. It starts
     * as null, so calling a helper first would throw a NullPointerException.
     */
    private XMLStreamWriter xmlWriter=null;

	public GlobalPoliciesCapabilities(ServiceLogger logger)
	{
		super(logger);
	}

	
	
	protected void executeImpl(StageContext context) throws PipelineException {
				
		XMLStreamReader staxCapabilityPoliciesReader=context.getInputAsXMLStreamReader("capabilitiesResponse");  
		
		try 
		{
			HashMap securityObjects = new HashMap();
			
			// The position of each path in this array is the index that moveToNextPath returns, so
			// reordering the entries means renumbering the switch cases.
			PathIterator policiesIter = new PathIterator(staxCapabilityPoliciesReader,new String[]{
					ROOT_CAPABILITIES + "/item/userCapability/value", 				//object
					
					ROOT_SECURITYOBJECTS + "/securityObject/storeID/value", 		//security object
					ROOT_SECURITYOBJECTS + "/securityObject/objectClass/value",		//security object
					ROOT_SECURITYOBJECTS + "/securityObject/defaultName/value",		//security object
					ROOT_SECURITYOBJECTS + "/securityObject/iconURI/value",			//security object 
					
					ROOT_CAPABILITY_POLICIES, 	//policy
					ROOT_CAPABILITY_POLICIES + "/item/name", 		//policy
					ROOT_CAPABILITY_POLICIES + "/item/access", 	//policy
				});
			
			String value = null;
			SecurityObject securityObject = null;
			String userCapability = null;
			String objectClass = null;
			String permissionName = null;
			
			int index;
			while ((index=policiesIter.moveToNextPath()) != -1)
			{
				switch (index)
				{
					case 0:
						//Document Server Connection Administration 
						userCapability = policiesIter.getElementText();	
						break;
					case 1:
						//charts://canvas/general
						value = policiesIter.getElementText();	
						
						// A storeID that was already seen reuses its SecurityObject, so policies
						// met under several capabilities accumulate on one object instead of
						// creating duplicates.
						securityObject = (SecurityObject) securityObjects.get(value);
						if (securityObject==null)
						{
							securityObject = new SecurityObject();
						}
						securityObjects.put(value, securityObject);
						// The objectClass read most recently (case 2) is applied to the next
						// storeID and then cleared, so each one is used once.
						if (objectClass!=null)
						{
							securityObject.setObjectClass(objectClass);	
							securityObject.setIcon();
							objectClass=null;
						}
						securityObject.setStoreID(value);
						break;
					case 2:
						objectClass = policiesIter.getElementText();	
						break;
					case 3:
						//General
						value = policiesIter.getElementText();	
						// Applies to whichever SecurityObject the last storeID selected.
						securityObject.setDefaultName(value);
						break;
					// Each permissions element first records deny for the current capability,
					// before its individual entries are examined.
					case 5:
						//add default as deny 
						securityObject.addPermission(userCapability, "deny");
						break;
					case 6:
						//read/traverse/execute/write
						permissionName = policiesIter.getElementText();	
						break;
					case 7:
						//grant/deny/restrict
						value = policiesIter.getElementText();	
						// Only an execute permission with access grant credits the capability. For
						// example, a policy with read=grant and execute=grant gives one
						// addCapability(userCapability, "grant"), while execute=deny adds nothing.
						// permissionName comes from the preceding name element (case 6).
						if ((value.equals("grant")) && (permissionName.equals("execute")))
						{
							securityObject.addCapability(userCapability, "grant");
						}
						break;
				}
			}
			
			IPipelineOutput output = PipelineOutputFactory.getInstance()
                    .createOutput();

			// Start xmlWriter
			xmlWriter = output.getXMLStreamWriter();

			writeStartElement("policies");
			writeStartElement("feed");
			
			if (!(securityObjects.isEmpty()))
			{
				// HashMap iteration order is unspecified, so the order of entries in the feed can
				// differ between runs.
				Iterator keys = securityObjects.keySet().iterator();		
				while (keys.hasNext())
				{
					String key = (String) keys.next();
					SecurityObject obj = (SecurityObject) securityObjects.get(key);
					writeStartElement("entry");
					writeStartEndElement("title", obj.getDefaultName());
					writeStartEndElement("storeID", obj.getStoreID());
					writeStartEndElement("objectClass", obj.getObjectClass());
					writeStartEndElement("icon", obj.getIcon());
					
					writeStartElement("permissions");
					
					// Each capability is written as <permission
					// type="capability">value</permission>, taken from getCapabilities.
					HashMap permissions = obj.getCapabilities();
					Iterator keysPerm = permissions.keySet().iterator();
					while (keysPerm.hasNext())
					{
						String kPerm = (String) keysPerm.next();
						String perm = (String) permissions.get(kPerm);
						xmlWriter.writeStartElement("permission");
						xmlWriter.writeAttribute("type", kPerm);
						xmlWriter.writeCharacters(perm);
						xmlWriter.writeEndElement();
						

					}

					// End permissions
					writeEndElement();
					// End entry
					writeEndElement();
					
				}	
			}
			// End feed
			writeEndElement();
			// End policies
			writeEndElement();


			// close stream.
			xmlWriter.flush();
			xmlWriter.close();

			context.addOutput("policies", output);
		} catch (XMLStreamException e) {
			throw new PipelineException(e.getLocalizedMessage(), e);
		}
		catch(PipelineException e)
		{
			// Pipeline failures inside the try are logged and rethrown unchanged, while stream
			// errors are wrapped instead.
			CogAdminLogger.getInstance().error("executeImpl", e);
			throw e;

		}
	}

	
	
	private void writeStartElement(String name) throws XMLStreamException {
		xmlWriter.writeStartElement(name);

	}

	private void writeStartEndElement(String name, String value)
			throws XMLStreamException {
		xmlWriter.writeStartElement(name);
		xmlWriter.writeCharacters(value);
		xmlWriter.writeEndElement();
	}

	private void writeEndElement() throws XMLStreamException {
		xmlWriter.writeEndElement();
	}
	
	/**
	 * The output of this stage can't be shared.
	 */
	public boolean canShare() 
	{
		return false;
	}
}
