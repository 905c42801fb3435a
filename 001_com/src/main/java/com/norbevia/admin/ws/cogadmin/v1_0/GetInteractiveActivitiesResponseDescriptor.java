/*
 * Maps GetInteractiveActivitiesResponse to and from the GetInteractiveActivitiesResponse element
 * for the Castor XML framework. The constructor registers a repeating Activity element plus single
 * Summary and PageInfo elements. The Activity handler appends each unmarshalled value, while the
 * other two replace their field. Summary and PageInfo are marked required with a minimum of one
 * occurrence, and the descriptor serves as its own validator.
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

public class GetInteractiveActivitiesResponseDescriptor extends XMLClassDescriptorImpl {
    /**
     * Never assigned, so getNameSpacePrefix returns null.
     */
    private String nsPrefix;

    private String nsURI = "http://developer.norbevia.com/admin/properties";

    private String xmlName = "GetInteractiveActivitiesResponse";

    /**
     * Never assigned; getIdentity returns null.
     */
    private XMLFieldDescriptor identity;

    public GetInteractiveActivitiesResponseDescriptor() {
        super();
        // Ordered sequence following the order fields are added below: Activity elements, then
        // Summary, then PageInfo.
        setCompositorAsSequence();
        // Reused for each of the three fields, so each block must finish with its descriptor
        // before the next reassignment.
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // Binds each Activity child element to an entry of _activityList.
        desc = new XMLFieldDescriptorImpl(ActivityType.class,
                "_activityList", "Activity", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                // Hands the marshaller an array copy, so it sees a snapshot of the list at that
                // moment.
                return target.getActivity();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                    // Appends rather than replaces: three Activity elements call this three times
                    // and leave a count of 3, and entries already in the list are kept.
                    target.addActivity((ActivityType) value);
                } catch (Exception ex) {
                    // A wrong-typed value or other failure surfaces as IllegalStateException with
                    // the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                // Fresh ActivityType for the unmarshaller to fill before it is appended.
                return new ActivityType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
        // Multivalued, which matches the append behaviour of setValue above.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // validation code for: _activityList
        fieldValidator = new FieldValidator();
        // Minimum of zero: a response with no Activity elements still validates and yields an
        // empty list.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(ActivitySummaryType.class,
                "_summary", "Summary", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                return target.getSummary();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                    // Single-valued; a later value replaces the earlier summary reference.
                    target.setSummary((ActivitySummaryType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(Object parent) {
                return new ActivitySummaryType();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://developer.norbevia.com/admin/properties");
        // Summary is required, and the validator's minimum of one below means validation fails
        // when it is absent.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // validation code for: _summary
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

        desc = new XMLFieldDescriptorImpl(PageType.class, "_pageInfo",
                "PageInfo", NodeType.Element);
        handler = new XMLFieldHandler() {
            @Override
            public Object getValue(Object object) throws IllegalStateException {
                GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                return target.getPageInfo();
            }

            @Override
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GetInteractiveActivitiesResponse target = (GetInteractiveActivitiesResponse) object;
                    // Replaces the paging reference held by the response.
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
        // PageInfo is required too, with the same minimum of one occurrence below.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // validation code for: _pageInfo
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);

    }

    @Override
    public AccessMode getAccessMode() {
        return null;
    }

    @Override
    public ClassDescriptor getExtends() {
        return null;
    }

    @Override
    public FieldDescriptor getIdentity() {
        return identity;
    }

    @Override
    public Class getJavaClass() {
        // The handlers cast to this class, so it must stay in step with them.
        return GetInteractiveActivitiesResponse.class;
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
        // Returns the descriptor itself, so validation runs the XMLClassDescriptorImpl checks,
        // including the minimum occurrences set above.
        return this;
    }

    @Override
    public String getXMLName() {
        return xmlName;
    }

}
