package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

/**
 * DefaultSortFilterTableModel provides a simple way for sorting and filtering data in a J2HTML table.
 * 
 */
public class DefaultSortFilterTableModel extends AbstractTableModel implements ISortFilterTableModel {

  private static final long serialVersionUID = 1L;
  
  private ArrayList rows;
  // which columns the list was last sorted on
  private int[] sortColumns;
  // which direction the list was last sorted on
  private boolean ascending = true;
  protected ITableModel dataModel;
  protected Table table; 
  private String tableSummary = null;

  /**
   * Rows after filtering, in display order. The array stays empty until init runs through
   * getRowCount or a sort.
   */
  protected Row[] rowsArray = new Row[] {};
  
  /**
   * @param table The J2HTML table that this model will be assigned to
   */
  public DefaultSortFilterTableModel(Table table) {
    this.table = table;
    this.dataModel = table.getModel();
  }

  /** 
   * @see javax.swing.table.TableModel#getColumnCount()
   */
  @Override
  public int getColumnCount() {
    return dataModel.getColumnCount();
  }

  /** 
   * @see javax.swing.table.TableModel#getRowCount()
   */
  @Override
  public int getRowCount() {
    if (rows == null){
      init();
    }
    return rows.size();
  }

  /** 
   * @see javax.swing.table.TableModel#getValueAt(int, int)
   */
  @Override
  public Object getValueAt(int row, int col)
  {
    // Maps a display row to its data-model row through rowsArray. Calling this before init has run
    // throws ArrayIndexOutOfBoundsException.
    return dataModel.getValueAt(rowsArray[row].index, col);
  }

  /**
   * Inner class that holds data about a row from the data model
   */
  @SuppressWarnings("unchecked")
  protected class Row implements Comparable{
    /**
     * Row index in the underlying data model, not the display position.
     */
    public int index;
    // the other row being compared
    private Row otherRow;
    // which column to compare on
    private int colIdx = 0;

    /**
     * Compare this row with the otherRow being passed in
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public int compareTo(Object other){
      otherRow = (Row) other;
      return compare(sortColumns[colIdx]);
    }

    @SuppressWarnings("unchecked")
    private int compare(int col){
      Comparator comparator = table.getColumnComparator(col);
      int compare;
      Object value = dataModel.getValueAt(index, col);
      Object otherValue = dataModel.getValueAt(otherRow.index, col);
      if (comparator != null){
        // For comparators, we check if this is an ascending sort or descending sort. 
        // Descending is just the same as ascending but in reverse order.
        if (ascending){
          compare = comparator.compare(value, otherValue);   
        } else {
          compare = comparator.compare(otherValue, value);
        }           
      } else if (value instanceof Comparable && otherValue instanceof Comparable) {
        if (ascending){
          compare = ((Comparable) value).compareTo(otherValue);   
        } else {
          compare = ((Comparable) otherValue).compareTo(value);
        }         
      } else {
        // With no comparator and non-Comparable values, rows keep their data-model order.
        compare = index - otherRow.index;
      }

      // On a tie, advance colIdx and recurse on the column mapped from sortColumns[colIdx],
      // but only while colIdx is before the last index of sortColumns.
      if (compare == 0 && colIdx < sortColumns.length -1){
        return compare(table.getColumn(sortColumns[++colIdx]).getModelIndex());
      } 
      // Reset so the next comparison starts again from the first sort column.
      colIdx = 0;
      return compare;
    }
  }

  /**
   * Filter out rows that don't match the table.getColumn(x).getFilter() for all columns x,
   * then apply the initial sort of the first sorted column.
   */
  private void init(){
    // Reading the data model row by row while filters are applied. A row is kept only if every
    // column filter contains its value.
    rows = new ArrayList(dataModel.getRowCount());
    for (int r=0; r<dataModel.getRowCount(); r++) {
      boolean include = true;
      if (table.isFilterable()){
        for (int c=0; c< dataModel.getColumnCount(); c++) {
          TableColumn column = table.getColumn(c);
          if (column != null)
          {
            TableColumnFilter filter = column.getFilter();
            if (filter != null){
              // The filter is looked up by column position, but the value is read through the
              // column's model index.
              if (! filter.getFilter().contains( dataModel.getValueAt(r, table.getColumn(c).getModelIndex()))){
                include = false;
                break;
              }              
            }            
          }          
        }
      }
      if (include){
        Row row = new Row();
        rows.add(row);
        row.index = r;        
      }
    }
    rowsArray = (Row[])rows.toArray(rowsArray);

    if (table.isSortable()){
      // find the first column that is sorted on.
      for (int c=0; c< dataModel.getColumnCount(); c++) {
        TableColumn column = table.getColumn(c);
        if (column != null && column.isSorted()){
          sortColumns = new int[] {c};
          ascending = column.isAscending();
          // Only the first sorted column is applied, and only within the table's sort range.
          Arrays.sort(rowsArray, table.getSortFromIdx(), table.getSortToIdx());
          break;
        }        
      }
    }
  }

  /**
   * Sort the table by just one column(col) based on the order passed in (ascending)
   */
  @Override
  public void sort(int col, boolean ascending) {
    sort(new int[]{col}, ascending, rowsArray, 0, -1);
  }
  
  /**
   * Sort the table by just one column(col) based on the order passed in (ascending)
   * This is for sorting groups in a table.
   */
  @Override
  public void sort(int col, boolean ascending, int fromIdx, int toIdx) {    
    sort(new int[]{col}, ascending, rowsArray, fromIdx, toIdx);
                  
  }

  /**
   * @see com.norbevia.admin.j2html.table.ISortFilterTableModel#sort(int[], boolean)
   */
  @Override
  public void sort(int[] cols, boolean ascending){
    sort(cols, ascending, rowsArray, 0, -1);
  }
  
  /**
   * @see com.norbevia.admin.j2html.table.ISortFilterTableModel#sort(com.norbevia.admin.j2html.TableColumn, boolean)
   */
  @Override
  public void sort(TableColumn column, boolean ascending) {
    sort(column.getModelIndex(), ascending);
  }

  @Override
  public void sort(TableColumn[] columns, boolean ascending) {
    int cols[] = new int[columns.length];
    for (int i=0; i< columns.length; i++) {
      cols[i] = columns[i].getModelIndex();
    }
    sort(cols, ascending);
    
  }
  
  /**
   * sort the table based on multiple column. The cols array takes in a list of column index that should be used in sorting.
   */
  private void sort(int[] cols, final boolean ascending, Row[] rowsArray, int fromIdx, int toIdx) {
    
    if (rows == null){
      init();
      rowsArray = this.rowsArray;
    }    
    this.sortColumns = cols;
    this.ascending = ascending;
    // Arrays.sort's end index is exclusive. A toIdx of zero or less means the whole row count,
    // e.g. 0 with 12 rows sorts 0 to 12.
    Arrays.sort(rowsArray, fromIdx, (toIdx > 0) ?  toIdx : getRowCount());
  }


  /**
   * @see com.norbevia.admin.j2html.table.ITableModel#getSummary()
   */
  @Override
  public String getSummary() {
    // An own summary that is null or empty falls back to the data model's summary.
    if (tableSummary == null || tableSummary.isEmpty()){
      return dataModel.getSummary();
    }
    return tableSummary;
  }

  public void setSummary(String tableSummary) {
    this.tableSummary = tableSummary;
  }
}
