/*
 * Supplies the layout constraint and the component for a table cell by row and column.
 */
package com.norbevia.admin.j2html;

public interface ITableLayoutHandler
{
	public TableLayoutConstraint getTableLayoutConstaint(int row, int column);
	public Component getTableLayoutComponent(int row, int column);
}
