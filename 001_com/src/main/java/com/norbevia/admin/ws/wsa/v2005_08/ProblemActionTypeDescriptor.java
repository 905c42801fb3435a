/*
 * Tells Castor how to map ProblemActionType to XML in the WS-Addressing namespace, as a sequence
 * of two optional child elements, Action followed by SoapAction. Action is read into an
 * AttributedURIType that the handler's newInstance creates and that is then filled from the
 * element text. SoapAction is a plain String taken from its element's text. Each handler passes
 * values through the type's getter and setter. The order of the two addFieldDescriptor calls sets
 * the order of the sequence.
 */
package com.norbevia.admin.ws.wsa.v2005_08;

/**
 * Castor descriptor for ProblemActionType: the optional Action and SoapAction elements.
 */
public class ProblemActionTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public ProblemActionTypeDescriptor()
    {
        super();
        this.nsURI = "http://www.w3.org/2005/08/addressing";
        this.xmlName = "ProblemActionType";
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _action
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType.class, "_action", "Action", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ProblemActionType target = (ProblemActionType) object;
                return target.getAction();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ProblemActionType target = (ProblemActionType) object;
                    // A value that is not an AttributedURIType makes the cast fail, and the catch
                    // turns that into IllegalStateException holding only the message.
                    target.setAction((com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Supplies an empty AttributedURIType for the unmarshaller to fill from the Action
                // element's text.
                return new com.norbevia.admin.ws.wsa.v2005_08.AttributedURIType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.w3.org/2005/08/addressing");
        // Single-valued and without a setRequired call, so Action may be absent, which leaves the
        // field null.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _action
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // -- _soapAction
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_soapAction", "SoapAction", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                ProblemActionType target = (ProblemActionType) object;
                return target.getSoapAction();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    ProblemActionType target = (ProblemActionType) object;
                    // The value must be a String. Any other type fails the cast and is rethrown by
                    // the catch below.
                    target.setSoapAction((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Null, because no object is needed when the element text itself becomes the
                // String.
                return null;
            }
        };
        desc.setHandler(handler);
        // SoapAction is matched in the same namespace as Action. Like Action, it is optional and
        // occurs at most once.
        desc.setNameSpaceURI("http://www.w3.org/2005/08/addressing");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _soapAction
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means there is no parent descriptor, so Action and SoapAction are the type's only
        // fields.
        return null;
    }

    /**
     * identity is never assigned, so this always returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    public java.lang.Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsa.v2005_08.ProblemActionType.class;
    }

    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * The descriptor validates instances itself, using the field validators set above.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        return this;
    }

    public java.lang.String getXMLName()
    {
        return xmlName;
    }
}
