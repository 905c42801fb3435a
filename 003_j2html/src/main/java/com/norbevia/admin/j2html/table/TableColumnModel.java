/*
 * Keeps an ordered list of TableColumn objects, looked up by index and searched for the first
 * sorted column.
 */
package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.TableColumn;

import java.util.ArrayList;

public class TableColumnModel {
	private ArrayList model = new ArrayList();
	
	public void addColumn(TableColumn column){
		model.add(column);
	}

	public TableColumn getColumn(int column){
		try {
			return (TableColumn) model.get(column);
		} catch (Exception e){
			return null;
		}
	}
	
	public void clearAll(){
		model.clear();
	}
	
	public int getColumnCount(){
		return model.size();
	}
	
	/**
	 * Returns the lowest-indexed sorted column, or null if none is sorted.
	 */
	public TableColumn getSortedColumn(){
		for (int i = 0; i < getColumnCount(); i++){
			TableColumn column = getColumn(i);
			if (column.isSorted()) return column;
		}
		return null;
	}
}
