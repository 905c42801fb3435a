/*
 * Castor XML descriptor that maps IdleState to the IdleState element of the MOWS namespace. It
 * registers an OperationalStateTypeDescriptor as its base and adds one required UpState child
 * element. Identity and base-descriptor lookups are delegated to the superclass, so the fields
 * described by the base are handled there rather than repeated here.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class IdleStateDescriptor  extends  com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor  {
    private String nsPrefix;
    private String nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
    private String xmlName = "IdleState";
    private XMLFieldDescriptor identity;

    public IdleStateDescriptor()
    {
        super();
        // A fresh base descriptor is registered without flattening, so its field descriptors are
        // not copied into this one.
        setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.
                OperationalStateTypeDescriptor());
        // Child elements are to be treated as an ordered sequence.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        desc = new XMLFieldDescriptorImpl(UpState.class, "_upState", "UpState", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IdleState target = (IdleState) object;
                return target.getUpState();
            }
            public void  setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IdleState target = (IdleState) object;
                    target.setUpState((UpState)value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty UpState for Castor to fill in while unmarshalling.
            public Object newInstance(Object parent) {
                return new UpState();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/mows-2.xsd");
        // Together with minOccurs 1 below, validation rejects an IdleState whose UpState is null.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public AccessMode getAccessMode()
    {
        return null;
    }

    public ClassDescriptor getExtends()
    {
        return super.getExtends();
    }
    public FieldDescriptor getIdentity()
    {
        // The private identity is never assigned in this class, so this always returns the
        // superclass's identity.
        if( identity == null)
            return super.getIdentity();
        return identity;
    }

    public Class getJavaClass()
    {
        return IdleState.class;
    }

    public String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return nsURI;
    }

    public TypeValidator getValidator()
    {
        return this;
    }

    public String getXMLName()
    {
        return xmlName;
    }
}
