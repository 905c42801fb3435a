/*
 * Stand-in for the host platform's pipeline context: the environment of the request, the
 * parameters of the running stage, and the named outputs the stages have written so far (read by
 * later stages as their inputs).
 */
package com.norbevia.portal.xml.pipeline;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.xml.pipeline.io.IPipelineOutput;
import com.norbevia.portal.xml.stream.XMLStreamFactory;

public class PipelineContext {

	private final ServiceEnvironment env;
	private final Map<String, IPipelineOutput> outputs = new HashMap<String, IPipelineOutput>();
	private Map<String, Object> params = new HashMap<String, Object>();

	public PipelineContext(ServiceEnvironment env) {
		this.env = env;
	}

	public ServiceEnvironment getEnv() {
		return env;
	}

	/** Registers an output under the name; it replaces an earlier one of the same name. */
	public void addOutput(String name, IPipelineOutput output) {
		outputs.put(name, output);
	}

	public IPipelineOutput getOutput(String name) {
		return outputs.get(name);
	}

	/**
	 * A new reader, at the start of the document, of the output of the name; null when there is
	 * no such output or it holds nothing.
	 */
	public XMLStreamReader getInputAsXMLStreamReader(String name) throws PipelineException {
		IPipelineOutput output = outputs.get(name);
		if (output == null) {
			return null;
		}
		try {
			InputStream content = output.getInputStream();
			if (content.available() == 0) {
				return null;
			}
			return XMLStreamFactory.createXMLStreamReader(content);
		} catch (IOException e) {
			throw new PipelineException("cannot read the input " + name, e);
		} catch (XMLStreamException e) {
			throw new PipelineException("cannot read the input " + name, e);
		}
	}

	/** A parameter of the running stage, or null. */
	public Object getParam(String name) {
		return params.get(name);
	}

	/** Sets the parameters of the stage about to run. */
	public void setParams(Map<String, Object> params) {
		this.params = params == null ? new HashMap<String, Object>() : params;
	}
}
