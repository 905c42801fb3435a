/*
 * Stand-in for the dispatcher's content manager delete: a bus:delete request of the objects
 * added (a class, then the search path of that object), with the force and recursive options.
 */
package com.norbevia.pogo.contentmanager;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.pdk.SOAPEnvelope;

public class ContentManagerDeleteCommand extends ContentManagerCommand {

	private final List<String[]> objects = new ArrayList<String[]>();
	private boolean force;
	private boolean recursive;

	public void setForce(boolean force) {
		this.force = force;
	}

	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}

	/** Adds an object of the class to delete; setSearchPath names it. */
	public void addObject(String objectClass) {
		objects.add(new String[] { objectClass, null });
	}

	/** The search path of the object added last (of class baseClass if none was added). */
	public void setSearchPath(String searchPath) {
		if (objects.isEmpty()) {
			addObject("baseClass");
		}
		objects.get(objects.size() - 1)[1] = searchPath;
	}

	protected void executeImpl(Element requestElement) throws CommandExecutionException {
		String bus = BUS_NAMESPACE.getPrefix() + ":";
		Element delete = requestElement.addElement(new QName("delete", BUS_NAMESPACE));
		Element eObjects = delete.addElement("objects");
		eObjects.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
		eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE, bus + "baseClass[" + objects.size() + "]");
		for (String[] object : objects) {
			Element item = eObjects.addElement("item");
			item.addAttribute(SOAPEnvelope.XSI_TYPE, bus + object[0]);
			Element path = item.addElement("searchPath");
			path.addAttribute(SOAPEnvelope.XSI_TYPE, bus + "stringProp");
			Element value = path.addElement("value");
			value.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
			value.setText(object[1] == null ? "" : object[1]);
		}
		Element options = delete.addElement("options");
		options.addAttribute(SOAPEnvelope.XSI_TYPE, bus + "deleteOptions");
		Element eRecursive = options.addElement("recursive");
		eRecursive.addAttribute(SOAPEnvelope.XSI_TYPE, "xsd:boolean");
		eRecursive.setText(Boolean.toString(recursive));
		Element eForce = options.addElement("force");
		eForce.addAttribute(SOAPEnvelope.XSI_TYPE, "xsd:boolean");
		eForce.setText(Boolean.toString(force));
	}

	protected void handleResponseImpl(Element responseElement) throws CommandExecutionException {
	}
}
