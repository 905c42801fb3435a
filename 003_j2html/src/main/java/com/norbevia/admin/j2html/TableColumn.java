package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.ReflectionUtils;
import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.TableColumnFilter;

import java.util.Comparator;

/**
 * Describes a table column: its model index, renderers, header and footer values,
 * and its sorting, filtering and wrapping settings.
 */
public class TableColumn extends TableLayoutConstraint {
	/**
	 * Compared case-insensitively, so "hide" also hides the column.
	 */
	private static final String HIDDEN_CELL_RENDERER_KEY = "HIDE";

	/**
	 * Index into the table model, not the display position; the footer passes it to the renderer
	 * as the column argument.
	 */
	private int modelIndex;

	private Object headerValue;

	private Object footerValue;

	private ITableCellRenderer cellRenderer;

	private ITableCellRenderer headerRenderer;

	private ITableCellRenderer footerRenderer;

	private boolean sortable = false;

	private boolean sorted = false;
	
	private boolean ascending = false;
	
	private boolean visible = true;
	
	private Comparator comparator;
	
	private TableColumnFilter filter;
	
	private boolean wordWrap = false;
	
	private boolean threeStageSort = false;

	public TableColumn(int modelIndex) {
		// No renderer of its own, so Table.getTableCellRenderer uses the table's default renderers,
		// those set with setDefaultRenderer included.
		this(modelIndex, null);
	}

	public TableColumn(int modelIndex, ITableCellRenderer cellRenderer) {
		this.modelIndex = modelIndex;
		this.cellRenderer = cellRenderer;
	}

	/**
	 * @param headerValue
	 */
	public void setHeaderValue(Object headerValue) {
		this.headerValue = headerValue;
	}

	
	/**
	 * @return Object
	 */
	public Object getHeaderValue() {
		return this.headerValue;
	}

	
	/**
	 * @param footerValue the footer value
	 */
	public void setFooterValue(Object footerValue) {
		this.footerValue = footerValue;
	}

	
	/**
	 * @return the footer value, or an empty string if none is set
	 */
	public Object getFooterValue() {
		// Never returns null; an unset footer yields "", which is what the footer renderer
		// receives.
		return this.footerValue == null?"":footerValue;
	}
	
	
	/**
	 * @param headerRenderer
	 */
	public void setHeaderRenderer(ITableCellRenderer headerRenderer) {
		this.headerRenderer = headerRenderer;
	}

	
	/**
	 * @return ITableCellRenderer
	 */
	public ITableCellRenderer getHeaderRenderer() {
		return this.headerRenderer;
	}
	
	
	/**
	 * @param footerRenderer
	 */
	public void setFooterRenderer(ITableCellRenderer footerRenderer) {
		this.footerRenderer = footerRenderer;
	}

	
	/**
	 * @return ITableCellRenderer
	 */
	public ITableCellRenderer getFooterRenderer() {
		return this.footerRenderer;
	}
	

	/**
	 * @param renderer
	 */
	public void setCellRenderer(ITableCellRenderer renderer) {
		this.cellRenderer = renderer;
	}

	/**
	 * A null name is ignored. "HIDE" only hides the column and keeps the current renderer.
	 */
	public void setCellRenderer(String rendererClassName) {
		//if the renderer class name is set to hide, then the column will not be allowed rendering
		if (rendererClassName != null){
			if(rendererClassName.equalsIgnoreCase(HIDDEN_CELL_RENDERER_KEY)){
				this.setVisible(false);
			} else {
				//any other cell renderer specified in the class name is instantiated through reflections
				try{
					// The class must implement ITableCellRenderer. On any failure the error is
					// logged and the previous renderer stays.
					this.setCellRenderer((ITableCellRenderer) ReflectionUtils.newInstance(rendererClassName, ITableCellRenderer.class));					
				}
				catch(Exception e){
					//catch the exception and log the error
					J2HTMLLogger.getInstance().error("A reflection error occured trying to instantiate a " + ITableCellRenderer.class.getName() 
							+ " renderer for class: " + rendererClassName,e);					
				}
			}
		}
	}
	
	
	/**
	 * @return ITableCellRenderer
	 */
	public ITableCellRenderer getCellRenderer() {
		return this.cellRenderer;
	}

	
	/**
	 * @return
	 */
	public int getModelIndex() {
		return this.modelIndex;
	}

	
	/**
	 * @param modelIndex
	 */
	public void setModelIndex(int modelIndex) {
		this.modelIndex = modelIndex;
	}

	
	/**
	 * @param sortable
	 */
	public void setSortable(boolean sortable) {
		// The one-argument form also resets threeStageSort to false.
		this.setSortable(sortable, false);
	}

	public boolean isThreeStageSort() {
		return threeStageSort;
	}
	public void setThreeStageSort(boolean threeStageSort) {
		this.threeStageSort = threeStageSort;
	}

	/**
	 * @param sortable
	 * @param threeStageSort
	 */
	public void setSortable(boolean sortable, boolean threeStageSort) {
		// Both flags are overwritten together; pass the current threeStageSort to keep it.
		this.sortable = sortable;
		this.threeStageSort=threeStageSort;		
	}

	
	/**
	 * @return
	 */
	public boolean isSortable() {
		return sortable;
	}

	
	/**
	 * @return
	 */
	public boolean isSorted() {
		return this.sorted;
	}
	
	
	/**
	 * @return True if sorted ascending
	 */
	public boolean isAscending() {
		return this.ascending;
	}

	
	/**
	 * @param isSorted
	 * @param isAscending
	 */
	void setSorted(boolean isSorted, boolean isAscending) {
		// a sorted column is always sortable
		this.setSortable(true, this.threeStageSort);
		
		// ascending is stored even when isSorted is false.
		this.sorted = isSorted;
		this.ascending = isAscending;
	}

	
	/**
	 * @param comparator
	 */
	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	
	/**
	 * @return Comparator
	 */
	public Comparator getComparator() {
		return this.comparator;
	}

	
	public TableColumnFilter getFilter() {
		return filter;
	}
	public void setFilter(TableColumnFilter filter) {
		this.filter = filter;
	}
	
	
	/**
	 * Set rendering hint for the html component corresponding to this table column:
	 * whether its content may be wrapped over multiple lines.
	 * @param wordWrap
	 */
	public void setWhiteSpaceWordWrap(boolean wordWrap) {
		this.wordWrap = wordWrap;
	}
	

	/**
	 * Indicates whether the html component corresponding to this table column may be wrapped over multiple lines
	 * @return
	 */
	public boolean isWhiteSpaceWordWrap() {
		return wordWrap;
	}

	
}
