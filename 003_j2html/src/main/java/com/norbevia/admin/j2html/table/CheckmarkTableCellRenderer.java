package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Table;

/**
 * A table cell renderer to be used when the objects to render in each table cell are booleans. A boolean "True"
 * value will show a checkmark image and the boolean "false" will show the IMG_NONE image.
 *
 */
public class CheckmarkTableCellRenderer extends DefaultTableCellRenderer {

  public static String IMG_CHECKMARK = "/ps/portal/images/checkmark.gif";
  public static String IMG_NONE  = "/ps/portal/images/access_none.gif";
  /**
   * One Image is shared by all cells and updated on each call.
   */
  private Image image = new Image();
  
  @Override
  public Component getTableCellRendererComponent(Table table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    
    // A null value keeps the path set by the previous cell.
    if (value != null)
    {
      // Only the text "true", in any case, counts as checked. Anything else shows IMG_NONE.
      boolean checked = Boolean.valueOf(value.toString()).booleanValue();
      if (checked)
      {
        image.setPath(IMG_CHECKMARK, false);
      }
      else
      {
        image.setPath(IMG_NONE, false);
      }
    }
    
    return image;
  }
  
  /**
   * Set the tooltip for the image
   * @param toolTip
   */
  public void setTooltip(String toolTip) {
    image.setToolTip(toolTip);
  }
}
