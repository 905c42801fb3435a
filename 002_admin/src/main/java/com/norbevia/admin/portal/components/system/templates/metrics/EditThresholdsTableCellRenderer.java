/*
 * Renders a metric name cell as a label followed by a one-item menu whose edit icon runs the
 * editThreshold script action. The container, label, menu and action are built once and reused, so
 * each call re-points them at the current table's context and row data.
 */
package com.norbevia.admin.portal.components.system.templates.metrics;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Container;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Menu;
import com.norbevia.admin.j2html.MenuItem;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.actions.JavascriptAction;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.portal.components.system.Property;

public class EditThresholdsTableCellRenderer implements ITableCellRenderer {
    
    protected Object value = null;

    private Container container;
    Menu menu;
    Label label;
    MenuItem editThreshMenuItem;
    JavascriptAction jsAction;
    
    /**
     * Wires the label and menu into the container once; later calls change only text, tooltip and
     * action arguments.
     */
    public EditThresholdsTableCellRenderer() {
        this.container = new Container();
        this.menu = new Menu();
        this.label = new Label();
        this.editThreshMenuItem = new MenuItem();
        this.container.add(label);
        this.editThreshMenuItem.setIconPath("/ps/portal/images/action_edit.gif");
        this.menu.addMenuItem(editThreshMenuItem);
        this.container.add(menu);
        this.jsAction = new JavascriptAction("editThreshold");
        this.editThreshMenuItem.setAction(jsAction);
    }
        
    public void setValue(Object value) {
        this.value = value;
    }
        
    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        this.container.setContext(table.getContext());
        this.label.setText(value.toString());
        // The row's Property comes from column METRIC_PROPERTY_COL_IDX of the same table; its
        // Description becomes the label's tooltip.
        Property prop = (Property)table.getValue(row,MetricsComponent.METRIC_PROPERTY_COL_IDX);
        this.label.setToolTip(prop.getAttribute("Description"));
        // Arguments in order: the editor ID, made of the context's unique ID plus
        // "ThresholdEditor"; the property's GroupName, Caption, Name and Type attributes; and the
        // resourceID request parameter.
        jsAction.setArguments(new String[] { table.getContext().getUniqueID() + "ThresholdEditor", prop.getAttribute("GroupName"), prop.getAttribute("Caption"), prop.getAttribute("Name"), prop.getAttribute("Type"), table.getContext().getEnv().getParameter("resourceID")});
        return container;
    }
}
