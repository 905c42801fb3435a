/*
 * Tells the Castor XML framework how to map GetInteractiveActivities to and from the
 * GetInteractiveActivities element in its namespace. The constructor registers three child-element
 * fields, Filters, Sort and PageInfo. Each field gets a handler that reads through the request's
 * getter, writes through its setter, and creates an empty object for the unmarshaller to fill. The
 * remaining overrides report the bound class, element name and namespace, and return the
 * descriptor itself as its validator.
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

public class GetInteractiveActivitiesDescriptor extends XMLClassDescriptorImpl {
    /**
     * Never assigned here, so getNameSpacePrefix returns null.
     */
    private String nsPrefix;

    private String nsURI = "http://developer.norbevia.com/admin/properties";

    private String xmlName = "GetInteractiveActivities";

    /**
     * Also never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor identity;

    public GetInteractiveActivitiesDescriptor() {
        super();
        // Sequence compositor: the child elements form an ordered sequence following the order in
        // which fields are added below, Filters, then Sort, then PageInfo. Moving a block changes
        // that order.
        setCompositorAsSequence();
        // These three locals are reused for each field in turn, so each block must finish
        // configuring its descriptor before the next assignment replaces it.
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // Binds child element Filters, as an element rather than an attribute, to the _filters
        // field of type FiltersType.
        desc = new XMLFieldDescriptorImpl(FiltersType.class, "_filters", "Filters", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivities target = (GetInteractiveActivities) object;
                return target.getFilters();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivities target = (GetInteractiveActivities) object;
                    target.setFilters((FiltersType) value);
                } catch (Exception ex) {
                    // Any failure in the cast or the setter surfaces as IllegalStateException
                    // carrying the original exception's text. One example is ClassCastException
                    // from a value of the wrong type.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                // Gives the unmarshaller an empty FiltersType to populate before it reaches
                // setValue.
                return new FiltersType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
        // Single-valued, so setValue replaces the field's reference rather than adding to a
        // collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // validation code for: _filters
        fieldValidator = new FieldValidator();
        // No minimum occurrence is set on this validator and the field is not marked required,
        // unlike the response descriptor's Summary and PageInfo.
        desc.setValidator(fieldValidator);

        // Same getter, setter and fresh-instance pattern for the Sort element, backed by a new
        // SortType.
        desc = new XMLFieldDescriptorImpl(SortType.class, "_sort", "Sort", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivities target = (GetInteractiveActivities) object;
                return target.getSort();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivities target = (GetInteractiveActivities) object;
                    target.setSort((SortType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new SortType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // validation code for: _sort
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);

        // Same pattern again for PageInfo, backed by a new PageType.
        desc = new XMLFieldDescriptorImpl(PageType.class, "_pageInfo", "PageInfo", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivities target = (GetInteractiveActivities) object;
                return target.getPageInfo();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivities target = (GetInteractiveActivities) object;
                    target.setPageInfo((PageType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new PageType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // validation code for: _pageInfo
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);

    }

    @Override
    public AccessMode getAccessMode() {
        return null;
    }

    @Override
    public ClassDescriptor getExtends() {
        // No parent descriptor, so the mapped fields are only the three registered in the
        // constructor.
        return null;
    }

    @Override
    public FieldDescriptor getIdentity() {
        return identity;
    }

    @Override
    public Class getJavaClass() {
        // The handlers above cast their target to this class, so it must match the type Castor
        // binds to this element.
        return GetInteractiveActivities.class;
    }

    @Override
    public String getNameSpacePrefix() {
        return nsPrefix;
    }

    @Override
    public String getNameSpaceURI() {
        return nsURI;
    }

    @Override
    public TypeValidator getValidator() {
        // Returns the descriptor itself, so validating a GetInteractiveActivities runs the
        // XMLClassDescriptorImpl checks over the field validators set in the constructor.
        return this;
    }

    @Override
    public String getXMLName() {
        return xmlName;
    }

}
