/*
 * Renders a cell with the default renderer and, when it has no tooltip yet, labels it with its own
 * column header and the last column's header joined by a slash, e.g. "Running/Total".
 */
package com.norbevia.admin.portal.components.system.summary;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Table;

public class RSProcessTableCellRenderer extends DefaultTableCellRenderer {
 
    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) throws J2HTMLException {
        // Relies on the default renderer returning a Label; a tooltip already present is left
        // unchanged.
        Label label = (Label) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (label.getToolTip() == null) {
            label.setToolTip(new StringBuffer(table.getColumn(column).getHeaderValue().toString()).append('/')
                     .append(table.getColumn(table.getColumnCount()-1).getHeaderValue()).toString());
        }
        return label;
    }

}
