package com.norbevia.admin.j2html.control;

/**
 * Gives the MIME type and the target URI of a piece of markup.
 */
public interface IMarkup {
    public String getMimeType();
    public String getTargetURI();
}
