/*
 * Builds a metrics view that puts a HealthSummary above a sortable, filterable table, with one
 * subtable for each group model supplied. The health column shares the summary's filter object, so
 * whatever filter the summary's init loads also filters the table. Name cells use
 * EditThresholdsTableCellRenderer, and each group header uses GroupTableHeaderRenderer. The column
 * index constants are shared with those renderers and with HealthSummary, which reads health
 * strings from the health column.
 */
package com.norbevia.admin.portal.components.system.metrics;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Container;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Menu;
import com.norbevia.admin.j2html.MenuItem;
import com.norbevia.admin.j2html.Panel;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.ITableModel;
import com.norbevia.admin.j2html.table.ImageTableCellRenderer;
import com.norbevia.admin.portal.components.system.Property;
import com.norbevia.admin.portal.components.system.table.HealthIconTableCellRenderer;

import java.util.Collection;
import java.util.Iterator;

public class MetricsComponent extends ControlledComponent {

    /**
     * Column 3 is hidden and holds the row's Property, which both renderers cast and read; column
     * 1 holds the health string that HealthSummary counts.
     */
    public static final int METRIC_NAME_COL_IDX        = 0;
    public static final int METRIC_HEALTH_COL_IDX      = 1;
    public static final int METRIC_VALUE_COL_IDX       = 2;
    public static final int METRIC_PROPERTY_COL_IDX    = 3;
    private HealthSummary healthSummary;
    
    public MetricsComponent(IContext context, 
                            Collection groupModels,
                            HealthSummary healthSummary) 
            throws J2HTMLException {
        super(context);

        // When no summary is passed, a new one with all counts at zero is created. That instance
        // is also the one returned by getHealthSummary.
        if (healthSummary == null) {
            healthSummary = new HealthSummary();
        }
        this.healthSummary = healthSummary;
        add(healthSummary);

        ImageTableCellRenderer streetLightIcon = new ImageTableCellRenderer(new Image("/ps/cogadmin/images/icon_streetlight.gif"));
        
        DefaultTableModel groupTableModel = new DefaultTableModel();
        // Only three headers are named; raising the count to four creates the hidden property
        // column at index 3, which has no localized header.
        groupTableModel.setColumnIdentifiers(new String[] {context.localize("IDS_ADM_TOP_TABLE_HEADER_NAME"),
                                                           context.localize("IDS_ADM_MET_HEALTH_TOOLTIP"),
                                                           context.localize("IDS_ADM_SET_TABLE_HEADER_VALUE")});
        groupTableModel.setColumnCount(4);
        
        // Parent / Root table.
        Table metricsTable = new Table(groupTableModel);
        metricsTable.setID("contentTable");
        metricsTable.getTableHeader().setCollapsable(true);
        metricsTable.setSortable(true);
        metricsTable.setFilterable(true);
        // With this set to false, no empty-table text is shown when the table has no rows.
        metricsTable.setDisplayEmptyTableText(false);
        metricsTable.setTextAlign("left");
        TableColumn nameColumn = metricsTable.getColumn(METRIC_NAME_COL_IDX);
        TableColumn healthColumn = metricsTable.getColumn(METRIC_HEALTH_COL_IDX);
        TableColumn valueColumn = metricsTable.getColumn(METRIC_VALUE_COL_IDX);
        // Only the value column opts out of sorting; name and health stay sortable.
        valueColumn.setSortable(false);
        TableColumn propertyColumn = metricsTable.getColumn(METRIC_PROPERTY_COL_IDX);
        // Hidden, but it remains in the model, so renderers can still read each row's Property
        // through it.
        propertyColumn.setVisible( false );
        // Setup the renderer to render a menu so we can select the value from the menu
        nameColumn.setCellRenderer(new EditThresholdsTableCellRenderer());
        // The summary's init fills this same filter from the request before the table renders.
        healthColumn.setFilter(healthSummary.getFilter());
        HealthIconTableCellRenderer healthRenderer = new HealthIconTableCellRenderer();
        healthColumn.setCellRenderer( healthRenderer );
        // Specify comparator so we properly sort the health column according to the value
        // instead of the alternative text
        healthColumn.setComparator(healthRenderer);

        Panel metricsPanel = new Panel();
        metricsPanel.setHeight("250px");
        Panel metricsInnerPanel = new Panel();
        add(metricsPanel);
        metricsPanel.add(metricsInnerPanel);
        metricsInnerPanel.add(metricsTable);
       
        // This is the same column as nameColumn; a width of 100% lets the names take all space the
        // other columns leave.
        TableColumn grpColumnName = metricsTable.getColumn( METRIC_NAME_COL_IDX );
        grpColumnName.setWidth( "100%" );
        
        TableColumn grpColumnHealth = metricsTable.getColumn( METRIC_HEALTH_COL_IDX );
        // The health header shows an icon in place of the localized tooltip text.
        grpColumnHealth.setHeaderRenderer(streetLightIcon);

        try {
            // A single header renderer is shared by every group subtable, so its label and menu
            // are reset on each call.
            GroupTableHeaderRenderer renderer = new GroupTableHeaderRenderer();
            // Load the sub-components.
            for (Iterator iter = groupModels.iterator();iter.hasNext();) {
                // Each element must be an ITableModel. Any failure in this loop, including a bad
                // cast, is rethrown wrapped in a J2HTMLException.
                ITableModel model = (ITableModel)iter.next();
                Table groupTable = new Table(model);
                // Columns come from each group's own model, so every group model must have a
                // column at index 3 holding a Property for the header renderer to read.
                groupTable.createDefaultColumnsFromModel();
                TableColumn subTableNameColumn = groupTable.getColumnModel().getColumn( METRIC_NAME_COL_IDX );
                subTableNameColumn.setHeaderRenderer( renderer );
                metricsTable.addSubTable(groupTable);                
            }
        } catch (Exception e) {
            throw new J2HTMLException(e);
        }
    }

    private class GroupTableHeaderRenderer implements ITableCellRenderer 
    {
        Container container = new Container();
        Label groupLabel = new Label();
        Menu resetMenu = new Menu();
        MenuItem resetMenuItem = new MenuItem();

        public GroupTableHeaderRenderer() throws J2HTMLException
        {
            // Setup the reset menu
            resetMenu.addMenuItem( resetMenuItem );
            resetMenuItem.setIconPath("/ps/cogadmin/images/action_reset_module.gif");
            
            container.add( groupLabel );
            container.add( resetMenu );
        }

        public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The header value must be the group name as a String.
            String groupName = (String)value;
            groupLabel.setText( groupName );
            ITableModel model = table.getModel();
            // Determine if the menu should be renderable by iterating 
            // through the rows of the column.  We look for the property
            // and if it has a resettable attribute.  If it does then
            // we display the menu for the whole column accordingly.
            resetMenu.setRenderable( false );
            // The loop stops at the first row whose attribute is exactly "true", so the menu ends
            // up shown if any row can be reset. For example, rows with "false", null and "true"
            // end with the menu shown. An empty model keeps the false set just before the loop.
            for (int i=0;i<model.getRowCount();i++)  {
                Property prop = (Property)model.getValueAt(i,METRIC_PROPERTY_COL_IDX);
                String canBeReset = prop.getAttribute("CanBeReset");
                // A missing attribute counts as not resettable instead of failing.
                boolean renderable = (canBeReset != null && canBeReset.equals("true"));
                resetMenu.setRenderable( renderable );
                if (renderable) {
                    break;
                }
            }
            return container;
        }
    } 

    public String getTargetURI() {
        return null;
    }

    public int getDepth() {
        return 0;
    }

    public int getNumRow() {
        return 2;
    }

    /**
     * Returns the summary that was added to this component, whose filter the health column also
     * uses.
     */
    public HealthSummary getHealthSummary() {
        return healthSummary;
    }
}
