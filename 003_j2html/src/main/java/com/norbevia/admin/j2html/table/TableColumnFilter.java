/*
 * Holds a filter on one table column: the column index, an inclusive flag and a list of filter
 * values. toString writes these as column:inclusive:value;value; and the string constructor or
 * decode() parses that form back, so a filter can travel as one string; decoded values come back
 * as Strings.
 */
package com.norbevia.admin.j2html.table;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TableColumnFilter {
	/**
	 * Starts empty, so a filter built from a short string still has a usable list.
	 */
	private List filter = Arrays.asList(new Object[0]);
	private boolean inclusive = true;
	private int column = 0;

	public TableColumnFilter(String encodedFilter){
		decoder(encodedFilter);
	}

	public TableColumnFilter(Object[] filter, int column) {
		this(filter,column,true);
	}
	
	public TableColumnFilter(Object[] filter, int column, boolean inclusive) {
		setFilter(filter);
		this.column = column;
		this.inclusive = inclusive;
	}
	
	public static TableColumnFilter decode(String encodedFilter){
		return new TableColumnFilter(encodedFilter);
	}
	
	public boolean isInclusive() {
		return inclusive;
	}
	
	public void setInclusive(boolean inclusive) {
		this.inclusive = inclusive;
	}
	
	public void setFilter(Object[] filter){
		// Arrays.asList gives a fixed-size list backed by the passed array.
		this.filter = Arrays.asList(filter);
	}
	
	public List getFilter(){
		return filter;
	}

	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer()
								.append(getColumn())
								.append(':')
								.append(inclusive)
								.append(':');
		for (Iterator iter = filter.iterator(); iter.hasNext();){
			sb.append(iter.next()).append(';');
		}
		return sb.toString();
	}
	
	// Format is column:inclusive:value;value;... ; each token sets only its own field
	private void decoder(String encodedFilter){
		// Missing tokens keep the field defaults: "3" gives column 3, inclusive, no values.
		String[] tokens = encodedFilter.split(":");
		for (int i=0;i<tokens.length;i++){
			switch (i) {
			case 0:
				// A non-numeric first token throws NumberFormatException.
				column = Integer.parseInt(tokens[i]);
				break;
			case 1:
				// Any text other than exactly "true" makes the filter exclusive.
				inclusive = tokens[i].equals("true");
				break;
			case 2:
				// split drops trailing empty strings, so "2:false:a;b;" yields the values a and b.
				filter = Arrays.asList(tokens[i].split(";"));
				break;
			default:
				break;
			}
			
		}
	}
}
