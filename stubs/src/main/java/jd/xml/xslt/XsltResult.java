/*
 * Stand-in for an XSLT processor's output: a byte stream with its system id.
 */
package jd.xml.xslt;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

public class XsltResult {

	private final String systemId;

	private final OutputStream out;

	private final boolean close;

	/** With close set, the stream is closed once the transform has written it. */
	public XsltResult(String systemId, OutputStream out, boolean close) {
		this.systemId = systemId;
		this.out = out;
		this.close = close;
	}

	Result toResult() {
		StreamResult result = new StreamResult(out);
		if (systemId != null && systemId.length() > 0) result.setSystemId(systemId);
		return result;
	}

	void done() throws IOException {
		if (close) out.close();
		else out.flush();
	}
}
