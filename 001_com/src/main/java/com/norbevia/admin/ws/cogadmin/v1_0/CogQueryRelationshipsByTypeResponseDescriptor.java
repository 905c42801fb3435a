/*
 * Tells Castor how CogQueryRelationshipsByTypeResponse maps to the XML element of the same name in
 * the properties namespace. The constructor registers one repeating child element, Relationship,
 * whose values are MUWS RelationshipType objects in the MUWS 2 namespace. An anonymous handler
 * reads the whole list as an array and writes one item at a time. ClassDescriptorResolverImpl
 * creates a single instance of this class and caches it.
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

public class CogQueryRelationshipsByTypeResponseDescriptor extends XMLClassDescriptorImpl {
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "CogQueryRelationshipsByTypeResponse";
	private XMLFieldDescriptor identity;

	public CogQueryRelationshipsByTypeResponseDescriptor() {
		super();
		// Sets a sequence compositor, so child elements follow their declared order; only the
		// Relationship field is declared here.
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element descriptors
		// -- _relationshipList
		desc = new XMLFieldDescriptorImpl(com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType.class, "_relationshipList", "Relationship", NodeType.Element);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				CogQueryRelationshipsByTypeResponse target = (CogQueryRelationshipsByTypeResponse) object;
				return target.getRelationship();
			}

			// Called once per Relationship element while reading XML, so each call appends to the
			// list. Any failure, including a value of the wrong type, is rethrown as
			// IllegalStateException carrying the original exception's toString text.
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					CogQueryRelationshipsByTypeResponse target = (CogQueryRelationshipsByTypeResponse) object;
					target.addRelationship((com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType();
			}
		};
		desc.setHandler(handler);
		// The child element lives in the MUWS 2 namespace, not in the parent's properties
		// namespace held in nsURI.
		desc.setNameSpaceURI("http://docs.oasis-open.org/wsdm/muws2-2.xsd");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		// -- validation code for: _relationshipList
		fieldValidator = new FieldValidator();
		{ // -- local scope
			// A minimum of zero lets a response contain no Relationship elements at all.
			fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public ClassDescriptor getExtends() {
		return null;
	}

	public FieldDescriptor getIdentity() {
		return identity;
	}

	public Class getJavaClass() {
		return CogQueryRelationshipsByTypeResponse.class;
	}

	public String getNameSpacePrefix() {
		return nsPrefix;
	}

	public String getNameSpaceURI() {
		return nsURI;
	}

	public TypeValidator getValidator() {
		return this;
	}

	public String getXMLName() {
		return xmlName;
	}
}
