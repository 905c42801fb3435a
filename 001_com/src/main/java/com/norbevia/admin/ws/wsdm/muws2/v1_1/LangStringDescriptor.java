/*
 * Maps LangString for Castor. The content string becomes the element's character text, and lang
 * becomes a required attribute in the XML namespace, that is xml:lang. Unlike the other
 * descriptors, this one sets no sequence compositor; neither field is a child element. Both
 * handlers pass strings directly between bean and Castor. They report any failure as
 * IllegalStateException carrying the original message text.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for LangString: the text is the content and lang is the xml:lang
 * attribute.
 */
public class LangStringDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public LangStringDescriptor() {
        super();
        nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";
        xmlName = "LangString";
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        // NodeType.Text binds this field to the element's character content; "PCDATA" names that
        // text node, not a child tag.
        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                LangString target = (LangString) object;
                return target.getContent();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    LangString target = (LangString) object;
                    // A value that is not a String fails the cast here and is rethrown below as
                    // IllegalStateException.
                    target.setContent((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // The text content gets neither a required flag nor a minimum, unlike lang.
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_lang", "lang", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                LangString target = (LangString) object;
                return target.getLang();
            }

            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    LangString target = (LangString) object;
                    target.setLang((java.lang.String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        // This is the namespace reserved for xml-prefixed attributes, so lang is read and written
        // as xml:lang rather than as a plain lang attribute.
        desc.setNameSpaceURI("http://www.w3.org/XML/1998/namespace");
        // Required with a minimum of one, so validation rejects a LangString that has no xml:lang
        // attribute.
        desc.setRequired(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return LangString.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }
}
