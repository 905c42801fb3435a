/*
 * Abstract base for a table component that lists policies for a set of users. Its column positions
 * are shared with the table model and with the header renderer. The header renderer labels each
 * header cell from the model's column names. setLayout wraps the finished table in a one-cell
 * layout pane. Subclasses attach cell renderers to columns through setColumnRenderers and
 * setRenderer. The table model passed to the constructor is not kept.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.DefaultTableLayoutHandler;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;

/**
 * Component for a set of policies, used when showing permissions for a set of users
 */
public abstract class UserPolicyComponent extends ControlledComponent
{
	/**
	 * These are column positions. UserPolicyTableModel reads the PolicyMetaData stored at
	 * COLUMN_ICON for every column and derives the label and grant values from it.
	 */
	public static final int COLUMN_ICON = 0;
	public static final int COLUMN_LABEL = 1;
	public static final int COLUMN_GRANT = 2;

	protected class PolicyTableHeaderRenderer extends DefaultTableCellRenderer
	{
		/**
		 * One Label is reused for every header cell, so each call overwrites its text and returns
		 * the same instance.
		 */
		Label m_label = new Label();

		public PolicyTableHeaderRenderer()
		{
		}

		@Override
		public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			String columnName = table.getModel().getColumnName(column);
			m_label.setText(columnName);

			if (column == COLUMN_ICON)
			{
				// The icon header spans two columns, so it also covers the header of the label
				// column.
				table.getColumn(COLUMN_ICON).setColumnSpan(2);
				m_label.setPaddingLeft("3px");
			}
			else if (column == COLUMN_GRANT)
				m_label.setPaddingRight("5px");
	
			return m_label;
		}
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 * @param tableModel not used
	 */

	public UserPolicyComponent(IContext context, DefaultTableModel tableModel)
	{
		super(context);
	}

	/**
	 * These values are fixed: no target URI, zero rows and zero depth.
	 */
	public String getTargetURI()
	{
		return null;
	}

	public int getNumRow()
	{
		return 0;
	}

	public int getDepth()
	{
		return 0;
	}
	
	protected TableLayoutPane setLayout(Table policyTable)
	{
		policyTable.getTableHeader().setWhiteSpaceWordWrap(true);

		// The pane has one row and one column, and it holds only the table, placed at cell 0,0.
		TableLayoutPane policyTableLayoutPane = new TableLayoutPane(1, 1);
		DefaultTableLayoutHandler layoutHandler = new DefaultTableLayoutHandler();
		policyTableLayoutPane.setTableLayoutHandler(layoutHandler);
		policyTableLayoutPane.setCellPadding(1);

		layoutHandler.getDefaultConstraint().setPadding("5 0 20 0");

		layoutHandler.add(policyTable, 0, 0, null);

		return policyTableLayoutPane;
	}
	
	protected abstract void setColumnRenderers(Table policyTable);
	
	protected void setRenderer(TableColumn tableColumn, DefaultTableCellRenderer renderer)
	{
		tableColumn.setCellRenderer(renderer);
	}
}
