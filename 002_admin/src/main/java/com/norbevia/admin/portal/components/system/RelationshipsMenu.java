/*
 * Menu component whose target URI points at the relationships-menu fragment. It records the
 * relationship type requested by the relationshipType parameter, defaulting to "servers".
 */
package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.j2html.ControlledMenuComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Menu;
import com.norbevia.admin.j2html.control.IContext;

public class RelationshipsMenu extends ControlledMenuComponent 
{

    /**
     * Package-private; after construction it is never null, holding either the request parameter
     * or "servers".
     */
    String selectedItem;
    
    public RelationshipsMenu(IContext context) throws J2HTMLException
    {
        super(context);
        selectedItem = context.getEnv().getParameter("relationshipType");
        if(selectedItem == null) 
        {
            selectedItem = context.getEnv().getParameter("relationshipType");
            if(selectedItem == null)
            {
                selectedItem = "servers";
            }
        }
    }

    public String getTargetURI()
    {
        return "$CGI$/fragments/cogadmin/system/relationshipsmenu";
    }

    // The one menu that Render fills and writeMarkup writes.
    private final Menu menu = new Menu();

    public Menu getMenu()
    {
        return menu;
    }
}
