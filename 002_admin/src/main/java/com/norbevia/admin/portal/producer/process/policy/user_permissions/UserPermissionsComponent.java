package com.norbevia.admin.portal.producer.process.policy.user_permissions;

import com.norbevia.admin.j2html.SectionPane;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.portal.producer.process.policy.common.PolicyIconTableCellRenderer;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyComponent;

/**
 * <p>This class defines the User Permissions Component.</p>
 */
public class UserPermissionsComponent extends UserPolicyComponent
{
    /**
     * The model's first column holds the policy and is drawn with the policy icon.
     */
    private static final int COLUMN_ICON = 0;

    /**
     * This constructor builds the component for a UserPermissions table
     * 
     * @param tableModel  The UserPermissionsTableModel.
     */
    public UserPermissionsComponent( IContext context, DefaultTableModel tableModel )
    {
        // The superclass must be set up first, since setColumnRenderers below uses its
        // setRenderer.
        super(context, tableModel);

        // Create Table Renderer.
        Table policyTable = new Table( tableModel ); 

        // Create Table Columns
        policyTable.createDefaultColumnsFromModel();

        // Set the column renderers.
        setColumnRenderers( policyTable );
        
        // Set the custom header renderer.
        policyTable.getTableHeader().setDefaultRenderer( new PolicyTableHeaderRenderer() );

        // Create the layout pane.
        TableLayoutPane tableLayoutPane = setLayout( policyTable );
        
        // Create  the main SectionPane 
        SectionPane mainSection = new SectionPane();
        mainSection.setSeparator( false );    
        // Unlike the capabilities view, the intro text is always shown.
        mainSection.setDescription( context.localize("IDS_VMP_PROP_USER_PERMISSIONS_INTRO") );
        mainSection.add(tableLayoutPane);

        // The section is the component's only child.
        add(mainSection);
    }

    /* (non-Javadoc)
     * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyComponent#setColumnRenderers( com.norbevia.admin.j2html.Table )
     */
    protected void setColumnRenderers( Table policyTable )
    {
        // The icon column shows the policy icon.
        setRenderer( policyTable.getColumn( COLUMN_ICON ), new PolicyIconTableCellRenderer() );
    }
}
