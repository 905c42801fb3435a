/*
 * Maps RelationshipType to and from XML for Castor with six fields. These are a required Name
 * element, repeatable Caption elements, an optional ActionContexts element, repeatable nested
 * Relationship elements, and optional default and container boolean attributes. Because the
 * compositor is a sequence, child elements follow the order the descriptors are added: Name,
 * Caption, ActionContexts, then Relationship. When marshalling, the list handlers read whole
 * arrays from RelationshipType. When unmarshalling, Castor calls setValue once per element, so
 * those handlers append rather than replace. The boolean handlers use the has and delete methods
 * to keep unset apart from false.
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
 * Castor descriptor for RelationshipType: Name, Captions, ActionContexts and nested
 * Relationship elements, with the default and container flags as attributes.
 */
public class RelationshipTypeDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "RelationshipType";
	private XMLFieldDescriptor identity;

	public RelationshipTypeDescriptor() {
		super();
		// Child elements follow the add order of the descriptors below; reordering the blocks
		// changes the element order.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _name
		desc = new XMLFieldDescriptorImpl(String.class, "_name", "Name", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				return target.getName();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					target.setName((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Required here plus minOccurs 1 below: a relationship without a Name element fails
		// validation.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _name
		fieldValidator = new FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);

		// -- _captionList
		desc = new XMLFieldDescriptorImpl(CaptionType.class, "_captionList", "Caption", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				// getCaption builds a new array on each call, giving one Caption element per
				// entry; an empty list gives an empty array and no Caption elements.
				return target.getCaption();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					// Called once per Caption element, so each call appends. For example, three
					// Caption elements end up as list entries 0, 1 and 2 in document order.
					target.addCaption((CaptionType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// The new, empty CaptionType is filled from the element before setValue receives
				// it.
				return new CaptionType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Multivalued: getValue returns the whole array, while setValue handles one item at a
		// time.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _captionList
		fieldValidator = new FieldValidator();
		// minOccurs 0 with no maximum set, so any number of captions, including none, passes
		// validation.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);

		// -- _actionContexts
		desc = new XMLFieldDescriptorImpl(ActionContexts.class, "_actionContexts", "ActionContexts", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				return target.getActionContexts();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					target.setActionContexts((ActionContexts) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// ActionContexts is optional: it is not marked required and its validator sets no
				// occurrence limits.
				return new ActionContexts();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _actionContexts
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);

		// -- _relationshipList
		// Nested relationships of a container use this same descriptor.
		desc = new XMLFieldDescriptorImpl(RelationshipType.class, "_relationshipList", "Relationship", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				// Returns a new array from getRelationship, giving one Relationship element per
				// entry.
				return target.getRelationship();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					target.addRelationship((RelationshipType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// The new RelationshipType, including its own nested list, is filled from the
				// element before addRelationship appends it to the parent.
				return new RelationshipType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _relationshipList
		fieldValidator = new FieldValidator();
		// Zero nested relationships are allowed, so a relationship that is not a container passes
		// with an empty list.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);

		// -- _default
		desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_default", "default", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				// An unset flag yields null, so nothing is written for it.
				if (!target.hasDefault()) return null;
				// getDefault alone cannot tell false from unset, which is why hasDefault is
				// checked first.
				return (target.getDefault() ? Boolean.TRUE : Boolean.FALSE);
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					// a null value clears the field
					if (value == null) {
						// deleteDefault clears only the has flag; the earlier value stays in the
						// object but is no longer written.
						target.deleteDefault();
						return;
					}
					// A non-Boolean value fails the cast and is rethrown below as
					// IllegalStateException.
					target.setDefault(((Boolean) value).booleanValue());
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// Neither attribute is marked required, and their validators set no occurrence limits, so
		// both may be absent.
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _default
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);

		// -- _container
		desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_container", "container", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				RelationshipType target = (RelationshipType) object;
				// An unset flag yields null, so nothing is written for it.
				if (!target.hasContainer()) return null;
				return (target.getContainer() ? Boolean.TRUE : Boolean.FALSE);
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					RelationshipType target = (RelationshipType) object;
					// a null value clears the field
					if (value == null) {
						// As with default, deleteContainer clears only hasContainer and leaves the
						// stored boolean in place.
						target.deleteContainer();
						return;
					}
					// Any Boolean marks container as present, so a relationship parsed with
					// container="false" writes container="false" back when marshalled.
					target.setContainer(((Boolean) value).booleanValue());
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _container
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		// A null access mode and no parent descriptor mean only the six fields above are mapped.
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
		return RelationshipType.class;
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
