/*
 * Stand-in for the host platform's pipeline output, kept in memory as UTF-8. Its XML writer
 * ignores an end tag that closes no open element; closing it flushes it.
 */
package com.norbevia.portal.xml.pipeline.io;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.utils.io.SharedByteArrayOutputStream;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class PipelineOutputImpl implements IPipelineOutput {

	private final SharedByteArrayOutputStream buffer = new SharedByteArrayOutputStream(1024);
	private XMLStreamWriter writer;
	private IDelayedOutput delayedOutput;

	public synchronized XMLStreamWriter getXMLStreamWriter() throws PipelineException {
		if (writer == null) {
			try {
				final XMLStreamWriter target = XMLStreamFactory.createXMLStreamWriter(buffer, "UTF-8");
				writer = (XMLStreamWriter) Proxy.newProxyInstance(XMLStreamWriter.class.getClassLoader(),
						new Class<?>[] { XMLStreamWriter.class }, new BalancedWriter(target));
			} catch (XMLStreamException e) {
				throw new PipelineException("cannot create the output writer", e);
			}
		}
		return writer;
	}

	public OutputStream getOutputStream() {
		return buffer;
	}

	public synchronized void setDelayedOutput(IDelayedOutput delayedOutput) {
		this.delayedOutput = delayedOutput;
	}

	public synchronized InputStream getInputStream() throws PipelineException {
		if (delayedOutput != null) {
			IDelayedOutput delayed = delayedOutput;
			delayedOutput = null;
			delayed.writeOutput(this);
		}
		if (writer != null) {
			try {
				writer.flush();
			} catch (XMLStreamException e) {
				throw new PipelineException("cannot write the output", e);
			}
		}
		return buffer.getInputStream();
	}

	/** Counts open elements so that a surplus end tag is dropped. */
	private static class BalancedWriter implements InvocationHandler {

		private final XMLStreamWriter target;
		private int depth;

		BalancedWriter(XMLStreamWriter target) {
			this.target = target;
		}

		public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
			String name = method.getName();
			if (name.equals("close")) {
				target.flush();
				return null;
			} else if (name.equals("writeStartElement")) {
				depth++;
			} else if (name.equals("writeEndElement")) {
				if (depth == 0) {
					return null;
				}
				depth--;
			} else if (name.equals("writeEndDocument")) {
				depth = 0;
			}
			try {
				return method.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}
}
