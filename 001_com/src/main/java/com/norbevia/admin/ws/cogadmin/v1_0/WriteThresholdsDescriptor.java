/*
 * Describes to Castor how WriteThresholds maps to a WriteThresholds element in the types
 * namespace. The constructor registers five child elements as a sequence: ResourceProperty,
 * UpperSidePoor, UpperSideAverage, LowerSideAverage and LowerSidePoor. Each has an anonymous
 * handler that reads and writes the matching bean property, and a validator that requires it
 * exactly once. The overridden getters report the element name, namespace and bound class, and
 * report no identity, superclass or access mode.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class WriteThresholdsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{
	private String nsPrefix;

	/**
	 * Taken from TypeFactory so the element namespace matches the one TypeFactory accepts when
	 * reading and maps when writing.
	 */
	private String nsURI = TypeFactory.TYPES_NAMESPACE;

	/**
	 * Element name used for the class as a whole; it matches a key in TypeFactory's unmarshaller
	 * cache.
	 */
	private String xmlName = "WriteThresholds";

	/**
	 * Never assigned here, so getIdentity returns null and the type has no identity field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public WriteThresholdsDescriptor()
	{
		super();

		// Sequence compositor: children must appear in the order their descriptors are added
		// below, so reordering the blocks changes the expected XML order.
		setCompositorAsSequence ();
		XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;

		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl ( java.lang.String.class, "_resourceProperty",
			"ResourceProperty", org.exolab.castor.xml.NodeType.Element );
		// Marked with the QName schema type, but the value is stored and set as a Java String.
		desc.setSchemaType ( "QName" );
		// Castor calls getValue when marshalling and setValue when unmarshalling; newInstance
		// supplies an empty String if Castor asks for a new value.
		handler = new org.exolab.castor.xml.XMLFieldHandler()
		{
			public Object getValue ( Object object ) throws IllegalStateException
			{
				WriteThresholds target = (WriteThresholds) object;
				return target.getResourceProperty ();
			}

			public void setValue ( Object object, Object value ) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					WriteThresholds target = (WriteThresholds) object;
					target.setResourceProperty ( (java.lang.String) value );
				}
				catch ( Exception ex )
				{
					// Any failure, such as a ClassCastException from a value of the wrong type, is
					// rethrown as IllegalStateException with only the original message text.
					throw new IllegalStateException ( ex.toString () );
				}
			}

			public Object newInstance ( Object parent )
			{
				return new String ();
			}
		};
		desc.setHandler ( handler );
		desc.setNameSpaceURI ( "http://developer.norbevia.com/admin/properties" );
		// Required and single-valued, with a minimum of one occurrence. TypeFactory turns
		// validation off on its marshaller and unmarshaller, so on those paths this check does not
		// run.
		desc.setRequired ( true );
		desc.setMultivalued ( false );
		addFieldDescriptor ( desc );
		fieldValidator = new org.exolab.castor.xml.FieldValidator ();
		{
			fieldValidator.setMinOccurs ( 1 );
		}
		desc.setValidator ( fieldValidator );

		// The four boundary fields repeat the same pattern, each bound to its own getter and
		// setter on WriteThresholds.
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl ( com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType.class,
			"_upperSidePoor", "UpperSidePoor", org.exolab.castor.xml.NodeType.Element );
		handler = new org.exolab.castor.xml.XMLFieldHandler()
		{
			public Object getValue ( Object object ) throws IllegalStateException
			{
				WriteThresholds target = (WriteThresholds) object;
				return target.getUpperSidePoor ();
			}

			public void setValue ( Object object, Object value ) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					WriteThresholds target = (WriteThresholds) object;
					target.setUpperSidePoor ( (ThresholdBoundaryType) value );
				}
				catch ( Exception ex )
				{
					throw new IllegalStateException ( ex.toString () );
				}
			}

			// Gives Castor an empty boundary to fill during unmarshalling; it starts as exclusive
			// true with empty content.
			public Object newInstance ( Object parent )
			{
				return new ThresholdBoundaryType ();
			}
		};
		desc.setHandler ( handler );
		desc.setNameSpaceURI ( "http://developer.norbevia.com/admin/properties" );
		desc.setRequired ( true );
		desc.setMultivalued ( false );
		addFieldDescriptor ( desc );
		fieldValidator = new org.exolab.castor.xml.FieldValidator ();
		{
			fieldValidator.setMinOccurs ( 1 );
		}
		desc.setValidator ( fieldValidator );

		// Third element in the sequence, after UpperSidePoor.
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl ( com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType.class,
			"_upperSideAverage", "UpperSideAverage", org.exolab.castor.xml.NodeType.Element );
		handler = new org.exolab.castor.xml.XMLFieldHandler()
		{
			public Object getValue ( Object object ) throws IllegalStateException
			{
				WriteThresholds target = (WriteThresholds) object;
				return target.getUpperSideAverage ();
			}

			public void setValue ( Object object, Object value ) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					WriteThresholds target = (WriteThresholds) object;
					target.setUpperSideAverage ( (ThresholdBoundaryType) value );
				}
				catch ( Exception ex )
				{
					throw new IllegalStateException ( ex.toString () );
				}
			}

			public Object newInstance ( Object parent )
			{
				return new ThresholdBoundaryType ();
			}
		};
		desc.setHandler ( handler );
		desc.setNameSpaceURI ( "http://developer.norbevia.com/admin/properties" );
		desc.setRequired ( true );
		desc.setMultivalued ( false );
		addFieldDescriptor ( desc );
		fieldValidator = new org.exolab.castor.xml.FieldValidator ();
		{
			fieldValidator.setMinOccurs ( 1 );
		}
		desc.setValidator ( fieldValidator );

		// Fourth element in the sequence; it binds to the lower-side average boundary.
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl ( com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType.class,
			"_lowerSideAverage", "LowerSideAverage", org.exolab.castor.xml.NodeType.Element );
		handler = new org.exolab.castor.xml.XMLFieldHandler()
		{
			public Object getValue ( Object object ) throws IllegalStateException
			{
				WriteThresholds target = (WriteThresholds) object;
				return target.getLowerSideAverage ();
			}

			public void setValue ( Object object, Object value ) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					WriteThresholds target = (WriteThresholds) object;
					target.setLowerSideAverage ( (ThresholdBoundaryType) value );
				}
				catch ( Exception ex )
				{
					throw new IllegalStateException ( ex.toString () );
				}
			}

			public Object newInstance ( Object parent )
			{
				return new ThresholdBoundaryType ();
			}
		};
		desc.setHandler ( handler );
		desc.setNameSpaceURI ( "http://developer.norbevia.com/admin/properties" );
		desc.setRequired ( true );
		desc.setMultivalued ( false );
		addFieldDescriptor ( desc );
		fieldValidator = new org.exolab.castor.xml.FieldValidator ();
		{
			fieldValidator.setMinOccurs ( 1 );
		}
		desc.setValidator ( fieldValidator );

		// Last element in the sequence; any child added after this block is expected after
		// LowerSidePoor.
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl ( com.norbevia.admin.ws.cogadmin.v1_0.ThresholdBoundaryType.class,
			"_lowerSidePoor", "LowerSidePoor", org.exolab.castor.xml.NodeType.Element );
		handler = new org.exolab.castor.xml.XMLFieldHandler()
		{
			public Object getValue ( Object object ) throws IllegalStateException
			{
				WriteThresholds target = (WriteThresholds) object;
				return target.getLowerSidePoor ();
			}

			public void setValue ( Object object, Object value ) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					WriteThresholds target = (WriteThresholds) object;
					target.setLowerSidePoor ( (ThresholdBoundaryType) value );
				}
				catch ( Exception ex )
				{
					throw new IllegalStateException ( ex.toString () );
				}
			}

			public Object newInstance ( Object parent )
			{
				return new ThresholdBoundaryType ();
			}
		};
		desc.setHandler ( handler );
		desc.setNameSpaceURI ( "http://developer.norbevia.com/admin/properties" );
		desc.setRequired ( true );
		desc.setMultivalued ( false );
		addFieldDescriptor ( desc );
		fieldValidator = new org.exolab.castor.xml.FieldValidator ();
		{
			fieldValidator.setMinOccurs ( 1 );
		}
		desc.setValidator ( fieldValidator );
	}

	/**
	 * Null means no access mode is specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode ()
	{
		return null;
	}

	/**
	 * Null means there is no parent descriptor, so only the fields registered in the constructor
	 * are described.
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends ()
	{
		return null;
	}

	/**
	 * Always null, because identity is never set.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity ()
	{
		return identity;
	}

	public java.lang.Class getJavaClass ()
	{
		return com.norbevia.admin.ws.cogadmin.v1_0.WriteThresholds.class;
	}

	/**
	 * No prefix is ever assigned, so this returns null and the prefix is left to the marshaller's
	 * namespace mapping.
	 */
	public java.lang.String getNameSpacePrefix ()
	{
		return nsPrefix;
	}

	public java.lang.String getNameSpaceURI ()
	{
		return nsURI;
	}

	/**
	 * Returns this descriptor, so validating a WriteThresholds object relies on the field
	 * validators set in the constructor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator ()
	{
		return this;
	}

	public java.lang.String getXMLName ()
	{
		return xmlName;
	}
}
