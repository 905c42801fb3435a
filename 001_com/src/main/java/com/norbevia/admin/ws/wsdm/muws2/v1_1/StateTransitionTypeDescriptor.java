/*
 * Describes to Castor how a StateTransitionType object maps to the StateTransitionType XML type in
 * the muws2-2 namespace. The constructor builds one field descriptor per field: the attributes
 * TransitionIdentifier and Time, the elements EnteredState and PreviousState, and a wildcard for
 * any further elements. Each descriptor gets an anonymous handler that casts the target to
 * StateTransitionType and calls its getter or setter, plus a FieldValidator. Castor's marshaller
 * and unmarshaller then read these descriptors, while the overridden getters return fixed
 * class-level values.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class StateTransitionTypeDescriptor extends XMLClassDescriptorImpl {

    /**
     * Never assigned, so getNameSpacePrefix returns null and no prefix is chosen here.
     */
    private java.lang.String nsPrefix;

    /**
     * Returned by getNameSpaceURI; the element descriptors below repeat the same literal instead
     * of reading this field, so changing one does not change the others.
     */
    private java.lang.String nsURI = "http://docs.oasis-open.org/wsdm/muws2-2.xsd";

    private java.lang.String xmlName = "StateTransitionType";

    // -------------------------------------------------------------------------
    // E L E M E N T D E S C R I P T O R S
    // -------------------------------------------------------------------------

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * Field descriptors are registered in the order they are added; under the sequence compositor
     * the elements are expected as EnteredState, then PreviousState, then any wildcard elements.
     */
    public StateTransitionTypeDescriptor() {
        super();

        setCompositorAsSequence();
        // These three locals are reused for each field in turn, so each descriptor must be fully
        // configured before the next assignment replaces them.
        XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.xml.XMLFieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        // -- initialize attribute descriptors

        desc = new XMLFieldDescriptorImpl(java.lang.String.class,
            "_transitionIdentifier", "TransitionIdentifier", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(Object object) throws IllegalStateException {
                StateTransitionType target = (StateTransitionType) object;
                return target.getTransitionIdentifier();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException,
                IllegalArgumentException {
                try {
                    StateTransitionType target = (StateTransitionType) object;
                    // A value that is not a String fails the cast, and the catch turns that into
                    // an IllegalStateException.
                    target.setTransitionIdentifier((String) value);
                } catch (Exception ex) {
                    // Only the original exception's toString text is carried over; it is not
                    // attached as the cause.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new java.lang.String();
            }
        };
        desc.setHandler(handler);
        this.addFieldDescriptor(desc);

        // -- validation code for: _transitionIdentifier
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A default validator with no minOccurs, so the TransitionIdentifier attribute is
        // optional.
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(java.util.Date.class,
            "_time", "Time", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(Object object) throws IllegalStateException {
                StateTransitionType target = (StateTransitionType) object;
                return target.getTime();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException,
                IllegalArgumentException {
                try {
                    StateTransitionType target = (StateTransitionType) object;
                    target.setTime((java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                // Yields a Date holding the current time when Castor asks for a fresh instance.
                return new java.util.Date();
            }
        };
        // DateFieldHandler wraps the plain handler so Castor converts between the Date value and
        // its XML text form.
        desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        desc.setImmutable(true);
        // Together with minOccurs 1 below, this makes a missing Time attribute fail validation.
        desc.setRequired(true);
        this.addFieldDescriptor(desc);

        // -- validation code for: _time
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // EnteredState is a single, required child element in the muws2 namespace.
        desc = new XMLFieldDescriptorImpl(
            com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType.class, "_enteredState", "EnteredState",
            org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(Object object) throws IllegalStateException {
                StateTransitionType target = (StateTransitionType) object;
                return target.getEnteredState();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException,
                IllegalArgumentException {
                try {
                    StateTransitionType target = (StateTransitionType) object;
                    target.setEnteredState((com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType();
            }
        };
        desc.setHandler(handler);
        // Element descriptors are given the namespace explicitly; the attribute descriptors above
        // are not given one.
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setRequired(true);
        desc.setMultivalued(false);
        this.addFieldDescriptor(desc);

        // -- validation code for: _enteredState
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        // Unlike EnteredState, PreviousState is neither marked required nor given a minOccurs, so
        // it may be absent.
        desc = new XMLFieldDescriptorImpl(
            com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType.class, "_previousState",
            "PreviousState", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(Object object) throws IllegalStateException {
                StateTransitionType target = (StateTransitionType) object;
                return target.getPreviousState();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException,
                IllegalArgumentException {
                try {
                    StateTransitionType target = (StateTransitionType) object;
                    target.setPreviousState((com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new com.norbevia.admin.ws.wsdm.muws2.v1_1.StateType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
        desc.setMultivalued(false);
        this.addFieldDescriptor(desc);

        // -- validation code for: _previousState
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);

        // With no XML name and the "*" match below, this descriptor takes child elements not
        // matched by the named descriptors.
        desc = new XMLFieldDescriptorImpl(java.lang.Object.class,
            "_anyObject", null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {

            @Override
            public Object getValue(Object object) throws IllegalStateException {
                StateTransitionType target = (StateTransitionType) object;
                return target.getAnyObject();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException,
                IllegalArgumentException {
                try {
                    StateTransitionType target = (StateTransitionType) object;
                    // Appends rather than replaces, so each matched element adds one more entry to
                    // the object's list.
                    target.addAnyObject(value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                // No default object is supplied for wildcard content.
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setMatches("*");
        // Multivalued, so any number of wildcard elements, including none, are accepted.
        desc.setMultivalued(true);
        this.addFieldDescriptor(desc);

        // -- validation code for: _anyObject
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is defined for this class.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended descriptor
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No parent descriptor, so every field of this type comes from the constructor above.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned, so this always returns null.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass() {
        return StateTransitionType.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own TypeValidator, applying the per-field validators set up
        // in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    @Override
    public java.lang.String getXMLName() {
        // Fixed to "StateTransitionType" by the field initializer.
        return xmlName;
    }

}
