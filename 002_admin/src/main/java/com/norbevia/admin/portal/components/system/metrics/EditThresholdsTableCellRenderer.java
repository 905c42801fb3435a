/*
 * Renders each metric-name cell as a label followed by an edit-threshold menu, showing the menu
 * only for rows whose Property allows thresholds to be set. One container holding the label and
 * menu is built once, then reconfigured and returned for every cell. Each returned component
 * therefore reflects only the most recent call and must be rendered before the next one. The row's
 * Property is read from the hidden column whose index MetricsComponent defines.
 */
package com.norbevia.admin.portal.components.system.metrics;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Container;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Menu;
import com.norbevia.admin.j2html.MenuItem;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.portal.components.system.Property;
import com.ibm.json.java.JSONObject;

public class EditThresholdsTableCellRenderer implements ITableCellRenderer
{
    protected Object value = null;
    /**
     * Shared by every cell this renderer draws; its children are the label and then the menu, in
     * that order.
     */
    private Container container = new Container();
    private Menu menu = new Menu();
    private Label label = new Label();
    /**
     * Package-visible and reused across cells; its label is reset from the table's context on each
     * render call.
     */
    MenuItem editThreshMenuItem = new MenuItem();
    
    public EditThresholdsTableCellRenderer()
    {
        // The label goes in first so it renders ahead of the menu, which is added at the end of
        // the constructor.
        container.add(this.label);
        this.editThreshMenuItem.setIconPath("/ps/portal/images/action_edit.gif");
        this.menu.addMenuItem(this.editThreshMenuItem);
        
        JSONObject cogParam = new JSONObject();
        cogParam.put("actionType", "dialog");
        JSONObject uiObj = new JSONObject();
        cogParam.put("ui", uiObj);
        uiObj.put("caption","Queue - Service time successful requests");
        uiObj.put("name","NumberOfRequests");
        uiObj.put("type","xs:unsignedLong");
        uiObj.put("value",new Integer(1456));
        uiObj.put("styles",new Integer(2));
        uiObj.put("x",new Integer(168));
        uiObj.put("y",new Integer(10));
        uiObj.put("dx",new Integer(550));
        uiObj.put("dy",new Integer(400));
        JSONObject modelObj = new JSONObject();
        cogParam.put("model", modelObj);
        modelObj.put("type", "high");
        modelObj.put("editorType", "DurationEditor");
        modelObj.put("editorClass", "DurationEditor");
        modelObj.put("thresholdPropertyName", "NumberOfRequests");
        modelObj.put("thresholdResourceID", "cm:system");
        modelObj.put("upperSidePoorValue", "");
        modelObj.put("upperSideAvgValue", "");
        modelObj.put("lowerSideAvgValue", new Integer(345));
        modelObj.put("lowerSidePoorValue", new Integer(5));
        modelObj.put("upperSidePoorEx", new Boolean(false));
        modelObj.put("upperSideAvgEx", new Boolean(false));
        modelObj.put("lowerSideAvgEx", new Boolean(false));
        modelObj.put("lowerSidePoorEx", new Boolean(false));
        modelObj.put("imagesURL","/norbevia8/ps/cogadmin/images/");
        modelObj.put("maxValue", new Integer(999999999));
        
        JSONObject i18nObj = new JSONObject();
        modelObj.put("i18n",i18nObj);
        i18nObj.put("poorLabel","Poor");
        i18nObj.put("avgLabel","Average");
        i18nObj.put("goodLabel","Good");
        i18nObj.put("hoursLabel","h");
        i18nObj.put("maxLabel","Maximum value");
        i18nObj.put("minLabel","Minimum value");
        i18nObj.put("minutesLabel","min");
        i18nObj.put("poorLabel","Poor");
        i18nObj.put("scoreHeaderLabel","Health");
        i18nObj.put("secondsLabel","s");
        i18nObj.put("validateMsgBadFormat","The threshold range is not valid. Only second may contain 3 (or less) decimal digits.");
        i18nObj.put("validateMsgExceedMax","The threshold range is not valid. Values exceed the maximum.");
        i18nObj.put("validateMsgInvalidRange","The threshold range is not valid. Values must decrease from Maximum to Minimum");
        i18nObj.put("validateMsgNotInteger","The threshold range is not valid. Values must be positive numbers without decimal digits.");
        i18nObj.put("validateMsgNotNumeric","The threshold range is not valid. Values must be positive numbers.");
        i18nObj.put("validateMsgOutOfBounds","The threshold range is not valid. Values must be between 0 and 99999999999999");
        i18nObj.put("valuesHeaderLabel","Values");
        
        // Added last, so the edit menu follows the label text inside the cell.
        this.container.add(this.menu);
    }
    
    public void setValue(Object value) {
        this.value = value;
    }
    
    /**
     * Reconfigures the shared label and menu for the given row and returns the same container each
     * time, so callers must not keep the result across calls.
     */
    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The context comes from the table on every call, so the menu label is localized for
        // whichever table is rendering.
        this.container.setContext(table.getContext());
        // We'll use the column 3 which is hidden to store the property.
        this.editThreshMenuItem.setLabel(table.getContext().localize("IDS_ADM_THR_EDIT_DIALOG_TIP"));
        // The cell value must be non-null, since toString is called on it directly.
        this.label.setText(value.toString());
        // The hidden column must hold a Property for this row, or the cast throws
        // ClassCastException.
        Property prop = (Property)table.getValue(row,MetricsComponent.METRIC_PROPERTY_COL_IDX);
        // The property must carry a CanSetThreshold attribute, because equals is called on it
        // directly. Any text other than exactly "true", such as "TRUE" or "false", hides the menu
        // for this row.
        this.menu.setRenderable(prop.getAttribute("CanSetThreshold").equals("true"));
        return this.container;
    }
    
    /**
     * The argument is ignored, so the span stays fixed.
     */
    public void setColumnSpan(int colSpan) {
    }
    
    /**
     * Always one column, whatever was passed to setColumnSpan.
     */
    public int getColumnSpan() {
        return 1;
    }
}
