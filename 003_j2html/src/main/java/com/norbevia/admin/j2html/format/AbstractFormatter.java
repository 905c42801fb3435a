package com.norbevia.admin.j2html.format;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;

/**
 * Base formatter whose format just returns value.toString(). A null value throws
 * NullPointerException.
 */
public abstract class AbstractFormatter {

    /**
     * Static methods are hidden, not overridden, so the class named at the call site decides which
     * format runs.
     */
    public static String format(final Object value, final IContext context) throws J2HTMLException {
        return value.toString();
    }
}
