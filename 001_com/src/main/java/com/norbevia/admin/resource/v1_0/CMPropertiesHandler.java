/*
 * Fills the value of each listed property from one content-store object. The object comes from the
 * cmObject context property when it is present; otherwise one query on cmSearchPath fetches it for
 * the same property list. The property named "ancestors" receives the titles of the object's
 * ancestors joined by " > ". Every other property receives the object parameter named by its CM
 * object name.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

@PropertiesHandlerPropertyType(clazz=com.norbevia.admin.resource.v1_0.CMPropertyType.class)
public class CMPropertiesHandler extends PropertiesHandler
{

    private static final String delim = " > ";

    public CMPropertiesHandler(ArrayList propertyList)
    {
        super(propertyList);
    }

    public CMPropertiesHandler()
    {
        super();
    }

    /**
     * @see com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler#doIt(IContext)
     */
    @Override
    public void doIt(IContext context)
    {
        if ((m_propertyList == null) || (m_propertyList.size() == 0))
        {
            return;
        }

        // When a caller such as CMResource.addQRBTParticipant has stored a row here, that row is
        // used and the query below is skipped.
        GenericCMObject cmObj = (GenericCMObject) context.getProperty("cmObject");

        if (cmObj == null)
        {
            String searchPath = (String) context.getProperty("cmSearchPath");

            cmObj = CMRequestHelper.queryCMSingleRequest(searchPath, m_propertyList, context);
        }

        // If the query also returns nothing, the properties keep their previous values.
        if (cmObj != null)
        {
            StringBuffer ancestorPath = new StringBuffer();

            for (int j = 0; j < m_propertyList.size(); j++)
            {
                PropertyType prop = (PropertyType) m_propertyList.get(j);
                String sObjName = prop.getCMObjectName();
                String cmPropName = (sObjName != null) ? sObjName : "";

                if (cmPropName.equals("ancestors"))
                {
                    Iterator iter = cmObj.getAncestors().iterator();

                    while (iter.hasNext())
                    {
                        GenericCMObject ancestor = (GenericCMObject) iter.next();
                        String title = ancestor.getParameter("title", "");

                        // Ancestors without a title are left out. Example: the titles Root, Folder
                        // and Report give "Root > Folder > Report".
                        if (title.length() > 0)
                        {
                            ancestorPath.append(title);

                            if (iter.hasNext() == true)
                            {
                                ancestorPath.append(delim);
                            }
                        }
                    }

                    prop.setValue(ancestorPath.toString());
                }
                else
                {
                    // A missing parameter yields an empty string, not null.
                    prop.setValue(cmObj.getParameter(cmPropName, ""));
                }
            }
        }
    }
}
