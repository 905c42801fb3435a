/*
 * Stand-in for an XSLT processor's XML input: a byte stream with its system id. The processor's
 * work is handed on to the JDK's javax.xml.transform.
 */
package jd.xml.util;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

public class XmlSource {

	private final String systemId;

	private final InputStream in;

	private final boolean close;

	/** With close set, the stream is closed once it has been read. */
	public XmlSource(String systemId, InputStream in, boolean close) {
		this.systemId = systemId;
		this.in = in;
		this.close = close;
	}

	public Source toSource() {
		StreamSource source = new StreamSource(in);
		if (systemId != null && systemId.length() > 0) source.setSystemId(systemId);
		return source;
	}

	public void done() {
		if (!close || in == null) return;
		try {
			in.close();
		} catch (java.io.IOException e) {
			// nothing more to read from it
		}
	}
}
