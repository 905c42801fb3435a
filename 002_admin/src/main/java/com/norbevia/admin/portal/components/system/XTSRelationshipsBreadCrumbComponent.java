/*
 * Component for the relationships breadcrumb fragment. init runs the base initialization, then
 * fills params from AbstractScorecardView.getParms, and converts any LocalizableException into a
 * J2HTMLException.
 */
package com.norbevia.admin.portal.components.system;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.XTSComponent;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.portal.producer.process.system.scorecard.AbstractScorecardView;
import com.norbevia.portal.utils.LocalizableException;

public class XTSRelationshipsBreadCrumbComponent extends XTSComponent
{
    
    private static final String RELATIONSHIPS_BREADCRUMB_FRAG_URI = "/cogadmin/relationships.xts";
    
    public XTSRelationshipsBreadCrumbComponent(IContext context)
    {
        super(context, RELATIONSHIPS_BREADCRUMB_FRAG_URI, null);
    }
    
    public void init() throws J2HTMLException
    {
        try 
        {
            super.init();   
            // params is assigned after super.init(), so the getParms value is what remains when
            // init returns.
            params = AbstractScorecardView.getParms(context);            
        } catch (LocalizableException lex ) 
        {
            // This keeps init's throws clause limited to J2HTMLException.
            throw new J2HTMLException(lex);
        }
    }

}
