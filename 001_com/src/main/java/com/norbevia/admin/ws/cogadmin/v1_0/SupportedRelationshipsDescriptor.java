/*
 * Maps SupportedRelationships to an element of that name in the properties namespace, holding
 * repeated Relationship children bound as RelationshipType. The constructor registers one
 * multivalued field whose handler carries data both ways. On input, newInstance yields a blank
 * RelationshipType for each Relationship child, and setValue adds it with addRelationship. On
 * output, getValue returns every relationship as an array, one Relationship element per entry. The
 * getters name the bound class, the element and the namespace so Castor can find this mapping.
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
 * Castor descriptor for SupportedRelationships: a sequence of Relationship elements of this
 * package's RelationshipType.
 */
public class SupportedRelationshipsDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Unassigned, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "SupportedRelationships";
	private XMLFieldDescriptor identity;

	public SupportedRelationshipsDescriptor() {
		super();
		// Sequence compositor, with Relationship as the single declared child.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _relationshipList
		desc = new XMLFieldDescriptorImpl(RelationshipType.class, "_relationshipList", "Relationship", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				SupportedRelationships target = (SupportedRelationships) object;
				return target.getRelationship();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					SupportedRelationships target = (SupportedRelationships) object;
					// A value of any other type fails this cast, and the catch below converts that
					// into IllegalStateException.
					target.addRelationship((RelationshipType) value);
				} catch (Exception ex) {
					// Carries over only the message text; the underlying exception is not kept as
					// a cause.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// Returns a new, empty RelationshipType for each Relationship child, so entries
				// never share an instance.
				return new RelationshipType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
		// Multivalued: each Relationship child triggers its own setValue call.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _relationshipList
		fieldValidator = new FieldValidator();
		// A minimum of zero allows a SupportedRelationships element with no Relationship children.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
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
		return SupportedRelationships.class;
	}

	public String getNameSpacePrefix() {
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
