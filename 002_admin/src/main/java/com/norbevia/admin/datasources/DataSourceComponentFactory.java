/*
 * Builds the page component that lists a package's data sources. The package given to the
 * constructor becomes a DataSourceTableModel with one row per data source. That model becomes a
 * sortable two-column table (icon, name), and the table is placed in a layout inside a section
 * pane whose description names the package. Column 0 of each row holds the DataSource itself, so
 * DataSourceIconCellRenderer can read its icon, tool tip and hidden flag; column 1 holds the name.
 * The readers passed in are not used.
 */
package com.norbevia.admin.datasources;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.DefaultTableLayoutHandler;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.MainContentLink;
import com.norbevia.admin.j2html.SectionPane;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.control.DefaultControlledComponentFactory;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ImageTableCellRenderer;

import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DataSourceComponentFactory extends DefaultControlledComponentFactory implements IControlledComponentFactory {
	
	/**
	 * These indexes must match the column order in createDataSourceModel and the row layout in
	 * addDataSourcesInModel.
	 */
	public static final int COL_IDX_ICON = 0;
	public static final int COL_IDX_NAME = 1;
	
	private DataSourcePackage dataSourcePackage = null;
	
	public DataSourceComponentFactory(DataSourcePackage dataSourcePackage) {
		this.dataSourcePackage = dataSourcePackage;
	}

	public ControlledComponent createControlledComponent(IContext context, Map<String, XMLStreamReader> readers) throws J2HTMLException {
				
		return createControlledComponent(context);

	}
	
	/**
	 * An XMLStreamException from building the model is wrapped in a J2HTMLException that keeps the
	 * cause. The model summary set here and the section description both use the same localized
	 * key with the package name.
	 */
	ControlledComponent createControlledComponent(IContext context) throws J2HTMLException {
		
		DataSourceTableModel dataSourceModel = null;
		DataSourceComponent dataSourceComponent = null;
				
		try {
			
			dataSourceModel = createDataSourceModel();	
			dataSourceModel.setSummary(context.localize("IDS_PDS_DESC", new String[] {dataSourcePackage.getName()}));
			dataSourceComponent = createDataSourceComponent(context, dataSourceModel);
			
			
		} catch (XMLStreamException xmle) {
			
			throw new J2HTMLException("Failed reading the xml input while generating the controlled component for the datasource",
									  xmle);
		}				
	
		return dataSourceComponent;
		
	}

	/**
	 * A null or empty data source list gives a model with the two columns and no rows.
	 */
	DataSourceTableModel createDataSourceModel() throws XMLStreamException {
		
		DataSourceTableModel dataSourceModel = new DataSourceTableModel();
		
		List<DataSource> dataSources = null;
		
		dataSourceModel.addColumn("Icon");
		dataSourceModel.addColumn("Name");

        dataSourceModel.setPackageName(dataSourcePackage.getName());

		dataSources = dataSourcePackage.getDataSources();
		
		if (dataSources != null) {
			
			if (!dataSources.isEmpty()) {
				
				//Add one table row per data source.
				addDataSourcesInModel(dataSources, dataSourceModel);
			}
			
		}
		
		return dataSourceModel;
	}
	
	/**
	 * The section holds a MainContentLink followed by the table layout, in that order, and has no
	 * separator.
	 */
	DataSourceComponent createDataSourceComponent(IContext context, DataSourceTableModel dataSourceModel) {
		
		DataSourceComponent dataSourceComponent = null;
		Table dataSourcesTable = null;
		TableLayoutPane dataSourcesLayout = null;
		SectionPane dataSourceSection = new SectionPane();
		
		dataSourceComponent = new DataSourceComponent(context);

		dataSourcesTable = createTable(context, dataSourceModel);
		
		dataSourcesLayout = createTableLayoutPane(context, dataSourcesTable);
		
		dataSourceSection.setSeparator(false);
		dataSourceSection.setDescription(context.localize("IDS_PDS_DESC", new String[] {dataSourcePackage.getName()}));
		dataSourceSection.add(new MainContentLink());
		dataSourceSection.add(dataSourcesLayout);

		dataSourceComponent.add(dataSourceSection);
		
		return dataSourceComponent;
		
	}
	
	/**
	 * The table is the only child added to the layout handler.
	 */
	private TableLayoutPane createTableLayoutPane(IContext context, Table table) {
		
		TableLayoutPane layoutPane = null;
		DefaultTableLayoutHandler tableLayoutHandler = null;
		
		layoutPane = new TableLayoutPane(1, 1);
		
		tableLayoutHandler = new DefaultTableLayoutHandler();
			
		tableLayoutHandler.add(table, 0, 0, null);
		
		tableLayoutHandler.getDefaultConstraint().setPadding("5 0 0 0");
		
		layoutPane.setTableLayoutHandler(tableLayoutHandler);
		
		return layoutPane;		
	}
	
	private Table createTable(IContext context, DefaultTableModel dataSourcesTableModel) {
		
		Table dataSourcesTable  = null;
		
		//Build the table from the data source model.
		dataSourcesTable = new Table(dataSourcesTableModel);
		
		// The columns are created from the model's two columns here; the format methods below
		// fetch them by index, so this call must run first.
		dataSourcesTable.createDefaultColumnsFromModel();
		
		dataSourcesTable.setSortable(true);
		
		//Sort on the Name column.
		dataSourcesTable.setSortedColumn(COL_IDX_NAME, true, true);
		
		//Configure icon column.
		formatIconColumn(dataSourcesTable, context);
		
		//Configure name column.
		formatDataSourceNameColumn(dataSourcesTable, context);

		return dataSourcesTable;
		
	}
	
	/**
	 * The icon column gets an empty header, a fixed 16px width and no sorting. Its cells hold
	 * DataSource objects, which DataSourceIconCellRenderer draws as images.
	 */
	private void formatIconColumn(Table dataSourcesTable, IContext context) {
		
		TableColumn iconColumn = null;
		
		iconColumn = dataSourcesTable.getColumn(COL_IDX_ICON);
		
		iconColumn.setHeaderValue("");
		
		iconColumn.setWidth("16px");
		
		iconColumn.setHeaderRenderer(new DefaultTableCellRenderer());
		
		iconColumn.setCellRenderer(new DataSourceIconCellRenderer());
		
		iconColumn.setSortable(false, false);
		
	}
	
	private void formatDataSourceNameColumn(Table dataSourcesTable, IContext context) {
		
		TableColumn dataSourceNameColumn = null;
		
		dataSourceNameColumn = dataSourcesTable.getColumn(COL_IDX_NAME);
		
		dataSourceNameColumn.setHeaderValue(context.localize("IDS_HEADING_NAME"));
		
		dataSourceNameColumn.setAlign("left");
		
		dataSourceNameColumn.setHeaderRenderer(new DefaultTableCellRenderer());
		
		dataSourceNameColumn.setWordWrap(true);
		
		dataSourceNameColumn.setSortable(true, false);
		
		
	}	

	/**
	 * Each row is {DataSource, name}; a null name leaves a null in column 1.
	 */
	private void addDataSourcesInModel(List<DataSource> dataSources, DataSourceTableModel dataSourceModel) {
		
	    for (DataSource dataSource : dataSources) {
	    	
	    	Object[] newRow = { dataSource, dataSource.getName() };
	    	
	    	dataSourceModel.addRow(newRow);
	    		    	
	    }	    
	}	
	
	/**
	 * A table model that also carries the package name, which createDataSourceModel sets.
	 */
	public class DataSourceTableModel extends DefaultTableModel {
		private String packageName = null;

        public String getPackageName() {
            return packageName;
        }

        void setPackageName(String pckgName) {
            packageName = pckgName;
        }


		private static final long serialVersionUID = -1527762997980926023L;
		
	}
	
	/**
	 * Returns fixed values: depth 0, zero rows and no target URI. Its content comes only from the
	 * section added in createDataSourceComponent.
	 */
	public class DataSourceComponent extends ControlledComponent {
		
		public DataSourceComponent(IContext context) {
			super(context);
		}

		public int getDepth() {
			return 0;
		}

		public int getNumRow() {
			return 0;
		}

		public String getTargetURI() {
			return null;
		}
		
	}
	
	/**
	 * A single Image, created in the constructor, is reused for every cell. Each call overwrites
	 * its path, tool tip and disabled state, so the returned component shows only the most recent
	 * row and must be used before the next call.
	 */
	public class DataSourceIconCellRenderer extends ImageTableCellRenderer{

		public DataSourceIconCellRenderer() {
			
			super();
			
			setImage(new Image());
		
		}
		
		public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean isFocus, int row, int column) {
						
			DataSource dataSource = null;
			
			// The value is expected to be the DataSource that addDataSourcesInModel placed in
			// column 0; any other value type fails this cast.
			dataSource = (DataSource) value;
			
			getImage().setPath(dataSource.getIconUrl(), true);
			
			getImage().setToolTip(dataSource.getIconToolTip());

			// A hidden data source is shown as a disabled icon.
			getImage().setDisabled(dataSource.isHidden());
			
			return getImage();
			
		}	
		
	}

}
