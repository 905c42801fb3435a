package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.actions.AbstractAction;

/**
 * Interface which provides the interface for a table row renderer.
 *
 */
public interface ITableRowRenderer {

  /**
   * Initialize properties about this row renderer
   * @param table The table that owns this row renderer
   * @param row The row index that will be rendered
   */
  public void init(Table table, int row);
  
  /**
   * Get an action for when a row is selected for row selection in the table.
   */
  public AbstractAction getSelectionAction();
  
  /**
   * Get a unique ID for selected row state params.
   * @return 
   */
  public String getSelectedRowStateKey();
  
  /**
   * An action to perform when a group by button is clicked
   * @return action to perform
   */
  public AbstractAction getGroupAction();
  
  /**
   * get the state key to save state
   * @return state key
   */
  public String getGroupActionKey();

  /**
   * HR rule to put above or below a row
   * @param isAfter if the rule is above or below a row
   * @return a TableRowSeparator that contains the attributes to render the TableRowSeparator
   */
  public TableRowSeparator getTableRowSeparator(boolean isAfter);
  
  /**
   * Get attributes to add to the TR that is rendered
   */
  public Attributes getRowAttributes();
  
}
