/*
 * Draws health values as a HealthIcon, and as a Comparator orders them by health level from
 * NotApplicable through None, Good and Average to Poor.
 */
package com.norbevia.admin.portal.components.system.table;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.portal.components.system.HealthIcon;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HealthIconTableCellRenderer implements ITableCellRenderer, Comparator
{

    public static final String HEALTH_NOTAPPLICABLE = "NotApplicable";
    public static final String HEALTH_NONE = "None";
    public static final String HEALTH_GOOD = "Good";
    public static final String HEALTH_AVERAGE = "Average";
    public static final String HEALTH_POOR = "Poor";

    private static final List sortOrder = Arrays.asList(new String[] {HEALTH_NOTAPPLICABLE, HEALTH_NONE, HEALTH_GOOD, HEALTH_AVERAGE, HEALTH_POOR });

    /**
     * One icon per renderer, reset on each call, so the returned component reflects only the most
     * recent cell.
     */
    HealthIcon healthIcon = new HealthIcon();

    public Component getTableCellRendererComponent(Table table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        healthIcon.setHealth(value != null ? value.toString() : null);
        return this.healthIcon;
    }

    /**
     * Compares by position in sortOrder, e.g. Good (2) against Poor (4) gives -2; a value not in
     * the list has index -1 and sorts before NotApplicable.
     */
    public int compare(Object arg0, Object arg1) {
        return sortOrder.indexOf(arg0) - sortOrder.indexOf(arg1);
    }

}
