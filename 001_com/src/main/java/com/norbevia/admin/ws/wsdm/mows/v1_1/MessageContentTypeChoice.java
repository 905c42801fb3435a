/*
 * Carries one message body in one of four forms: a not-included flag, text, raw bytes or an XML
 * contents object. The four fields are independent references with plain getters and setters.
 * Setting one does not clear the others, so more than one can be non-null at a time.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageContentTypeChoice implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private MessageContentNotIncludedFlag _notIncluded;

    private String _text;

    /**
     * The setter stores and the getter returns this same array reference without a copy, so later
     * changes to the array through either side show on the other.
     */
    private byte[] _binary;

    private AnyXmlContentsType _xml;

    public MessageContentTypeChoice() {
        super();
    }

    public byte[] getBinary() {
        return this._binary;
    }

    public MessageContentNotIncludedFlag getNotIncluded() {
        return this._notIncluded;
    }

    public String getText() {
        return this._text;
    }

    public AnyXmlContentsType getXml() {
        return this._xml;
    }

    public void setBinary(final byte[] binary) {
        this._binary = binary;
    }

    public void setNotIncluded(
            final MessageContentNotIncludedFlag notIncluded) {
        this._notIncluded = notIncluded;
    }

    public void setText(final String text) {
        this._text = text;
    }

    public void setXml(final AnyXmlContentsType xml) {
        this._xml = xml;
    }

}
