package com.norbevia.admin.j2html.format;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.xts.ext.XTSExt;

/**
 * Formats a Float as a percentage in the content locale. Its instances compare by the Float value,
 * so tables of them sort by number rather than by text.
 */
public class PercentageFormatter extends AbstractFormatter implements Comparable {
    private Float value;
    private IContext context;

    public PercentageFormatter(final Float value, final IContext context) {
        this.value = value;
        this.context = context;
    }
    
    /**
     * Passes value.toString() to the library and wraps any exception in J2HTMLException.
     */
    public static String format(final Object value, final IContext context) throws J2HTMLException {
        try{
            return XTSExt.formatPercentage(value.toString(), 
                context.getEnv().getContentLocale());
        }
        catch( Exception e ){
            throw new J2HTMLException(e);
        }
    }

    public String toString() {
        try {
            return format(value, context);
        } catch (Exception e) {
        }

        // Used when formatting throws. The raw float, for example "0.25", is shown instead of the
        // localized text.
        return value.toString();
    }

    public int compareTo(Object o) {
        // Uses Float.compareTo, so 0.25 compared with 0.5 gives a negative result. An argument
        // that is not a PercentageFormatter throws ClassCastException.
        return value.compareTo(((PercentageFormatter)o).value);
    }
}
