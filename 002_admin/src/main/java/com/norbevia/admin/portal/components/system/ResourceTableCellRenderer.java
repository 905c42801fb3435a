/*
 * Builds one reusable container holding an icon, a navigation link and a dropdown action-menu
 * image. It points that container at each Resource cell value in turn. The constructor wires the
 * JavaScript actions once, naming them from the context's unique id. getTableCellRendererComponent
 * then only swaps arguments, paths, tooltips and text. Because the same container is returned for
 * every cell, its markup has to be written before the next call reconfigures it.
 */
package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.Container;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.Link;
import com.norbevia.admin.j2html.SkinImage;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.actions.JavascriptAction;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.table.ITableCellRenderer;

/**
 * Renders the cells of the first column in the resource tables found in the system fragments.
 *
 */
public class ResourceTableCellRenderer implements ITableCellRenderer
{
    /**
     * These components are shared by every cell this renderer draws, so state set for one row
     * stays until a later call overwrites it.
     */
    private Image resourceIcon = new Image();
    private Link navigateLink = new Link();
    private JavascriptAction navigateAction = null;
    private JavascriptAction menuAction = null;
    private SkinImage actionMenu;
    private Container container = new Container();
    
    /**
     * Constructs a ResourceTableCellRenderer.  Passes false for displayActions and drillable. 
     */
    public ResourceTableCellRenderer(IContext context)
    {
        this(context, false, false);
    }
    
    /**
     * Constructs a ResourceTableCellRenderer.
     * @param displayActions    Currently not used.
     * @param drillable         Currently not used.
     */
    public ResourceTableCellRenderer(IContext context, boolean displayActions, boolean drillable)
    {
        actionMenu = new SkinImage("/shared/images/dropdown_arrow.gif");
        actionMenu.setAriaRole("button");
        actionMenu.setAccesssible(true);
        resourceIcon.setVerticalAlign("middle");
        resourceIcon.setBorder("0px");
        navigateLink.setPaddingLeft("2px");
        container.add(resourceIcon);
        container.add(navigateLink);
        // With a unique id of "abc" this calls "abc.navigate".
        navigateAction = new JavascriptAction(new StringBuffer(context.getUniqueID()).append(".").append("navigate").toString());
        actionMenu.setToolTip(context.localize("IDS_ADM_TOP_ACTIONS_TOOLTIP"));
        // With a unique id of "abc" this calls "abc.relationshipsObj.showActionsMenu".
        menuAction = new JavascriptAction(new StringBuffer(context.getUniqueID()).append(".relationshipsObj.").append("showActionsMenu").toString());
        menuAction.setPropogateEvent(true);
        actionMenu.setAction(menuAction, true);
        // The action also fires on the ENTER key, matching the button role and accessible flag set
        // on the image above.
        menuAction.setEventKey("ENTER");
        container.add(actionMenu);
    }

    /**
     * @see com.norbevia.admin.j2html.table.ITableCellRenderer#getTableCellRendererComponent(com.norbevia.admin.j2html.Table, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // The context is refreshed from the table on every call, before any child is configured.
        container.setContext(table.getContext());
        
        // For a null value, the container is returned unchanged, still showing whatever the
        // previous row set.
        if(value != null)
        {
            Resource resource = (Resource)value;
            
            // The resource id passed here is the URL-encoded form, because getResourceId() returns
            // that by default.
            menuAction.setArguments(new String[] {"_EVENT_", resource.getResourceId()});
            
            resourceIcon.setRelativePath(resource.getIconPath());

            String resourceTooltip = resource.getName();

            if (resource.getIconTooltip() != null)
            {
                // For example, the name "disp1" with the tooltip "Stopped" gives "disp1 -
                // Stopped".
                resourceTooltip = resourceTooltip + " - " + resource.getIconTooltip();
            }

            resourceIcon.setToolTip(resourceTooltip);
            resourceIcon.setDisabled(resource.isHidden());
            
            if(resource.hasChildren()) 
            {
                // Row 0 never gets a link, even when its resource can be navigated.
                if(resource.canNavigate() && row > 0 && navigateAction != null)
                {
                    String bcDepth = table.getContext().getStateParameter("bcDepth");
                    // The breadcrumb depth defaults to "1" when the state parameter is absent.
                    if (bcDepth == null) bcDepth = "1";
                    // The store id is "" for virtual resources, as set by Resource.setStoreId.
                    navigateAction.setArguments(new String[]{resource.getResourceId(true), resource.getStoreId(), bcDepth});
                    navigateLink.setAction(navigateAction);
                }
                else
                {
                    // The action must be cleared because the link is shared; otherwise the
                    // previous row's navigation would carry over.
                    navigateLink.setAction(null);
                }
            } else 
            {
                navigateLink.setAction(null);
            }
            
            //indent column 0 when there is a type change in the table model
            if (row == 1) 
            {
                // Only row 1 is compared, against row 0, and resource.getType() must not be null
                // here.
                Resource prevResource = (Resource)table.getValue(row -1, column);
                if (prevResource.hasChildren())
                {
                    if ( !resource.getType().equals(prevResource.getType()))
                    {
                		table.getColumn(0).indent();
                    }
                }
            }
            
            // The dropdown arrow is rendered only for resources whose actions are enabled.
            actionMenu.setRenderable(resource.isActionsEnabled()); 
            navigateLink.setText(resource.getDetailedName());
        }
        
        return container;
    }
}
