package com.norbevia.admin.portal.components.system.metrics;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Panel;
import com.norbevia.admin.j2html.ScriptComponent;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.table.BooleanTableCellRenderer;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.TableColumnFilter;
import com.norbevia.admin.portal.components.system.table.HealthIconTableCellRenderer;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Panel with a single-row table. For each health category it shows a filter checkbox, an icon and
 * a count, then an "other" checkbox. It also keeps the counts in step with table model events.
 */
public class HealthSummary extends Panel 
                           implements TableModelListener {
    
    private TableColumnFilter healthFilter = new TableColumnFilter(new String[] {"Poor","Average","Good","NotApplicable","None"},2);
    /**
     * The health of each row, by model, as it stood at the model's last event.
     */
    private Map rowHealths = new HashMap();
    private Health m_poor;
    private Health m_average;
    private Health m_good;
    private Table summaryTable = new Table();

    public HealthSummary () {
        this(0,0,0);
    }
    
    /**
     * The three Health objects are created once here. init and the setters read and change these
     * same objects.
     */
    public HealthSummary (int poor, int average, int good) {
        summaryTable.setWidth("");
        m_poor = new Health("Poor",poor);
        m_average = new Health("Average",average);
        m_good = new Health("Good",good);
        setPadding("5px 0 5px 0");
        add(summaryTable);
    }

    public void init() {
        // One row: a checkbox, an icon and a count for each health value,
        // then a checkbox and a label for "other".
        DefaultTableModel dataModel = new DefaultTableModel(1, 11);
        // These are keys
        //    Good, Average, Poor, NotApplicable, None
        String filter = getContext().getEnv().getParameter("healthFilter");
        // On the first request the filter includes all five keys and is saved as state, so later
        // requests decode it from the parameter instead. The filter object stays the same, so a
        // column given it before init filters by what init sets.
        if (filter == null) {
            filter = healthFilter.toString();
            getContext().setStateParameter("healthFilter",filter);
        } else {
        	TableColumnFilter decoded = TableColumnFilter.decode(filter);
        	healthFilter.setFilter(decoded.getFilter().toArray());
        	healthFilter.setColumn(decoded.getColumn());
        	healthFilter.setInclusive(decoded.isInclusive());
        }
        // Good
        dataModel.setValueAt(new Boolean(filter.indexOf("Good") > -1),0,0);
        // The same Health object goes into the icon column and the count column. Only the renderer
        // attached to each column decides what is shown.
        dataModel.setValueAt(m_good, 0, 1); 
        dataModel.setValueAt(m_good, 0, 2); 
        // Average
        dataModel.setValueAt(new Boolean(filter.indexOf("Average") > -1),0,3);
        dataModel.setValueAt(m_average, 0, 4); 
        dataModel.setValueAt(m_average, 0, 5); 
        // Poor
        dataModel.setValueAt(new Boolean(filter.indexOf("Poor") > -1),0,6);
        dataModel.setValueAt(m_poor, 0, 7); 
        dataModel.setValueAt(m_poor, 0, 8); 
        // Other
        dataModel.setValueAt(new Boolean(filter.indexOf("NotApplicable") > -1),0,9);
        dataModel.setValueAt(getContext().localize("IDS_ADM_MET_FILTER_OTHER"),0,10);
        
        HealthIconTableCellRenderer healthIconRenderer = new HealthIconTableCellRenderer();
        DefaultTableCellRenderer healthCountRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(Table table,
                                    Object value,
                                    boolean isSelected,
                                    boolean hasFocus,
                                    int row,
                                    int column) throws J2HTMLException {
                // Count columns show the number, not the name that Health.toString gives.
                return super.getTableCellRendererComponent(table, ((Health)value).getCount(), isSelected, hasFocus, row, column);
            }
        };        
        BooleanTableCellRenderer booleanRenderer = new BooleanTableCellRenderer() {
            public Component getTableCellRendererComponent(Table table,
                                    Object value,
                                    boolean isSelected,
                                    boolean hasFocus,
                                    int row,
                                    int col) {
                JSONObject jsonObj = new JSONObject();
                // Each checkbox is keyed by the lowercased name of the Health in the column to its
                // right, for example "good" for column 0. Column 9 is keyed as "other" instead.
                jsonObj.put("value",col != 9?dataModel.getValueAt(row,col+1).toString().toLowerCase():"other");
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                
            }
        };
        summaryTable.setModel(dataModel);
        summaryTable.createDefaultColumnsFromModel();
        summaryTable.getColumn(2).setCellRenderer(healthCountRenderer);
        summaryTable.getColumn(5).setCellRenderer(healthCountRenderer);
        summaryTable.getColumn(8).setCellRenderer(healthCountRenderer);
        summaryTable.getColumn(1).setCellRenderer(healthIconRenderer);
        summaryTable.getColumn(4).setCellRenderer(healthIconRenderer);
        summaryTable.getColumn(7).setCellRenderer(healthIconRenderer);
        summaryTable.getColumn(0).setCellRenderer(booleanRenderer);
        summaryTable.getColumn(3).setCellRenderer(booleanRenderer);
        summaryTable.getColumn(6).setCellRenderer(booleanRenderer);
        summaryTable.getColumn(9).setCellRenderer(booleanRenderer);
        // Hide the header
        summaryTable.getTableHeader().hide(true);
        // The filter goes into a single-quoted JavaScript literal inside generated script, so it
        // is escaped first. The unique ID is added unquoted.
        add(new ScriptComponent("initFilter("+getContext().getUniqueID()+",'"+escapeJavaScriptString(String.valueOf(healthFilter))+"');"));
          
    }
    
    /**
     * Holds all five keys until init reads the request's filter into it.
     */
    public TableColumnFilter getFilter() {
        return healthFilter;
    }

    private static String escapeJavaScriptString(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
                    || c == '&' || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int p = hex.length(); p < 4; p++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public int getPoorCount() {
        return m_poor.count;
    }
    
    public void setPoorCount(int count) {
        m_poor.count = count;
    }
    
    public int getAverageCount() {
        return m_average.count;
    }
    
    public void setAverageCount(int count) {
        m_average.count = count;
    }
    
    public int getGoodCount() {
        return m_good.count;
    }
    
    public void setGoodCount(int count) {
        m_good.count = count;
    }
    
    /**
     * Returns the new count. The offset can push the count below zero, because nothing limits it.
     */
    public int adjustGoodCount(int offset) {
        return m_good.count += offset;
    }

    public int adjustAverageCount(int offset) {
        return m_average.count += offset;
    }
    
    public int adjustPoorCount(int offset) {
        return m_poor.count += offset;
    }
    
    /**
     * Each reported row adds one to the count for its health, or subtracts one on a DELETE event.
     * Rows whose health is not Good, Average or Poor leave the counts as they are. A DELETE event
     * comes after its rows have left the model, so their health is read from the rows as they
     * stood at the model's previous event.
     */
    public void tableChanged(TableModelEvent evt) {
        TableModel model = (javax.swing.table.TableModel)evt.getSource(); 
        List healths = new ArrayList();
        for (int row = 0; row < model.getRowCount(); row++) {
            healths.add(model.getValueAt(row,MetricsComponent.METRIC_HEALTH_COL_IDX));
        }
        List previous = (List)rowHealths.put(model, healths);
        int offset = 1;
        if (evt.getType() == TableModelEvent.DELETE) {
            offset = -1;
            healths = previous != null ? previous : new ArrayList();
        }
        for (int row=evt.getFirstRow();row >= 0 && row<=evt.getLastRow() && row<healths.size();row++) {
            //Adjust counts based on health value
            String health = (String)healths.get(row);
            if (health.equals("Good")) {
                adjustGoodCount(offset);
            } else if (health.equals("Average")) {
                adjustAverageCount(offset);
            } else if (health.equals("Poor")) {
                adjustPoorCount(offset);
            }
        }
    }
}
