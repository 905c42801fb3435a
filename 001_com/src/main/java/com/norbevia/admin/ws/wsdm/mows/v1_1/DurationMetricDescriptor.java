/*
 * Describes to the Castor XML framework how a DurationMetric maps to the DurationMetric element in
 * the WSDM MOWS namespace: the element's text body holds a duration, and three attributes carry a
 * reset time, a last-update time and a second duration. The constructor builds one field
 * descriptor for each of these four values, pairs each with an anonymous handler that reads or
 * writes the DurationMetric through its getters and setters, and registers it with
 * addFieldDescriptor. Castor calls these handlers while marshalling and unmarshalling and runs the
 * attached validators. The getter overrides supply the Java class, XML name and namespace that tie
 * this descriptor to the element.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.types.Duration;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class DurationMetricDescriptor extends XMLClassDescriptorImpl {
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private String nsPrefix;
    private String nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
    private String xmlName  = "DurationMetric";
    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private XMLFieldDescriptor identity;

    public DurationMetricDescriptor()
    {
        // These three locals are reused for all four fields; because desc still points at the same
        // object after addFieldDescriptor, the setValidator calls that follow still configure the
        // field that was just registered.
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        // The element's character content (PCDATA, NodeType.Text) maps to the _content field as a
        // Castor Duration.
        desc = new XMLFieldDescriptorImpl(org.exolab.castor.types.Duration.class, "_content", "PCDATA", NodeType.Text);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                DurationMetric target = (DurationMetric) object;
                return target.getContent();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DurationMetric target = (DurationMetric) object;
                    // The incoming value is cast to String and parsed, so text such as "PT5M"
                    // becomes a five-minute Duration; a value that is not a String fails at the
                    // cast.
                    target.setContent(Duration.parseDuration((String) value));
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Supplies an empty Duration when Castor needs a fresh object for this field.
                return new org.exolab.castor.types.Duration ();
            }
        } ;
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        // The body is checked by a DurationValidator wrapped in a FieldValidator, which Castor
        // consults when it validates this field.
        fieldValidator = new FieldValidator();
        org.exolab.castor.xml.validators.DurationValidator typeValidator;
        typeValidator = new org.exolab.castor.xml.validators.DurationValidator();
        fieldValidator.setValidator(typeValidator);
        desc.setValidator(fieldValidator);
        // ResetAt is read from an XML attribute, not from element text like the body.
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_resetAt", "ResetAt", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException
            {
                DurationMetric target = (DurationMetric) object;
                return target.getResetAt();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DurationMetric target = (DurationMetric) object;
                    // A plain cast to Date is enough here because the DateFieldHandler set below
                    // converts the attribute text to a Date before this handler is called.
                    target.setResetAt( (java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new java.util.Date ();
            }
        } ;
        // Wrapping the handler in DateFieldHandler converts between attribute text and
        // java.util.Date, so the inner handler only ever deals with Date objects.
        desc.setHandler( new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        // LastUpdated follows the same pattern as ResetAt, with the same Date wrapper, and differs
        // only in the accessor pair it calls.
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_lastUpdated", "LastUpdated", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException
            {
                DurationMetric target = (DurationMetric) object;
                return target.getLastUpdated();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    DurationMetric target = (DurationMetric) object;
                    target.setLastUpdated( (java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new java.util.Date ();
            }
        } ;
        desc.setHandler( new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        // The Duration attribute is handled like the body: the text is parsed with
        // Duration.parseDuration and checked by its own DurationValidator.
        desc = new XMLFieldDescriptorImpl(org.exolab.castor.types.Duration.class, "_duration", "Duration", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                DurationMetric target = (DurationMetric) object;
                return target.getDuration();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DurationMetric target = (DurationMetric) object;
                    target.setDuration(Duration.parseDuration((String) value));
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new org.exolab.castor.types.Duration ();
            }
        } ;
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        org.exolab.castor.xml.validators.DurationValidator _durationValidator;
        _durationValidator = new org.exolab.castor.xml.validators.DurationValidator();
        fieldValidator.setValidator(_durationValidator);
        desc.setValidator(fieldValidator);
    }
    public AccessMode getAccessMode()
    {
        return null;
    }

    public ClassDescriptor getExtends()
    {
        return null;
    }

    public FieldDescriptor getIdentity()
    {
        return identity;
    }

    public Class getJavaClass()
    {
        return com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetric.class;
    }

    public String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    public String getNameSpaceURI()
    {
        return nsURI;
    }

    /**
     * The descriptor serves as its own type validator, which the TypeValidator return type shows
     * it is; validating a DurationMetric therefore runs the field validators registered in the
     * constructor.
     */
    public TypeValidator getValidator()
    {
        return this;
    }

    public String getXMLName()
    {
        return xmlName;
    }
}
