/*
 * Turns cube message data exposed by an MBean into Details for a single MBean action. doIt follows
 * a path given by the operation string: an MBean attribute, then a composite, then a table keyed
 * by cube name, and finally a message table. populateDetails and addDetail turn each message row
 * into a Detail with a GMT timestamp. processMessageDetails resolves each text either as a literal
 * or from a bundle with parameters, and localizeCubeNames swaps cube-list parameters for names
 * fetched by a CM query. msgLimit caps how many message rows are read.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.COGAdminUtils;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.ws.cogadmin.v1_0.Detail;
import com.norbevia.admin.ws.cogadmin.v1_0.Details;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * This class will process the structured cube monitoring information
 * to produce a compatible string representation of the messages.
 */
public class ViewRecentCubeActionMessagesActionsHandler extends MBeanByRefActionsHandler {
	
	/**
	 * Upper bound on message rows read by populateDetails; starts at 50.
	 */
	protected int msgLimit;

	public ViewRecentCubeActionMessagesActionsHandler() {
		super();
		msgLimit = 50;
		// Going through the overridable setter means a subclass override of setMsgLimit also
		// receives the default.
		setMsgLimit(msgLimit);
	}
	
	protected void setMsgLimit(int limit) {
		msgLimit = limit;
	}

	protected int getMsgLimit() {
		return msgLimit;
	}

	public void doIt(IContext context) throws BaseFaultType {
		// Acts only when exactly one action is present; otherwise nothing is set.
		if (m_actionList != null && m_actionList.size() == 1) {
			MBeanActionType mat = (MBeanActionType)m_actionList.get(0);
			String sObjectName = mat.getObjectName();
			String sLookupString = mat.getOperation();
			String[] lookupParts = null;
			if (sLookupString != null) {
				// Operation is of the form <AttributeName>::<TabularEntryName>::<ProductContext>::<ContextAttribute>
				lookupParts = sLookupString.split("::", 4); //$NON-NLS-1$
			}
			// The split limit of 4 keeps any further :: inside the last part, so A::B::C::D::E
			// gives A, B, C and D::E; fewer than four parts means no lookup happens.
			if (sObjectName != null && lookupParts != null && lookupParts.length == 4) {
				String mbeanName = resolveMBeanObjectName(context, mat);
				// Get the specified MBeanAttribute
				ArrayList<String> cubeStateAttName = new ArrayList<String>();
				cubeStateAttName.add(lookupParts[0]);
				AttributeList cubeStateAttList = MBeanPropertiesHandler.queryMBean(getMBeanServer(),
							mbeanName, cubeStateAttName);
				if (cubeStateAttList != null && cubeStateAttList.size() > 0) {
					Attribute cubeStateAtt = (Attribute)cubeStateAttList.get(0);
					Object messagesObject = null;
					Object cubeStateObj = cubeStateAtt.getValue();
					// Each level is type-checked before casting; a missing or mistyped level
					// leaves messagesObject null, and mat.setValue is then never reached.
					if (cubeStateObj != null &&  CompositeData.class.isAssignableFrom(cubeStateObj.getClass())) {
						CompositeData cubeState = (CompositeData)cubeStateObj;
						// Get cube states TabularData entry.
						Object cubeStatesObj = cubeState.get(lookupParts[1]);
						if (cubeStatesObj != null && TabularData.class.isAssignableFrom(cubeStatesObj.getClass())) {
							TabularData cubeStates = (TabularData)cubeStatesObj;
							// Get the context attribute for the product providing the context data.
							// Operation identifies the (cube) name for which we are looking.
							// This data should be passed in as a context property.
							String sCubeName = (String)context.getProperty(lookupParts[2]);
							// The third operation part names a context property, not the cube
							// itself; that property's value is the cube name used as the
							// single-element row key.
							if (sCubeName != null) {
								// Get the matching cube state entry for this cube.
								String[] key = new String[1];
								key[0] = sCubeName;
								CompositeData row = cubeStates.get(key);
								// Get the messages (if any)
								if (row != null) {
									messagesObject = row.get(lookupParts[3]);
								}
							}
						}
					}
					if (messagesObject != null && TabularData.class.isAssignableFrom(messagesObject.getClass())) {
						TabularData messages = (TabularData)messagesObject;
						// Process the TabularData MessageTable
						Details details = new Details();
						Locale locale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE")); //$NON-NLS-1$
						populateDetails(context, messages, details, locale);
						// Details with no entries are not stored on the action.
						if (details.getDetailCount() > 0) {
							mat.setValue(details);
						}
					}
				}
			}
		}		
	}
	
	/**
	 * Adds a detail for each message, up to the message limit.
	 */
	protected void populateDetails(IContext context, TabularData messages, Details details, Locale locale) throws BaseFaultType {
		// Rows are keyed by a Long index from 0, and the loop stops at the smaller of the table
		// size and the limit. With 80 rows and a limit of 50 it reads indexes 0 to 49; a missing
		// index is skipped but still counts toward the limit.
		for (int i=0;i<messages.size() && i<getMsgLimit();i++) {
			Long[] messagesKey = new Long[1];
			messagesKey[0]= new Long(i);
			CompositeData message = messages.get(messagesKey);
			if (message != null) {
				addDetail(context, details, locale, message);
			}
		}
	}

	private void addDetail(IContext context, Details details, Locale locale,
			CompositeData message) throws BaseFaultType {
		// Get the messageDetails TabularData object
		Object messageDetailsObject = message.get("messageDetails"); //$NON-NLS-1$
		// A message without a non-empty messageDetails table produces no Detail at all.
		if (messageDetailsObject != null && TabularData.class.isAssignableFrom(messageDetailsObject.getClass())) {
			TabularData messageDetails = (TabularData)messageDetailsObject;
			if (messageDetails.size() > 0) {
				Detail detail = new Detail();
				Date timeStamp = (Date)message.get("timestamp"); //$NON-NLS-1$
				// The timestamp is cast to Date and formatted in GMT whatever the request locale.
				detail.setTime(COGAdminUtils.formatDate(timeStamp, "GMT")); //$NON-NLS-1$
				processMessageDetails(context, locale, detail, messageDetails);
				details.addDetail(detail);
			}
		}
	}

	private void processMessageDetails(IContext context, Locale locale,
			Detail detail, TabularData messageDetails) throws BaseFaultType {
		// Look for the messageText keys
		String[] key = new String[1];
		// Entries are found by keys prefixed m<j>-, with j running up to the table size. A literal
		// str entry takes precedence, and a j with neither str nor both file and id entries adds
		// no message.
		for (int j=0;j<messageDetails.size();j++) {
			String keyPrefix = "m" + j + "-"; //$NON-NLS-1 //$NON-NLS-1$
			key[0] = keyPrefix + "str";  //$NON-NLS-1$
			CompositeData str = messageDetails.get(key);
			if (str != null) {
				detail.addMessage(j, (String)str.get("value")); //$NON-NLS-1$
			} else {
				key[0] = keyPrefix + "file";  //$NON-NLS-1$
				CompositeData msgBase = messageDetails.get(key);
				if (msgBase != null) {
					key[0] = keyPrefix + "id"; //$NON-NLS-1$
					CompositeData msgId = messageDetails.get(key);
					if (msgId != null) {
						ArrayList<String> sArgList = new ArrayList<String>();
						int k = 0;
						// This first lookup reuses the id key, already known to exist, so the loop
						// body always runs at least once; each pass then reads the next parameter.
						CompositeData arg = messageDetails.get(key);
						while (arg != null) {
							key[0] = keyPrefix + "p"+k; //$NON-NLS-1$
							arg = messageDetails.get(key);
							// A parameter sits under p<k> or, when it holds an XML cube list,
							// under p<k>-c. The loop ends at the first k with neither, so m0-p0
							// and m0-p1-c with no m0-p2 yield two arguments.
							if (arg == null) {
								key[0] = key[0] + "-c"; //$NON-NLS-1$
								arg = messageDetails.get(key);
							}
							if (arg != null) {
								String value = (String)arg.get("value"); //$NON-NLS-1$
								// Only the -c form goes through cube-name localization; plain
								// values, including null, are used as stored.
								if (value != null && key[0].endsWith("-c")) { //$NON-NLS-1$
									value = localizeCubeNames(context, value);
								}
								// Every earlier pass added one element, so k equals the list size
								// here and this acts as an append.
								sArgList.add(k,value);
							}
							k++;
						}
						detail.addMessage(j, getLocalizedMessage(locale, (String)msgBase.get("value"), (String)msgId.get("value"), sArgList)); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		}
	}

	protected String getLocalizedMessage(Locale locale, String msgBaseValue,
			String msgIdValue, ArrayList<String> sArgList) {
		// Being protected, this can be overridden to change how messages are resolved; the
		// collected arguments are passed as an array in the order gathered.
		return COGAdminUtils.getLocalizedMessage(msgBaseValue, locale, msgIdValue, sArgList.toArray());
	}

	private List selectNodes(Document doc, String xPath) {
		return doc.selectNodes(xPath);
	}

	private String localizeCubeNames(IContext context, String xmlCubeList)
			throws BaseFaultType {
		Document cubeList;
		try {
			SAXReader reader = new SAXReader();
			// Do not resolve external entities in the cube list
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			cubeList = reader.read(new StringReader(xmlCubeList));
		} catch (DocumentException e) {
			throw new BaseFaultType(e);
		} catch (SAXException e) {
			throw new BaseFaultType(e);
		}

		List<String> sSearchPaths = new ArrayList<String>();
		// The text of each /cubes/cube element is treated as a cube's default name and turned into
		// a search path for the CM query.
		List<Element> xqeCubeNames = selectNodes(cubeList, "/cubes/cube"); //$NON-NLS-1$
		Iterator<Element> iter = xqeCubeNames.iterator();
		while (iter.hasNext()) {
			Element cubeNameNode = iter.next();
			String childDefaultName = cubeNameNode.getText();
			String sSearchPath = RolapCubeResource.getSearchPath(childDefaultName); // $NON-NLS-1$
			sSearchPaths.add(sSearchPath);
		}

		List<GenericCMObject> cmObjects = getLocalizedCubesFromCM(context, sSearchPaths);
		// More than one result is wrapped in brackets and joined with commas, so A and B give [A,
		// B]. A single result is returned bare, and no results give an empty string. A result
		// lacking defaultName contributes an empty string.
		String cubes = (cmObjects.size() > 1 ? "[" : ""); // $NON-NLS-1$ $NON-NLS-2$
		boolean addComma = false;
		for (GenericCMObject cmObject : cmObjects) {
			if (addComma) {
				cubes += ", "; //$NON-NLS-1$
			} else {
				addComma = true;
			}
			cubes += cmObject.getParameter("defaultName", ""); // $NON-NLS-1$ $NON-NLS-2$
		}
		if (cmObjects.size() > 1) {
			cubes += "]"; // $NON-NLS-1$
		}
		return cubes;
	}

	/**
	 * Builds one query asking only for the defaultName property of the objects at the given search
	 * paths, and returns the objects that CM request yields.
	 */
	protected List<GenericCMObject> getLocalizedCubesFromCM(IContext context, List sSearchPaths) throws BaseFaultType {
		CMPropertyType propDefaultName = new CMPropertyType();
		propDefaultName.setCMObjectName("defaultName"); //$NON-NLS-1$

		String request = CMRequestHelper.buildCMQueryRequest(sSearchPaths, Arrays.asList(propDefaultName));

		return CMRequestHelper.makeCMRequest(context, request);
	}
}
