package com.norbevia.admin.j2html.table;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Table;

/**
 * This renderer is used for a table cell that is an image (ex. uuid=IMG_CHECKMARK)
 */
public class ImageTableCellRenderer extends DefaultTableCellRenderer {
  
  private Image image;
  
  /**
   * setImage must be called before rendering, because the image is null until then.
   */
  public ImageTableCellRenderer() {}
   
  public ImageTableCellRenderer(Image image) {
    this.image = image;  
  }
  
  /**
   * set Image (with the uuid idetifier) that will be shown in the table cell
   * @param image The image to set
   */
  public void setImage(Image image) {
    this.image = image;
  }

  /**
   * get image
   * @return Image
   */
  public Image getImage() {
    return image;
  }
  
  @Override
  public Component getTableCellRendererComponent(Table table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // use the table's context if the image has none
    if (this.image.getContext() == null)
    {
      image.setContext(table.getContext());
    }
    
    // set the tool tip for the image from the cell value.
    image.setToolTip(value == null ? "" : value.toString());
    return image;
  }
}
