/*
 * Maps a CaptionType to an element whose text body is the caption and whose language is held in an
 * attribute in the XML namespace. The text field reads and writes the body through getContent and
 * setContent, and the lang field goes through getLang and setLang. Both fields are checked by the
 * descriptor itself, and neither of them is required.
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
 * Castor descriptor for CaptionType: the caption as text and its language as xml:lang.
 */
public class CaptionTypeDescriptor extends XMLClassDescriptorImpl {
	/**
	 * Never assigned, so getNameSpacePrefix returns null.
	 */
	private String nsPrefix;
	private String nsURI = "http://developer.norbevia.com/admin/properties";
	private String xmlName = "CaptionType";
	private XMLFieldDescriptor identity;

	public CaptionTypeDescriptor() {
		super();
		setCompositorAsSequence();

		XMLFieldDescriptorImpl desc = null;
		XMLFieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// -- _content
		desc = new XMLFieldDescriptorImpl(String.class, "_content", "PCDATA", NodeType.Text);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				CaptionType target = (CaptionType) object;
				return target.getContent();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					CaptionType target = (CaptionType) object;
					target.setContent((String) value);
				} catch (Exception ex) {
					// A value that is not a String fails the cast and is rethrown as an
					// IllegalStateException carrying only the cause's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				// No object is made here, because the text arrives as a String in setValue.
				return null;
			}
		};
		desc.setHandler(handler);
		// No multivalued flag is set, so the body is handled as one string.
		addFieldDescriptor(desc);

		// -- validation code for: _content
		fieldValidator = new FieldValidator();
		desc.setValidator(fieldValidator);

		// -- _lang
		desc = new XMLFieldDescriptorImpl(String.class, "_lang", "lang", NodeType.Attribute);
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				CaptionType target = (CaptionType) object;
				return target.getLang();
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					CaptionType target = (CaptionType) object;
					target.setLang((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return null;
			}
		};
		desc.setHandler(handler);
		// The XML standard binds the xml prefix to this namespace URI, so together with the prefix
		// set below the attribute is written as xml:lang; changing either value would stop it from
		// being xml:lang.
		desc.setNameSpaceURI("http://www.w3.org/XML/1998/namespace");
		desc.setNameSpacePrefix("xml");
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		// -- validation code for: _lang
		fieldValidator = new FieldValidator();
		// No bounds and no required flag are set, so a caption without a language still validates.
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
		return CaptionType.class;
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
