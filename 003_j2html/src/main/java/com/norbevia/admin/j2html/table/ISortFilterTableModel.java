/*
 * Declares the sort overloads a table model must offer: by one column index, by one column over a
 * row range, by several indices, or by TableColumn objects.
 */
package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.TableColumn;

/**
 * A Table Model Interface that supports sorting 
 *
 */
public interface ISortFilterTableModel extends ITableModel {  
  public void sort(int col, boolean ascending);
  public void sort(int col, boolean ascending, int fromIdx, int toIdx);
  public void sort(int[] col, boolean ascending);
  public void sort(TableColumn column, boolean ascending);
  public void sort(TableColumn[] column, boolean ascending);
}
