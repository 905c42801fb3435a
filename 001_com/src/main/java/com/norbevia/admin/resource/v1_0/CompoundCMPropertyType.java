/*
 * A CM property type that reads its value from the COG_VALUE child of its element.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;

import org.dom4j.Element;

public class CompoundCMPropertyType extends CMPropertyType
{
	private static final long serialVersionUID = 1L;

	public CompoundCMPropertyType()
	{
		super();
		setPropSource("CompoundCM");		//$NON-NLS-1$
	}

	public void setID(Object id)
	{
		super.setID(id, false);
		if (element != null)
		{
			Element valueElem = element.element(AdminConfigProperties.COG_VALUE.getLocalPart());
			if (valueElem != null)
				setValue(valueElem.getText());
		}
	}
	
	public Object clone()
	{
		CompoundCMPropertyType resObj = new CompoundCMPropertyType();
		copy(resObj);
		// Setting the id from the element reads the value from that element again.
		resObj.setID(element);
		return resObj;
	}
}
