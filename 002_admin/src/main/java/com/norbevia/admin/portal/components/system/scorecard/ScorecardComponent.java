/*
 * Builds the admin scorecard view. The component shows only a relationships breadcrumb/actions
 * menu, or for a normal request a breadcrumb, a script that registers each row's resource with
 * client-side code, and a sortable resource table. The choice rests on the buildSiblingMenu and
 * buildActionsMenu request parameters, which are read both in the constructor and in setID so the
 * menu variant gets its own ID. The anonymous Table subclass and the row renderer both read
 * canSelectRow. It decides whether rows can be selected and whether a selected row pushes a
 * page-scoped transient update with the resource's ID, name and store.
 */
package com.norbevia.admin.portal.components.system.scorecard;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.ScriptComponent;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.TransientUpdate;
import com.norbevia.admin.j2html.actions.TransientUpdateAction;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.norbevia.admin.j2html.table.TableRowSeparator;
import com.norbevia.admin.portal.components.system.Resource;
import com.norbevia.admin.portal.components.system.ResourceTableModel;
import com.norbevia.admin.portal.components.system.XTSRelationshipsBreadCrumbComponent;
import com.norbevia.admin.portal.components.system.summary.SummaryDefaultTableCellRenderer;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.xts.ext.XTSExt;

public class ScorecardComponent extends ControlledComponent {

    private Table   scorecardTable;
    /**
     * Stays false in the menu variant; it is read by the Table override, the name column width and
     * the row renderer.
     */
    private boolean canSelectRow = false;
    /**
     * Index of the name column, whose cells hold the Resource objects that the script builder and
     * row renderer cast to.
     */
    private static final int COLUMN_NAME = 0;

    public ScorecardComponent(final IContext context, final ResourceTableModel tableModel,
            final boolean supportsActions, final boolean canSelectRow) throws J2HTMLException, LocalizableException {
        super(context);

        // if buildSiblingMenu is true, the ui is requesting a breadcrumb
        final boolean buildMenu = "true".equals(context.getEnv().getParameter("buildSiblingMenu"))
                || "true".equals(context.getEnv().getParameter("buildActionsMenu"));

        // Either parameter equal to the exact string "true" selects the menu variant, which adds
        // only the breadcrumb and never builds the table, so scorecardTable stays null.
        if (buildMenu) {
            this.renderBreadcrumbsOrActions(context);
        }
        else {
            // Must be assigned before renderScorecardView, because the table subclass, the column
            // width and the row renderer all read it while the view is built.
            this.canSelectRow = canSelectRow;
            this.renderScorecardView(context, tableModel, supportsActions);
        }
    }

    private void renderBreadcrumbsOrActions(final IContext context) {
        final XTSRelationshipsBreadCrumbComponent breadcrumb = new XTSRelationshipsBreadCrumbComponent(context);
        this.add(breadcrumb);
    }

    /**
     * Repeats the constructor's parameter check so the menu variant gets a distinct ID, e.g.
     * "scorecard" becomes "scorecardmenu".
     */
    public void setID(String id) {
        // if buildSiblingMenu is true, the ui is requesting a breadcrumb/actions menu
        boolean buildMenu = "true".equals(getContext().getEnv().getParameter("buildSiblingMenu"))
                            || "true".equals(getContext().getEnv().getParameter("buildActionsMenu"));
        if (buildMenu) {
        id += "menu";
        }
        super.setID(id);
    }

    private void renderScorecardView(final IContext context, final ResourceTableModel tableModel,
            final boolean supportsActions) throws J2HTMLException, LocalizableException {

        this.scorecardTable = new Table(tableModel) {

            // Selection requests, including the automatic one in init, are dropped unless
            // canSelectRow is true, so a read-only scorecard shows no selected row.
            public void selectRow(final int row) {
                if (ScorecardComponent.this.canSelectRow)
                    super.selectRow(row);
            }

            // After the base init, selects the first row when nothing is selected yet; with
            // canSelectRow false this call goes through the override above and does nothing.
            public void init() throws J2HTMLException {
                super.init();
                if (this.getSelectedRowCount() == 0)
                    this.selectRow(0);
            }
        };
        this.scorecardTable.setSupportsGroupActions(true);

        final TableColumnModel columnModel = tableModel.getTableColumnModel();
        this.scorecardTable.setColumnModel(columnModel);
        this.scorecardTable.getTableHeader().setWhiteSpaceWordWrap(true);

        // In selectable scorecards the name column takes the full width.
        if (this.canSelectRow)
            this.scorecardTable.getColumn(COLUMN_NAME).setWidth("100%");

        this.scorecardTable.setRowRenderer(new RelationshipsTableRowRenderer());
        this.scorecardTable.setTextAlign("left");

        final SummaryDefaultTableCellRenderer summaryRenderer = new SummaryDefaultTableCellRenderer();
        this.scorecardTable.getTableHeader().setDefaultRenderer(summaryRenderer);
        this.scorecardTable.setDefaultRenderer(summaryRenderer);

        // Resets the column's indentation to zero before default rendering, so the footer text is
        // not indented like the name cells.
        final DefaultTableCellRenderer footerRenderer = new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column) throws J2HTMLException {
                table.getColumn(column).setIndentation(0);
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        };
        // The footer shows a localized last-refresh message with the current time, formatted in
        // the context's time zone and content locale; any failure is wrapped in J2HTMLException
        // and aborts construction.
        try {
            String timeStamp = XTSExt.formatDateFromUTC(XTSExt.getCurrentDateTime(context.getTimeZone()),
                    2, 3, "", context.getEnv().getContentLocale());
            this.scorecardTable.getColumnModel().getColumn(COLUMN_NAME).setFooterValue(
                    MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(),
                            "IDS_LAST_REFRESH", new String[] { timeStamp }));
        }
        catch (Exception e) {
            throw new J2HTMLException (e);
        }
        this.scorecardTable.getTableFooter().setRenderable(true);
        this.scorecardTable.getColumn(COLUMN_NAME).setFooterRenderer(footerRenderer);

        this.scorecardTable.setSortable(true, false, supportsActions ? 1 : 0);
        this.scorecardTable.setSortedColumn(COLUMN_NAME, true, true);

        // Emits one JavaScript call spread over lines. For rows a and b it gives
        // "<id>.relationshipsObj.setResourceArray(new Array(", "new resource('a','s1','c1')",
        // ",new resource('b','s2','c2')" and "));". The leading comma on each row after the first
        // keeps the array valid, and an empty model yields an empty array.
        final ScriptComponent sc = new ScriptComponent();
        StringBuffer resLine = new StringBuffer(context.getUniqueID()).append(".relationshipsObj.setResourceArray(new Array(");
        sc.addLine(resLine.toString());
        for (int i = 0; i < tableModel.getRowCount(); ++i) {
            // The buffer is reused, so it is cleared before each row; the opening line was already
            // added to the script.
            resLine.setLength(0);
            final Resource res = (Resource) tableModel.getValueAt(i, COLUMN_NAME);
            // Resource ID, store ID and object class each pass through XTSExt.javascriptencode
            // before being placed inside single quotes.
            resLine.append(i > 0 ? "," : "").append("new resource('").append(XTSExt.javascriptencode(res.getResourceId())).append("','")
                    .append(XTSExt.javascriptencode(res.getStoreId())).append("','").append(XTSExt.javascriptencode(res.getObjectClass()))
                    .append("')");
            sc.addLine(resLine.toString());
        }
        sc.addLine("));");

        final XTSRelationshipsBreadCrumbComponent breadcrumb = new XTSRelationshipsBreadCrumbComponent(context);

        // Children render in this order: breadcrumb, then script, then table.
        this.add(breadcrumb);
        this.add(sc);
        this.add(this.scorecardTable);
    }

    /**
     * One instance serves every row, so init must be called for a row before the other methods,
     * which all read the resource, table and row it stored.
     */
    private class RelationshipsTableRowRenderer implements ITableRowRenderer {
        Resource resource;
        Table    table = null;
        int      row   = 0;
        /**
         * A single separator object is returned for every row that needs one.
         */
        TableRowSeparator tableRowSeparator = new TableRowSeparator(true);
        Attributes attributes = new Attributes();

        public void init(final Table table, final int row) {
            this.table = table;
            this.row = row;
            this.resource = (Resource) table.getValue(row, COLUMN_NAME);
        }

        /**
         * Only for selectable scorecards, it builds an action whose transient update carries the
         * row's resource ID, name and store ID at page scope, with the reload skipped. The update
         * is queued on the context right away only when this row is already selected. Otherwise it
         * returns null and the row gets no selection action.
         */
        public AbstractAction getSelectionAction() {
            if (ScorecardComponent.this.canSelectRow) {
                // transient updates to the page from the selected row via js
                final TransientUpdate transientUpdate = new TransientUpdate();
                transientUpdate.setSkipThisReload(true);
                final TransientUpdateAction action = new TransientUpdateAction(transientUpdate);
                transientUpdate.setValue("resourceID", this.resource.getResourceId());
                transientUpdate.setValue("resourceLabel", this.resource.getName());
                transientUpdate.setValue("storeID", this.resource.getStoreId());
                transientUpdate.setScope("page");
                if (this.table.isRowSelected(this.row))
                    this.table.getContext().addTransientUpdate(transientUpdate);
                return action;
            }
            return null;
        }

        /**
         * Selection state is keyed by resource ID rather than by row index.
         */
        public String getSelectedRowStateKey() {
            return this.resource.getResourceId();
        }

        public String getGroupActionKey() {
            // Row 0 gets no key and so takes no part in group actions; every other row uses its
            // resource ID.
            return this.row > 0 ? this.resource.getResourceId() : null;
        }

        public TableRowSeparator getTableRowSeparator(final boolean isAfter) {
            // A separator is drawn only after the row whose resource ID is "cm:dispatcher", and
            // never before a row.
            return isAfter && this.resource.getResourceId().equals("cm:dispatcher") ? this.tableRowSeparator : null;
        }

        public AbstractAction getGroupAction() {
            return null;
        }
        
        /**
         * The same Attributes object is overwritten and returned for each row, so a caller must
         * use it before asking for the next row.
         */
        public Attributes getRowAttributes() {
            attributes.setAttribute("role", "group"); //$NON-NLS-1$
            attributes.setAttribute("aria-label", this.resource.getName());   //$NON-NLS-1$
            return attributes;
        }

    }

    public String getTargetURI() {
        return "cogadmin/system/scorecard";
    }

    public int getDepth() {
        return 0;
    }

    public int getNumRow() {
        return 1;
    }

}
