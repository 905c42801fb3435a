/*
 * Stand-in for the host platform's navigation call of a fragment pipeline. execute takes the
 * stage's navRequest input (a SOAP envelope: a Header holding the bus header and a Body holding
 * the nav request), sends its body with that bus header through the environment's
 * SoapConnectionFactory to the internalDispatcher, with the request's namespace as SOAP action,
 * and copies the response body into the stage's navResponse output.
 */
package com.norbevia.cps.bseries.xts.request.nav;

import java.io.StringWriter;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stax.StAXSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.norbevia.cps.services.IContext;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.IXMLHandler;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPConnectionFactory;
import com.norbevia.portal.soap.impl.bus.cm.SimpleQuery;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.pipeline.io.PipelineOutputImpl;
import com.norbevia.portal.xml.stream.StaxUtils;

public class NavPipelineProcess {

	private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

	private final ServiceLogger logger;

	public NavPipelineProcess(ServiceLogger logger) {
		this.logger = logger;
	}

	/** Nothing to set up: each execute stands alone. */
	public void initialize(IContext context) {
	}

	public void execute(StageContext stageContext) throws PipelineException {
		XMLStreamReader request = stageContext.getInputAsXMLStreamReader("navRequest");
		if (request == null) throw new PipelineException("the stage has no navRequest input");
		try {
			Document envelope = toDocument(request);
			Element header = firstChild(child(envelope.getDocumentElement(), "Header"));
			Element body = firstChild(child(envelope.getDocumentElement(), "Body"));
			if (body == null) throw new PipelineException("the navRequest input has no request body");

			SimpleQuery query = new SimpleQuery();
			query.setBody(serialize(body));
			if (header != null) query.setBusHeader(serialize(header));
			if (body.getNamespaceURI() != null) query.setSOAPAction(body.getNamespaceURI());

			PipelineOutputImpl output = new PipelineOutputImpl();
			stageContext.addOutput("navResponse", output);
			final XMLStreamWriter writer = output.getXMLStreamWriter();
			query.setResponseBodyHandler(new IXMLHandler() {
				public void handle(XMLStreamReader reader) throws XMLStreamException {
					StaxUtils.copyCurrentElement(reader, writer);
					writer.flush();
				}
			});

			SOAPConnectionFactory factory =
				(SOAPConnectionFactory) stageContext.getEnv().getProperty("SoapConnectionFactory");
			if (factory == null) throw new PipelineException("the environment has no SoapConnectionFactory");
			SOAPConnection connection = factory.createConnection(logger);
			connection.execute(query, (String) stageContext.getEnv().getProperty("internalDispatcher"));
		} catch (PipelineException e) {
			throw e;
		} catch (Exception e) {
			throw new PipelineException("the nav request failed", e);
		}
	}

	private static Document toDocument(XMLStreamReader reader) throws Exception {
		DOMResult result = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(new StAXSource(reader), result);
		return (Document) result.getNode();
	}

	private static Element child(Element parent, String localName) {
		if (parent == null) return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && localName.equals(localName(n))) return (Element) n;
		}
		return null;
	}

	private static Element firstChild(Element parent) {
		if (parent == null) return null;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) return (Element) n;
		}
		return null;
	}

	private static String localName(Node n) {
		return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
	}

	/** The element as XML text, declaring every namespace in scope at it. */
	private static String serialize(Element element) throws Exception {
		for (Node n = element.getParentNode(); n instanceof Element; n = n.getParentNode()) {
			NamedNodeMap atts = n.getAttributes();
			for (int i = 0; i < atts.getLength(); i++) {
				Attr att = (Attr) atts.item(i);
				if (XMLNS.equals(att.getNamespaceURI()) && !element.hasAttributeNS(XMLNS, att.getLocalName())) {
					element.setAttributeNS(XMLNS, att.getName(), att.getValue());
				}
			}
		}
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter text = new StringWriter();
		transformer.transform(new DOMSource(element), new StreamResult(text));
		return text.toString();
	}
}
