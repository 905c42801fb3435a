/*
 * Stand-in for an XSLT processor's compiled stylesheet. Compiling and transforming are handed on
 * to the JDK's javax.xml.transform; the parameters set last apply to every later transform.
 */
package jd.xml.xslt;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import jd.xml.util.XmlSource;
import jd.xml.xslt.parser.XsltParseException;

import org.xml.sax.SAXException;

public class Stylesheet {

	private Templates templates;

	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	public void setup(XmlSource stylesheet) throws IOException, SAXException, XsltParseException {
		try {
			templates = TransformerFactory.newInstance().newTemplates(stylesheet.toSource());
		} catch (TransformerConfigurationException e) {
			throw new XsltParseException("The stylesheet cannot be compiled: " + e.getMessageAndLocation(), e);
		} finally {
			stylesheet.done();
		}
	}

	public synchronized void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public void transform(XmlSource source, XsltResult result) throws IOException, SAXException {
		if (templates == null) throw new IllegalStateException("The stylesheet is not set up");
		try {
			Transformer transformer = templates.newTransformer();
			synchronized (this) {
				for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
					if (parameter.getValue() != null) transformer.setParameter(parameter.getKey(), parameter.getValue());
				}
			}
			transformer.transform(source.toSource(), result.toResult());
			result.done();
		} catch (TransformerException e) {
			throw new SAXException("The transform failed: " + e.getMessageAndLocation(), e);
		} finally {
			source.done();
		}
	}
}
