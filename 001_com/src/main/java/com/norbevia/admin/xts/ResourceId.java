package com.norbevia.admin.xts;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Static helpers that parse resourceId strings through ResourceIdFactory and return parts or
 * related ids as strings.
 */
public class ResourceId
{
    /**
     * Returns the type of the resource
     * @param sResourceId the fully qualified uri of the resource
     * @return the string representation of the resource type
     * @throws BaseFaultType whenever the sResourceId doesn't exist or it's invalid
     */
    public static final String getType(String sResourceId) throws BaseFaultType
    {
        return getResourceId(sResourceId).getType();
    }

    /**
     * Returns the GUID of the resource
     * @param sResourceId the fully qualified uri of the resource
     * @return returns the GUID that uniquely identifies opaque object
     * @throws BaseFaultType whenever the sResourceId doesn't exist or it's invalid
     */
    public static final String getId(String sResourceId) throws BaseFaultType
    {
        return getResourceId(sResourceId).getId();
    }

    /**
     * Returns the fully qualified uri of the REFERERING resourceID contained
     *  as a xsd:tag within the currently passed in resourceID
     * i.e.
     * cm/application/status/guid1?cm://application/status/guid2
     * the output of this method will be:
     * cm://application/status/guid1
     * @param sResourceId the fully qualified uri of the resource
     * @return fully qualified uri of the resourceID
     * @throws BaseFaultType whenever the sResourceId doesn't exist or it's invalid
     */
    public static final String getReferringResourceId(String sResourceId) throws BaseFaultType
    {
        IResourceID referringId = getResourceId(sResourceId).getReferringResourceID();
        return referringId == null ? null : referringId.toString();
    }

    /**
     * Returns the fully qualified uri of the resource searching uptree for the type
     * if the type cannot be found, <code>null</code><br/>
     * i.e.
     * cm/application/status/guid1?cm://application/status/guid2
     * if type is status, the output will be:
     * cm://application/status/guid1
     * @param sResourceId the fully qualified uri of the resource
     * @param type the type of resource we are looking for
     * @return the fully qualified uri of the resource
     * @throws BaseFaultType whenever the sResourceId doesn't exist or it's invalid
     */
    public static final String getResourceId(String sResourceId,
        String type) throws BaseFaultType
    {
        IResourceID resourceId = getResourceId(sResourceId);
        // When the resource itself has the type, the input string is returned as given rather than
        // re-serialized.
        if(resourceId.getBaseType().equals(type))
            return sResourceId;
        return getReferringResourceId(sResourceId, type);
    }

    /**
     * Returns the fully qualified uri of the first REFERERING resourceID of the
     * given type, searching the chain of referring resourceIDs contained
     *  as a xsd:tag within the currently passed in resourceID
     * @param sResourceId the fully qualified uri of the resource
     * @param type the type of resource we are looking for
     * @return fully qualified uri of the resourceID, or null if none has the type
     * @throws BaseFaultType whenever the sResourceId doesn't exist or it's invalid
     */
    public static final String getReferringResourceId(String sResourceId,
        String type) throws BaseFaultType
    {
        // Walks the chain of referring ids, parsing one level per call, and returns null when the
        // chain ends without a match.
        IResourceID resourceId = getResourceId(sResourceId).getReferringResourceID();
        if(resourceId != null)
        {
            if(resourceId.getBaseType().equals(type))
                return resourceId.toString();
            else
                return getReferringResourceId(resourceId.toString(), type);
        }
        return null;
    }

    private static final IResourceID getResourceId(String resourceId) throws BaseFaultType
    {
        return ResourceIdFactory.getResourceID(resourceId);
    }

    /**
     * Returns an appropriate fully qualified uri of the top level resourceId.
     * @param application usually cm
     * @return the string representation of the IResourceId
     */
    public static final String getDefaultResourceId(String application)
    {
        return ResourceLookupManager.getInstance().getRootResourceId(application);
    }

    /**
     * For a queryService resource, returns its cm resourceId (nested under its referring
     * resource when there is one); other resourceIds are returned unchanged.
     * Falls back to the cm root resourceId when the resourceId is invalid.
     */
    public static final String getMetricsAndSettingsResourceId(String resourceId)
        throws BaseFaultType
    {
        // The input is returned unchanged unless it parses as a queryService id.
        String result = resourceId;
        try
        {
            IResourceID currentResId = ResourceIdFactory.getResourceID(resourceId);
            if(!currentResId.getBaseType().equals("queryService"))
                return resourceId;

            IResourceID refResId = currentResId.getReferringResourceID();
            if (null != refResId)
            {
                // The queryService is rebuilt as a cm id with no referrer and nested under a cm id
                // of its referrer. For example, queryService Q referred to by type T, id Y gives a
                // cm id for T/Y that carries cm queryService Q.
                IResourceID ref =
                    ResourceIdFactory.getResourceID("cm", currentResId.getBaseType(),
                    currentResId.getId(), null);
                result = ResourceIdFactory.getResourceID("cm", refResId.getBaseType(),
                    refResId.getId(), ref).toString();

            }
            else
                result = ResourceIdFactory.getResourceID("cm", "queryService",
                    currentResId.getId(), refResId).toString();
        }
        catch(BaseFaultType e)
        {
            result = ResourceLookupManager.getInstance().getRootResourceId("cm");
        }

        return result;
    }
}
