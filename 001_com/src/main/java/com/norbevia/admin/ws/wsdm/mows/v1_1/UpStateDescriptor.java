/*
 * Castor descriptor mapping UpState to the XML element UpState in the MOWS namespace, with its
 * content inherited from OperationalStateTypeDescriptor without flattening. nsPrefix is never
 * assigned, so the prefix getter returns null. The own identity field is never set either, so
 * getIdentity always falls back to the parent's. The descriptor acts as its own validator.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class UpStateDescriptor extends
		com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor {
	private String nsPrefix;

	private String nsURI;

	private String xmlName;

	private XMLFieldDescriptor identity;

	public UpStateDescriptor() {
		super();
		setExtendsWithoutFlatten(new com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateTypeDescriptor());
		nsURI = "http://docs.oasis-open.org/wsdm/mows-2.xsd";
		xmlName = "UpState";
	}

	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		return super.getExtends();
	}

	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		if (identity == null)
			return super.getIdentity();
		else
			return identity;
	}

	public java.lang.Class getJavaClass() {
		return com.norbevia.admin.ws.wsdm.mows.v1_1.UpState.class;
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
