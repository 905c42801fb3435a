/*
 * Builds an admin component that shows a user's data source credentials as a sortable table.
 * createControlledComponent(IContext, Map) first stores the context and the user's write flag,
 * then takes the reader filed under "dataSourceCredentials". It parses that reader into
 * DataSourceCredential objects, checks each one and adds it as a table row, then wraps the table
 * in a section. Last, it republishes the client's pending deletion list from request state. The
 * context must be set before the table is built, because building localizes strings and reads
 * canWrite. Row checkboxes and a Remove link appear only when the table has rows and the user can
 * write.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.DefaultTableLayoutHandler;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Link;
import com.norbevia.admin.j2html.Panel;
import com.norbevia.admin.j2html.SectionPane;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.TableLayoutConstraint;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.CheckBoxTogglerAction;
import com.norbevia.admin.j2html.control.DefaultControlledComponentFactory;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.TableRowSeparator;
import com.norbevia.admin.portal.common.CommonError;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DataSourceCredentialsComponentFactory extends DefaultControlledComponentFactory implements IControlledComponentFactory
{
    static final int COLUMN_NBR = 3;
    /**
     * These index constants must match the order of the addColumn calls in createTableModel: name
     * at 0, connection name at 1, the whole credential object at 2.
     */
    static final int DATA_COL_IDX = 2;
    static final int DATA_SOURCE_NAME_COL_IDX = 0;
    static final int DATA_SOURCE_CONN_NAME_COL_IDX = 1;
    /**
     * Per-call state: this field, context and canWrite are all overwritten at the start of each
     * createControlledComponent call, and the building methods read them from here.
     */
    private XMLStreamReader dataSourceCredentialsReader = null;
    private IContext context;
    /**
     * Cached from Utils.getWriteAccess when the context is set, so the table and button panel read
     * one value for the whole build.
     */
    private boolean canWrite = false;
    /* 
     * @see com.norbevia.admin.j2html.control.IControlledComponentFactory#createControlledComponent(com.norbevia.admin.j2html.control.IContext, java.util.Map)
     */
    public ControlledComponent createControlledComponent(IContext context, Map<String, XMLStreamReader> readers) throws J2HTMLException
    {
        ControlledComponent controlledComponent = null;
        // The order is required: the context must come first because later steps localize text and
        // test canWrite, and the reader must exist before the model parses it. Either failing
        // throws J2HTMLException before any component is made.
        setContext(context);
        setDataSourceCreadentialReader(readers);
        controlledComponent = createControlledComponent();
        return controlledComponent;
    }
    void setContext(IContext context)throws J2HTMLException
    {
        if(context == null)
        {
            throw new J2HTMLException(CommonError.UNDEFINED_CONTEXT.getMsg());
        }
        this.context = context;
        //check if the user has write access
        canWrite = Utils.getWriteAccess(this.context);
    }
    void setDataSourceCreadentialReader(Map<String, XMLStreamReader> readers)throws J2HTMLException
    {
        if(readers != null)
        {
            // Only the entry under this key is used; any other readers in the map are ignored.
            dataSourceCredentialsReader = readers.get("dataSourceCredentials");  
        }
        if(dataSourceCredentialsReader == null)
        {
            throw new J2HTMLException(Error.UNDEFINED_DATA_SOURCE_CREDENTIALS_READER.getMsg());
        }
        
    }
    ControlledComponent createControlledComponent() throws J2HTMLException
    {
        DefaultTableModel tableModel = null;
        ControlledComponent controlledComponent = null;
        // The model is filled before layout because the layout, selection support and table width
        // all depend on its row count.
        tableModel = createTableModel();
        controlledComponent = createControlledComponent(tableModel);
        // Runs after the component exists because the deletion list is attached to it as a client
        // variable.
        setClientStateVariable(controlledComponent);
        return controlledComponent;
    }
    DefaultTableModel createTableModel()throws J2HTMLException
    {
        List<DataSourceCredential> list = null;
        DefaultTableModel tableModel = null;
        DataSourceCredential dataSourceCredential;
        try
        {
            tableModel = new DataSourceCredentialsTableModel();
            // Column names are added in the order given by the index constants; reordering them
            // would break the column formatting and the renderer's lookup of column 2.
            tableModel.addColumn("dataSourceName");
            tableModel.addColumn("dataSourceConnectionName");
            tableModel.addColumn("data");
            tableModel.setSummary(context.localize("IDS_DSC_TABLE_SUMMARY"));
            // The whole stream is read up front; a malformed stream surfaces as XMLStreamException
            // and is wrapped as READING_DATA_SOURCE_CREDENTIALS.
            list = DataSourceCredential.fromXmlStreamReader(dataSourceCredentialsReader);
            for(DataSourceCredential creds: list )
            {
                dataSourceCredential = creds;
                // One credential missing its name, connection name or store id aborts the whole
                // build, so no partial table is ever returned.
                validateDataSourceCredential(dataSourceCredential);
                addNewDataSourceCredentialInModel(dataSourceCredential, tableModel);
            }
        }
        catch(XMLStreamException xmle)
        {
            throw new J2HTMLException(Error.READING_DATA_SOURCE_CREDENTIALS.getMsg(), xmle);        
        }
        catch(J2HTMLException j2htmle)
        {
            //just rethrow
            throw j2htmle;       
        }
        return tableModel;
    }
    
    /**
     * Carries the ids the client had marked for deletion across a rerender. For example, a state
     * value of ["a","b"] becomes the public variable {"m_deletedIds":["a","b"]}.
     */
    private void setClientStateVariable(ControlledComponent controlledComponent)throws J2HTMLException
    {
        String toBeDeletedList = null;
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
        try
        {
            toBeDeletedList = context.getStateParameter("m_deletedIds");
            // A null or empty state value means there is nothing to restore, and no variable is
            // added.
            if(isDeletedListDefined(toBeDeletedList))
            {
                jsonArray = JSONArray.parse(toBeDeletedList);
                jsonObject = new JSONObject();
                jsonObject.put("m_deletedIds",jsonArray);
                controlledComponent.addClientPublicVariable(jsonObject, true);
            }
        }
        catch(IOException ioe)
        {
            // An IOException from JSONArray.parse, meaning the stored text is not a readable JSON
            // array, becomes INVALID_DELETED_DATA_SOURCE_CREDENTIAL_LIST.
            throw new J2HTMLException(Error.INVALID_DELETED_DATA_SOURCE_CREDENTIAL_LIST.getMsg(), ioe);                   
        }
    }
    
    private boolean isDeletedListDefined(String toBeDeletedList)
    {
        return toBeDeletedList != null && toBeDeletedList.length() > 0;
    }
    private boolean hasWritePermission()
    {
        return canWrite;
    }
    private boolean  doesSupportSelectableActions(DefaultTableModel model) 
    {
        // Selection is offered only when both hold: an empty table has nothing to select, and a
        // read-only user may not remove anything.
        return model.getRowCount() > 0 && hasWritePermission(); 
    }
    private void validateDataSourceCredential(DataSourceCredential dataSourceCredential)throws J2HTMLException
    {
        if(!dataSourceCredential.isDataSourceNameSet() || !dataSourceCredential.isDataSourceConnectionNameSet() || !dataSourceCredential.isStoreIdSet())
        {
            throw new J2HTMLException(Error.INVALID_DATA_SOURCE_CREDENTIAL.getMsg());
        }
    }
    private void addNewDataSourceCredentialInModel(DataSourceCredential dataSourceCredential, DefaultTableModel model)
    {
        // The third cell holds the credential object itself, so
        // DataSourceCredentialsRowRenderer.init can later read its store id from the hidden
        // column.
        Object[] newRow = {dataSourceCredential.getDataSourceName(), dataSourceCredential.getDataSourceConnectionName(), dataSourceCredential};
        model.addRow(newRow);        
    }
    private ControlledComponent createControlledComponent(DefaultTableModel tableModel)
    {
        DataSourceCredentialsComponent controlledComponent = null;
        TableLayoutPane tableLayoutPane = null;
    
        SectionPane mainSection = new SectionPane();
        
        controlledComponent = new DataSourceCredentialsComponent(context);
        tableLayoutPane = createTableLayoutPane(context,tableModel);
        mainSection.setSeparator(false);
        mainSection.setDescription(context.localize("IDS_DSC_DESC"));
        mainSection.setPadding("15 0 0 0"); //px
        mainSection.add(tableLayoutPane);

        controlledComponent.add(mainSection);
        return controlledComponent; 

    }
    private TableLayoutPane createTableLayoutPane(IContext context, DefaultTableModel tableModel)
    {
        TableLayoutPane tableLayoutPane = null;
        DefaultTableLayoutHandler defaultTableLayoutHandler = null;
        Table table = null;
        Panel buttonPanel = null;
        // With rows present the grid is two by two, leaving room for the button panel. An empty
        // table needs only one cell.
        if(tableModel.getRowCount() > 0)
            tableLayoutPane = new TableLayoutPane(2,2);
        else
            tableLayoutPane = new TableLayoutPane(1,1);         
        defaultTableLayoutHandler = new DefaultTableLayoutHandler();
        table = createTable(tableModel);
        addTableToTableLayout(table, defaultTableLayoutHandler);
        // The Remove panel is added under the same condition the table uses for its selection
        // checkboxes, so the link never appears without rows to select.
        if(doesSupportSelectableActions(tableModel))
        {
            buttonPanel = createButtonPanel();
            addButtonPanelToTableLayout(buttonPanel, defaultTableLayoutHandler);        
        }
        
        tableLayoutPane.setTableLayoutHandler(defaultTableLayoutHandler);
        return tableLayoutPane;
    }

    private void addTableToTableLayout(Table table, DefaultTableLayoutHandler tableLayoutHandler)
    {    
        tableLayoutHandler.add(table,0,0,null);
        tableLayoutHandler.getDefaultConstraint().setPadding("5 0 0 0");
    }  
    private void addButtonPanelToTableLayout(Panel buttonPanel, DefaultTableLayoutHandler tableLayoutHandler)
    {
        TableLayoutConstraint constraints = new TableLayoutConstraint();
        constraints.setAlign("right");
        tableLayoutHandler.add(buttonPanel,1,0,constraints);    
    }
    

    private Table createTable(DefaultTableModel model)
    {
        Table table = null;
        // Computed once and passed as both group-action flags, so the two flags always match.
        boolean doesSupportSelectableActions = doesSupportSelectableActions(model);
        table = new Table(model);
        // An empty table gets a fixed width of "400", because it has no content to size it.
        if(model.getRowCount() == 0)
            table.setWidth("400");
        table.createDefaultColumnsFromModel();
        table.setSortable(true);
        table.setSupportsGroupActions(doesSupportSelectableActions, doesSupportSelectableActions);  
        table.setRowRenderer(new DataSourceCredentialsRowRenderer());
        // The initial sort is on the data source name column.
        table.setSortedColumn(DATA_SOURCE_NAME_COL_IDX, true, true);
        // The format methods look up columns by index, so they must run after
        // createDefaultColumnsFromModel has created the columns.
        formatDataColumn(table);
        formatDataSourceNameColumn(table);
        formatDataSourceConnectionNameColumn(table);             
        return table;

    }
    
    private Panel createButtonPanel()
    {
        Panel buttonPanel = null;
        Link removeLink = null;
        buttonPanel = new Panel();
        removeLink = new Link(context.localize("IDS_REMOVE"));     
        // The link's action comes from DataSourceCredentialAction.createRemoveAction; this class
        // only places the link.
        removeLink.setAction(DataSourceCredentialAction.createRemoveAction());
        buttonPanel.add(removeLink);
        
        return buttonPanel;
    }
    private void formatDataSourceNameColumn(Table table)
    {
        TableColumn dataSourceColumn = null;
        dataSourceColumn = table.getColumn(DATA_SOURCE_NAME_COL_IDX);
        dataSourceColumn.setHeaderValue(context.localize("IDS_DSC_DATA_SOURCE_NAME"));
        dataSourceColumn.setAlign("left");  
        dataSourceColumn.setHeaderRenderer(new DefaultTableCellRenderer());
        dataSourceColumn.setWordWrap(true);
        dataSourceColumn.setSortable(true,false);

    }
    private void formatDataSourceConnectionNameColumn(Table table)
    {
        TableColumn dataSourceConnColumn = null;
        dataSourceConnColumn = table.getColumn(DATA_SOURCE_CONN_NAME_COL_IDX);
        dataSourceConnColumn.setHeaderValue(context.localize("IDS_DSC_DATA_SOURCE_CONN_NAME"));
        dataSourceConnColumn.setAlign("left");  
        dataSourceConnColumn.setHeaderRenderer(new DefaultTableCellRenderer());
        dataSourceConnColumn.setWordWrap(true);
        dataSourceConnColumn.setSortable(true,false);
    }
    private void formatDataColumn(Table table)
    {
        TableColumn dataColumn = null;      
        dataColumn = table.getColumn(DATA_COL_IDX);
        // The data column only carries the credential object to the row renderer, so it has an
        // empty header and is hidden from the page.
        dataColumn.setHeaderValue("");
        dataColumn.setVisible(false);
    }
   

    /**
     * Fixed results: depth 0, row count 0 and no target URI.
     */
    public class DataSourceCredentialsComponent extends ControlledComponent 
    {

        public DataSourceCredentialsComponent(IContext context) 
        {
            super(context);
        }

        @Override
        public int getDepth() 
        {
            return 0;
        }

        @Override
        public int getNumRow() 
        {
            return 0;
        }

        @Override
        public String getTargetURI() 
        {
            return null;
        }     
    }
    /**
     * init must run for a row before its key methods are used, since they read the credential it
     * loads from column 2. Selection keys are store ids, which validateDataSourceCredential
     * guaranteed are present, so checked rows identify credentials by store id.
     */
    public class DataSourceCredentialsRowRenderer implements ITableRowRenderer
    {
        DataSourceCredential dataSourceCredential = null;
        CheckBoxTogglerAction checkBoxTogglerAction = null;
        /**
         * constructor
         */
        public DataSourceCredentialsRowRenderer()
        {            
            checkBoxTogglerAction = new CheckBoxTogglerAction(null,null);
        }
        public AbstractAction getGroupAction() 
        {
            return checkBoxTogglerAction;
        }


        public String getGroupActionKey() 
        {       
            return getDataSourceCredential().getStoreId();         
        }

        public String getSelectedRowStateKey() 
        {
            return getDataSourceCredential().getStoreId(); 
        }


        public AbstractAction getSelectionAction() 
        {
            // No per-row selection action and no row separators are supplied; only the checkbox
            // group action is used.
            return null;
        }

        public TableRowSeparator getTableRowSeparator(boolean isAfter) 
        {
            return null;
        }

        public void init(Table table, int row)
        {
            dataSourceCredential = (DataSourceCredential)table.getValue(row, DATA_COL_IDX);                        
        }
        private DataSourceCredential getDataSourceCredential()
        {
            return dataSourceCredential;
        }
        public Attributes getRowAttributes() 
        {
            return null;
        }

    }
    /**
     * Adds no members to DefaultTableModel; it only gives the model its own type.
     */
    public class DataSourceCredentialsTableModel extends DefaultTableModel 
    {
        private static final long serialVersionUID = 4939642682078790843L;

    }

}
