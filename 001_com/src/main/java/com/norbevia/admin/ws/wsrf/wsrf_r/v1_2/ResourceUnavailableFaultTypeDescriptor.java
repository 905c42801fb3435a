/*
 * Castor XML descriptor that ties ResourceUnavailableFaultType to the XML name
 * ResourceUnavailableFaultType in the WSRF r-2 namespace, with a BaseFaultTypeDescriptor set as
 * the type it extends.
 */
package com.norbevia.admin.ws.wsrf.wsrf_r.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultTypeDescriptor;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

public class ResourceUnavailableFaultTypeDescriptor extends BaseFaultTypeDescriptor
{
	/**
	 * Never assigned in this class, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI;
	private String xmlName;
    private XMLFieldDescriptor identity;
    
	public ResourceUnavailableFaultTypeDescriptor()
	{
		super();
		setExtendsWithoutFlatten(new BaseFaultTypeDescriptor());
		nsURI = "http://docs.oasis-open.org/wsrf/r-2";
		xmlName = "ResourceUnavailableFaultType";
	}

	public AccessMode getAccessMode()
	{
		return null;
	}

	public ClassDescriptor getExtends()
	{
		return super.getExtends();
	}

	public FieldDescriptor getIdentity()
	{
		  // identity is private and never assigned here, so this always falls back to the base
		  // descriptor's identity.
		  return identity == null ? super.getIdentity() : identity;
	}

	public Class getJavaClass()
	{
		return com.norbevia.admin.ws.wsrf.wsrf_r.v1_2.ResourceUnavailableFaultType.class;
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
		// Returning this compiles only because the descriptor is itself a TypeValidator through
		// BaseFaultTypeDescriptor.
		return this;
	}

	public String getXMLName()
	{
		return xmlName;
	}
}
