/*
 * Stand-in for the host platform's delayed pipeline output: writes an output's content when it is
 * first read.
 */
package com.norbevia.portal.xml.pipeline.io;

public interface IDelayedOutput {

	void writeOutput(IPipelineOutput output);
}
