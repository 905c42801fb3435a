package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.ImageTableCellRenderer;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.norbevia.admin.portal.components.system.summary.RSProcessTableCellRenderer;
import com.norbevia.admin.portal.components.system.table.HealthIconTableCellRenderer;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.bseries.xts.request.nav.bus.xmlHandler.CMResponseXMLHandler;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.soap.SOAPConnection;
import com.norbevia.portal.soap.SOAPConnectionFactory;
import com.norbevia.portal.soap.SOAPFault;
import com.norbevia.portal.soap.SOAPMessage;
import com.norbevia.portal.soap.impl.bus.cm.Query;
import com.norbevia.portal.utils.exceptions.InvalidCredentialsFault;
import com.norbevia.portal.xml.pipeline.PipelineContext;
import com.norbevia.portal.xml.pipeline.PipelineException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.stream.XMLStreamException;

public class ResourceTableModel extends DefaultTableModel 
{

    private static final long serialVersionUID = 1L;

    protected boolean displayTenantInfo = false;

    /**
     * Visible column order. Column 3 exists only when tenant info is displayed.
     */
    public static final int COLUMN_IDX_RESOURCE = 0;
    public static final int COLUMN_IDX_HEALTH   = 1;
    public static final int COLUMN_IDX_STATUS   = 2;
    public static final int COLUMN_IDX_TENANTID   = 3;

    private static final String STATUS_AVAILABLE = "Available";
    private static final String STATUS_PARTIALLY_AVAILABLE = "PartiallyAvailable";
    private static final String STATUS_UNAVAILABLE = "Unavailable"; 

    /**
     * Columns past the derived ones read underlying column col - 2.
     */
    private static final int TABLE_COLUMN_OFFSET = 2;

    private TableColumnModel columnModel;
    private HashMap localizedState;

    private String localizedDefaultState;
    private IContext context;

    private static final String NOT_APPLICABLE = "--";
    private static final char SLASH = '/';
    private HashMap <String,String> tenantMap = null;

    /**
     * Constructs an empty ResourceTableModel.
     * 
     * @param context the ProducerContext for this request.
     */
    public ResourceTableModel(IContext context)
    {
        this(context, 0);
    }

    /**
     * Constructs a ResourceTableModel with the specified number of rows and the correct number of columns corresponding to context parameter.
     * 
     * @param context the ProducerContext for this request.
     * @param rowCount the number of rows in this table model.
     */
    public ResourceTableModel(IContext context, int rowCount)
    {
        // the column count depends on whether tenant info is displayed
        this(context, rowCount, "true".equals(context.getSessionParameter("e_showTenantInfo")) ? 4 : 3);
    }
    
    /**
     * Constructs a ResourceTableModel with the specified number of rows and the corresponding number of columns.  
     * 
     * @param context the ProducerContext for this request.
     * @param rowCount the number of rows in this table model.
     * @param colCount the number of columns in this table model.
     */
    public ResourceTableModel(IContext context, int rowCount, int colCount)
    {
        // displayTenantInfo must be set before initColumnModel, which reads it to decide whether
        // the tenant column is added.
        super(rowCount, colCount);       
        this.context = context;
        this.displayTenantInfo = "true".equals(context.getSessionParameter("e_showTenantInfo"));
        initColumnModel(context);
        initState(context);
    }

    /**
     * Returns a configurable TableColumnModel for this TableModel. 
     * 
     * @see com.norbevia.admin.j2html.table.TableColumnModel
     * @return columnModel the table column model
     */
    public TableColumnModel getTableColumnModel() 
    {
        return columnModel;
    }

    /**
     * Sets the object value for the cell at column and row.
     * This offsets setting the value at col by adding one. 
     *
     * @param   value the new value; this can be null
     * @param   row   the row whose value is to be changed
     * @param   col  the column whose value is to be changed
     */
    public void setValueAt(Object value, int row, int col)
    {
        // Writes one column to the right of col. Column 0 of the underlying data holds the
        // Resource.
        super.setValueAt(value, row, col + 1);
    }
    
    
    /**
     * Sets the Resource for the cell at row
     * 
     * @param   resource the Resource to be set at row
     * @param   row   the row whose value is to be changed
     */
    public void setResourceAt(Resource resource, int row)
    {
        super.setValueAt(resource, row, COLUMN_IDX_RESOURCE);
    }

    /**
     * Returns the value for the cell at row and col.
     * Columns 0 to 2 are derived from the Resource found at column 0 of the underlying data model.
     * Values for the remaining columns are read by reducing the col 
     * value by TABLE_COLUMN_OFFSET (and by one more when the tenant column is shown)
     * and returning the value at this column.
     * 
     * @param row the row whose value is to be queried 
     * @param col the column whose value is to be queried
     * @return Object value at col and row
     */
    public Object getValueAt(int row, int col)
    {
        // The tenant name cache is built on first read. It stays null when no row has a tenant id
        // or the query fails, and then the raw tenant id is shown.
        if (tenantMap == null) 
        {
            buildTenantNameLookupCache();
        }
            
        // Every row must hold a Resource at underlying column 0, since all derived columns read
        // from it.
        Resource resource = (Resource)super.getValueAt(row, COLUMN_IDX_RESOURCE);
        switch(col)
        {
            case COLUMN_IDX_RESOURCE:
                return resource;
            case COLUMN_IDX_HEALTH:
                return resource.getHealth();
            case COLUMN_IDX_STATUS:
                return getLocalizedStatus(resource.getOperationalStatus());
            default:
                if (displayTenantInfo && col==COLUMN_IDX_TENANTID) {
                    
                    if (tenantMap != null)
                    {
                        // A tenant id that the query did not return maps to null.
                        return (resource.getTenantID() != null ? tenantMap.get(resource.getTenantID()) : "");
                    } else 
                    {
                        return (resource.getTenantID() != null ? resource.getTenantID() : "");
                    }
                    
                }

                TableColumn column = getTableColumnModel().getColumn(col);
                ITableCellRenderer renderer = column.getCellRenderer();
                // For the RSProcess renderer the cell text is the offset value, a slash, then the
                // last column, with "--" for nulls: "3/--".
                if( (renderer != null) && (RSProcessTableCellRenderer.class.getName().equals(renderer.getClass().getName())))
                {
                    StringBuffer displayName = new StringBuffer(getValue(super.getValueAt(row, col-getColumnOffset()-(displayTenantInfo ? 1 : 0))))
                                                   .append(SLASH)
                                                   .append(getValue(getValueAt(row, getColumnCount()-1)));
                    return displayName.toString();                    
                }
                else
                {
                    return super.getValueAt(row, col - TABLE_COLUMN_OFFSET - (displayTenantInfo ? 1 : 0));
                }
        }
    }

    
    public String getTenantName(Resource resource)
    {
        if (tenantMap != null)
        {
            return (resource.getTenantID() != null ? tenantMap.get(resource.getTenantID()) : "");
        } else 
        {
            return (resource.getTenantID() != null ? resource.getTenantID() : "");
        }
        
     }

    
    /**
     * Issues a single Content Manager query for all distinct tenant ids in the model and maps each
     * id to its default name.
     */
    private void buildTenantNameLookupCache() 
    {
        // Collect distinct tenant ids
        HashSet<String> distinctTenantIds = new HashSet<String>();
        for (int row = 0; row < getRowCount(); row++)
        {
            Resource resource = (Resource)super.getValueAt(row, COLUMN_IDX_RESOURCE);
            if (resource.getTenantID() != null)
            {
                distinctTenantIds.add(resource.getTenantID());
            }
        }
        
        // No valid tenant ids in the model skip the builder
        if (distinctTenantIds.size() > 0) 
        {
            // Build a CM query to resolve tenant names
            StageContext sContext = ((ProducerContext)context).getStageContext();
            Query query = new Query();
            query.addProperty("tenantID");
            query.addProperty("defaultName");
            String searchPath = "/directory/tenants/tenant[";
            String separator = "";
            for (String tenantId : distinctTenantIds) 
            {
                // Ids a and b give /directory/tenants/tenant[@tenantID='a' or @tenantID='b'].
                searchPath = searchPath + separator + "@tenantID='" + cmEncode(tenantId) + "'";
                separator = " or ";
            }
            searchPath = searchPath + "]";
            query.setSearchPath(searchPath);
            
            Object header = sContext.getEnv().getBusHeader();
            // The request's bus header is sent as a string, or null when absent.
            query.setBusHeader(header!=null?header.toString():null);
            
            try 
            {
                // Resolve tenant names
                CMResponseXMLHandler handler = new CMResponseXMLHandler();
                query.setResponseBodyHandler(handler);
                sendCMRequest(query, sContext, false);
                
                // Build HashMap of tenantids to default tenant names.  The query should return
                // an entry in this map for each distinct tenant id.
                tenantMap = new HashMap<String,String>();
                GenericCMObject cmObj;
                List <GenericCMObject> tenantList = handler.getCMResponse().getObjectsFromQuery(0);
                for (GenericCMObject object : tenantList) 
                {
                    cmObj = object;
                    String tenantId = cmObj.getParameter("tenantID", null);
                    // When defaultName is absent the tenant id itself is stored as the name.
                    tenantMap.put(tenantId, cmObj.getParameter("defaultName", tenantId));
                }
            } catch (Exception ex)
            {
                //ignore
            }
        }
    }
    
    private String cmEncode(String value) 
    {
        // Doubles single quotes so the id stays inside the quoted search-path literal: O'Neil
        // becomes O''Neil.
        return value.replaceAll("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * Builds the TableColumnModel.
     */
    protected void initColumnModel(IContext context) 
    {
        // Column indexes must match the cases in getValueAt.
        columnModel = new TableColumnModel();
        TableColumn colResource = new TableColumn(COLUMN_IDX_RESOURCE);
        columnModel.addColumn(colResource);
        colResource.setToolTip(context.localize("IDS_ADM_ACT_TABLE_HEADER_NAME")); 
        colResource.setHeaderValue(context.localize("IDS_ADM_ACT_TABLE_HEADER_NAME")); 
        colResource.setCellRenderer(new ResourceTableCellRenderer(context));
        
        TableColumn colHealth = new TableColumn(COLUMN_IDX_HEALTH);
        columnModel.addColumn(colHealth);
        colHealth.setToolTip(context.localize("IDS_ADM_TOP_HEALTH_TOOLTIP")); 
        colHealth.setHeaderValue(context.localize("IDS_ADM_TOP_HEALTH_TOOLTIP")); 
        HealthIconTableCellRenderer healthRenderer = new HealthIconTableCellRenderer();
        colHealth.setCellRenderer(healthRenderer);
        // The health renderer also acts as the comparator when sorting this column.
        colHealth.setComparator(healthRenderer);
        colHealth.setHeaderRenderer(new ImageTableCellRenderer(new Image("/ps/cogadmin/images/icon_streetlight.gif")));
        
        TableColumn colState = new TableColumn(COLUMN_IDX_STATUS);
        columnModel.addColumn(colState);
        colState.setToolTip(context.localize("IDS_ADM_ACT_TABLE_HEADER_STATUS")); 
        colState.setHeaderValue(context.localize("IDS_ADM_ACT_TABLE_HEADER_STATUS")); 
        if (displayTenantInfo)
        {
            TableColumn colTenantID = new TableColumn(COLUMN_IDX_TENANTID);
            columnModel.addColumn(colTenantID);
            colTenantID.setToolTip(context.localize("IDS_ADM_ACT_TABLE_HEADER_TENANT")); 
            colTenantID.setHeaderValue(context.localize("IDS_ADM_ACT_TABLE_HEADER_TENANT")); 
            // The tenant column is not sortable.
            colTenantID.setSortable(false);
        }
    }
    
    /**
     * Setup internationalized resource messages for each status.
     */
    protected void initState(IContext context) 
    {
        localizedState = new HashMap();
        localizedState.put(STATUS_AVAILABLE, context.localize("IDS_ADM_TOP_STATE_AVAILABLE"));
        localizedState.put(STATUS_PARTIALLY_AVAILABLE, context.localize("IDS_ADM_TOP_STATE_PARTIALLY_AVAILABLE"));
        localizedState.put(STATUS_UNAVAILABLE, context.localize("IDS_ADM_TOP_STATE_UNAVAILABLE"));    
        localizedDefaultState = context.localize("IDS_ADM_TOP_STATE_UNKNOWN");  
    }
    
    protected int getColumnOffset()
    {
        return TABLE_COLUMN_OFFSET;
    }

    protected String getLocalizedStatus(String status)
    {
        // A null or unrecognised status gives the localized "unknown" text.
        String resourceString = (String)localizedState.get(status);
        return (resourceString != null) ? resourceString : localizedDefaultState; 
    }

    /**
     * Return a String representation of object.  
     * 
     * @param object the object to represent as a String.
     * @return String the String representation of object.
     */
    protected String getValue(Object object)
    {
        return (object != null) ? object.toString() : NOT_APPLICABLE;
    }

    protected void sendCMRequest(SOAPMessage message, PipelineContext sContext, boolean trustedConnection) throws PipelineException {
        StageContext context = ((ProducerContext)this.context).getStageContext();
        
        ServiceLogger logger = context.getEnv().getLogger();
            
        SOAPConnection connection;
        // A trusted connection uses the consumerTrustedSoapConnectionFactory property. Otherwise
        // the SoapConnectionFactory property is used.
        if(trustedConnection) {
            connection = ((SOAPConnectionFactory)sContext.getEnv().getProperty("consumerTrustedSoapConnectionFactory")).createConnection(logger);
        }
        else {
            connection = ((SOAPConnectionFactory)sContext.getEnv().getProperty("SoapConnectionFactory")).createConnection(logger);
        }
        
        try{
            connection.execute(message, (String)sContext.getEnv().getProperty("contentManager"));
        } catch (MalformedURLException e) {
            if( logger!= null && logger.isErrorEnabled() ){
                logger.error("bad url.",e);
            }
            throw new PipelineException("error while retrieving object from CM", e);
        } catch (SOAPFault e) {
            String detail = e.getDetail();
            // A fault whose detail contains CM-REQ-4159 becomes InvalidCredentialsFault. Any other
            // fault, bad URL, I/O or XML stream failure is logged when error logging is on and
            // rethrown as PipelineException.
            if(detail != null && detail.indexOf("CM-REQ-4159") != -1 ) { // handle invalid creds case
                throw new InvalidCredentialsFault("pf.fragment.server.invalidcredentials", null, e); 
            }
            else {
                if( logger!= null && logger.isErrorEnabled() ){
                    logger.error("Content Manager returned a fault in the response.",e);
                }
                throw new PipelineException("error while retrieving object from CM", e);
            }
        } catch (IOException e) {
            if( logger!= null && logger.isErrorEnabled() ){
                logger.error("Encountered an IO exception while retrieving the object from cm.",e);
            }
            throw new PipelineException("error while retrieving object from CM", e);
            
        } catch (XMLStreamException e) {
            if( logger!= null && logger.isErrorEnabled() ){
                logger.error("Encountered an xml stream exception while retrieving the object from cm.",e);
            }
            throw new PipelineException("error while retrieving object from CM", e);
        }
    }

    
}
