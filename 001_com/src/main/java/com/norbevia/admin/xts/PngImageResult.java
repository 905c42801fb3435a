/*
 * Wraps a byte array of PNG data as an outputable instruction result with an image/png content
 * type. getResult streams the bytes, and writeCopyTo copies them to a caller's stream.
 * Attachments, protocol headers and status headers are reported unsupported, and their getters
 * return null.
 */
package com.norbevia.admin.xts;

import com.norbevia.xts.interpreter.instructions.IXTSOutputableInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.XTSSource;
import com.norbevia.xts.util.ByteArrayIOStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.mail.internet.ContentType;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.ParseException;

public class PngImageResult implements IXTSOutputableInstructionResult {
    private byte[] m_pngDataBytes = null;
    /**
     * Stays null until getDefaultMimeType first runs; later calls reuse the cached ContentType.
     */
    private ContentType m_contentType = null;

    /**
     * The array reference is kept as given, so changes the caller makes to it later show in the
     * output.
     */
    public PngImageResult(byte[] pngDataBytes) {
        m_pngDataBytes = pngDataBytes;
    }

    public boolean attachmentsSupported() {
        return false;
    }

    public InputStream getAttachmentInputStream() throws XTSInstructionException {
        return null;
    }

    public ContentType getDefaultMimeType() throws XTSInstructionException {
        if (m_contentType == null) {
            try {
                m_contentType = new ContentType("image/png");
            } catch (ParseException e) {
                Object[] args = {"image/png"};
                throw new XTSInstructionException("protocol.invalidcontenttype", args, e);
            }
        }
        return m_contentType;
    }

    public InternetHeaders getProtocolHeaders() throws XTSInstructionException {
        return null;
    }

    public InternetHeaders getStatusHeaders() throws XTSInstructionException {
        return null;
    }

    public int getSupportedOptionsBitMap() {
        return 4;
    }

    public boolean protocolHeaderSupported() {
        return false;
    }

    public boolean statusHeaderSupported() {
        return false;
    }

    /**
     * Each call wraps the bytes in a new stream positioned at the start, so the result can be read
     * more than once.
     */
    public XTSSource getResult() throws XTSInstructionException {
        return new XTSSource(new ByteArrayInputStream(m_pngDataBytes));
    }

    public void release() throws XTSInstructionException {}

    /**
     * The bytes are buffered in a ByteArrayIOStream before being written to out. An IOException
     * becomes an XTSInstructionException whose argument is this class's name.
     */
    public void writeCopyTo(OutputStream out) throws XTSInstructionException {
        try {
            ByteArrayIOStream bio = new ByteArrayIOStream();
            bio.write(m_pngDataBytes);
            bio.flush();
            bio.writeTo(out);
        } catch (IOException e) {
            String[] args = {(this.getClass().getName())};
            throw new XTSInstructionException("instruction.writetooutputstreamfailed", args, e);
        }
    }
}
