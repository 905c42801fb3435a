/*
 * Stand-in for the host platform's pipeline output: XML that one stage writes under a name and
 * later stages read.
 */
package com.norbevia.portal.xml.pipeline.io;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamWriter;

import com.norbevia.portal.xml.pipeline.PipelineException;

public interface IPipelineOutput {

	/** The writer of the content; the same writer on every call. */
	XMLStreamWriter getXMLStreamWriter() throws PipelineException;

	/** The raw bytes of the content (UTF-8). */
	OutputStream getOutputStream();

	/** Content written by the given object when the output is first read. */
	void setDelayedOutput(IDelayedOutput delayedOutput);

	/** The content written so far (after a delayed output has written it). */
	InputStream getInputStream() throws PipelineException;
}
