/*
 * Base for components driven by a client-side controller. It collects fired controller events and
 * client variables and serializes them into one JSON cogparam attribute on an enclosing div. After
 * the attribute it writes the children, an optional last-refresh footer and a script that builds
 * the table on the client. Events passed to fireEvent and values passed to addClientPublicVariable
 * only appear if they arrive before writeMarkup. When the mimeType parameter is anything other
 * than html, only the children are written.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponent;
import com.norbevia.admin.j2html.control.IControllerEvent;
import com.norbevia.xts.ext.XTSExt;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base class that can be controlled by the Controller
 */
public abstract class ControlledComponent extends Container implements IControlledComponent
{
	/** data - list of IControllerEvent */
	private ArrayList events = new ArrayList();
	/**
	 * Reused on every render: fragment and publicVar are put again each time, while state is only
	 * added once clientState exists.
	 */
	JSONObject cogParam = new JSONObject();
	/**
	 * Both maps start null and are created on first use, either by addClientPublicVariable or, for
	 * publicVars, by writeMarkup.
	 */
	JSONObject publicVars = null;
	JSONObject clientState = null;
	
	protected static final String MIME_TYPE_HTML = "html";

	/**
	 * Determines whether the timestamp is included as part of this component
	 * when rendered.
	 */
	private boolean displayTimeStamp = false;
	
	/**
	 * @param context the context
	 */
	public ControlledComponent(IContext context)
	{
		this(context, false);
	}
	
	/**
	 * @param context
	 * @param displayTimeStamp
	 */
	public ControlledComponent(IContext context, boolean displayTimeStamp)
	{
		super();
		super.setContext(context);
				
		this.displayTimeStamp = displayTimeStamp;
		
		// The fixed id and cogtype are written onto the outer div by writeAttributes in
		// writeMarkup.
		this.setID("cog_controlled_div");
		this.setAttribute("cogtype", "table_init");
	}
	
	/**
	 * Writes the main div tag that is the container for the rest of the component.
	 * Prepares the embedded json data used on the client side.
	 */
	public void writeMarkup(final XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException 
	{
		//If not html no need for the div that contains fragment data
		if (MIME_TYPE_HTML.equals(getMimeType()))
		{
			staxWriter.writeStartElement("div");
				
			// write a JSONArray so that the controller can find the fragments to refresh
			JSONArray fragArray = new JSONArray();
			// Holds one entry per fired event, in firing order, each with fnName, evt and
			// evtContext.
			cogParam.put("fragment", fragArray);
			Iterator iter = events.iterator();
			while (iter.hasNext())
			{
				IControllerEvent event = (IControllerEvent)iter.next();
				JSONObject evtObj = new JSONObject();
				evtObj.put("fnName", event.getFunction());
				evtObj.put("evt", event.getName());
				evtObj.put("evtContext", event.getContext());
				fragArray.add(evtObj);
			}

			// add the contentTableId to the data array so that we can select the correct
			// contentTable to execute the cell builder on.
			if (publicVars == null) {
				publicVars = new JSONObject();
			}
			
			// For a unique ID "t1" this gives "t1contentTable". These four keys overwrite any
			// same-named values added through addClientPublicVariable.
			publicVars.put("contentTableId", getContext().getUniqueID() + "contentTable");
			publicVars.put("numRow", Integer.valueOf(getNumRow()));
			publicVars.put("depth", Integer.valueOf(getDepth()));
			publicVars.put("skipPersistClientState", getJSONSkipPersistClientState());
			cogParam.put("publicVar", publicVars);
			
			if (clientState != null)
				cogParam.put("state", clientState);
			
			// Must be set before writeAttributes so that cogparam is emitted on the div; repeated
			// renders replace it with the fresh serialization.
			setAttribute("cogparam", cogParam.toString());

			// StAX accepts attributes only while the start tag is open, so attributes are written
			// before any child content or nested element.
			writeAttributes(staxWriter);
			// Container.writeMarkup writes the children inside this div.
			super.writeMarkup(staxWriter);

			//Timestamps
			if(displayTimeStamp)
			{
				staxWriter.writeStartElement("div");
					staxWriter.writeAttribute("class", "cogstyle-table-footer");
					
					staxWriter.writeStartElement("table");
						staxWriter.writeAttribute("cellspacing", "0");
						staxWriter.writeAttribute("cellpadding", "0");
						staxWriter.writeAttribute("border", "0");
						staxWriter.writeAttribute("style", "width:100%");
						
						staxWriter.writeStartElement("tbody");
							staxWriter.writeStartElement("tr");
								staxWriter.writeStartElement("td");
									try
									{
										// Current time in the context's time zone, with a medium
										// date and short time in the content locale; the message
										// itself uses the product locale.
										String timeStamp = XTSExt.formatDateFromUTC(XTSExt.getCurrentDateTime(getContext().getTimeZone()),
												DateFormat.MEDIUM, DateFormat.SHORT, "", getContext().getEnv().getContentLocale());

										staxWriter.writeCharacters(getContext().localize(MessagesManagerFacade.getInstance()
																												.getMessage(
																																	getContext().getEnv()
																																				.getProductLocale(),
																																	"IDS_LAST_REFRESH",
																																	new String[] { timeStamp })));
									}

									catch (Exception e)
									{
										// Any failure in formatting or message lookup becomes a
										// J2HTMLException, which logs itself on construction.
										throw new J2HTMLException(e);
									}
									staxWriter.writeEndElement();
								staxWriter.writeEndElement();
						
							staxWriter.writeEndElement();
						staxWriter.writeEndElement();
					staxWriter.writeEndElement();
			}
				
			staxWriter.writeStartElement("script");
				staxWriter.writeAttribute("type", "text/javaScript");
				// The unique ID is emitted both inside quotes and as a bare script identifier: for
				// "t1" this is new ...Builder($('t1content'),t1).populateTable();
				staxWriter.writeCharacters("new com.norbevia.admin.widget.Builder($('" + getComponentID() + "'),"+getContext().getUniqueID()
					+").populateTable();");
				// Defines a global t1callBack (for ID "t1") that closes ui_modal_dialog and raises
				// 'fragment.refresh' on t1 unless skipRefresh is truthy.
				staxWriter.writeCharacters(new StringBuffer(getContext().getUniqueID())
						.append("callBack = function(skipRefresh) {ui_modal_dialog.close(); if (!skipRefresh) {").append(getContext()
								.getUniqueID()).append(".raiseEvent('fragment.refresh');}}").toString());
				
			staxWriter.writeEndElement();
			
			// Closes the div opened above; it contains the children, then the optional footer,
			// then the script.
			staxWriter.writeEndElement();
		}else
		{
			super.writeMarkup(staxWriter);
		}
		
	}

	//////////////////////////////////////////////////////////////////////////////
	// IControlledComponent

	public void fireEvent(IControllerEvent event)
	{
		// This class only ever appends events and never clears them, so firing the same event
		// twice yields two fragment entries.
		events.add(event);
	}
	
	public String getMimeType()
	{
		
		// A missing parameter means html; any other non-null value is returned as given and
		// switches writeMarkup to children-only output.
		String mimeType = getContext().getEnv().getParameter("mimeType");
		
		if (mimeType == null)
		{
			mimeType = MIME_TYPE_HTML;
		}
		
		return mimeType;
	}

	public String getComponentID()
	{
		// For unique ID "t1" this is "t1content", which the generated script passes to $().
		return new StringBuffer(getContext().getUniqueID()).append("content").toString();
	}

	public void addClientPublicVariable(JSONObject value, boolean persist) {
		// Persisted values go to clientState, which is emitted as "state"; others go to
		// publicVars, which is emitted as "publicVar". Keys added later replace earlier ones.
		if (persist) {
			if (clientState == null) {
				clientState = new JSONObject();
			}
			appendJSON(clientState, value);
		}else {
			if (publicVars == null) {
				publicVars = new JSONObject();
			}
			appendJSON(publicVars, value);
		}
	}
	
	public JSONObject getClientState() {
		return clientState;
	}
	
	/**
	 * Returns null instead of an empty array when no child reports entries.
	 */
	private JSONArray getJSONSkipPersistClientState() {
		String[] skipPersists = getSkipPersistClientState();
		JSONArray result = null;
		
		if (skipPersists != null) {
			result = new JSONArray();
			for (int i = 0 ; i < skipPersists.length ; i++) {
				result.add(skipPersists[i]);
			}
		}
		return result;
	}
	
	/**
	 * Shallow merge where appendee wins: appender {a:1} merged with {a:2,b:3} becomes {a:2,b:3}.
	 */
	private static void appendJSON(JSONObject appender, JSONObject appendee) {
		Iterator iter = appendee.keySet().iterator();
		while (iter.hasNext())
		{
			String key = iter.next().toString();
			appender.put(key, appendee.get(key));
		}
	}
}
