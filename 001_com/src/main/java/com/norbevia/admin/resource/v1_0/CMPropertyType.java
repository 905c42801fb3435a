/*
 * A PropertyType whose source is "CM" and whose setID also reads the CM object name from the
 * handler child of the inherited configuration element. clone copies the base fields and then goes
 * through setID again, so the clone gets its CM object name the same way.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;

import org.dom4j.Element;

public class CMPropertyType extends PropertyType
{
    private static final long serialVersionUID = 1L;

    public CMPropertyType()
    {
        super();
        setPropSource("CM");
    }

    @Override
    public void setID(Object id)
    {
        setID(id, true);
    }

    protected void setID(Object id, boolean addProps)
    {
        super.setID(id);

        if (addProps)
        {
            addCMProps();
        }
    }

    protected void addCMProps()
    {
        // Needs the handler child whenever element is set. The object name is taken only when that
        // child has an object-name element.
        if (element != null)
        {
            Element cmElem = element.element(AdminConfigProperties.COG_PROPERTY_HANDLER.getLocalPart());
            if (cmElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_OBJ_NAME.getLocalPart()) != null)
            {
                setCMObjectName(cmElem.element(AdminConfigProperties.COG_PROPERTY_HANDLER_OBJ_NAME.getLocalPart())
                        .getText());
            }
        }
    }

    @Override
    public Object clone()
    {
        CMPropertyType resObj = new CMPropertyType();
        copy(resObj);

        resObj.setID(element);

        return resObj;
    }
}
