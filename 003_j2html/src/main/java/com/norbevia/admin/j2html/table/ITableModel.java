package com.norbevia.admin.j2html.table;

import javax.swing.table.TableModel;

/**
 * J2HTML Table Model interface that defines what is needed for a J2HTML Table Model class
 * 
 */
public interface ITableModel extends TableModel {
  /**
   * Return a summary string for this table model.
   * 
   * @return summary of table model.
   */
  public String getSummary();
}
