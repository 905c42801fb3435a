/*
 * Holds one configurable action: display texts (name, tooltip, help, caption, description), an
 * icon, a handler name, access conditions, required components, an on-success caption ID and an
 * arbitrary value. The dom4j constructor fills only the conditions, the required components and
 * the on-success caption ID from the action's configuration element. The other fields start empty
 * or null and are set through the setters. clone creates a fresh instance, and copy pushes each
 * field across through the setters, so subclasses override copy, call super.copy first and then
 * add their own fields.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;
import com.norbevia.admin.resource.v1_0.intf.IResourceAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.Element;

public class Action implements Serializable, IResourceAction
{

    private static final long   serialVersionUID = 1L;

    protected String            m_sName          = "";
    protected String            m_sTooltip       = "";
    protected String            m_sHelp          = "";
    protected String            m_sCaption       = "";
    protected String            m_sDescription   = "";
    /**
     * Kept as an Object and stored unchanged, unlike the text fields, whose setters cast to
     * String.
     */
    protected Object            m_sIcon          = null;

    protected String            m_sHandlerName;
    /**
     * Holds the condition elements found under the access element, in document order; it stays
     * empty when there are none.
     */
    protected List              m_conditions     = new ArrayList();
    /**
     * A list of component names that the constructor or setRequiredComponents replaces as a whole
     * rather than adding to.
     */
    protected List              m_requiredComponents = new ArrayList();
    private Object              m_value          = null;
    private String              m_sOnSuccessCaptionId=null;

    public Action()
    {
    }

    public Action(Element element)
    {
        // Without an access element neither conditions nor required components are read, so both
        // lists stay empty.
        Element accessElem = element.element(AdminConfigProperties.COG_ACTION_ACCESS.getLocalPart());
        if (accessElem != null)
        {
            List conditions = accessElem.elements(AdminConfigProperties.COG_ACTION_CONDITION.getLocalPart());
            if (conditions != null && conditions.size() > 0)
            {
                m_conditions.addAll(conditions);
            }

            // Looked up on the action element itself rather than under the access element, but
            // only inside this branch.
            Element requiredComponents = element.element(AdminConfigProperties.COG_ACTION_REQUIRED_COMPONENTS.getLocalPart());
            // The text is split on single spaces, so "a b" gives [a, b]; the list from
            // Arrays.asList is fixed-size.
            if(requiredComponents!=null)
                m_requiredComponents = Arrays.asList(requiredComponents.getText().split(" "));
        }

        Element onSuccessCaptionElem = element.element(AdminConfigProperties.COG_ACTION_ONSUCCESSCAPTION.getLocalPart());
        if(onSuccessCaptionElem!=null)
        {
            m_sOnSuccessCaptionId = onSuccessCaptionElem.getText();            
        }
    }

    @Override
    public void initialize()
    {
    }

    @Override
    public String getHandlerName()
    {
        return m_sHandlerName;
    }

    @Override
    public void setHandlerName(String handlerName)
    {
        m_sHandlerName = handlerName;
    }

    @Override
    public String getID()
    {
        return m_sName;
    }

    @Override
    public void setID(Object id)
    {
        // The cast throws ClassCastException for a non-String ID; a null ID is stored as null.
        m_sName = (String)id;
    }

    /**
     * @return Returns the tooltip.
     */
    @Override
    public Object getTooltip()
    {
        return m_sTooltip;
    }

    /**
     * @param value The tooltip to set.
     */
    @Override
    public void setTooltip(Object value)
    {
        m_sTooltip = (String)value;
    }

    /**
     * @return Returns the caption.
     */
    @Override
    public Object getCaption()
    {
        return m_sCaption;
    }

    /**
     * @param value The caption to set.
     */
    @Override
    public void setCaption(Object value)
    {
        m_sCaption = (String)value;
    }

    @Override
    public Object getHelp()
    {
        return m_sHelp;
    }

    /**
     * @param value The help to set.
     */
    @Override
    public void setHelp(Object value)
    {
        m_sHelp = (String)value;
    }

    @Override
    public Object getIcon()
    {
        return m_sIcon;
    }

    @Override
    public void setIcon(Object value)
    {
        m_sIcon = value;
    }

    /**
     * @return Returns the description.
     */
    @Override
    public Object getDescription()
    {
        return m_sDescription;
    }

    /**
     * @param value The description to set.
     */
    @Override
    public void setDescription(Object value)
    {
        m_sDescription = (String)value;
    }

    /**
     * @return Returns the conditions.
     */
    @Override
    public List getConditions()
    {
        // Returns a new list so callers cannot change this action's conditions; the condition
        // elements themselves are shared.
        return new ArrayList(this.m_conditions);
    }

    @Override
    public void setConditions(List value)
    {
        // Keeps the caller's list by reference, and the cast rejects any List that is not an
        // ArrayList; copy passes the fresh ArrayList from getConditions, which satisfies it.
        this.m_conditions = (ArrayList)value;
    }

    /**
     * @return Returns the list of required components
     */
    @Override
    public List getRequiredComponents()
    {
        return new ArrayList(this.m_requiredComponents);
    }

    /**
     * sets the list of required components
     * @param value The list of required components to set
     */
    @Override
    public void setRequiredComponents(List value)
    {
        // Same contract as setConditions: the argument must be an ArrayList and is kept by
        // reference.
        this.m_requiredComponents = (ArrayList) value;
    }

    @Override
    public Object clone()
    {
        Action resObj = new Action();
        copy(resObj);

        return resObj;
    }

    /**
     * Returns the argument, and anything that is not an Action comes back untouched. The lists go
     * through the getters, so the target gets its own list copies, while the value, the icon and
     * the condition elements are shared by reference.
     */
    protected Object copy(Object aObj)
    {
        if (aObj instanceof Action)
        {
            Action action = (Action)aObj;
            action.setID(getID());
            action.setTooltip(getTooltip());
            action.setHelp(getHelp());
            action.setHandlerName(getHandlerName());
            action.setCaption(getCaption());
            action.setDescription(getDescription());
            action.setIcon(getIcon());
            action.setConditions(getConditions());
            action.setRequiredComponents(getRequiredComponents());
            action.setOnSuccessCaptionId(getOnSuccessCaptionId());
            action.setValue(getValue());
        }
        return aObj;
    }

    @Override
    public Object getValue()
    {
        return m_value;
    }

    @Override
    public void setValue(Object value)
    {
        m_value = value;
    }

    /**
     * @return Returns the OnSuccessCaptionId.
     */
    public String getOnSuccessCaptionId()
    {
        return m_sOnSuccessCaptionId;
    }

    /**
     * @param caption The caption Id to set.
     */
    public void setOnSuccessCaptionId(String caption)
    {
        m_sOnSuccessCaptionId = caption;
    }

}
