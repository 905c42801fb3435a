/*
 * Formats a UTC date-time string for the user. It uses medium date style, short time style, the
 * context's time zone and the content locale. The static format wraps any failure in
 * J2HTMLException. An instance holds a value and a context, and its toString applies the same
 * formatting but falls back to the raw string on error.
 */
package com.norbevia.admin.j2html.format;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.xts.ext.XTSExt;

import java.text.DateFormat;

public class DateTimeFormatter extends AbstractFormatter {
    private String value;
    private IContext context;

    public DateTimeFormatter(final String value, final IContext context) {
        this.value = value;
        this.context = context;
    }
    
    public static String format(final Object value, final IContext context) throws J2HTMLException {
        try {
            return XTSExt.formatDateFromUTC(value.toString(), 
                    DateFormat.MEDIUM, DateFormat.SHORT, context.getTimeZone(), context.getEnv().getContentLocale());
        } catch (Exception e) {
            throw new J2HTMLException(e);
        }
    }

    public String toString() {
        try {
            // This call resolves to this class's static format, not the one in AbstractFormatter.
            return format(value, context);
        } catch (Exception e) {
        }

        // Reached only when formatting failed, so the unformatted value is shown instead.
        return value.toString();
    }
}
