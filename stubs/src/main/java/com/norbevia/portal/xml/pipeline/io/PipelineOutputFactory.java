/*
 * Stand-in for the host platform's factory of pipeline outputs.
 */
package com.norbevia.portal.xml.pipeline.io;

public class PipelineOutputFactory {

	private static final PipelineOutputFactory INSTANCE = new PipelineOutputFactory();

	public static PipelineOutputFactory getInstance() {
		return INSTANCE;
	}

	public IPipelineOutput createOutput() {
		return new PipelineOutputImpl();
	}
}
