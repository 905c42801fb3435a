package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.xts.interpreter.instructions.IXTSOutputableInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.XTSSource;
import com.norbevia.xts.util.ByteArrayIOStream;
import com.norbevia.xts.util.CharArrayReaderWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.ParseException;

/**
 * This class is used to wrap a character stream reader so that it can be consumed by XTS as a reader for
 * a result returned by an instruction.
 * 
 * 
 */
public class XTSResult implements IXTSOutputableInstructionResult
{
	private static final String XML_BASE_CONTENT_TYPE = "text/xml; charset=utf-8";

	private ContentType m_contentType = null;

	/**
	 * writeCopyTo replaces this with an in-memory copy. It must not be null, because writeCopyTo
	 * and release dereference it.
	 */
	Reader m_result = null;

	/**
	 * 
	 * Constructor for XTSResult.
	 * 
	 * @param result the reader supplying the instruction result
	 */
	public XTSResult(Reader result)
	{
		m_result = result;
	}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSOutputableInstructionResult#writeCopyTo(java.io.OutputStream)
 */
public void writeCopyTo(OutputStream stream) throws XTSInstructionException
{
    // Drains the reader once, producing UTF-8 bytes for the stream and a character copy that
    // replaces the consumed reader, so the result can still be read afterwards. The whole result
    // is held in memory twice.
    try
    {
        ByteArrayIOStream byteCopy = new ByteArrayIOStream();
        Writer writer = new BufferedWriter(new OutputStreamWriter(byteCopy, "UTF-8"));

        CharArrayReaderWriter rw = new CharArrayReaderWriter();

        char[] buf = new char[4096];
        // read may return fewer than 4096 chars, so only len chars are copied. A return of -1 ends
        // the loop.
        int len = m_result.read(buf, 0, buf.length);
        while (len != -1)
        {
            writer.write(buf, 0, len);
            rw.write(buf, 0, len);
            len = m_result.read(buf, 0, buf.length);
        }
        // Flushing pushes buffered and encoder-held chars into byteCopy. Without it the bytes copied to
        // the stream could be incomplete.
        writer.flush();
        rw.flush();
        // Nothing reaches the stream until the whole reader has been read, so a read failure
        // leaves the stream untouched.
        byteCopy.writeTo(stream);
        // From here on, getResult and release use the copy, so the drained original is closed here.
        Reader original = m_result;
        m_result = rw.convert();
        original.close();
    }
    catch (IOException e)
    {
        Object[] params = {this.getClass().getName() };
        XTSInstructionException ite = new XTSInstructionException("instruction.writetooutputstreamfailed", params, e);
        CogAdminLogger.getInstance().error("writeCopyTo", e);
        throw ite;
    }

}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getDefaultMimeType()
 */
public ContentType getDefaultMimeType() throws XTSInstructionException
{
    // Parsed once and cached. The failure path runs only if the constant cannot be parsed.
    if (m_contentType == null)
    {
	    try
		{
	        m_contentType = new ContentType(XML_BASE_CONTENT_TYPE);
		}
		catch (ParseException e)
		{
	        Object[] params = {XML_BASE_CONTENT_TYPE};
	        XTSInstructionException ite = new XTSInstructionException("protocol.invalidcontenttype", params, e);
	        CogAdminLogger.getInstance().error("getDefaultMimeType", e);
	        throw ite;
		}
    }
    return m_contentType;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getSupportedOptionsBitMap()
 */
public int getSupportedOptionsBitMap()
{
    return 1;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getAttachmentInputStream()
 */
public InputStream getAttachmentInputStream() throws XTSInstructionException
{
    return null;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getStatusHeaders()
 */
public InternetHeaders getStatusHeaders() throws XTSInstructionException
{
    return null;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getResult()
 */
public XTSSource getResult() throws XTSInstructionException
{
    return new XTSSource(m_result);
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#protocolHeaderSupported()
 */
public boolean protocolHeaderSupported()
{
    return false;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#statusHeaderSupported()
 */
public boolean statusHeaderSupported()
{
    return false;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#getProtocolHeaders()
 */
public InternetHeaders getProtocolHeaders() throws XTSInstructionException
{
    return null;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#attachmentsSupported()
 */
public boolean attachmentsSupported()
{
    return false;
}

/* (non-Javadoc)
 * @see com.norbevia.xts.interpreter.instructions.IXTSInstructionResult#release()
 */
public void release() throws XTSInstructionException
{
    try
    {
        // Closes whichever reader is current, which is the in-memory copy after writeCopyTo.
        m_result.close();
    }
    catch (IOException e)
    {
        XTSInstructionException xts = new XTSInstructionException("error.exception", e);
        CogAdminLogger.getInstance().error("release", e);
        throw xts;
    }
}
}
