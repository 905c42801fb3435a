package com.norbevia.admin.ws.wsdm.muws2.v1_1;

/**
 * Text with the xml:lang of its language, as used by Caption, Description and Message.
 */
public class LangString implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private java.lang.String _content;
    private java.lang.String _lang;

    public LangString() {
        super();
    }

    public java.lang.String getContent() {
        return this._content;
    }

    public void setContent(java.lang.String content) {
        this._content = content;
    }

    public java.lang.String getLang() {
        return this._lang;
    }

    public void setLang(java.lang.String lang) {
        this._lang = lang;
    }
}
