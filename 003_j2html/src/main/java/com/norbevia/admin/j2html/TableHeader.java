package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.ActionImpl;
import com.norbevia.admin.j2html.actions.CheckBoxTogglerAction;
import com.norbevia.admin.j2html.actions.IAction;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * TableHeader component for {@link Table}.
 *
 */
public class TableHeader extends Component {
	/**
	 * Column order and visibility come from this model, and it is read once here, so columns added
	 * to the table later must already be in it.
	 */
	private TableColumnModel columnModel;
	private Table table;
	private SkinImage sortImage = new SkinImage();
	private boolean subHeader = false;
	private boolean collapsable = false;
	private Image toggler;
	private boolean expanded = false;
	private ITableCellRenderer defaultRenderer = null;

	private static final String IMG_SORT_ASCENDING = "/portal/images/list_sort_ascending.gif";
	private static final String IMG_SORT_DESCENDING = "/portal/images/list_sort_descending.gif";
	private static final String IMG_SORT_NONE = "/portal/images/list_sort_no.gif";

	/**
	 * If the table has no column model yet, default columns are built from its data model so the
	 * header has columns to walk.
	 */
	public TableHeader(Table table) {
		this.table = table;
		setContext(table.getContext());
		columnModel = table.getColumnModel();
		if (columnModel == null) {
			table.createDefaultColumnsFromModel();
			columnModel = table.getColumnModel();
		}

		setStyle("background-color", "#99aacc");
		sortImage.setVerticalAlign("top");
	}

	@Override
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		sortImage.setContext(getContext());
		// A sub header is a group title row inside the table body, so it gets no thead wrapper;
		// the closing thead at the end must test the same flag.
		if (!subHeader) {
			staxWriter.writeStartElement("thead");
			staxWriter.writeAttribute("class","cogstyle-table-header");
			writeAttributes(staxWriter);
		}
		// Write rows starting here
		staxWriter.writeStartElement("tr");

		// collapsable rows get an id derived from the toggler's id
		if (collapsable) {
			toggler.setContext(getContext());
			if (toggler.getID() != null) {
				// Only the first "toggle" in the ID is replaced, e.g. "u2_toggle_3" becomes
				// "u2_row_3". If the toggler has no ID yet, the row gets no id; the ID assigned
				// further down only reaches the toggler cell.
				staxWriter.writeAttribute("id",toggler.getID().replaceFirst("toggle","row"));
			}
		}
		if (subHeader) {
			staxWriter.writeAttribute("class","cogstyle-table-group");
		}

		if (collapsable) {
			// create the first column to hold the twistie below
			staxWriter.writeStartElement("th");
			staxWriter.writeAttribute("width","16px");
			// Without an explicit ID, the table index is used with group index 1.
			if (toggler.getID() == null)
				setTogglerId(Integer.toString(table.getTableIdx()), 1);
			// The icon shows what a click will do: the collapse icon while expanded, the expand
			// icon otherwise.
			toggler.setRelativePath("/ps/cogadmin/images/" + (expanded ? "collapse" : "expand") + ".gif");
			toggler.writeMarkup(staxWriter);
			staxWriter.writeEndElement(); //th
		}
		if (table.supportsGroupActions()) {
			CheckBox checkBox = new CheckBox();
			checkBox.setContext(getContext());
			checkBox.setID("table_checkbox");
			checkBox.setAttribute("scope","column");
			// A j2htmlmsgs key: read through its facade, as Table does, which registers that catalogue.
			checkBox.setToolTip(com.norbevia.admin.j2html.common.message.MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(), "IDS_TABLE_SELECT_ALL"));
			staxWriter.writeStartElement("th");
			staxWriter.writeAttribute("nowrap", "");
			staxWriter.writeAttribute("width", "15px");
			// The select-all box gets an action only when there is a row renderer. Its group
			// action is used, or CheckBoxTogglerAction when it has none.
			if (table.getRowRenderer() != null) {
				IAction action = table.getRowRenderer().getGroupAction();
				if (action == null) {
					action = new CheckBoxTogglerAction(null);
				}
				checkBox.setAction(action);
				checkBox.init();
			}
			checkBox.writeMarkup(staxWriter);
			staxWriter.writeEndElement();
			table.renderColSeparator(staxWriter, true, getContext(), true);
		}
		// col is a view position. When a column spans several, col skips the covered ones, e.g.
		// span 3 at col 2 makes the next col 5.
		for (int col=0;col < columnModel.getColumnCount();col++) {
			TableColumn tableColumn = columnModel.getColumn(col);
			int columnModelIdx=tableColumn.getModelIndex();
			// Header value, attributes, span, sorting, tooltip, visibility and renderer all come
			// from the column at view position col.
			TableColumn column = tableColumn;

			if (tableColumn.isVisible()) {
				Component columnComponent=null;

				ITableCellRenderer renderer = tableColumn.getHeaderRenderer();
				// A column's own header renderer wins over the default; with neither, the th is
				// written empty.
				if (renderer==null)
					renderer=defaultRenderer;

				if (renderer!=null)
					columnComponent = renderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, 0, columnModelIdx);

				// Separators go before every visible column except view position 0. The checkbox
				// column writes its own trailing separator.
				if (col > 0)
					table.renderColSeparator(staxWriter, true, getContext(), true);
				staxWriter.writeStartElement("th");
				staxWriter.writeAttribute("nowrap", "");
				staxWriter.writeAttribute("scope", "col");
				column.writeAttributes(table,staxWriter);
				col += (column.getColumnSpan() - 1);
				if (columnComponent!=null)
				{
					columnComponent.init();

					// A nested presentation table puts the title and the sort icon side by side in
					// one row.
					staxWriter.writeStartElement("table");
					staxWriter.writeAttribute("role","presentation");

					staxWriter.writeStartElement("tr");
					staxWriter.writeStartElement("td");
					String tdStyle = "padding:0 0 0 0";
					if(column.isWhiteSpaceWordWrap())
						tdStyle += ";white-space:pre-wrap;white-space:-moz-pre-wrap;word-wrap:break-word;";
					staxWriter.writeAttribute("style",tdStyle);
					staxWriter.writeAttribute("class","cogstyle-table-group-title");

					String toolTip = column.getToolTip();
					if(toolTip!=null)
						staxWriter.writeAttribute("title", toolTip);
	                columnComponent.setContext(getContext());
	                columnComponent.writeMarkup(staxWriter);
	                staxWriter.writeEndElement(); //td

	                // Sort icons appear only on the main header, never on group title rows.
	                if (column.isSortable() && !(isSubHeader())) {
					IAction sortAction = getColumnSortAction(column);
					staxWriter.writeStartElement("td");
					if(sortAction!=null)
					{
						// The icon shows the current sort state; the attached action asks for the
						// next one.
						if (column.isSorted())
	                    {
	                        if (column.isAscending())
	                            sortImage.setPath(IMG_SORT_ASCENDING, false);
	                        else
	                            sortImage.setPath(IMG_SORT_DESCENDING, false);
	                    }
	                    else
	                    {
	                        sortImage.setPath(IMG_SORT_NONE, false);
	                    }
						sortImage.setAction(sortAction);
						sortImage.setBorder("0pt none");
						sortImage.setVerticalAlign("bottom");
						sortImage.supportTabbing(true);
						sortImage.init();
						sortImage.writeMarkup(staxWriter);
					}
					staxWriter.writeEndElement();
	            }
				// These closes match the table and tr opened above, so they run only when a header
				// component was written.
				staxWriter.writeEndElement();	// </tr>
				staxWriter.writeEndElement();	// </table>
				}
				staxWriter.writeEndElement(); //th
			}
		} // for
		staxWriter.writeEndElement(); //tr
		if (!subHeader)
			staxWriter.writeEndElement(); //thead
	}

	/**
	 * Used to indicate if the header is a sub header (a table row group title). Otherwise, this is a regular table header.
	 * @param subheader true or false
	 */
	public void setSubHeader(boolean subheader) {
		this.subHeader = subheader;
	}
	
	/**
	 * is showing group title
	 * @see #setCollapsable
	 * @return true or false
	 */
	public boolean isSubHeader() {return this.subHeader;}

	/**
	 * Indicate if this header row is collapsable or not.
	 * @param isCollapsable true or false
	 */
	public void setCollapsable(boolean isCollapsable) {
		// A new toggler image is created even when passed false, replacing any earlier one and its
		// ID. setTogglerId does nothing, and getTogglerId fails, until this has been called.
		this.collapsable = isCollapsable;
		toggler = new Image();
	}

	private void setExpanded(boolean isExpanded) {
		this.expanded = isExpanded;
	}

	boolean isExpanded() {
		return this.expanded;
	}
	/**
	 * Set the ID of the toggler action of table row group if it is collapsable.
	 *
	 * @param id the ID of the toggler action
	 * @see #setCollapsable
	 * @throws J2HTMLException
	 */
	@SuppressWarnings("unchecked")
	public void setTogglerId(String id, int idx) throws J2HTMLException {
		if (toggler != null) {
			// The context's unique ID makes the ID unique on the page. Sub headers add the group
			// index, e.g. unique "u", id "2", idx 3 gives "u2_3"; the main header gets "u2".
			id = getContext().getUniqueID() + id;
			toggler.setID(subHeader?id+"_"+idx:id);
			toggler.setAction( new ActionImpl() {
				@Override
				public String getCogType() {
					// Read when the action is used, so it follows the latest setSubHeader value.
					return subHeader ? "toggler" : "all_toggler";
				}
			});

			// "expandrows" in the client state lists expanded groups as uniqueID + table index +
			// "_row_" + idx, e.g. "u2_row_3". A match only ever sets expanded to true.
			JSONArray expandedGrps = (JSONArray)getContext().getClientStateParameter(table, "expandrows");
			if (expandedGrps != null) {
				for (int i=0; i<expandedGrps.size(); i++) {
					if ((new StringBuffer(getContext().getUniqueID()).append(table.getTableIdx()).append("_row_").append(idx).toString()).equals(expandedGrps.get(i))) {
						setExpanded(true);
						break;
					}
				}
			}
		}
	}

	public String getTogglerId() {
		return toggler.getID();
	}

	/**
	 * Use this method to enable or disable word wrap for all the columns.
	 * To overwrite the global setting for particular columns, call {@link TableColumn#setWhiteSpaceWordWrap(boolean)}
	 * 
	 * @param wordWrap enable word wrap for cells in all columns
	 */
	public void setWhiteSpaceWordWrap(boolean wordWrap) {
		// Every column is changed, hidden ones included.
		for (int col=0;col < columnModel.getColumnCount();col++) {
			TableColumn tableColumn = columnModel.getColumn(col);
			tableColumn.setWhiteSpaceWordWrap(wordWrap);
		}
	}

	/**
	 * Whether this group row is collapsable or not
	 * @see #setCollapsable
	 * @return true or false
	 */
	public boolean isCollapsable() {
		return collapsable;
	}

	/**
	 * Sets the default ITableCellRenderer for use in the heading
	 * columns
	 *
	 * @param r the renderer
	 */
	public void setDefaultRenderer(ITableCellRenderer r) {
		defaultRenderer = r;
	}

	/**
	 * Subclasses may return another action. Returning null leaves an empty sort cell with no icon.
	 */
	protected IAction getColumnSortAction(TableColumn column) throws J2HTMLException {
		return new ColumnSortAction(column);
	}

	private class ColumnSortAction implements IAction {

		TableColumn column=null;

		public ColumnSortAction(TableColumn column)
		{
			this.column=column;
		}
		public String getActionType() {
			return null;
		}

		public String getCogType() {
			return "sort_column";
		}

		public boolean isDisabled() {
		    /*
		     * With three stage sorting, a column sorted descending
		     * goes back to the default order next
		     */
			return (column.isThreeStageSort() && column.isSorted() && !column.isAscending());
		}

		@SuppressWarnings("unchecked")
		public JSONObject getCogParam() throws J2HTMLException {
		    JSONObject cogParam = new JSONObject();
			cogParam.put("column", column.getModelIndex() );
			// A column sorted ascending asks for "descending", otherwise for "ascending". Once
			// isDisabled holds, it asks for "default".
			cogParam.put( "order", (isDisabled() ? "default" : (column.isAscending() ? "descending" : "ascending")) );
		    return cogParam;
		}
	}


}
