/*
 * Castor XML descriptor that maps IntegerCounter to the IntegerCounter element in the MOWS
 * namespace. The element's text body is the int count, and ResetAt, LastUpdated and Duration are
 * attributes. Each of the four fields gets an anonymous handler that calls IntegerCounter's
 * accessors; the count handler uses hasContent and deleteContent so that an unset count reads as
 * null and a null value unsets it. Validators require the count to be zero or more and the
 * Duration attribute to be a valid duration.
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
import org.exolab.castor.xml.validators.DurationValidator;
import org.exolab.castor.xml.validators.IntegerValidator;

public class IntegerCounterDescriptor extends XMLClassDescriptorImpl {
    private String nsPrefix;
    private String nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
    private String xmlName = "IntegerCounter";
    private XMLFieldDescriptor identity;

    public IntegerCounterDescriptor()
    {
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        // The field is a primitive int (Integer.TYPE), so the handler boxes it to Integer on read
        // and unboxes it on write.
        desc = new XMLFieldDescriptorImpl(Integer.TYPE, "_content", "PCDATA", NodeType.Text);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IntegerCounter target = (IntegerCounter) object;
                // An unset count yields null instead of the stale _content, which would otherwise
                // be output as a real value such as 0.
                if (!target.hasContent()) return null;
                return new Integer(target.getContent());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IntegerCounter target = (IntegerCounter) object;
                    // a null value clears the content
                    if (value == null) {
                        target.deleteContent();
                        return;
                    }
                    // A value that is not an Integer fails the cast here and is rethrown below as
                    // IllegalStateException.
                    target.setContent( ((Integer) value).intValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returns null because there is no object to create for a primitive int; the value
                // arrives through setValue instead.
                return null;
            }
        } ;
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        IntegerValidator typeValidator;
        typeValidator = new IntegerValidator();
        fieldValidator.setValidator(typeValidator);
        // With minInclusive 0, a count of 0 passes validation and -1 fails; setting the bound
        // after setValidator still works because the same IntegerValidator object is changed.
        typeValidator.setMinInclusive(0);
        desc.setValidator(fieldValidator);
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_resetAt", "ResetAt", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException
            {
                IntegerCounter target = (IntegerCounter) object;
                return target.getResetAt();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    IntegerCounter target = (IntegerCounter) object;
                    target.setResetAt( (java.util.Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new java.util.Date ();
            }
        } ;
        // The wrapper converts between attribute text and java.util.Date, so the inner handler
        // only handles Date objects.
        desc.setHandler( new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
        desc.setImmutable(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        // LastUpdated repeats the ResetAt pattern with its own accessor pair.
        desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_lastUpdated", "LastUpdated", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException
            {
                IntegerCounter target = (IntegerCounter) object;
                return target.getLastUpdated();
            }
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    IntegerCounter target = (IntegerCounter) object;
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
        desc = new XMLFieldDescriptorImpl(Duration.class, "_duration", "Duration", NodeType.Attribute);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IntegerCounter target = (IntegerCounter) object;
                return target.getDuration();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IntegerCounter target = (IntegerCounter) object;
                    // The attribute text is parsed, so "P1D" becomes a one-day Duration; malformed
                    // text or a non-String value raises an exception that is rethrown as
                    // IllegalStateException with only its message text.
                    target.setDuration(Duration.parseDuration((String) value));
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new Duration ();
            }
        } ;
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        DurationValidator _durationValidator;
        _durationValidator = new DurationValidator();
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
        return IntegerCounter.class;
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
        // The descriptor serves as its own type validator, so validating an IntegerCounter runs
        // the field validators registered above.
        return this;
    }

    public String getXMLName()
    {
        return xmlName;
    }
}
