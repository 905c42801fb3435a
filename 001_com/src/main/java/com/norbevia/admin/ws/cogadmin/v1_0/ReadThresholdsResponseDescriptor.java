/*
 * Maps ReadThresholdsResponse to XML: four required ThresholdBoundaryType child elements and an
 * optional boolean isTemplate attribute. Because the compositor is a sequence, the elements follow
 * the order UpperSidePoor, UpperSideAverage, LowerSideAverage, LowerSidePoor. Each boundary
 * handler creates a fresh ThresholdBoundaryType for Castor to fill during unmarshalling, then
 * stores it through the matching setter. The isTemplate handler uses ReadThresholdsResponse's has
 * and delete methods to keep an unset flag apart from false. getValidator returns this descriptor,
 * so the four minOccurs rules are checked.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor descriptor for ReadThresholdsResponse: the four boundaries in the same order as
 * WriteThresholds, and the isTemplate attribute.
 */
public class ReadThresholdsResponseDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "ReadThresholdsResponse";
	private XMLFieldDescriptor identity;

	public ReadThresholdsResponseDescriptor() {
		super();
		// Child elements follow the order in which the descriptors below are added, so moving one
		// boundary block changes the element order.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _upperSidePoor
		desc = new XMLFieldDescriptorImpl(ThresholdBoundaryType.class, "_upperSidePoor", "UpperSidePoor", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholdsResponse target = (ReadThresholdsResponse) object;
				return target.getUpperSidePoor();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholdsResponse target = (ReadThresholdsResponse) object;
					target.setUpperSidePoor((ThresholdBoundaryType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// The unmarshaller fills this new, empty boundary from the UpperSidePoor element's
				// content and then passes it to setValue. The other three boundaries follow the
				// same pattern.
				return new ThresholdBoundaryType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Required here plus minOccurs 1 below: a response missing UpperSidePoor fails validation.
		// The same pair of settings is repeated for each boundary.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _upperSidePoor
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _upperSideAverage
		desc = new XMLFieldDescriptorImpl(ThresholdBoundaryType.class, "_upperSideAverage", "UpperSideAverage", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholdsResponse target = (ReadThresholdsResponse) object;
				return target.getUpperSideAverage();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholdsResponse target = (ReadThresholdsResponse) object;
					target.setUpperSideAverage((ThresholdBoundaryType) value);
				} catch (Exception ex) {
					// A value that is not a ThresholdBoundaryType fails the cast and is rethrown
					// as IllegalStateException with only the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new ThresholdBoundaryType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _upperSideAverage
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _lowerSideAverage
		desc = new XMLFieldDescriptorImpl(ThresholdBoundaryType.class, "_lowerSideAverage", "LowerSideAverage", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholdsResponse target = (ReadThresholdsResponse) object;
				return target.getLowerSideAverage();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholdsResponse target = (ReadThresholdsResponse) object;
					target.setLowerSideAverage((ThresholdBoundaryType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Same per-element instance creation as for the upper boundaries; each lower
				// boundary element gets its own object.
				return new ThresholdBoundaryType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _lowerSideAverage
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _lowerSidePoor
		desc = new XMLFieldDescriptorImpl(ThresholdBoundaryType.class, "_lowerSidePoor", "LowerSidePoor", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholdsResponse target = (ReadThresholdsResponse) object;
				return target.getLowerSidePoor();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholdsResponse target = (ReadThresholdsResponse) object;
					target.setLowerSidePoor((ThresholdBoundaryType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new ThresholdBoundaryType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Each boundary element is qualified with the response's own namespace; only the
		// isTemplate attribute below has none.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _lowerSidePoor
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _isTemplate
		desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_isTemplate", "isTemplate", NodeType.Attribute);
		// The field type is primitive boolean, so getValue and setValue box and unbox it, and
		// absence is tracked by the has flag instead of null.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ReadThresholdsResponse target = (ReadThresholdsResponse) object;
				// An unset flag yields null, so nothing is written for it.
				if (!target.hasIsTemplate()) return null;
				// Returns the shared Boolean constants, so no new Boolean objects are created.
				return (target.getIsTemplate() ? Boolean.TRUE : Boolean.FALSE);
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					ReadThresholdsResponse target = (ReadThresholdsResponse) object;
					// a null value clears the field
					if (value == null) {
						// For example, unmarshalling a null value clears the flag; a later marshal
						// then gets null from getValue and writes no isTemplate attribute.
						target.deleteIsTemplate();
						return;
					}
					// Stores the unboxed value through setIsTemplate; a non-Boolean value fails
					// the cast and is rethrown below as IllegalStateException.
					target.setIsTemplate(((Boolean) value).booleanValue());
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// Not marked required, and its validator below sets no occurrence limits, so responses
		// without isTemplate pass validation.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _isTemplate
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		// A null access mode and no parent descriptor mean only the five fields above are mapped.
		return null;
	}

	public ClassDescriptor getExtends() {
		return null;
	}

	/**
	 * identity is never assigned, so this always returns null.
	 */
	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return ReadThresholdsResponse.class;
	}

	public String getNameSpacePrefix() {
		// nsPrefix is never assigned, so this returns null.
		return nsPrefix;
	}

	public String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * The descriptor validates instances itself, using the field validators set above.
	 */
	public TypeValidator getValidator() {
		return this;
	}

	public String getXMLName() {
		return xmlName;
	}
}
