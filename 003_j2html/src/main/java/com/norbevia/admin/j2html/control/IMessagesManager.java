package com.norbevia.admin.j2html.control;

import java.util.Locale;

/**
 * Resolves a message key and its arguments to text for a locale.
 */
public interface IMessagesManager {
    public String localize(Locale locale, String string, Object[] params);
}
