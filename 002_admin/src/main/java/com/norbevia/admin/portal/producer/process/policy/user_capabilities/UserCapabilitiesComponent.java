package com.norbevia.admin.portal.producer.process.policy.user_capabilities;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.SectionPane;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.CheckmarkTableCellRenderer;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.TableRowSeparator;
import com.norbevia.admin.portal.components.policy.PolicyMetaData;
import com.norbevia.admin.portal.producer.process.policy.common.PolicyIconTableCellRenderer;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyComponent;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel;

/**
 * <p>This class defines the User Capabilities Component.</p>
 */
public class UserCapabilitiesComponent extends UserPolicyComponent
{
    /**
     * This constructor builds the component for a UserCapabilities table
     * 
     * @param tableModel  The UserCapabilitiesTableModel.
     */
    public UserCapabilitiesComponent( IContext context, UserPolicyTableModel tableModel, String description )
    {
        // The superclass must be set up first, since setColumnRenderers below uses its getContext
        // and setRenderer.
        super(context, tableModel);

        // Create Table Renderer.
        Table policyTable = new Table( tableModel ); 

        // Row renderer that draws separators before top level rows.
        policyTable.setRowRenderer( new ResourceTableRowRenderer(true) );

        // Create Table Columns and set colum render props.
        policyTable.createDefaultColumnsFromModel();
        // Column indices assume the model's three columns: 0 policy (icon), 1 row header with an
        // empty title, 2 granted.
        setColumnRenderers( policyTable );
        policyTable.getColumn( COLUMN_ICON ).setTextAlign( "left" );
        // The granted column holds only a checkmark, so it is centred.
        policyTable.getColumn( COLUMN_GRANT ).setTextAlign( "center" );
        
        // Set the custom header renderer.
        policyTable.getTableHeader().setDefaultRenderer( new PolicyTableHeaderRenderer() );
        
        // Create the layout pane.
        TableLayoutPane tableLayoutPane = setLayout( policyTable );
        
        // Create  the main SectionPane 
        SectionPane mainSection = new SectionPane();
        // The table sits directly in the section with no separator line above it.
        mainSection.setSeparator( false );     
        mainSection.setDescription( description );
        mainSection.add(tableLayoutPane);

        add(mainSection);
    }
    
    /**
     * This row renderer draws a separator line before each row after the
     * first whose policy is at level 0, when group lines are enabled.
     */
    private class ResourceTableRowRenderer implements ITableRowRenderer
    {
        /**
         * Starts false, and init recomputes it only for rows after the first, so the first row
         * gets no separator.
         */
        boolean displaySeparator = false;
        boolean displayEditorGroupLines = false;

        /**
         * One separator instance is returned for every row that needs one.
         */
        TableRowSeparator tableRowSeparator = new TableRowSeparator(true);

        
        public ResourceTableRowRenderer( boolean displayEditorGroupLines )
        {
            this.displayEditorGroupLines = displayEditorGroupLines;
        }   

        public void init( Table table, int row )
        {
            if (row > 0) {
                // Column 0 values must be PolicyMetaData or this cast fails. A level-0 policy
                // starts a new top-level group.
                displaySeparator = 
                    displayEditorGroupLines &&
                    ((PolicyMetaData)table.getValue(row, COLUMN_ICON)).getLevel()==0;
            } else {
                displaySeparator = false;
            }
            
            // Marks column 1 cells as row headers (HTML scope="row"). The same attribute is set
            // again for every row.
            table.getColumn(COLUMN_LABEL).setAttribute("scope", "row");
            
        }

        /**
         * These rows have no selection, group action or extra attributes.
         */
        public AbstractAction getSelectionAction() {return null;}
        public Attributes getRowAttributes() {return null;}
        public AbstractAction getGroupAction() {return null;}
        public String getGroupActionKey() {return null;}
        public String getSelectedRowStateKey() {return null;}
            
        public TableRowSeparator getTableRowSeparator(boolean isAfter)
        {
            // The separator is only drawn before a row, never after it.
            if (!isAfter && displaySeparator) {
                return tableRowSeparator;
            }
            else {
                return null;
                }
        }

    }

    /* (non-Javadoc)
     * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyComponent#setColumnRenderers( com.norbevia.admin.j2html.Table )
     */
    protected void setColumnRenderers( Table policyTable )
    {
        // Create Renderers
        CheckmarkTableCellRenderer checkMarkRenderer = new CheckmarkTableCellRenderer();
        // The tooltip reuses the same string as the granted column header.
        checkMarkRenderer.setTooltip( getContext().localize("IDS_VMC_PROP_USER_CAPABILITIES_GRANTED") );
        
        // Set Render Properties: icon column and granted column.
        setRenderer( policyTable.getColumn( COLUMN_ICON ), new PolicyIconTableCellRenderer() );
        setRenderer( policyTable.getColumn( COLUMN_GRANT ), checkMarkRenderer );
    }
}
