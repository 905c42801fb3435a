/*
 * Extends Swing's DefaultTableModel with the summary string that ITableModel requires.
 * Constructors delegate to the Swing superclass, and the summary is held apart from the row data.
 */
package com.norbevia.admin.j2html.table;

import java.util.Vector;

/**
 * The default TableModel implementation.
 * 
 */
public class DefaultTableModel extends javax.swing.table.DefaultTableModel implements ITableModel {

  private static final long serialVersionUID = 1L;
  
  /**
   * Starts as an empty string rather than null, so getSummary returns "" until setSummary is
   * called.
   */
  private String tableSummary = "";

  public DefaultTableModel() {
    this(0, 0);
  }

  public DefaultTableModel(int rowCount, int columnCount) {
    super(rowCount, columnCount);
  }

  public DefaultTableModel(Vector columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  public DefaultTableModel(Object[] columnNames, int rowCount) {
    // Converts the array to a Vector and reuses the Vector-based constructor.
    this(convertToVector(columnNames), rowCount);
  }

  public DefaultTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.table.ITableModel#getSummary()
   */
  @Override
  public String getSummary() {
    return tableSummary;
  }

  /**
   * Set the table summary.
   * 
   * @param tableSummary
   */
  public void setSummary(String tableSummary) {
    this.tableSummary = tableSummary;
  }

}
