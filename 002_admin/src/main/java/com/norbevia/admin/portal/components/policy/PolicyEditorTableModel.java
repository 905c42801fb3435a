/*
 * Flattens the capability metadata into a read-only table model for the policy editor. Each
 * top-level capability row is followed by its direct children, in the order set by the sort flag.
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.ITableModel;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.TableModelListener;

public class PolicyEditorTableModel implements ITableModel {

	private static final long serialVersionUID = 1L;
	private IContext context						   = null;
	private ArrayList list				           = new ArrayList();
	private String tableSummary                    = null;

	   
	public PolicyEditorTableModel(IContext context, PolicyMetaDataList permissionsMetadata, boolean sort) {
		this.context = context;
		
		Iterator iter								= permissionsMetadata.iterator(sort);
		while (iter.hasNext()) {
			PolicyMetaData currentEntry				= (PolicyMetaData)iter.next();
			list.add(currentEntry);
			
			Iterator childIter						= currentEntry.getChildPolicies(sort);
			while (childIter.hasNext()) {
				PolicyMetaData childEntry			= (PolicyMetaData)childIter.next();
				list.add(childEntry);
			}
		}
        
	}    
	  
    public int getRowCount() {
		return (this.list.size());
	}

    /**
     * Ignores the column: every column of a row returns the same PolicyMetaData, and the renderers
     * choose what to show.
     */
    public Object getValueAt(int row, int col) {
        return (list.get(row));
	}

    public int getColumnCount() {
		return 4;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public Class getColumnClass(int columnIndex) {
		return null;
	}

	/**
	 * Edits and listener registration are ignored, because the rows are only added in the
	 * constructor.
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

	/**
	 * Only columns 2 and 3 have headings, the grant and deny access texts; columns 0 and 1 get an
	 * empty string.
	 */
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
			case 2:
				return context.localize("IDS_PEP_HEADING_GRANT_ACCESS");
			case 3:
				return context.localize("IDS_PEP_HEADING_DENY_ACCESS");
			default:
				return "";
		}
	}

	public void addTableModelListener(TableModelListener l) {
    }

	public void removeTableModelListener(TableModelListener l) {
    }

	/**
	 * The summary text is stored here for the table to read and does not affect the rows.
	 */
	public String getSummary() {
		return tableSummary;
	}

	public void setSummary(String tableSummary) {
		this.tableSummary = tableSummary;
	}

}
