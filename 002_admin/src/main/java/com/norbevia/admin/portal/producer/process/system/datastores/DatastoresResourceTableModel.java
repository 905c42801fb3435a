/*
 * Table model for datastore resources. It has a name column, a localized status column and, when
 * the session parameter "e_showTenantInfo" is "true", a tenant column. getValueAt reads the
 * Resource stored in column 0 of each row and derives the status and tenant cells from it.
 * initColumnModel builds the matching header columns with localized tooltips and headers.
 */
package com.norbevia.admin.portal.producer.process.system.datastores;

import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.norbevia.admin.portal.components.system.Resource;
import com.norbevia.admin.portal.components.system.ResourceTableCellRenderer;
import com.norbevia.admin.portal.components.system.ResourceTableModel;

public class DatastoresResourceTableModel extends ResourceTableModel {
	
	private static final long serialVersionUID = 1L;
	
	public static final int COLUMN_IDX_RESOURCE = 0;
	public static final int COLUMN_IDX_STATUS = 1;
	public static final int COLUMN_IDX_TENANTID = 2;
	/**
	 * Used to compute the column indexes and returned by getColumnOffset. The name column gets 1 -
	 * 1 = 0, status gets 1 and tenant gets 2.
	 */
	private static final int TABLE_COLUMN_OFFSET = 1;
	
	private TableColumnModel columnModel;
        
    public DatastoresResourceTableModel (IContext producerContext) { 
        this(producerContext, 0 ); 
    }

    public DatastoresResourceTableModel (IContext producerContext, int initialRowSize) {
    	
    	// The third argument is 3 only when the session parameter equals "true" exactly; it is 2
    	// for any other value, including null.
    	super(producerContext, initialRowSize, 
				// if this param equals true, we should show tenant information
				"true".equals(producerContext.getSessionParameter("e_showTenantInfo")) ? 3 : 2);
    }
  
    /**
     * Returns null until initColumnModel has assigned the field.
     */
    public TableColumnModel getTableColumnModel()
    {
        return columnModel;
    }
    
    public Object getValueAt(int row, int col)
    {
        // Every column first fetches the Resource from column 0, so each row must hold a Resource
        // there even when another column is requested.
        Resource curResource = (Resource)super.getValueAt(row, COLUMN_IDX_RESOURCE);
        
        switch (col) {
        case COLUMN_IDX_RESOURCE:
            {
                return curResource;
            }
		case COLUMN_IDX_STATUS:
		{
			// The status shown is the resource's operational status, localized, not the raw stored
			// cell.
			return getLocalizedStatus(curResource.getOperationalStatus());
		}
		case COLUMN_IDX_TENANTID:
		{
			return getTenantName(curResource);
		}
        // Indexes above 2 fall through to the stored cell value.
        default:
            return super.getValueAt(row, col);
        }
    }

    protected void initColumnModel(IContext producerContext)
    {
        columnModel = new TableColumnModel( );
        
        // Datastores Name.      
        TableColumn colResource = new TableColumn(TABLE_COLUMN_OFFSET-TABLE_COLUMN_OFFSET);
        columnModel.addColumn( colResource );
        colResource.setToolTip(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_NAME"));
        colResource.setHeaderValue(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_NAME"));
        
        colResource.setCellRenderer(new ResourceTableCellRenderer(producerContext));

        // Datastores Status.      
        TableColumn colState = new TableColumn(TABLE_COLUMN_OFFSET);
        columnModel.addColumn( colState );
        colState.setToolTip(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_STATUS"));
        colState.setHeaderValue(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_STATUS"));        

       // Tenant ID       
        if(this.displayTenantInfo)
        {	
			TableColumn colTenantID = new TableColumn(TABLE_COLUMN_OFFSET+1);
			columnModel.addColumn( colTenantID );
			colTenantID.setToolTip(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_TENANT"));
			colTenantID.setHeaderValue(producerContext.localize("IDS_ADM_ACT_TABLE_HEADER_TENANT"));
			colTenantID.setSortable(false);
        }
    }
    
	protected int getColumnOffset() {
		return TABLE_COLUMN_OFFSET;
	}

}
