/*
 * Base row renderer that supplies no selection action, group action, separator or row attributes.
 * init stores the table and row, and getSelectedRowStateKey combines them into a per-row key, so
 * init must run before that key is requested.
 */
package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.actions.AbstractAction;

/**
 * Default Table Row renderer implementation. Subclass this and add code to each function to allow for more custom behaviour.
 *
 */
public class DefaultTableRowRenderer implements ITableRowRenderer {
  
  private Table  table  = null;
  private int    row    = 0;
  
  private static final String ROW_TOKEN = "_row_";
  

  @Override
  public void init(Table table, int row) {
    this.table = table;
    this.row = row;
  }

  @Override
  public AbstractAction getSelectionAction() {
    return null;
  }
  
  @Override
  public String getSelectedRowStateKey(){
    // Joins the context's unique ID, the table index, _row_ and the row; e.g. ID _THIS_, table 2
    // and row 5 give _THIS_2_row_5.
    return new StringBuffer(table.getContext().getUniqueID())
      .append(table.getTableIdx())
      .append(ROW_TOKEN)
      .append(row).toString();
  }
  
  @Override
  public String getGroupActionKey() {
    return null;
  }

  @Override
  public TableRowSeparator getTableRowSeparator(boolean isAfter) {
    return null;
  }

  @Override
  public AbstractAction getGroupAction() {
    return null;
  }
  

  @Override
  public Attributes getRowAttributes() {
   return null;
  }
 
}
