package com.norbevia.admin.j2html;

import java.util.ArrayList;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * <p>A compoment that provides a layout for rendering an HTML table.</p>
 * 
 * <p>To use, first set the number of table rows and columns, then provide a {@link #setTableLayoutHandler(ITableLayoutHandler) table layout handler}.
 * The table layout handler specifies the actual table layout, specifying the components to be rendered in each cell, it also has the
 * ability to specify a {@link com.norbevia.admin.j2html.TableLayoutConstraint} for each cell (if required).</p>
 * 
 *
 */
public class TableLayoutPane extends Component {

	private int numColumns = 0;
	private int numRows = 0;
	/**
	 * These go on the table element, not the component; role "presentation" marks a layout-only
	 * table.
	 */
	Attributes tableAttributes = new Attributes(); 
	private ITableLayoutHandler layoutHandler = null;
	
	/**
	 * Rows are fixed here; only the column count can change later.
	 */
	public TableLayoutPane(int numRows, int numColumns) {
		this.numRows = numRows;
		this.numColumns = numColumns;
		
		tableAttributes.setAttribute("role", "presentation");
	}
	
	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}
	
	public void setCellSpacing(int cellSpacing) {
		tableAttributes.setAttribute("cellspacing", Integer.toString(cellSpacing));
	}

	public void setCellPadding(int cellPadding) {
		tableAttributes.setAttribute("cellpadding", Integer.toString(cellPadding));
	}
	
	@Override
	public void setWidth(String width) {
		tableAttributes.setAttribute("width", width);
	}

	@Override
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		staxWriter.writeStartElement("table");
		tableAttributes.writeAttributes(staxWriter);
		// Each cell gets a td even when the handler gives nothing, which keeps the grid
		// rectangular.
		for (int rowIdx=0; rowIdx<numRows; rowIdx++) {
			staxWriter.writeStartElement("tr");
			renderRow(staxWriter, rowIdx);
			staxWriter.writeEndElement();
		}
		staxWriter.writeEndElement();
	}
	
	
	public ITableLayoutHandler getLayoutHandler() {
		return layoutHandler;
	}

	private void renderRow(XMLStreamWriter staxWriter, int rowIdx) throws XMLStreamException, J2HTMLException {
		for (int colIdx=0; colIdx<numColumns; colIdx++) {
			staxWriter.writeStartElement("td");
			// The layout handler must be set before writing or calling getSkipPersistClientState.
			// It is asked for every cell on every write.
			TableLayoutConstraint tlc = layoutHandler.getTableLayoutConstaint(rowIdx, colIdx);
			if (null != tlc) tlc.writeAttributes(staxWriter);
			Component comp = layoutHandler.getTableLayoutComponent(rowIdx, colIdx);
			if (null != comp) {
				comp.setContext(getContext());
				comp.init();
				// The cell's parent becomes this pane's parent, not the pane, and is set after
				// init.
				comp.parent = getParent();
				comp.writeMarkup(staxWriter);
			}
			staxWriter.writeEndElement();
		}
	}
	
	public void setTableLayoutHandler(ITableLayoutHandler layoutHandler) { 
		this.layoutHandler = layoutHandler;
	}

	@Override
	public String[] getSkipPersistClientState() {
		// Gathers skip-persist keys from every cell component, duplicates included. Returns null,
		// not an empty array, when there are none.
		ArrayList allPersists = new ArrayList();
		for (int row=0; row<numRows; row++) {
			for (int col=0; col<numColumns; col++) {
				Component comp = layoutHandler.getTableLayoutComponent(row, col);
				if (null != comp) {
					String[] childPersists = comp.getSkipPersistClientState();
					if (null != childPersists) {
						for (int i=0; i<childPersists.length; i++) {
							allPersists.add(childPersists[i]);
						}
					}
				}
			}
		}
		
		if (allPersists.size() > 0) {
			String[] persists = new String[allPersists.size()];
			for (int i=0; i<allPersists.size(); i++) {
				persists[i] = allPersists.get(i).toString();
			}
			return persists;
		}

		return null;
	}
}
