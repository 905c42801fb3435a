/*
 * Builds a dom4j XML tree listing the resource types known to the application's metadata and
 * stores it as the value of the first property in the handler's list. Type names and their
 * captions come from AdminMetadataRetriever for the PRODUCT_LOCALE locale. Each type's resource id
 * comes from ResourceIdFactory. Its icon and template support come from a second properties
 * handler fetched per type through ResourcePropertiesRetriever. All elements share one prefix and
 * namespace.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 *
 * SupportedResourceTypesPropertiesHandler
 *
 * Provides information about the resource types supported for retrieval, addition, update and deletion
 * by the resource
 *
 */
public class SupportedResourceTypesPropertiesHandler extends PropertiesHandler {

    private static String NS_PREFIX = "resource-prop"; //$NON-NLS-1$
    private static String NS_URL = "http://developer.norbevia.com/admin/properties"; //$NON-NLS-1$

    /**
     * Qualified names for the output elements; each pairs the same resource-prop prefix with the
     * same namespace URL, so the whole tree serializes under a single namespace.
     */
    private static QName SUPPORTED_RESOURCE_TYPES = new QName("SupportedResourceTypes", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE = new QName("ResourceType", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE_NAME = new QName("Name", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE_CAPTION = new QName("Caption", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE_ICON = new QName("Icon", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE_RESOURCEID = new QName("ResourceId", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$
    private static QName RESOURCE_TYPE_SUPPORTS_TEMPLATES = new QName("SupportsTemplates", new Namespace(NS_PREFIX, NS_URL)); //$NON-NLS-1$

    public SupportedResourceTypesPropertiesHandler(ArrayList propertyList) {
        super(propertyList);
    }

    public SupportedResourceTypesPropertiesHandler() {
    }

    public void doIt(IContext context) throws BaseFaultType {
        // A null or empty property list leaves everything untouched.
        if ((m_propertyList != null) && (m_propertyList.size() != 0)) {
            PropertyType property = (PropertyType) m_propertyList.get(0);
            property.setComplexValue(true);

            Element srt = DocumentHelper.createElement(SUPPORTED_RESOURCE_TYPES);

			Locale locale = MessagesManagerFacade.createLocale((String)context.getProperty("PRODUCT_LOCALE")); //$NON-NLS-1$
			AdminMetadataRetriever amr = AdminMetadataRetriever.getInstance(ResourceLookupManager.getInstance().getApplication(context));
			// Keys are resource type names and values their localized captions; ResourceType
			// elements are appended in the map's iteration order.
			Map resourceTypes = amr.getResourceTypeCaptions(locale);
			Iterator resourceTypesIter = resourceTypes.entrySet().iterator();
			while (resourceTypesIter.hasNext()) {
				Map.Entry entry = (Map.Entry)resourceTypesIter.next();
				String sResourceType = (String)entry.getKey();
				Element type = DocumentHelper.createElement(RESOURCE_TYPE);

				Element name = DocumentHelper.createElement(RESOURCE_TYPE_NAME);
				name.setText(sResourceType);
				type.add(name);

				Element caption = DocumentHelper.createElement(RESOURCE_TYPE_CAPTION);
				String sCaption = (String)entry.getValue();
				caption.setText(sCaption);
				type.add(caption);

				Element resourceId = DocumentHelper.createElement(RESOURCE_TYPE_RESOURCEID);
				IResource resource = (IResource)context.getProperty("IResource"); //$NON-NLS-1$
				// The id is built from the type name alone, with null passed as the second
				// argument.
				resourceId.setText(ResourceIdFactory.getResourceID(sResourceType, null, context).toString()	);
				type.add(resourceId);

					// Asks the type's own properties handler for just these two property ids, then
					// maps each returned property onto a child element.
					ArrayList properties = new ArrayList();
					properties.add("ClassIcon"); //$NON-NLS-1$
					properties.add("SupportsTemplates"); //$NON-NLS-1$
					IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(
																			context
																			).getPropertiesHandler(
																					context,
																					sResourceType,
																					properties
																					);
					// Icon and SupportsTemplates follow Name, Caption and ResourceId in whatever
					// order the handler yields them. Any other property id is ignored, and a
					// property the handler does not return produces no element.
					Iterator propertiesIter = handler.iterator();
					while(propertiesIter.hasNext()) {
						IResourceProperty resourceProperty = (IResourceProperty)propertiesIter.next();
						if (resourceProperty.getID().equals("ClassIcon")) { //$NON-NLS-1$
							Element icon = DocumentHelper.createElement(RESOURCE_TYPE_ICON);
							icon.setText((String)resourceProperty.getValue());
							type.add(icon);
						}
						else if(resourceProperty.getID().equals("SupportsTemplates")) { //$NON-NLS-1$
							Element supportsTemplates = DocumentHelper.createElement(RESOURCE_TYPE_SUPPORTS_TEMPLATES);
							// The value is cast to Boolean and written in its text form, true or
							// false.
							supportsTemplates.setText(((Boolean)resourceProperty.getValue()).toString());
							type.add(supportsTemplates);
						}
					}

                srt.add(type);
			}
			property.setValue(srt);
		}
    }
}
