/*
 * Renders rows of a permission table whose cell values are PolicyMetaData. Column 0 shows an icon,
 * column 1 the title, and later columns a three-state checkbox for object-scoped permissions only.
 * One Image, one Label and one ToggleButton are reused and reconfigured for every cell, so each
 * returned component reflects only the most recent call. Padding is applied to the container
 * component, not to the returned widget. getTableRowSeparator reports the state left by the most
 * recent init call, which puts a separator before each top-level row after the first when group
 * lines are enabled.
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.ThreeStateCheckboxModel;
import com.norbevia.admin.j2html.ToggleButton;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.TableRowSeparator;

class ResourceEditorRenderer extends DefaultTableCellRenderer implements ITableRowRenderer{
        
    Component component = null;
    PolicyMetaData[] securedFunctionMetadata = null;
    Image icon = new Image();
    Label label = new Label();
    ToggleButton checkbox = new ToggleButton(new ThreeStateCheckboxModel());
    TableRowSeparator separator = new TableRowSeparator(true);
    
    boolean displaySeparator = false;
    boolean displayEditorGroupLines = false;
    
    /**
     * The shared checkbox is wired to a PrivilegeAction named "update" and triggered by the
     * "SPACE" event key. The container is kept for padding and for localizing tooltips.
     */
    public ResourceEditorRenderer( Component container, boolean displayEditorGroupLines ){
        
        super();
        component = container;
        PrivilegeAction pAction = new PrivilegeAction("update");
        pAction.setEventKey("SPACE");
        checkbox.setAction(pAction);
        checkbox.setPadding("0px");
        this.displayEditorGroupLines = displayEditorGroupLines;
    }

    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column){  
        PolicyMetaData permission = (PolicyMetaData) value;
        if (column == 0) // resource
        {
            if (permission.getLevel() == 0)
            {
                icon.setPath(permission.getIconPath("display"), false);
                String tooltip = permission.getTitle();
                icon.setToolTip(tooltip);
                icon.setAlt(tooltip);
                component.setPadding("2px 0px 2px 2px");
            }
            else
            {
                String tooltip = permission.getTitle();
                icon.setToolTip(tooltip);
                icon.setAlt(tooltip);
                // A child row followed by a level-0 row, or by no row at all, is the last in its
                // group and gets the L connector; otherwise it gets T. For rows A(0), a1(1),
                // a2(1), B(0), a1 shows T and a2 shows L.
                int nextRow = row + 1;
                if (nextRow < table.getRowCount())
                {
                    PolicyMetaData nextRowMetadata = (PolicyMetaData)table.getValue(nextRow, 0);
                    if (nextRowMetadata.getLevel() == 0)
                    {
                        icon.setPath("/ps/portal/images/icon_tree_L.gif",false);
                    }
                    else
                    {
                        icon.setPath("/ps/portal/images/icon_tree_T.gif",false);
                    }
                }
                else
                {
                    icon.setPath("/ps/portal/images/icon_tree_L.gif",false);
                }
                component.setPadding("0px 0px 0px 2px");     
            }
            return icon;
                   
        }
        else if (column == 1)
        {
            label.setText(permission.getTitle());
            component.setPadding("0 8px");
            return label;
        }
        else if (permission.isObjectScope())
        {
            component.setPadding("0 3px");
            // The ID encodes the permission and the column: value "read" in column 2 gives
            // "_read_y", and in any later column "_read_n".
            checkbox.setID(new StringBuffer("_").append(permission.getValue()).append("_").append(column == 2 ? "y" : "n").toString());
            // The tooltip is the title, a comma, then the localized grant heading for column 2 or
            // the deny heading for other columns.
            String tooltip = new StringBuffer(permission.getTitle()).append(",").append(column == 2 ? component.getContext().localize("IDS_PEP_HEADING_GRANT_ACCESS") : component.getContext().localize("IDS_PEP_HEADING_DENY_ACCESS")).toString();
            checkbox.setToolTip(tooltip);
            checkbox.setAlt(tooltip);
            return checkbox;   
        }
        else
        { 
            // Global-scope permissions get no widget in the checkbox columns.
            return null;
        } 
    }
    
    
    public AbstractAction getSelectionAction()
    {
    	return null;
    }
    public String getSelectedRowStateKey()
    {
    	return null;
    }
    public String getGroupActionKey()
    {
    	return null;
    }
   
    public void init( Table table, int row ){
    	// Row 0 never gets a separator, so the table does not start with a line, and child rows
    	// (level other than 0) never get one either.
    	if ( row > 0 ){
    		displaySeparator = displayEditorGroupLines && (((PolicyMetaData)table.getValue(row,0)).getLevel()==0);
    	} else {
    		displaySeparator = false;
    	}
    }
    
    public TableRowSeparator getTableRowSeparator(boolean after) {
        // Separators are only placed before a row, never after it.
        return (!after && displaySeparator ? separator : null); 
    }
    
    public AbstractAction getGroupAction() {
        return null; 
    }
    
    public Attributes getRowAttributes() {
        return null; 
    }
}
