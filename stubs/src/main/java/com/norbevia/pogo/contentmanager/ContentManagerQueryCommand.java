/*
 * Stand-in for the dispatcher's content manager query: the objects of a search path with the
 * properties asked for, in a bus:query request (searchPath, properties). Each item of each
 * queryResult of the response becomes a CMClass.
 */
package com.norbevia.pogo.contentmanager;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.pdk.SOAPEnvelope;

public class ContentManagerQueryCommand extends ContentManagerCommand {

	private final String searchPath;
	private final List<String> properties = new ArrayList<String>();
	private final List<CMClass> results = new ArrayList<CMClass>();

	public ContentManagerQueryCommand(String searchPath) {
		this.searchPath = searchPath;
	}

	public void addQueryPropertyName(String name) {
		properties.add(name);
	}

	/** The objects the last execution returned. */
	public List<CMClass> getResultList() {
		return new ArrayList<CMClass>(results);
	}

	protected void executeImpl(Element requestElement) throws CommandExecutionException {
		results.clear();
		Element query = requestElement.addElement(new QName("query", BUS_NAMESPACE));
		Element path = query.addElement("searchPath");
		path.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
		path.setText(searchPath);
		Element props = query.addElement("properties");
		props.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		props.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, BUS_NAMESPACE.getPrefix() + ":propEnum[" + properties.size() + "]");
		for (String name : properties) {
			Element item = props.addElement("item");
			item.addAttribute(SOAPEnvelope.XSI_TYPE, BUS_NAMESPACE.getPrefix() + ":propEnum");
			item.setText(name);
		}
	}

	protected void handleResponseImpl(Element responseElement) throws CommandExecutionException {
		collect(responseElement);
	}

	private void collect(Element element) {
		for (Object child : element.elements()) {
			Element e = (Element) child;
			if (e.getName().equals("queryResult")) {
				for (Object item : e.elements()) {
					if (((Element) item).getName().equals("item")) {
						results.add(new CMClass((Element) item));
					}
				}
			} else {
				collect(e);
			}
		}
	}
}
