/*
 * Builds the Castor mapping for ManagementEventType as a sequence of fields. These are: a required
 * EventId (anyURI text), a required SourceComponent, an optional ReporterComponent, any number of
 * elements of any name, and a ReportTime attribute holding a Date. Both component elements use
 * ComponentType, so ComponentTypeDescriptor maps their contents. Required fields are marked twice,
 * by setRequired(true) on the descriptor and setMinOccurs(1) on its validator. Accessors report
 * the type name and the muws1-2 namespace, with null prefix, access mode, base and identity.
 */
package com.norbevia.admin.ws.wsdm.muws1.v1_1;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for ManagementEventType.
 */
public class ManagementEventTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	private java.lang.String nsPrefix;
	private java.lang.String nsURI;
	private java.lang.String xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public ManagementEventTypeDescriptor() {
		super();
		nsURI = "http://docs.oasis-open.org/wsdm/muws1-2.xsd";
		xmlName = "ManagementEventType";
		setCompositorAsSequence();
		XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;

		// EventId is a String tagged anyURI; the tag names the schema type while the Java value
		// stays text.
		desc = new XMLFieldDescriptorImpl(java.lang.String.class, "_eventId", "EventId", org.exolab.castor.xml.NodeType.Element);
		desc.setSchemaType("anyURI");
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				ManagementEventType target = (ManagementEventType) object;
				return target.getEventId();
			}

			public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ManagementEventType target = (ManagementEventType) object;
					target.setEventId((java.lang.String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return new java.lang.String();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws1-2.xsd");
		// Marks EventId as mandatory on the descriptor. The validator's setMinOccurs(1) below
		// states the same rule for validation, so both must change together if the field becomes
		// optional.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// SourceComponent uses ComponentType, so its ResourceId, addresses and extra elements are
		// mapped by ComponentTypeDescriptor.
		desc = new XMLFieldDescriptorImpl(ComponentType.class, "_sourceComponent", "SourceComponent", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				ManagementEventType target = (ManagementEventType) object;
				return target.getSourceComponent();
			}

			public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ManagementEventType target = (ManagementEventType) object;
					target.setSourceComponent((ComponentType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				// A fresh ComponentType is created for each SourceComponent element parsed.
				// setValue then stores it through setSourceComponent, replacing any earlier value.
				return new ComponentType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws1-2.xsd");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// Same shape as SourceComponent but without setRequired or setMinOccurs. ReporterComponent
		// may therefore be left out, and getReporterComponent may then return null.
		desc = new XMLFieldDescriptorImpl(ComponentType.class, "_reporterComponent", "ReporterComponent", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				ManagementEventType target = (ManagementEventType) object;
				return target.getReporterComponent();
			}

			public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ManagementEventType target = (ManagementEventType) object;
					target.setReporterComponent((ComponentType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return new ComponentType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws1-2.xsd");
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		desc.setValidator(fieldValidator);

		// Wildcard placed after the three named elements in the sequence. Elements of any name are
		// appended through addAnyObject.
		desc = new XMLFieldDescriptorImpl(java.lang.Object.class, "_anyObject", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				ManagementEventType target = (ManagementEventType) object;
				return target.getAnyObject();
			}

			public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ManagementEventType target = (ManagementEventType) object;
					// Appends rather than replaces, so several extra elements accumulate in
					// document order.
					target.addAnyObject(value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setMatches("*");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		desc.setValidator(fieldValidator);

		// ReportTime is an attribute typed as java.util.Date; conversion between its text form and
		// Date comes from the DateFieldHandler set below.
		desc = new XMLFieldDescriptorImpl(java.util.Date.class, "_reportTime", "ReportTime", org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
				ManagementEventType target = (ManagementEventType) object;
				return target.getReportTime();
			}

			public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ManagementEventType target = (ManagementEventType) object;
					target.setReportTime((java.util.Date) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public java.lang.Object newInstance(java.lang.Object parent) {
				return null;
			}
		};
		// The anonymous handler only moves Date objects in and out. Wrapping it in
		// DateFieldHandler adds the conversion between attribute text and Date.
		desc.setHandler(new org.exolab.castor.xml.handlers.DateFieldHandler(handler));
		// Marked immutable because a Date is replaced whole through setReportTime rather than
		// created by newInstance and filled in, which is why newInstance returns null.
		desc.setImmutable(true);
		addFieldDescriptor(desc);
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
		return ManagementEventType.class;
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
