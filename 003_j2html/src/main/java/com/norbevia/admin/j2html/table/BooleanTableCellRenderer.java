package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.CheckBox;
import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Table;

/**
 * A default renderer to use when every table cell value is a boolean. The Boolean value "True"
 * will show a checked box and the "False" value will show unchecked box.
 *
 */
public class BooleanTableCellRenderer implements ITableCellRenderer {

  /**
   * One CheckBox instance is reused for every cell, so each call changes the component returned
   * for earlier cells.
   */
  private CheckBox checkBox = new CheckBox();

  @Override
  public Component getTableCellRendererComponent(Table table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    // A non-Boolean or null value leaves the checked state set by the previous cell.
    if (value instanceof Boolean) {
      checkBox.setChecked((Boolean)value);
    }
    return checkBox;
  }

}
