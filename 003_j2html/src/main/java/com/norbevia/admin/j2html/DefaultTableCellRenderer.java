package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.table.ITableCellRenderer;

/**
 * Implements interface {@link ITableCellRenderer}.
 * <br><br>
 * Default table cell implementation that uses an internal Label to render components
 * inside of table cells.
 *
 */
public class DefaultTableCellRenderer implements ITableCellRenderer
{
	/** a label used to render Table components. */
	protected Label label = new Label();

	/**
	 * default constructor
	 */
	public DefaultTableCellRenderer()
	{
		super();
		// nowrap keeps cell text on a single line.
		label.setStyle("white-space", "nowrap");
	}

	/**
	 * reuses the internal label and sets the text when necessary to render
	 * a component in a cell based on the value.
	 * 
	 * @see com.norbevia.admin.j2html.table.ITableCellRenderer#getTableCellRendererComponent(Table, Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) throws J2HTMLException 
	{
		// Returns the same Label on every call, so the caller must render it before asking for the
		// next cell; a null value clears the text.
		label.setText(value != null ? value.toString(): null);
		return label;
	}
}
