/*
 * Builds a metadata property from its XML definition. Calling setID with an XML element takes the
 * property name as the ID and reads the localizable flag and a typed default value from the
 * element's children; any other ID is passed straight to the parent.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminConfigProperties;
import com.norbevia.admin.common.ResourcePropertiesRetriever;

import org.dom4j.Element;

public class GenericPropertyType extends PropertyType {
    private static final long serialVersionUID = 1L;

    public GenericPropertyType() {
        setPropSource("Metadata");
    }
    
    public void setID(Object id) {
        if (id instanceof org.dom4j.Element) {
            element = (org.dom4j.Element)id;
            super.setID(ResourcePropertiesRetriever.getName(element));  
            // Without a value child, neither the localizable flag nor the value is set.
            org.dom4j.Element valueElem = element.element(AdminConfigProperties.COG_VALUE.getLocalPart());
            if(valueElem != null) {
                String localAttr = valueElem.attributeValue(AdminConfigProperties.COG_PROPERTY_ATTR_LOCALIZABLE.getLocalPart());
                if( localAttr != null && localAttr.equalsIgnoreCase("true")){
                    setLocalizable(true);
                }
                org.dom4j.Element typeElem = element.element(AdminConfigProperties.COG_TYPE.getLocalPart());
                // Types other than xs:boolean and xs:string leave the value unset.
                if (null != typeElem) {
                    if (typeElem.getText().compareToIgnoreCase("xs:boolean") == 0) {                
                        // Boolean.valueOf gives true only for "true" in any case; any other text
                        // gives false.
                        setValue(Boolean.valueOf(valueElem.getText()));
                    }
                    else if (typeElem.getText().compareToIgnoreCase("xs:string") == 0){
                        setValue(valueElem.getText());
                    }
                }
            }        
        } else {
            super.setID(id); 
        }
    }

    public Object clone() {
        GenericPropertyType resObj = new GenericPropertyType();
        copy(resObj);
        // Re-applying the element after copy derives the ID and the typed value again from the
        // XML.
        resObj.setID(element);
        return resObj;
    }
}
