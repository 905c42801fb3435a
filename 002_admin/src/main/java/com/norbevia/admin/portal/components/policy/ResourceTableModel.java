/*
 * Table model that keeps a Resource in column 0 of each row and shifts the caller's column index
 * up by one on writes. Reads of columns 0 and 1 both return the Resource itself. Reads of higher
 * columns return that resource's permissions map.
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.TableColumnModel;

public class ResourceTableModel extends DefaultTableModel {

	// Columns for the resource table
    private static final long serialVersionUID = 1L;
    public static final int COLUMN_IDX_RESOURCE_ICON = 0;
    public static final int COLUMN_IDX_RESOURCE_NAME = 1;
    private TableColumnModel columnModel = new TableColumnModel();
    
    public ResourceTableModel(IContext producerContext){
        this(producerContext, 0, 0);
    }
    
    /**
     * The context and sizes are not used, and no arguments are passed to the superclass.
     */
    public ResourceTableModel(IContext producerContext, int rowCount, int colCount){
    }

    public TableColumnModel getTableColumnModel() {
        return columnModel;
    }

    public void setValueAt(Object aValue, int rowNumber, int columnNumber){
        // Caller column 0 is stored in model column 1, so setValueAt(v, r, 0) leaves the Resource
        // in column 0 untouched.
        super.setValueAt(aValue, rowNumber, columnNumber+1);
    }

    public void setResourceAt(Resource aValue, int rowNumber){
        super.setValueAt(aValue, rowNumber, 0);
    }

    public Object getValueAt(int rowNumber, int columnNumber){
        // Every read casts model column 0 to Resource, whichever column is requested.
        Resource aValue = (Resource)super.getValueAt(rowNumber, 0);
        if (columnNumber < 2)
            return aValue;
        else
            return aValue.getPermissions(); 
    }  

}
