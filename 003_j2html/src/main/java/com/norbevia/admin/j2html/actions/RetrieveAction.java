/*
 * Builds a retrieve action whose values sit under a single "model" object: the target fragment ID,
 * div ID and url come from a ControlledComponent and its context, the breadcrumb title and index
 * come from an optional BreadCrumb, and request arguments come from a Parameters list.
 * Constructors take either a target component, whose context is read once at construction, or a
 * bare context with no target. AbstractAction.getCogParam calls getAction and merges its "model"
 * key into the cog parameters under the action type "retrieve".
 */
package com.norbevia.admin.j2html.actions;

import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.utils.Parameters;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

/**
* Client side event handling that causes a retrieve action to occur on a portal
* component targeting a specific controlled component on the portal.
*/
public class RetrieveAction extends AbstractAction
{
    private BreadCrumb breadCrumb = null;
    private ControlledComponent targetControlledComponent = null;
    private Parameters arguments = null;
    private IContext context;
    
    public RetrieveAction()
    {
        // The casts select the context-based constructor; context, arguments and breadcrumb all
        // start null, so getAction emits an empty model unless a breadcrumb is set later.
        this((IContext) null, (Parameters)null, (BreadCrumb) null);
    }
    
    public RetrieveAction(BreadCrumb breadCrumb)
    {
        this((IContext) null, (Parameters)null, breadCrumb);
    }
    
    public RetrieveAction(Parameters arguments)
    {
        this((IContext) null, arguments);
    }
    
    /**
    * @param targetControlledComponent
    * @param arguments
    */
    public RetrieveAction(ControlledComponent targetControlledComponent, Parameters arguments)
    {
        this(targetControlledComponent, arguments, (BreadCrumb) null);
    }
    
    
    /**
    * @param targetControlledComponent the component to update
    * @param breadCrumb optional
    */
    public RetrieveAction(ControlledComponent targetControlledComponent, Parameters arguments, BreadCrumb breadCrumb)
    {
        super();
        this.targetControlledComponent = targetControlledComponent;
        // The target must be non-null here, because its context is fetched right away.
        this.context = targetControlledComponent.getContext();
        this.arguments = arguments;
        this.breadCrumb = breadCrumb;
    }   

    public RetrieveAction(IContext context, Parameters arguments)
    {
        this(context, arguments, (BreadCrumb) null);
    }
    
    /**
    * @param breadCrumb optional
    */
    public RetrieveAction(IContext context, Parameters arguments, BreadCrumb breadCrumb)
    {
        super();
        this.context = context;
        this.arguments = arguments;
        this.breadCrumb = breadCrumb;
    }
    
    /**
    * {@inheritDoc}
    */
    public String getActionType()
    {
        return ACTIONTYPE_RETRIEVE;
    }
    
    /**
    * Sets the bread crumb used for this retrieve.
    * 
    * @param breadCrumb
    */
    public void setBreadCrumb(BreadCrumb breadCrumb)
    {
        this.breadCrumb = breadCrumb;
    }
    
    public BreadCrumb getBreadCrumb()
    {
        return breadCrumb;
    }
    

    public JSONObject getAction() throws J2HTMLException
    {
        JSONObject jsonActionObj = new JSONObject();
        JSONObject attributes = new JSONObject();
        jsonActionObj.put("model", attributes);
        if (targetControlledComponent != null)
        {
            // targetFragID is the context's unique ID at depth 0 and the ID, an underscore and the
            // depth otherwise; with ID "p1" and depth 2 it becomes "p1_2".
            if (context.getUniqueID() != null)
            {
                attributes.put("targetFragID", 
                               targetControlledComponent.getDepth() == 0 ? context.getUniqueID()
                                   : new StringBuffer(context.getUniqueID())
                                                     .append('_')
                                                     .append(targetControlledComponent.getDepth())
                                                     .toString());
            }
            
         
            if (targetControlledComponent.getComponentID() != null)
            {
                // The div ID joins the context's unique ID and the component ID with no separator,
                // so "p1" and "grid" give "p1grid".
                attributes.put("targetDivID", context.getUniqueID() + targetControlledComponent.getComponentID());
            }
            
         
            if (targetControlledComponent.getTargetURI() != null)
            {
                attributes.put("url",targetControlledComponent.getTargetURI());
            }
        }
        
        if (getBreadCrumb() != null)
        {
            attributes.put("bc_title", getBreadCrumb().getTitle());
            // Without a context (the breadcrumb-only and no-argument constructors) no stored
            // breadcrumbs are known.
            JSONArray jCrumbs = context != null ? (JSONArray)context.getClientStateParameter(null, "breadcrumbs") : null;
            // bc_idx is one past the number of stored breadcrumbs: three stored crumbs give 4,
            // while no stored list or no context gives 1.
            attributes.put("bc_idx", (jCrumbs != null ? jCrumbs.size() + 1 : 1));
        }
        
        if (arguments != null)
        {
            JSONObject args = new JSONObject();
            // If the iteration yields a name twice, the later value replaces the earlier one in
            // args.
            Iterator iter = arguments.iterator();
            while (iter.hasNext())
            {
                // Each element is cast to the portal utils NameValuePair type, so the iterator
                // must yield that type or a ClassCastException follows.
                com.norbevia.portal.utils.Parameters.NameValuePair nvp = (com.norbevia.portal.utils.Parameters.NameValuePair)iter.next();
                args.put(nvp.getName(),nvp.getValue());
            }
            attributes.put("args",args);
        }
        return jsonActionObj;
    }
}
