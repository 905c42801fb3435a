package com.norbevia.admin.j2html.table;

/**
 * A horizontal rule that a row renderer asks the table to draw above or below a row: solid, or
 * dashed when not solid.
 */
public class TableRowSeparator {

  private boolean solid;

  public TableRowSeparator(boolean solid) {
    this.solid = solid;
  }

  public boolean isSolid() {
    return solid;
  }
}
