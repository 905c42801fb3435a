package com.norbevia.admin.portal.common;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base class for nav request builder. Give the most basic service for a nav request
 *
 */
public abstract class NavRequestProcessor
{
	/**
	 * The texts come from CommonError, so both places show the same words.
	 */
	public static final String ERROR_UNDEFINED_CONTEXT = CommonError.UNDEFINED_CONTEXT.getMsg();
	public static final String ERROR_UNDEFINED_ENVIRONMENT = CommonError.UNDEFINED_ENVIRONMENT.getMsg();
	/**
	 * A simple helper to find the readers
	 * @param readers the readers. Can be null
	 * @param readerName the name of the reader to find
	 * @return
	 */
	protected XMLStreamReader findReader(Map<String, XMLStreamReader> readers, String readerName)
	{
		XMLStreamReader reader=null;
		if (readers != null)
		{
			reader = readers.get(readerName);
		}
		return reader;
	}
	/**
	 * A simple helper to find the writer
	 * @param writers the writers. Can be null
	 * @param writerName the name of the writer to find
	 * @return
	 */
	protected XMLStreamWriter findWriters(Map<String, XMLStreamWriter> writers, String writerName)
	{
		XMLStreamWriter writer=null;
		if (writers != null)
		{
			writer = writers.get(writerName);
		}
		return writer;
	}
	/**
	 * Check if the given context is Ok otherwise throw an exception
	 * @param context
	 * @throws J2HTMLException if context is null or if the context has no environment
	 */
	protected void checkContext(IContext context) throws J2HTMLException
	{
		// The checks run in order, so a null context is reported before the environment is
		// examined.
		if (context == null)
		{
			throw new J2HTMLException(ERROR_UNDEFINED_CONTEXT);
		}
		if (context.getEnv() == null)
		{
			throw new J2HTMLException(ERROR_UNDEFINED_ENVIRONMENT);
		}
	}
}
