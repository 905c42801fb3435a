/*
 * Stand-in for the host platform's content manager query: a bus:query of one query request (sent
 * as the query itself) or more (a requests array of items), each a search path with the properties to return and, for a reference property
 * (e.g. parent), the properties of the referenced objects to return:
 *   <item xsi:type="bus:queryRequest"><search/><properties>(<item>name</item>)*</properties>
 *     <refProps>(<item xsi:type="bus:refProp"><refPropName/><properties/></item>)*</refProps></item>
 * setSearchPath, addProperty and addRefPropProperty act on the latest request; addNewQuery starts
 * another.
 */
package com.norbevia.portal.soap.impl.bus.cm;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.norbevia.portal.soap.impl.bus.BusCommand;

public class Query extends BusCommand {

	/** The SOAP action of content manager requests. */
	public static final String CM_SOAP_ACTION = "http://www.ibm.com/xmlns/prod/norbevia/contentManagerService/201904/";

	private static class Request {
		String searchPath;
		final List<String> properties = new ArrayList<String>();
		final Map<String, List<String>> refProps = new LinkedHashMap<String, List<String>>();
	}

	private final List<Request> requests = new ArrayList<Request>();

	public Query() {
		setSOAPAction(CM_SOAP_ACTION);
		addNewQuery();
	}

	/** Starts another query request in the same query. */
	public void addNewQuery() {
		requests.add(new Request());
	}

	private Request current() {
		return requests.get(requests.size() - 1);
	}

	public void setSearchPath(String searchPath) {
		current().searchPath = searchPath;
	}

	public void addProperty(String property) {
		current().properties.add(property);
	}

	/** A property to return of the objects the reference property refers to. */
	public void addRefPropProperty(String refProp, String property) {
		List<String> properties = current().refProps.get(refProp);
		if (properties == null) {
			properties = new ArrayList<String>();
			current().refProps.put(refProp, properties);
		}
		properties.add(property);
	}

	public void writeBody(Writer writer) throws IOException {
		writer.write("<bus:query xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\""
				+ " xmlns:SOAP-ENC=\"http://schemas.xmlsoap.org/soap/encoding/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		// One request is sent as a lone query, answered queryResponse/queryResult as its readers
		// expect; several as a requests array, answered queryResponse/returns/item/queryResult.
		boolean array = requests.size() > 1;
		if (array) writer.write("<requests xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:queryRequest[" + requests.size() + "]\">");
		for (Request request : requests) {
			if (array) writer.write("<item xsi:type=\"bus:queryRequest\">");
			writer.write("<search xsi:type=\"xsd:string\">");
			writer.write(escape(request.searchPath == null ? "" : request.searchPath));
			writer.write("</search>");
			writeProperties(writer, request.properties);
			if (!request.refProps.isEmpty()) {
				writer.write("<refProps xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:refProp[" + request.refProps.size() + "]\">");
				for (Map.Entry<String, List<String>> refProp : request.refProps.entrySet()) {
					writer.write("<item xsi:type=\"bus:refProp\"><refPropName xsi:type=\"bus:propEnum\">" + escape(refProp.getKey()) + "</refPropName>");
					writeProperties(writer, refProp.getValue());
					writer.write("</item>");
				}
				writer.write("</refProps>");
			}
			if (array) writer.write("</item>");
		}
		writer.write(array ? "</requests></bus:query>" : "</bus:query>");
	}

	private static void writeProperties(Writer writer, List<String> properties) throws IOException {
		writer.write("<properties xsi:type=\"SOAP-ENC:Array\" SOAP-ENC:arrayType=\"bus:propEnum[" + properties.size() + "]\">");
		for (String property : properties) {
			writer.write("<item xsi:type=\"bus:propEnum\">" + escape(property) + "</item>");
		}
		writer.write("</properties>");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
