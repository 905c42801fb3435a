package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.CheckBoxTogglerAction;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IEnvironment;
import com.norbevia.admin.j2html.table.BooleanTableCellRenderer;
import com.norbevia.admin.j2html.table.DefaultSortFilterTableModel;
import com.norbevia.admin.j2html.table.DefaultTableColumnComparator;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.DefaultTableRowRenderer;
import com.norbevia.admin.j2html.table.ISortFilterTableModel;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.ITableModel;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.ImageTableCellRenderer;
import com.norbevia.admin.j2html.table.TableColumnFilter;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.norbevia.admin.j2html.utils.JSONUtils;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A customizable HTML table.  If no {@link ITableModel} is given, a
 * {@link com.norbevia.admin.j2html.table.DefaultTableModel} is used, and the table is not sortable by default.
 * 
 * @see com.norbevia.admin.j2html.table.DefaultTableModel
 * @see com.norbevia.admin.j2html.table.TableColumnModel
 * @see com.norbevia.admin.j2html.TableColumn
 */
public class Table extends Container {
	public static final String DEFAULT_EMPTY_TABLE_WIDTH = "400";
	
	/** client state key of the selected row */
	private static final String CLIENTSTATE_SELECTED_ROW = "selectedRow";
	
	/** client state key of the rows checked for group actions */
	private static final String CLIENTSTATE_GROUP_ACTION_ROWS = "grpActionRows";

	/** table renderers cache */
	protected transient Hashtable defaultRenderersByColumnClass = new Hashtable();
	
    /** table sort comparators cache */
	protected transient Hashtable defaultTableColumnComparators = new Hashtable();
    
    /** table filters cache */
	protected transient Hashtable defaultColumnFilters = new Hashtable();		

	/** Default column comparator */  
	private transient DefaultTableColumnComparator defaultComparator = new DefaultTableColumnComparator();
	
	/** model for table row selections */
	private BitSet rowSelectionModel;
	/** table header object */
	private TableHeader tableHeader;
	/** table footer object */
	private TableFooter tableFooter;
	/** data model for the table */
	private ITableModel dataModel;
	/** column model for the table */
	private TableColumnModel columnModel;
	/** sort filter model for the table */
	private ISortFilterTableModel sortFilterModel;
	/** table row renderer */
	private ITableRowRenderer tableRowRenderer = null;
	  
	/** flag for sortable table */
	private boolean sortable;
	/** flag for filterable table */
	private boolean filterable;
	/** flag for displaying empty table text */
	private boolean displayEmptyTableText;
	/** flag if table is subtable */
	private boolean subTable = false;
	/** flag to indicate if the table supports list view separator user preference*/
	private boolean supportsListViewSeparatorPreference = true;

    /** indicator for next collapsed table */
    private int idx = 0;    
    /** current table index */
    private int tableIdx = 1;
    
    /** column separator image */
    private Image colSeparatorImg = null;
    
    /** sort from index */
    private int sortFromIdx = 0;
    /** sort to index */
    private int sortToIdx = -1;
    
    /** indicates if group actions are supported */
    private boolean supportsGroupActions = false;
    /** indicates if group actions are displayed */
    private boolean displayGroupActions = true;
    /** indicates if the group action client state should be persisted */ 
    private boolean persistGroupActions = true;
    
    /** selected row keys */
    private String[] selectedRowKeys = null;
    
    /** selected row state key */
    private String selectedRowStateKey = null;
		
	/**
	 * Default Table Constructor
	 */
	public Table() {
		// Null makes the chained constructor use an empty DefaultTableModel. That constructor
		// already applies the default attributes, the default renderer and the row renderer.
		this(null); // null tells constructor to create an empty DefaultTableModel
		setDefaultAttributes();
        
        // default renderer
		setDefaultRenderer(new DefaultTableCellRenderer());
	}
	
	/**
	 * Constructs a <code>Table</code> to display the values in the 
	 * given TableModel (dataModel).
	 * 
	 * @param dataModel the data of the table
	 */
	public Table(ITableModel dataModel) {
		this(dataModel, null);
	}
	
	/**
	 * Constructs a <code>Table</code> to display the values in the 
	 * given dataModel.
	 * 
	 * @param dataModel the data of the table
	 * @param columnModel information about the columns
	 */
	public Table(ITableModel dataModel, TableColumnModel columnModel) {
		// A null model becomes an empty DefaultTableModel, because setModel reads the row count
		// and would fail on null.
		if (dataModel == null) {
			dataModel = new DefaultTableModel();
		}
    	
		// setModel must come first: it needs a non-null model to size the row selection, and its
		// own call to setColumnModel still sees the unset column model before the one given here
		// is applied on the next line.
		setModel(dataModel);
        setColumnModel(columnModel);
        setDefaultAttributes();
        
        // default renderer
        setDefaultRenderer(new DefaultTableCellRenderer());
        
        // default row renderer
        tableRowRenderer = new DefaultTableRowRenderer();
	}  	

    
    /**
     * Returns the table index
     * @return tableIdx
     */
    public int getTableIdx() {
        return tableIdx;
    }    
	
	/**
	 * Sets a header for the table.  If this header is not set the default
	 * header is created.  
	 * @param tableHeader
	 */
	public void setTableHeader(TableHeader tableHeader) {
	    this.tableHeader = tableHeader;
	}

	/**
	 * Sets a footer for the table
	 * @param tableFooter
	 */
	public void setTableFooter(TableFooter tableFooter) {
		this.tableFooter = tableFooter;
	}
	
	/**
	 * Returns the header for the table.
	 */
	public TableHeader getTableHeader() {
	    if (tableHeader == null) {
	    	setTableHeader(new TableHeader(this));
		}
		
	    return tableHeader;
	}
	
	/**
	 * Returns the footer for the table.
	 */
	public TableFooter getTableFooter() {
	    if (tableFooter == null) {
	    	setTableFooter(new TableFooter(this));
		}
		
	    return tableFooter;
	}
	
	/**
	 * Initialize the table and related container components.
	 */
	@Override
	public void init() throws J2HTMLException {
		if (isSubTable()) {
			// A sub table reuses the parent's index, so ids built from getTableIdx match the
			// parent's. The parent must be a Table or the cast fails.
			tableIdx = ((Table)getParent()).getTableIdx();
		} else {
			tableIdx = getContext().getNextTableIdx();
		}
		
		// check if default column renderers are set, if not set default
		if (getDefaultRenderer(Object.class) == null) {
			setDefaultRenderers();
		}

		// Once created here, the sort filter model is what getActiveModel returns for all later
		// reads, including the row loop below.
		if (sortable || filterable) {
			// make sure sort filter model is there  
			getSortFilterTableModel();
			setSortedColumn();
		}
		
		initColSeparator();
		
        // init row selected state
        selectedRowKeys = new String[] {(String)getContext().getClientStateParameter(this, CLIENTSTATE_SELECTED_ROW)};
        List selectedKeys = Arrays.asList(selectedRowKeys);
        ITableRowRenderer rowRenderer = getRowRenderer();
		if (rowRenderer != null) {
	        // Rows are counted on the active model, so selection bits refer to sorted or filtered
	        // row positions, the same indexes renderModelMarkup uses. The renderer must be
	        // initialised for each row before its key is read.
	        for (int row = 0; row < getRowCount(); row++) {
	        	rowRenderer.init(this, row);
	        	String key = rowRenderer.getSelectedRowStateKey();
	            if (key != null) {
	                try {
	                    if (selectedKeys.contains(key)) {
	                    	selectRow(row);
	                    }
	                } catch (Exception e) {
	                    throw new J2HTMLException(e);
	                }            
	            }
	        }
		}
      }
	
    /**
     * Every call replaces the image. renderColSeparator dereferences it when visible, so init must
     * run before a visible separator is rendered.
     */
    private void initColSeparator() {
        colSeparatorImg = new Image("/ps/images/space.gif");
        colSeparatorImg.setAttribute("height", "15");
        colSeparatorImg.setAttribute("width", "1");
        colSeparatorImg.setAttribute("alt", "");
        colSeparatorImg.setBackgroundColor("#9C9C9C");
    }

    Image getColSeparator() {
    	return colSeparatorImg;
    }
    
	/**
	 * Write the markup representation of the table that can be a part of the markup 
	 * representation of the entire Web page.
	 *
	 * @param staxWriter The stax writer used to write the markup.
	 */
	@Override
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
		// set DIV for this table
		if (!subTable) {
			staxWriter.writeStartElement("div");
			staxWriter.writeStartElement("div");
			staxWriter.writeAttribute("class", "cogstyle-table-wrapper");
			// hide the wrapper if the table is hidden
			if ("none".equals(getStyleAttribute("display"))) { 
				staxWriter.writeAttribute("style", "display:none");
			}
			
			// If footer exists add div  ID
			if (tableFooter != null) {
				// Reads the field rather than getTableFooter, so no footer is created here; the id
				// exists only on tables given a footer.
				staxWriter.writeAttribute("id", getContext().getUniqueID() + "contentTable");
			}
			
			// table cellspacing need to be 0 in order for striped table.
			staxWriter.writeStartElement("table");
			staxWriter.writeAttribute("class", "cogstyle-table");
			
			// These go into the table's attribute set and are emitted onto the table element by
			// writeAttributes below.
			setAttribute("cellspacing", "0");
			setAttribute("cellpadding", "0");
			setAttribute("border", "0");
			setAttribute("style", "border-collapse:collapse;overflow:auto;");
			if (getActiveModel().getSummary() != null && !getActiveModel().getSummary().isEmpty()) {
                setAttribute("summary", getActiveModel().getSummary());
			}

			// Attributes can only follow a start element, so this must come before any child
			// element of the table is written.
			writeAttributes(staxWriter, true);			
		}

		// render the header
		if (getTableHeader().isRenderable()) {
			getTableHeader().setContext(getContext());
			
            // turn off sorting on sub tables or tables without sub tables
            // that have fewer than two rows
			if ((isSubTable() || getComponentCount() == 0) && (getActiveModel().getRowCount() < 2)) {
				setSortable(false);
			} 

			getTableHeader().writeMarkup(staxWriter);
		}
        
        if (!subTable) {
        	// Only top-level tables open a tbody; sub tables write rows only, so their rows fall
        	// inside the enclosing table body.
        	staxWriter.writeStartElement("tbody");
        	staxWriter.writeAttribute("class", "cogstyle-table-body");
		}

        // init subtables
		initSubTables();    
        renderModelMarkup(staxWriter);
        super.writeMarkup(staxWriter);

		if (!subTable) {
			staxWriter.writeEndElement(); //</tbody>
		
  	  		// Add table footer if exists.
  	  		if (tableFooter != null && tableFooter.isRenderable()) {
  	  			staxWriter.writeStartElement("tfoot");
  	  			staxWriter.writeAttribute("class", "cogstyle-table-footer");
  	  			staxWriter.writeAttribute("width", "100%");
  	  			staxWriter.writeAttribute("cellspacing", "0");
  	  			staxWriter.writeAttribute("border", "0");
  	  			tableFooter.setContext(getContext());
  	  			tableFooter.writeMarkup(staxWriter);
  	  			staxWriter.writeEndElement();  //</tfoot>
  	  		}
  	  		
			staxWriter.writeEndElement();  //</table>
			// Closes the wrapper and the outer div opened at the start, in reverse order.
			staxWriter.writeEndElement();  //</div> - cogstyle-table-wrapper
			staxWriter.writeEndElement();  //</div>
		}
	}

	/*####################################################
	 #                     Model
	 ####################################################*/
	
	/**
	 * Returns the <code>TableModel</code> that provides the data displayed 
	 * by this <code>Table</code>
	 * 
	 * @return the ITableModel object associated with this <code>Table</code>
	 * @see #setModel
	 */
	public ITableModel getModel() {
		return dataModel;
	}

	/*
	 * Returns the <code>getActiveModel</code> that provides the data displayed 
	 * by this <code>Table</code> (sortmodel taking precedence)
	 * 
	 * @return the ITableModel object associated with this <code>Table</code>
	 */
	private ITableModel getActiveModel() {
		return (sortFilterModel != null) ? sortFilterModel : dataModel;
	}
	
	/**
	 * Sets the data model for this <code>Table</code> to <code>dataModel</code>
	 * and resets the row selection.
	 *
	 * @param dataModel the new data source for this <code>Table</code>
	 */
	public void setModel(ITableModel dataModel) {
		this.dataModel = dataModel;
		// Reapplies the sortable flag to the current column model. An existing sort filter model
		// is kept and still takes precedence in getActiveModel.
		setColumnModel(columnModel);

        // create rowSeletionModel based on datamodel
        rowSelectionModel = new BitSet(dataModel.getRowCount());
	}
    
    /**
     * Adds the cells in the specified row to the current selection. 
     *
     * @param row row to be added
     */
    public void selectRow(int row) {
        // A negative row index throws IndexOutOfBoundsException.
        rowSelectionModel.set(row);
    }
    
    /**
     * Returns true if the specified row is selected.
     *
     * @param row  the row being queried
     * @return true if the specified row is selected, else false
     */
    public boolean isRowSelected(int row) {
        // Rows beyond the BitSet's length read as unselected.
        return rowSelectionModel.get(row);
    }
    
    /**
     * Returns the number of selected row
     *
     * @return the number of selected rows
     */
    public int getSelectedRowCount() {
        return rowSelectionModel.cardinality();
    }

    /**
     * Returns the keys of the selected rows.
     */
    public String[] getSelectedRowKeys() throws J2HTMLException {
        // Null until init runs; afterwards a one-element array whose element may be null.
        return selectedRowKeys;
    }
    
	/*####################################################
	 #                     Column Model
	 ####################################################*/
	
	/**
	 * Adds a column to the table.
	 * 
	 * @param aColumn The column to be added.
	 */
	public void addColumn(TableColumn aColumn) {
        // add Header Value if not set already
		if (aColumn.getHeaderValue() == null) {
            // The header falls back to the model's name for the column's model index.
            int modelColumn = aColumn.getModelIndex();
            String columnName = getActiveModel().getColumnName(modelColumn);
			aColumn.setHeaderValue(columnName);
		}
		
		// A column model must already be set, via setColumnModel or createDefaultColumnsFromModel.
		columnModel.addColumn(aColumn);
	}
	
	/** Table column model */ 	
	public TableColumnModel getColumnModel() {
		return columnModel;
	}
	
    /**
     * Sets the column model for this table to <code>columnModel</code>,
     * reapplies the sortable flag to its columns and makes sure a table header exists.
     *
     * @param	columnModel		the new column model for the table
     */
     public void setColumnModel(TableColumnModel columnModel) {
		this.columnModel = columnModel;
		// Reapplies the flag to the new columns with three-stage sorting off, and also resets the
		// sort range to 0 and -1. Call the four-argument setSortable afterwards to keep a custom
		// range.
		setSortable(sortable);
		
		if (columnModel != null) {
			getTableHeader();
		}
	}
	
	  
    /**
     * Adds a column to the column model for each column of the data model,
     * creating the column model if it does not exist yet.
     *
     * @see #setModel
     */
     public void createDefaultColumnsFromModel() {
        if (columnModel == null) {
    		columnModel = new TableColumnModel();
		}

        // Appends one column per data model column, so calling this twice duplicates the columns.
        // Header names come from the active model.
        for (int i = 0; i <dataModel.getColumnCount(); i++) {
            TableColumn column = new TableColumn(i);
            column.setSortable(sortable, false);
            column.setHeaderValue(getActiveModel().getColumnName(i));
            columnModel.addColumn(column);
        }
    }
     
    /**
     * Returns TableColumn for column specified
     * 
     * @param col
     * @return TableColumn
     */
    public TableColumn getColumn(int col) {
        return getColumnModel().getColumn(col);
    }

    /**
     * Returns the renderer for the specified column. 
     * The renderer returned by the TableColumn for this 
     * column is returned, unless the renderer is null, 
     * in which case the default renderer for the column class 
     * or, failing that, for the class of the cell value is returned.
     * 
     * @param row
     * @param column
     * @return ITableCellRenderer
     */
    public ITableCellRenderer getTableCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumn(column);
        ITableCellRenderer renderer = tableColumn.getCellRenderer();
        if (renderer == null) {
            // check for cell renderer based on column class
        	renderer = getDefaultRenderer(getColumnClass(column));
            if (renderer == null) {
            	// check for cell renderer based on object class
                renderer = getDefaultRenderer(getModel().getValueAt(row, convertColumnIndexToModel(column)).getClass());
            }
        }
        return renderer;
    }
    
    /**
     * Set the table default renderers
     * Includes cell renderer for Object, Boolean and Image
     */
    public void setDefaultRenderers() {
        setDefaultRenderer(Object.class, new DefaultTableCellRenderer());
        setDefaultRenderer(Boolean.class, new BooleanTableCellRenderer());
        setDefaultRenderer(Image.class, new ImageTableCellRenderer());
    }
    
    /**
     * Sets a default cell renderer to be used if no renderer has been set in 
     * a TableColumn.
     * 
     * @param columnClass  set the default cell renderer for this columnClass
     * @param renderer  default cell renderer to be used for this column class
     */
    public void setDefaultRenderer(Class columnClass, ITableCellRenderer renderer) {
    	defaultRenderersByColumnClass.put(columnClass, renderer);
    }

    /**
     * Sets a generic default cell renderer to be used if no renderer 
     * has been set in a TableColumn. 
     * 
     * @param renderer  default cell renderer to be used for this column class
     */
    public void setDefaultRenderer(ITableCellRenderer renderer) {
    	defaultRenderersByColumnClass.put(Object.class, renderer);
    }

    /**
     * Sets a default column filter under the given name
     * 
     * @param name name of the filter
     * @param filter the TableColumnFilter to use
     */
    public void setDefaultColumnFilter(String name, TableColumnFilter filter) {
    	defaultColumnFilters.put(name, filter);
    }
    
    /**
     * @param name name of the TableColumnFilter to return
     * @return a TableColumnFilter
     */
    public TableColumnFilter getFilter(String name) {
    	return (TableColumnFilter)defaultColumnFilters.get(name);
    }
    
    /**
     * Returns the default renderer for the specified column class.
     * 
     * @param columnClass  get the default cell renderer for this columnClass
     * @return ITableCellRenderer
     */
    public ITableCellRenderer getDefaultRenderer(Class columnClass) {
        if (columnClass == null) {
            // A null class, reached past the top of the chain, falls back to the lookup for
            // Object.
            return getDefaultRenderer(Object.class);
        } else {
            Object renderer = defaultRenderersByColumnClass.get(columnClass);
            if (renderer != null) {
                return (ITableCellRenderer)renderer;
            } else {
                // Walks up the superclass chain, so an Integer column without its own renderer
                // uses one registered for Number, then Object. Interfaces are never consulted.
                return getDefaultRenderer(columnClass.getSuperclass());
            }
        }
    }

    /**
     * Returns the comparator for the specified column.
     * The comparator returned by the TableColumn for this column is returned,
     * unless the comparator is null, in which case the default comparator for 
     * the column class or, failing that, the table's default comparator is returned.
     * 
     * @param column index of column
     * @return column comparator
     */
    public Comparator getColumnComparator(int column) {
        TableColumn tableColumn = getColumn(column);
        Comparator comparator = tableColumn.getComparator();
        
        if (comparator == null) {
            // check for comparator based on column class
        	comparator = getDefaultColumnComparator(getColumnClass(column));
        	if (comparator == null) {
        		return defaultComparator;
        	}
        }
        return comparator;
    }

    /**
     * Returns the default comparator for the specified column class.
     * @param columnClass
     * @return the default column comparator
     */
    public Comparator getDefaultColumnComparator(Class columnClass) {
        if (columnClass == null) {
            return null;
        } else {
            Object comparator = defaultTableColumnComparators.get(columnClass);
            if (comparator != null) {
                return (Comparator)comparator;
            } else {
                // The same superclass walk as for renderers, but ending in null, which
                // getColumnComparator turns into the table's default comparator.
                return getDefaultColumnComparator(columnClass.getSuperclass());
            }
        }
    }
    
    /**
     * Sets a generic default TableColumnComparator to be used with
     * the TableColumn. 
     * 
     * @param comparator
     */
    public void setDefaultColumnComparator(Comparator comparator) {
    	// Registering under Object.class matches every column class, so defaultComparator is no
    	// longer reached.
    	setDefaultColumnComparator(Object.class, comparator);
    }
    
    /**
     * Sets a default TableColumnComparator to be used for the given column class.
     * 
     * @param columnClass  set the default column comparator for this columnClass
     * @param comparator  default table column comparator to be used for this column class
     */
    public void setDefaultColumnComparator(Class columnClass, Comparator comparator) {
    	defaultTableColumnComparators.put(columnClass, comparator);
    }


    
    /*####################################################
	 #                  Table Data 
	 ####################################################*/
    
	/**
	 * Returns the number of columns in the data model.
	 * 
	 * @return Number of columns.
	 */
	public int getColumnCount() {
	    // Counts data model columns, not visible or view columns.
	    return (dataModel != null) ? dataModel.getColumnCount() : 0;
	}
	
	/**
	 * Returns the number of rows in the table model.
	 * @return Number of rows.
	 */
	public int getRowCount() {
	    return getActiveModel().getRowCount();
	}
	
	/**
	 * Returns the value for the specified cell
	 * 
	 * @param x Row index.
	 * @param y Column index.
	 */
	public Object getValue(int x, int y) {
        ITableModel activeModel = getActiveModel();
		return (activeModel != null) ? activeModel.getValueAt(x,y) : "?";
	}
	
	/**
	 * Sets the specified data in the specified location in the model.
	 * 
	 * @param x Row index.
	 * @param y Column Index.
	 * @param value The data to be set.
	 */
	public void setValue(int x, int y, Object value) {
		if (dataModel != null) {
			// Writes to the data model, bypassing any sort filter model, so the indexes are in
			// data model terms.
			dataModel.setValueAt(value, x, y);
		}
	}
	
	/**
	 * Returns the data type of each column as defined by its data model.
	 * @param col
	 * @precondition none.
	 * @postcondition Returns the data type of a particular column as defined by its data model.
	 */
	public Class getColumnClass(int col) {
		// Maps the view index to the model index before asking the data model.
		return dataModel.getColumnClass(convertColumnIndexToModel(col)); 
	}
 
    /**
     * Maps the index of the column in the view at <code>viewColumnIndex</code>
     * to the index of the column in the table model.  Returns the 
     * index of the corresponding column in the model.  If 
     * <code>viewColumnIndex</code> is less than zero, returns 
     * <code>viewColumnIndex</code>.
     *
     * @param		viewColumnIndex	the index of the column in the view
     * @return	     the index of the corresponding column in the model
     */
    public int convertColumnIndexToModel(int viewColumnIndex) {
        if (viewColumnIndex < 0) {
            return viewColumnIndex;
		} else {
	        // A non-negative index must exist in the column model.
	        return getColumn(viewColumnIndex).getModelIndex();
		}
    }

	/*####################################################
	 #                  Table Sorting / Filtering 
	 ####################################################*/
    
    /**
     * Sets table as sortable or not
     */
    public void setSortable(boolean sortable) {
    	setSortable(sortable, false);
    }
    
    /**
     * Sets table as sortable or not and sets three stage sort flag
     */
    public void setSortable(boolean sortable, boolean threeStage) {
    	setSortable(sortable, threeStage, 0, -1);
    }
    
    /**
     * Sets table as sortable or not, sets three stage sort flag and the sort start index
     */
    public void setSortable(boolean sortable, boolean threeStage, int startIdx) {
    	setSortable(sortable, threeStage, startIdx, -1);
    }
    
    /**
     * Sets table as sortable or not, sets three stage sort flag and the sort index range
     */
    public void setSortable(boolean sortable, boolean threeStage, int startIdx, int endIdx) {
        this.sortable = sortable;
		sortFromIdx = startIdx;
		sortToIdx = endIdx;
        TableColumnModel columnModel = getColumnModel();
        if (columnModel != null) {
	        for (int i = 0; i < columnModel.getColumnCount(); i++) {
	            columnModel.getColumn(i).setSortable(sortable, threeStage);
	        }
        }
    }

    /** returns if table is sortable */
    public boolean isSortable() {
        return sortable;
    }
    
    
    /**
     * Return the starting index for table sorting
     * @return the starting index, or 0 if it is out of range
     */
    public int getSortFromIdx() {
    	// A start index at or beyond the row count falls back to 0; with start 5 and 3 rows,
    	// sorting starts at row 0.
    	return (sortFromIdx < getRowCount()) ? sortFromIdx : 0;
    }
    
    /**
     * Return the ending index for table sorting
     * @return the ending index, or the row count if none is set
     */
    public int getSortToIdx() {
    	// Any end index of 0 or less means sort through the last row; -1 is the unset value.
    	return (sortToIdx > 0) ? sortToIdx : getRowCount();
    }

    /** sets if table filterable  */
    public void setFilterable(boolean filterable) {
    	this.filterable = filterable;
    }
    
    /** returns if table is filterable */
    public boolean isFilterable() {
    	return filterable;
    }
    
    /**
     * Sets the sorted column from the "sort" client state parameter.
     */
    private void setSortedColumn() throws J2HTMLException {
        IContext context = getContext();
        if (context != null) {
            IEnvironment env = getContext().getEnv();
            if (env != null) {
                JSONObject sortObj = (JSONObject)getContext().getClientStateParameter(null, "sort");
                if (sortObj != null) {
                    // The JSON number arrives as a Long. A column past the last data model column
                    // falls back to 0. Both "column" and "order" must be present.
                    int column = ((Long)sortObj.get("column")).intValue();                   
                    if (column >= getColumnCount()) {
    					column = 0;
    				} 

                    String order = (String)sortObj.get("order");
                    // "default" means unsorted, and any order other than "ascending" sorts
                    // descending.
                    setSortedColumn(column, !order.equals("default"), order.equals("ascending"));                    
                }
            }
        }
    }

	/**
	 * Sets the sorted column to the column specified
	 * and adjusts the sort order.
	 * @param column - column to sort on
	 */
    public void setSortedColumn(int column, boolean sorted, boolean ascending) {
        TableColumn sortColumn = getColumn(column);
        if (sortColumn != null) {
      	    // make sure previous sorted column is cleared (there can only be one sorted column)
     	    clearSortedColumn();
     	    sortColumn.setSorted(sorted, ascending);
        }
    }
    
    /**
     * Clears the sort state of the currently sorted column
     */
    private void clearSortedColumn() {
        for (int col = 0; col < getColumnCount(); col++) {
            TableColumn currentColumn = getColumn(col);   
          
            // If sortable and already sorted.
            if (currentColumn.isSortable() && currentColumn.isSorted()) { 
            	// Stops at the first sorted column, relying on at most one column being sorted at
            	// a time.
            	currentColumn.setSorted(false, true);
                break;
            }
        }
    }
    
    /*####################################################
     #           Table data / cell rendering
     ####################################################*/
	/**
	 * Renders the data (from the ModelTable) to the content area of the page.
	 * HTML table rows, cells, and data are generated in this method.
	 */
    private void renderModelMarkup(XMLStreamWriter staxWriter) throws J2HTMLException {
    	try {    		
			if (getActiveModel() != null) {			
				// Keys of the rows checked for group actions, compared against each row's key
				// below; may be null.
				JSONArray grpActionRows = (JSONArray)getContext().getClientStateParameter(this, CLIENTSTATE_GROUP_ACTION_ROWS);
		
				// -----------------------------------------------------------------------------------
				//                         create collapsed table HTML markup
				// 
				// create markup for collapsed tables this is not a true markup structure
				// collapsed rows are kept as sibling and hidden using display:none / block
				// -----------------------------------------------------------------------------------
				if (getTableHeader().isCollapsable()) {
					// Sub tables use their 1-based position among the parent's children and
					// top-level tables use 1, so the third sub table gets 3.
					idx = (isSubTable()) ? (((Table) getParent()).getComponentIndex(this) + 1) : 1;				
				}
		
				// get the column count
				int colCount = getColumnCount();
				
				// leading separator row with white background
				renderRowSeparator(staxWriter, true, colCount, "#ffffff");

				// display text for empty tables, "no items found in the list"
				if ((getRowCount() == 0) && displayEmptyTableText) {
					staxWriter.writeStartElement("tr");
					
					if (getTableHeader().isCollapsable() && isSubTable()) {
						staxWriter.writeAttribute("id", getContext().getUniqueID() + "_toggle_" + idx + "_" + 1);	
					}
	
					writeAttributes(staxWriter, true);
	
					staxWriter.writeStartElement("td");
					staxWriter.writeAttribute("class", "cogstyle-table-text cogstyle-table-empty");  //$NON-NLS-1$
					// Spans twice the column count so the message covers every data and separator
					// cell; with 3 columns the colspan is 6.
					staxWriter.writeAttribute("colspan", Integer.toString(colCount * 2));
					
					staxWriter.writeCharacters(
							MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(), "IDS_PAGER_ITEMS_FOUND"));						
					staxWriter.writeEndElement(); // TD
					staxWriter.writeEndElement(); // TR
				}
		
				// ----------------------------------------------------------------------------------------------------
				// Create model markup rowwise with columns inside
				// ----------------------------------------------------------------------------------------------------
				CheckBox checkBox = new CheckBox();
		        
		        // "background" gives alternating row classes and "line" gives a grey separator
		        // after each row, both only while the table supports the preference.
		        String listViewSeparator = getContext().getEnv().getPreference("listViewSeparator");
				Attributes rowAttributes = new Attributes();
				Attributes defaultRowAttributes = new Attributes();
		        
		        for (int row = 0; row < getRowCount(); row++) {
		        	
		            staxWriter.writeStartElement("tr");
		        	
		        	// initialize the row renderer
		            if (tableRowRenderer != null) {
                        tableRowRenderer.init(this, row);
                        rowAttributes = tableRowRenderer.getRowAttributes();
                        if (rowAttributes == null) {
                        	// A null from the renderer falls back to one Attributes instance
                        	// shared by all such rows.
                        	rowAttributes = defaultRowAttributes;
                        }
                        
	        			// A leading separator turns the row already opened into the separator row,
	        			// closes it, and opens a fresh row for the data, so the attributes written
	        			// later land on the data row.
	        			if (tableRowRenderer.getTableRowSeparator(false) != null) {
							staxWriter.writeAttribute("role", "separator");
	        				staxWriter.writeStartElement("td");   
	        				
	        				// Covers the data and separator cells of the row, 2n-1, without the
	        				// extra group action column that renderRowSeparator adds.
	        				staxWriter.writeAttribute("colspan", Integer.toString((colCount * 2) - 1));						
	        				StringBuffer style = new StringBuffer("height:1px;padding:0;margin:0;white-space: nowrap;");
	        				// check if table row style wants a solid line or dashed line
	        				if (tableRowRenderer.getTableRowSeparator(false).isSolid()) {
								style.append(";background-color:#cccccc;border:1px");
	        				}
	        				
	        				staxWriter.writeAttribute("style", style.toString());
	        				
	        				staxWriter.writeEndElement(); // TD
	                        staxWriter.writeEndElement(); // TR
	                  		
	        				staxWriter.writeStartElement("tr");   
	        			}

                        // create the action
                        AbstractAction action = tableRowRenderer.getSelectionAction();
                        if (action != null) {
                        	rowAttributes.setAttribute("cogtype", action.getCogType());
                        	rowAttributes.setAttribute("cogparam", action.getCogParam().toString());
                        }

                        // set row selection highlight
                        selectedRowStateKey = tableRowRenderer.getSelectedRowStateKey(); 
                        if (selectedRowStateKey != null) {
                        	rowAttributes.setAttribute("key", selectedRowStateKey);
                        } 		            	
	        		}
		            
					// if the table is collapsable add ID on the row start
					if (getTableHeader().isCollapsable()) {
						// Row ids combine the unique id, the table index, the collapse index and a
						// 1-based row number; with table index 2, collapse index 3 and row 0 the
						// id ends in "2_row_3_1".
						String rowId = getContext().getUniqueID() + getTableIdx() + "_row_" + idx + "_" + (row + 1);
						rowAttributes.setAttribute("id", rowId);

						if (!getTableHeader().isExpanded()) {
							rowAttributes.setAttribute("style", "display:none");
						}
					}

                    // A selected row carries the selected style in "class" and its normal row
                    // class in "origclass", so both reach the markup.
                    String className = "class";
			        if (isRowSelected(row)) {
			        	rowAttributes.setAttribute("class", "cogstyle-table-row-selected");
				        className = "origclass";
			        }

			        // if the preference is background, add the alternate row class to odd rows, this
			        // makes alternating color between rows
			        if (supportsListViewSeparatorPreference && "background".equals(listViewSeparator)) { //$NON-NLS-1$
						// Zero-based odd rows, that is the second, fourth and so on, get the
						// alternate class.
						if ((row % 2) != 0) {
							rowAttributes.setAttribute(className, "cogstyle-table-row-alternate");
						} else {
			            	rowAttributes.setAttribute(className, "cogstyle-table-row-default");
			            }   		        	
			        } else {
			        	rowAttributes.setAttribute(className, "cogstyle-table-row-default");
			        }

    		    	rowAttributes.writeAttributes(staxWriter, true);

					if (getTableHeader().isCollapsable()) {
						staxWriter.writeEmptyElement("td");
					}
					
					// create the toggler action
					CheckBoxTogglerAction defaultTogglerAction = new CheckBoxTogglerAction("checkbox_toggle");
					
	                for (int col = 0; col <colCount; col++) {
						// get the header column
						TableColumn tableColumn = getColumn(col);
						// Hidden or missing columns produce no cell; the separator before the next
						// column still depends only on its index.
						if (tableColumn == null || !tableColumn.isVisible()) {
							continue;
						}

	                    int columnModelIdx = tableColumn.getModelIndex();
						// The renderer is looked up with the view column, the value with its
						// model index.
						ITableCellRenderer renderer = getTableCellRenderer(row, col);
						Object value = getActiveModel().getValueAt(row, columnModelIdx);

						// for each cell of data, render it inside a <td></td> cell
						Component component = renderer.getTableCellRendererComponent(this, value, isRowSelected(row), false, row, columnModelIdx);
							
	    				if (col > 0) {
	    					// Separators between data cells carry no image.
	    					renderColSeparator(staxWriter, false, getContext(), false);
	    				}

	    				// The checkbox cell is written for every row while group actions are
	    				// supported, even for rows without a group action key, so each row has the
	    				// same cell count.
	    				if (supportsGroupActions() && col == 0) {
	    					staxWriter.writeStartElement("td");
	    					staxWriter.writeAttribute("class", "cogstyle-table-row-default");
	    					staxWriter.writeAttribute("nowrap","");
	    					staxWriter.writeAttribute("headers","_THIS_table_checkbox");
	    					if (tableRowRenderer != null) {
		    					if (tableRowRenderer.getGroupActionKey() != null) {
		    						if (!displayGroupActions) {
		    							// One CheckBox is reused for every row; once hidden it
		    							// stays hidden for the rest of the render.
		    							checkBox.setVisible(false);
		    						}
		    						
		    						// create a checkbox to start with
		    						checkBox.setID("table_checkbox_" + row);
		    						checkBox.setContext(getContext());
		    						
		    						// set the parameters for the check box
		    						if (tableRowRenderer.getGroupActionKey() != null) {
		    							checkBox.setAttribute("value", tableRowRenderer.getGroupActionKey());
		    						}

		    						// does the row renderers group action override our default?
		    						if (tableRowRenderer.getGroupAction() != null) {
		    							checkBox.setAction(tableRowRenderer.getGroupAction());
		    						} else {
		    							checkBox.setAction(defaultTogglerAction);
		    						}
		    								
		    						// Checked when this row's key is in the group action client
		    						// state; selectedRowStateKey was set for this row above.
		    						if (grpActionRows != null && selectedRowStateKey != null && JSONUtils.indexOfArray(grpActionRows, selectedRowStateKey) > -1) {
		    							checkBox.setChecked(true);
		    						} else {
		    							checkBox.setChecked(false);
		    						}	    						
		    						
		    						checkBox.setToolTip(
		    								MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(), "IDS_TABLE_SELECT", new String[] {String.valueOf(value)})
		    						);
		    								
		    						checkBox.init();
		    						checkBox.writeMarkup(staxWriter);
		    					} 		    					
	    					}
	    					staxWriter.writeEndElement();
	    					renderColSeparator(staxWriter, false, getContext(), false);
	    				}

						// write the data cell
	    				staxWriter.writeStartElement("td");
	    				// Alignment comes from the view column, while the content used the model
	    				// index.
	    				getColumn(col).writeAttributes(this, staxWriter); // sets the horizontal/vertical alignment attributes
	    				staxWriter.writeAttribute("nowrap",""); 
	    				if (component != null && component.isRenderable()) {
	    					component.setContext(getContext());
	    					component.init();
	    					component.writeMarkup(staxWriter);
	    				}
	    				staxWriter.writeEndElement();
	                }
					staxWriter.writeEndElement(); // TR

		            // check for table row separator
					if (tableRowRenderer != null) {
			            // A renderer's trailing separator takes precedence over the "line"
			            // preference.
			            if (tableRowRenderer.getTableRowSeparator(true) != null) {
			            	// render markup
			            	renderRowSeparator(staxWriter, tableRowRenderer.getTableRowSeparator(true).isSolid(), colCount, "#cccccc");
			            } else if (supportsListViewSeparatorPreference && "line".equals(listViewSeparator)) {
			            	renderRowSeparator(staxWriter, true, colCount, "#cccccc");
			            }
					} else if (supportsListViewSeparatorPreference && "line".equals(listViewSeparator)) {
		            	renderRowSeparator(staxWriter, true, colCount, "#cccccc");
		            }
		        }
			}
    	} catch(Exception e) {
    		// Any failure, including stream errors, is wrapped in J2HTMLException.
    		throw new J2HTMLException(e);
    	}
    }            
    
    /**
     * Generate the row/horizontal separator
     * @param isSolid
     * @param colCount
     * @param colour
     * @throws XMLStreamException
     */
    private void renderRowSeparator(XMLStreamWriter staxWriter, boolean isSolid, int colCount, String colour) throws XMLStreamException {
		staxWriter.writeStartElement("tr");   
		staxWriter.writeAttribute("role", "separator");
		
		staxWriter.writeStartElement("td");
		
		// check how to span column based on group action values
		int actualColCount = supportsGroupActions ? (colCount + 1) :  colCount;
		// Each data column is followed by a separator cell except the last, and group actions add
		// a checkbox cell plus its separator. So 3 columns span 5 cells, or 7 with group actions.
		int colSpan = (2 * actualColCount) - 1;
		
		staxWriter.writeAttribute("colspan", Integer.toString(colSpan));
		StringBuffer style = new StringBuffer("height:1px;padding:0;margin:0");
		if (isSolid) { 
        	style.append(";background-color:").append(colour).append(";border:1px");
		}
		staxWriter.writeAttribute("style", style.toString());
		
		staxWriter.writeEndElement();
		staxWriter.writeEndElement();
	}

	/**
	 * Renders the column "separation" pixel
	 *
	 */
    protected void renderColSeparator(XMLStreamWriter staxWriter, boolean bVisible, IContext context, boolean bInHeader) throws XMLStreamException, J2HTMLException {
        // Write the column separator TD, IMG
    	staxWriter.writeStartElement(bInHeader?"th":"td");
    	staxWriter.writeAttribute("role", "separator");
    	staxWriter.writeAttribute("height", "15"); 
    	staxWriter.writeAttribute("width", "1"); 
    	if (bInHeader) {
	    	staxWriter.writeAttribute("scope", "col");
    	}
    	// The image exists only after init has run.
    	if (bVisible) {
       		colSeparatorImg.setContext(context);
       		colSeparatorImg.writeMarkup(staxWriter);
    	}
        staxWriter.writeEndElement();   
    }
    
 	/*##################################################################
	 *                 Sub/Nested Tables & Multi-Column Tables
	 ##################################################################*/
 	/**
 	 * Returns the Table Sort Filter Model
 	 */
   	public ISortFilterTableModel getSortFilterTableModel() {
   		if (sortFilterModel == null) {
        	DefaultSortFilterTableModel sortModel = new DefaultSortFilterTableModel(this);
           	// Until this model is set, getActiveModel returns the data model, so the summary is
           	// taken from it.
           	sortModel.setSummary(getActiveModel().getSummary());
                
           	setSortFilterTableModel(sortModel);
   		}
   		
   		return sortFilterModel;
   	}
   	
   	/**
   	 * Sets the Table Sort Filter Model
   	 */
   	public void setSortFilterTableModel(ISortFilterTableModel sortFilterTableModel) {
		sortFilterModel = sortFilterTableModel;
   	}
   	
   	/** sets display empty table text flag */
   	public void setDisplayEmptyTableText(boolean display) {
   		displayEmptyTableText = display;
   	}
   	
 	/**
 	 * Sets the flag that indicates if the table is nested
 	 */
	private void setSubTable(boolean isSubTable) {
		subTable = isSubTable;
        // Also marks the header as a sub header.
        getTableHeader().setSubHeader(isSubTable);
	}
	
	/**
	 * Returns if the table is a sub table
	 * 
	 * @return  true - if table is a sub table
	 */
	public boolean isSubTable() {
		return subTable;
	}
    
    /**
     * Adds a table as a nested table at the given index
     * @param subTable
     * @param index
     */
    public void addSubTable(Table subTable, int index) {
        add(subTable, index);
    }

    /**
	 * Adds a table as a nested table
	 * 
	 * @param subTable
	 */
	public void addSubTable(Table subTable) {
		add(subTable);
	}
	
    /**
     * Adds tables as nested tables
     * @param tables
     */
    public void addSubTables(Table[] tables) {
        addAll(tables);
    }

    /**
	 * Get the models for a subtable
	 *  
	 * @return the data models of the sub tables.
	 */
	public ITableModel[] getSubTableModels() {
		ITableModel[] models = new ITableModel[getComponentCount()];
		
		for (int i = 0; i < getComponentCount(); i++) {
			// Every child component must be a Table, or the cast throws ClassCastException.
			models[i] = ((Table)getComponent(i)).getModel();
		}
		
		return models;
	}
	
	/**
	 * Initialize the sub-tables of the table from this table's settings.
	 */
	private void initSubTables() throws J2HTMLException {
		for (int i = 0; i < getComponentCount(); i++) {
			Table subTable = (Table)getComponent(i);
			subTable.setSubTable(true);
			subTable.setSortable(isSortable());
			subTable.setFilterable(isFilterable());
			subTable.getTableHeader();
			
			// the subtable inherits the column model of the main table
			subTable.setColumnModel(getColumnModel());

			subTable.getTableHeader().setCollapsable(getTableHeader().isCollapsable());
			
	    	Iterator iter = getAttributeNames();
	    	while (iter.hasNext()) {
	    		String name = (String) iter.next();
	    		// Copies the parent's attributes, overwriting any the sub table set under the same
	    		// names.
	    		subTable.setAttribute(name, getAttribute(name));
			}

	    	// Toggler ids use the parent's table index and the sub table's 1-based position.
	    	subTable.getTableHeader().setTogglerId(getTableIdx() + "_toggle", i+1);
		}            	
	}
 	
    
    
    
	/*##################################################################
	 *                         Defaults
	 ##################################################################*/
 	/**
	 * Set default attributes for the table.
	 */
	private void setDefaultAttributes() {
		// Besides clearing the flag, this resets the sort range and clears the sortable flag on
		// any existing columns.
		setSortable(false);
		filterable = false;
		displayEmptyTableText = true;
		setWidth("100%");
	}
  
	public void setRowRenderer(ITableRowRenderer tableRowRenderer) {
		this.tableRowRenderer = tableRowRenderer;
	}

    public ITableRowRenderer getRowRenderer() {
        return tableRowRenderer;
    }
    
	public boolean supportsGroupActions() {
		return supportsGroupActions;
	}
	
	public boolean displayGroupActions() {
		return displayGroupActions;
	}

	public void setSupportsGroupActions(boolean supportsGroupActions) {
		setSupportsGroupActions(supportsGroupActions, true);
	}

	public void setSupportsGroupActions(boolean supportsGroupActions, boolean display) {
		// Overloads with fewer than three arguments turn persistence off, although the field
		// starts as true.
		setSupportsGroupActions(supportsGroupActions, display, false);
	}

	public void setSupportsGroupActions(boolean supportsGroupActions, boolean display, boolean persist) {
		this.supportsGroupActions = supportsGroupActions;
		this.displayGroupActions = display;
		this.persistGroupActions = persist;
	}

	public void setSupportsListViewSeparatorPreference(boolean supportsListViewSeparatorPreference) {
		this.supportsListViewSeparatorPreference = supportsListViewSeparatorPreference;
	}
	
	public boolean supportsListViewSeparatorPreference() {
		return supportsListViewSeparatorPreference;
	}
	
	/**
     * Returns the String array of client state keys that 
     * are transient and should not persist.
     * 
     * @return String[] skipped client state keys
     */
    @Override
    public String[] getSkipPersistClientState() { 
        // Null means no key is skipped; otherwise the checked group action rows are left out of
        // persisted client state.
        return persistGroupActions ? null : new String[] {Table.CLIENTSTATE_GROUP_ACTION_ROWS};  
    }	
}
