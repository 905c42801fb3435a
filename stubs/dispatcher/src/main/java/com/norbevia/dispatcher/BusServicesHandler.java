/*
 * Stand-in for the host dispatcher's routing of bus requests by SOAP action (the request's
 * namespace) to the navigation service, the metadata service and, for any other action, the
 * content manager (ContentManagerHandler). Both services answer from the content store:
 *   nav request (params, queries/query/getItem/id "path:<search path>")
 *       -> requestResponse/queryReplies/queryReply/getItemResponse/item per query (none when the
 *          path selects nothing): id (store id), name, type (class), imgURL (webContentURL param +
 *          /ps/portal/images/icon_<class, words joined by _>.gif), screenTip (else the name),
 *          permissions ([p, ...]), hidden, searchPath; read through a content manager query
 *   queryModelDataSources input/cmSearchPath (a model; "[last()]" selects the last one)
 *       -> queryModelDataSources/output/dataSource per item of the model's dataSources property
 *          (its cmDataSource, sourceType, sourcePath, directAccess)
 */
package com.norbevia.dispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.io.SAXReader;

import com.norbevia.admin.common.NameSpace;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

public class BusServicesHandler implements HttpHandler {

	private static final List<String> NAV_PROPERTIES = Arrays.asList("storeID", "defaultName", "objectClass", "searchPath", "permissions", "hidden", "screenTip");

	private final ContentStore store;
	private final ContentManagerHandler contentManager;

	public BusServicesHandler(ContentStore store, ContentManagerHandler contentManager) {
		this.store = store;
		this.contentManager = contentManager;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String action = exchange.getRequestHeaders().getFirst("SOAPAction");
		action = action == null ? "" : action.replace("\"", "").trim();
		boolean nav = action.equals(NameSpace.NAV.getUri());
		if (!nav && !action.equals(NameSpace.MDS.getUri())) {
			contentManager.handle(exchange);
			return;
		}
		int status = 200;
		String answer;
		try {
			Element request = body(SAXReader.createDefault().read(exchange.getRequestBody()).getRootElement());
			Document response = DocumentHelper.createDocument();
			Element body = response.addElement(new QName("Envelope", new Namespace("SOAP-ENV", NameSpace.SOAP_ENV.getUri())))
				.addElement(new QName("Body", new Namespace("SOAP-ENV", NameSpace.SOAP_ENV.getUri())));
			if (nav) navigate(request, body.addElement(new QName("requestResponse", new Namespace("nav", NameSpace.NAV.getUri()))));
			else modelDataSources(request, body.addElement(new QName("queryModelDataSources", new Namespace("mds", NameSpace.MDS.getUri()))));
			answer = response.asXML();
		} catch (ContentManagerHandler.Fault e) {
			status = 500;
			answer = e.envelope();
		} catch (DocumentException | RuntimeException e) {
			status = 500;
			answer = new ContentManagerHandler.Fault("the request failed: " + e.getMessage()).envelope();
		}
		Dispatcher.send(exchange, status, "text/xml; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
	}

	private static Element body(Element envelope) throws ContentManagerHandler.Fault {
		Element body = envelope.element("Body");
		if (body == null || body.elements().isEmpty()) throw new ContentManagerHandler.Fault("the request is not a SOAP envelope with a body");
		return body.elements().get(0);
	}

	private void navigate(Element request, Element response) throws ContentManagerHandler.Fault, DocumentException {
		String webContent = "";
		for (Element param : request.elements("param")) {
			if ("webContentURL".equals(param.attributeValue("name"))) webContent = param.getText();
		}
		Element replies = response.addElement("queryReplies");
		Element queries = request.element("queries");
		for (Element query : queries == null ? List.<Element>of() : queries.elements("query")) {
			Element getItem = query.element("getItem");
			String id = getItem == null ? "" : getItem.elementTextTrim("id");
			Element found = id.startsWith("path:") ? first(id.substring("path:".length())) : null;
			Element reply = replies.addElement("queryReply").addElement("getItemResponse");
			if (found == null) continue;
			Element item = reply.addElement("item");
			String objectClass = value(found, "objectClass");
			item.addElement("id").setText(value(found, "storeID"));
			item.addElement("name").setText(value(found, "defaultName"));
			item.addElement("type").setText(objectClass);
			item.addElement("imgURL").setText(webContent + "/ps/portal/images/icon_" + objectClass.replaceAll("([A-Z])", "_$1").toLowerCase() + ".gif");
			String screenTip = value(found, "screenTip");
			item.addElement("screenTip").setText(screenTip.length() > 0 ? screenTip : value(found, "defaultName"));
			Element permissions = found.element("permissions");
			StringBuilder granted = new StringBuilder();
			if (permissions != null) {
				for (Element permission : permissions.element("value").elements()) granted.append(granted.length() > 0 ? ", " : "").append(permission.getTextTrim());
			}
			item.addElement("permissions").setText("[" + granted + "]");
			item.addElement("hidden").setText(Boolean.toString("true".equals(value(found, "hidden"))));
			item.addElement("searchPath").setText(value(found, "searchPath"));
		}
	}

	/** The first object the search path selects, with the navigation properties, as the content manager answers it; or null. */
	private Element first(String searchPath) throws ContentManagerHandler.Fault, DocumentException {
		Document query = DocumentHelper.createDocument();
		Element request = query.addElement(new QName("Envelope", new Namespace("SOAP-ENV", NameSpace.SOAP_ENV.getUri())))
			.addElement(new QName("Body", new Namespace("SOAP-ENV", NameSpace.SOAP_ENV.getUri()))).addElement("query");
		request.addElement("search").setText(searchPath);
		Element properties = request.addElement("properties");
		for (String property : NAV_PROPERTIES) properties.addElement("item").setText(property);
		request.addElement("options").addElement("maxObjects").setText("1");
		String answer = contentManager.answer(new ByteArrayInputStream(query.asXML().getBytes(StandardCharsets.UTF_8)));
		Element result = body(SAXReader.createDefault().read(new StringReader(answer)).getRootElement()).element("queryResult");
		return result == null || result.elements().isEmpty() ? null : result.elements().get(0);
	}

	private static String value(Element item, String property) {
		Element value = item.element(property) == null ? null : item.element(property).element("value");
		return value == null ? "" : value.getTextTrim();
	}

	private void modelDataSources(Element request, Element response) throws ContentManagerHandler.Fault {
		Element input = request.element("input");
		String path = input == null ? null : input.elementTextTrim("cmSearchPath");
		if (path == null || path.length() == 0) throw new ContentManagerHandler.Fault("the request has no cmSearchPath");
		if (path.endsWith("[last()]")) path = path.substring(0, path.length() - "[last()]".length());
		List<Element> models;
		synchronized (store) {
			try {
				models = store.find(path);
			} catch (IllegalArgumentException e) {
				throw new ContentManagerHandler.Fault(e.getMessage());
			}
			if (models.isEmpty()) throw new ContentManagerHandler.Fault("no model at " + path);
			Element output = response.addElement("output");
			Element dataSources = ContentStore.property(models.get(models.size() - 1), "dataSources");
			if (dataSources == null) return;
			for (Element item : dataSources.elements()) {
				Element dataSource = output.addElement("dataSource");
				for (Element field : item.elements()) dataSource.add(field.createCopy());
			}
		}
	}
}
