package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.IAction;
import com.norbevia.xts.ext.XTSExt;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Draws the trail from the root link followed by the crumbs kept in client state, reusing one Link
 * to render every crumb.
 */
public class BreadCrumbs extends Component {
	private Link currentLink = null;

	public BreadCrumbs(Link root) {
		currentLink = root;
	}

	/*
	 * The element structure for the bread crumbs has a CSS class applied at
	 * the SPAN element level for each expected node type : LEAF and LINK.
	 */
	@Override
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		staxWriter.writeStartElement("table");
		staxWriter.writeAttribute("width", "100%");
		staxWriter.writeAttribute("cellspacing", "0");
		staxWriter.writeAttribute("border", "0");

		staxWriter.writeStartElement("tr");
		staxWriter.writeStartElement("td");

		staxWriter.writeStartElement("div");
		staxWriter.writeAttribute("class", "cogstyle-breadcrumbs-main");
		staxWriter.writeAttribute("width", "100%");

		writeLinks(staxWriter);

		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();

	}

	private void writeLinks(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {

		// With no stored crumbs the trail holds only the root.
		JSONArray jCrumbs = (JSONArray) getContext().getClientStateParameter(null, "breadcrumbs");
		if (jCrumbs == null)
			jCrumbs = new JSONArray();

		IAction action = currentLink.getAction();
		JSONArray newCrumbs = new JSONArray();
		JSONObject rootCrumb = null;
		// The root action's cog param is expected to be a JSONObject holding a "model" JSONObject.
		if (action != null)
			rootCrumb = currentLink.getAction().getCogParam();
		else {	// No action on the root link, so start with an empty model
			rootCrumb = new JSONObject();
			rootCrumb.put("model", new JSONObject());
		}
		((JSONObject) rootCrumb.get("model")).put("bc_title", currentLink.getText());
		((JSONObject) rootCrumb.get("model")).put("bc_idx", jCrumbs.size());

		newCrumbs.add(rootCrumb);

		
		//Check if this is a search results breadcrumb
		boolean isSearchMode = "dosearch".equals(getContext().getEnv().getParameter("mode"));

		for (int i = 0; i < jCrumbs.size(); i++) {
			// Each stored crumb is expected to carry model.args; it is read before the mode test.
			JSONObject args = (JSONObject) ((JSONObject)((JSONObject) jCrumbs.get(i)).get("model")).get("args");
			//Outside of search mode, search results breadcrumbs are excluded.
			if(isSearchMode || !"dosearch".equals(args.get("mode"))){
				newCrumbs.add(jCrumbs.get(i));
			}
		}

		for (int i = 0; i < newCrumbs.size(); i++) {
			final JSONObject crumb = (JSONObject) newCrumbs.get(i);
			JSONObject args = (JSONObject) ((JSONObject)crumb.get("model")).get("args");

			//Encode the URL arguments
			if (args != null) {
				Iterator iter = args.keySet().iterator();
				while(iter.hasNext()){
					String argKey = iter.next().toString();
					Object argVal = args.get(argKey);
					if(argVal != null){
						String sArg = argVal.toString();
						if(sArg.startsWith("http://")){
							//At least for folder breadcrumbs, the href is encoded.
							try {
								sArg = XTSExt.urlencode(sArg);
								args.put(argKey, sArg);
							} catch (UnsupportedEncodingException e) {
								throw new J2HTMLException(e);
							}
						}
					}
				}
			}
			
			staxWriter.writeStartElement("span");

			// Need to include this breadcrumb index so the IOP layer has direct
			// access to resolve the breadcrumb to remove
			JSONObject breadCrumb = new JSONObject();
			crumb.put("breadcrumb", breadCrumb);
			breadCrumb.put("idx", i);
			//Modify the current Link to update with the new breadcrumb
			
			currentLink.setAction(new AbstractAction() {
				public JSONObject getAction() {
					return crumb;
				}
				public String getActionType() {
					return null;
				}
			});
			
			if(null != crumb.get("model")){
				currentLink.setText((String)((JSONObject)crumb.get("model")).get("bc_title"));
			}else{
				currentLink.setText(currentLink.getText());
			}
			
			// The last crumb is the leaf: its action is cleared before init(), so it renders
			// without action attributes and without a separator.
			if (i == newCrumbs.size() - 1) {
				// Leaf node
				staxWriter.writeAttribute("class", "cogstyle-breadcrumbs-pathLeafNode");
				currentLink.setAction(null);
				currentLink.init();
				currentLink.setContext(getContext());
				currentLink.writeMarkup(staxWriter);
			} else {
				staxWriter.writeAttribute("class", "cogstyle-breadcrumbs-pathLink");
				currentLink.init();
				currentLink.setContext(getContext());
				currentLink.writeMarkup(staxWriter);

				// Separator node
				staxWriter.writeStartElement("span");
				staxWriter.writeAttribute("class", "cogstyle-breadcrumbs-pathSeparator");
				staxWriter.writeCharacters(" > ");
				staxWriter.writeEndElement();
			}
			staxWriter.writeEndElement();
		}
	}
}
