/*
 * Extends Action with what a bus request needs: a SOAP action, a request target and a request
 * template element, all read from the request child of the action's configuration element. clone
 * and copy add these three fields on top of the Action fields. The template element is shared
 * between the original and the clone, not copied.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;

import java.util.Iterator;

import org.dom4j.Element;

public class BusActionType extends Action
{

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the configuration gives no template child element, and BusActionsHandler
     * turns that into a fault.
     */
    protected Element m_sRequestTemplate = null;
    protected String m_sSoapAction = "";
    protected String m_sRequestTarget = "";

    public BusActionType()
    {
        super();
    }

    public BusActionType(Element element)
    {
        super(element);

        // With no request element, the SOAP action and the target keep their empty defaults and
        // the template stays null.
        Element requestElem = element.element(AdminConfigProperties.COG_ACTION_REQUEST.getLocalPart());

        if (requestElem != null)
        {
            Element soapAction = requestElem.element(AdminConfigProperties.COG_ACTION_SOAP.getLocalPart());
            // A missing child element yields an empty string rather than null.
            setSoapAction(soapAction != null ? soapAction.getText() : "");
            Element targetAction = requestElem.element(AdminConfigProperties.COG_ACTION_TARGET.getLocalPart());
            setRequestTarget(targetAction != null ? targetAction.getText() : "");
            Element templateAction = requestElem.element(AdminConfigProperties.COG_ACTION_TEMPLATE.getLocalPart());

            if (templateAction != null)
            {

                // Only child elements are visited, so text inside the template element never
                // becomes the template.
                Iterator iter = templateAction.elementIterator();
                while (iter.hasNext())
                {
                    //the last child element becomes the request template
                    Element templateChild = (Element) iter.next();
                    setRequestTemplate(templateChild);
                }
            }
        }
    }

    @Override
    public void initialize()
    {
    }

    public String getSoapAction()
    {
        return m_sSoapAction;
    }

    public void setSoapAction(String sSoapAction)
    {
        m_sSoapAction = sSoapAction;
    }

    public String getRequestTarget()
    {
        return m_sRequestTarget;
    }

    public void setRequestTarget(String sRequestTarget)
    {
        m_sRequestTarget = sRequestTarget;
    }

    public Element getRequestTemplate()
    {
        return m_sRequestTemplate;
    }

    public void setRequestTemplate(Element value)
    {
        m_sRequestTemplate = value;
    }

    @Override
    public Object clone()
    {
        BusActionType resObj = new BusActionType();
        copy(resObj);

        return resObj;
    }

    @Override
    protected Object copy(Object aObj)
    {
        // Fills the inherited Action fields first; the instanceof check below then adds the bus
        // fields only when the target is a BusActionType.
        super.copy(aObj);

        if (aObj instanceof BusActionType)
        {
            BusActionType busActionType = (BusActionType) aObj;
            busActionType.setRequestTarget(getRequestTarget());
            busActionType.setSoapAction(getSoapAction());
            busActionType.setRequestTemplate(getRequestTemplate());
        }

        return aObj;
    }

}
