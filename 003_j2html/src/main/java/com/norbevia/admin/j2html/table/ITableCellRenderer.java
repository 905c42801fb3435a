package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Table;

/**
 * Interface which provides the interface for a table cell renderer.
 */
public interface ITableCellRenderer {

  /**
   * Creates the component that will be drawn in the table cell.
   * 
   * @param table Table which the renderer should create the component from.
   * @param value Value of the table cell to be rendered.
   * @param isSelected If the cell and row are selected.
   * @param hasFocus For form support.
   * @param row  The row to render
   * @param column The column to render
   * @return The component to be drawn in the table cell.
   * @throws J2HTMLException 
   */
  public Component getTableCellRendererComponent(Table table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) throws J2HTMLException;
}
