/*
 * Builds the metrics template page. An outer one-column table, headed by the localized name title,
 * gets one sub-table per group model, then a last-refresh footer and a dialog. Each sub-table
 * shows only its name column: the property column is hidden, and its header text becomes the
 * tooltip of the name column header. Name cells in the outer table go through
 * EditThresholdsTableCellRenderer, whose edit action reads the row's Property at
 * METRIC_PROPERTY_COL_IDX.
 */
package com.norbevia.admin.portal.components.system.templates.metrics;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.Dialog;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ITableModel;
import com.norbevia.admin.portal.components.system.metrics.HealthSummary;
import com.norbevia.xts.ext.XTSExt;

import java.util.Collection;
import java.util.Iterator;

public class MetricsComponent extends ControlledComponent {

    /**
     * Column positions shared with EditThresholdsTableCellRenderer, which reads the Property at
     * index 1 of the row it renders.
     */
    public static final int METRIC_NAME_COL_IDX = 0;
    public static final int METRIC_PROPERTY_COL_IDX = 1;

    /**
     * groupModels must hold only ITableModel instances, each with a column at index 1; an empty
     * collection leaves the outer table with no sub-tables.
     */
    public MetricsComponent(IContext context, Collection /*<ITableModel>*/ groupModels, HealthSummary healthSummary) throws J2HTMLException {
        super(context);

        final DefaultTableModel groupTableModel = new DefaultTableModel();
        groupTableModel.setColumnIdentifiers(new String[] { context.localize("IDS_ADM_TOP_TABLE_HEADER_NAME") });
        Table metricsTable = new Table(groupTableModel);
        metricsTable.setID("contentTable");
        metricsTable.getTableHeader().setCollapsable(true);
        metricsTable.setSortable(false);
        metricsTable.setFilterable(false);
        metricsTable.setDisplayEmptyTableText(false);
        metricsTable.setTextAlign("left");

        TableColumn nameColumn = metricsTable.getColumn(METRIC_NAME_COL_IDX);
        nameColumn.setCellRenderer(new EditThresholdsTableCellRenderer());   
        
        this.add(metricsTable);

        for(Iterator iter=groupModels.iterator(); iter.hasNext(); ) {
            ITableModel model = (ITableModel)iter.next();
            Table groupTable = new Table(model);
            groupTable.createDefaultColumnsFromModel();

            // The header text is read here, before the column is hidden; hiding affects only
            // display, and the model still holds the column's values.
            TableColumn subTablePropertyColumn = groupTable.getColumnModel().getColumn(METRIC_PROPERTY_COL_IDX);
            groupTable.getColumnModel().getColumn(METRIC_NAME_COL_IDX).setHeaderRenderer(new GroupNameTableCellRenderer(subTablePropertyColumn.getHeaderValue().toString()));
            // group the items under the group table to tree-ify
            subTablePropertyColumn.setVisible(false);
            metricsTable.addSubTable(groupTable);
        }
        
        DefaultTableCellRenderer footerRenderer = new DefaultTableCellRenderer();
        // Any failure in formatting the time or fetching the message is wrapped in J2HTMLException
        // and stops construction.
        try {
            String timeStamp = XTSExt.formatDateFromUTC(XTSExt.getCurrentDateTime(context.getTimeZone()), 2, 3, "", context.getEnv().getContentLocale());
            metricsTable.getColumnModel().getColumn(METRIC_NAME_COL_IDX).setFooterValue(MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(), "IDS_LAST_REFRESH", new String[] {timeStamp}));
        }
        catch (Exception e) {
            throw new J2HTMLException (e);
        }
        metricsTable.getTableFooter().setRenderable(true);
        metricsTable.getColumn(METRIC_NAME_COL_IDX).setFooterRenderer(footerRenderer);

        Dialog dialog = new Dialog();
        dialog.setID("ThresholdEditorcontent");
        this.add(dialog);
    }


    private class GroupNameTableCellRenderer extends DefaultTableCellRenderer {

        /**
         * The tooltip is set once on the inherited label, so every header this renderer draws
         * carries it.
         */
        public GroupNameTableCellRenderer(String tooltip) {
            this.label.setToolTip(tooltip);
        }

    }

    public String getTargetURI() {
        return "cogadmin/system/templates/metrics";
    }

    public int getDepth() {
        return 0;
    }
    
    public int getNumRow() {
        return 2;
    }

}
