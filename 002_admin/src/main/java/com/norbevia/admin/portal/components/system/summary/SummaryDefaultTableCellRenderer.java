/*
 * Renders summary table cells. A null value becomes a shared not-applicable icon; any other value
 * becomes a new label with its text. When the column class is an AbstractFormatter subclass, the
 * text first goes through that class's format method.
 */
package com.norbevia.admin.portal.components.system.summary;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.format.AbstractFormatter;
import com.norbevia.admin.j2html.table.ITableCellRenderer;

import java.lang.reflect.Method;

/**
 * The icon is static, so every instance and call returns the same icon object. Each call with a
 * value returns its own label.
 */
public class SummaryDefaultTableCellRenderer implements ITableCellRenderer {
    
    protected Object value = null;

    private static final Image noValueIcon = new Image("/ps/cogadmin/images/icon_no_value.gif");
    
    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value != null) {
            Class columnClass = table.getColumnClass(column);
            if (columnClass != null) {
                try {
                    // The method is looked up as format(Object, IContext) and invoked with a null
                    // receiver, so it must be static; it receives the raw value and the table's
                    // context and returns the display value.
                    if (AbstractFormatter.class.isAssignableFrom(columnClass)) {
                        Method formatMethod = columnClass.getMethod("format", new Class[] { Object.class, IContext.class } );
                        Object[] arguments = { value, table.getContext() };
                        value = formatMethod.invoke(null, arguments);
                    }
                }
                catch (Exception e) {}
            }
            Label label = new Label();
            label.setText(value.toString());
            return label;
        }
        else {
            // The tooltip is localized once, with the context of the first table to render a null,
            // and is then shared by every later call.
            if (noValueIcon.getToolTip() == null) 
                noValueIcon.setToolTip(table.getContext().localize("IDS_ADM_SUM_NOT_APPLICABLE"));
            return noValueIcon;
        }
    }
}
