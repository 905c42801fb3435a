/*
 * Maps a QueryExpressionRPDocument to and from its element in the rp-2 namespace for Castor. The
 * document's content is a list of QueryExpressionDialect elements, each holding a string. On
 * unmarshalling, the handler casts each element's text to String and appends it with
 * addQueryExpressionDialect. For example, two QueryExpressionDialect children lead to two calls,
 * in document order. On marshalling, the handler reads the values back through
 * getQueryExpressionDialect.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

/**
 * Castor descriptor for QueryExpressionRPDocument: its QueryExpressionDialect URIs.
 */
public class QueryExpressionRPDocumentDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public QueryExpressionRPDocumentDescriptor()
    {
        super();
        this.nsURI = "http://docs.oasis-open.org/wsrf/rp-2";
        this.xmlName = "QueryExpressionRPDocument";
        // Children are expected in the order their fields are registered.
        setCompositorAsSequence();

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        // -- _queryExpressionDialectList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_queryExpressionDialectList", "QueryExpressionDialect", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                QueryExpressionRPDocument target = (QueryExpressionRPDocument) object;
                return target.getQueryExpressionDialect();
            }

            // A value that is not a String fails the cast, and the catch rethrows it as
            // IllegalStateException with only the original's text.
            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                try {
                    QueryExpressionRPDocument target = (QueryExpressionRPDocument) object;
                    target.addQueryExpressionDialect((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }

            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns null; the handler creates no object, and each value arrives as a String.
                return null;
            }
        };
        desc.setHandler(handler);
        // The child element must be in the rp-2 namespace to match this field.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsrf/rp-2");
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _queryExpressionDialectList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a document with no QueryExpressionDialect elements pass
        // validation.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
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
        return com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.QueryExpressionRPDocument.class;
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
