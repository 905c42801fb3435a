package com.norbevia.admin.j2html.format;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.xts.ext.XTSExt;

/**
 * Formats a duration string as long-form text in the content locale. Any failure is wrapped in
 * J2HTMLException.
 */
public class DurationFormatter extends AbstractFormatter {
    
    public static String format(final Object value, final IContext context) throws J2HTMLException {
        try {
            // The value is passed as its string form. Date and time zone are not used.
            return XTSExt.formatDuration(value.toString(), context.getEnv().getContentLocale(), XTSExt.LONG_FORMAT);
        } catch (Exception e) {
            throw new J2HTMLException(e);
        }
    }
}
