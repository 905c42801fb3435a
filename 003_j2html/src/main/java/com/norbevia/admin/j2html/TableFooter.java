package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.TableColumnModel;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a single footer row. It starts non-renderable, as set in the constructor.
 */
public class TableFooter extends Component {
	private TableColumnModel columnModel;
	private Table table;
	
	public TableFooter(Table table) {
		this.table = table;		
		// The column model is captured once here; a model later replaced on the table is not seen.
		this.columnModel = table.getColumnModel();
		this.setRenderable(false);
	}

	/* (non-Javadoc)
	 * @see com.norbevia.admin.j2html.Component#writeMarkup(javax.xml.stream.XMLStreamWriter)
	 */
	public void writeMarkup(XMLStreamWriter staxWriter)
			throws XMLStreamException, J2HTMLException {
		// These attributes go on the element the caller already opened, because they are written
		// before the tr start tag.
		this.writeAttributes(staxWriter);
		
		//write the row for the table footer
		staxWriter.writeStartElement("tr");
            
		//write the footer cells
		for (int col = 0; col < columnModel.getColumnCount(); col++)
        {
            TableColumn tableColumn = columnModel.getColumn(col);
            Object value = tableColumn.getFooterValue();
            
            //if the current column is not visible, just ignore it
            if(!tableColumn.isVisible()){
            	continue;
            }

            ITableCellRenderer renderer = tableColumn.getFooterRenderer();
            // A column without a footer renderer produces no cell at all.
            if (renderer != null) {
    			//write opening td tag
            	staxWriter.writeStartElement("td");
        	
           		staxWriter.writeAttribute("nowrap", "");

            	// span the footer cell across all table columns
            	int colwidth = 2 * table.getColumnCount() + 1;                
        		// With 3 table columns this gives colspan 7.
        		staxWriter.writeAttribute("colspan", Integer.toString(colwidth));
    				    
            	// The row argument is fixed at 0 and the column argument is the model index, not
            	// the visible position.
            	int modelIndex = tableColumn.getModelIndex();
            	// invoke the getTableCellRendererComponent method to fill the content of the cell
            	Component columnComponent = renderer.getTableCellRendererComponent(table, value, false, false, 0, modelIndex);
            	
            	// render table column attributes
            	tableColumn.writeAttributes(table, staxWriter);
            	
            	//render the actual footer - we do not do anything else on the generated table cell component
            	columnComponent.setContext(this.getContext());
            	// The context is set just before rendering so the component can resolve its
            	// environment.
            	columnComponent.writeMarkup(staxWriter);
            
    			//write closing td tag
            	staxWriter.writeEndElement();                
            }
        }
		
		//write closing tr tag
		staxWriter.writeEndElement();
	}

}
