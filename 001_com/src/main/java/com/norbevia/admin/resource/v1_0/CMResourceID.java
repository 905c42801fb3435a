package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.AdminMetadataRetriever;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * IResourceID implementation for CM resources.
 * <p>
 * system = cm
 * <p>
 * resourceid format:
 * cm:<resourcetype>:id:<storeid>[/<referring resource id>]
 * <p>
 * The system type is the root object and has no id.
 */
@SuppressWarnings("serial")
public class CMResourceID implements IResourceID, Serializable {
	
	private static final String REF_RESOURCE_ID_DELIMITER = "/";		// delimiter for referring id
    
	public static final String CM_RESOURCE_PREFIX			= "cm";
	private static final String CM_RESOURCE_ID_PREFIX		= "id";
	public static final String TYPE_NAME_DELIMITER     = "_";
    private static final int IDX_SYSTEM					= 0;
    private static final int IDX_TYPE					= 1;
    private static final int IDX_ID_PREFIX				= 2;
    private static final int IDX_STOREID				= 3;
        
    private String type = null;
    private String baseType = null;
    private String storeId = null;							// CM:storeID				
    private IResourceID refResourceID = null;
    
    public CMResourceID() {
    }
    
    public CMResourceID(String resourceId) throws BaseFaultType {
    	init(resourceId);
    }
    
    public CMResourceID(String type, String id) throws BaseFaultType {
    	init(type, id, null);
    }
    
	/**
	 * @see IResourceID#init(String, String, IResourceID)
	 */
    public void init(String type, String id, IResourceID referringResourceId) throws BaseFaultType {
    	 setType(type);
		 setReferringResourceID(referringResourceId);
    	 setStoreId(id);
    	 if (referringResourceId != null) {
    		 setReferringResourceID(referringResourceId);
    	 }
    }
    
	/**
	 * @see IResourceID#init(String)
	 */
    public void init(String resourceId) throws BaseFaultType {
    	if (resourceId != null) {
    		String[] tokens = resourceId.split(":", 4);
        	String _system = tokens[IDX_SYSTEM];
        	if (tokens.length > IDX_TYPE && _system.equals(getSystem())) {
        		String _type = tokens[IDX_TYPE];
        		if (AdminMetadataRetriever.getInstance(getSystem()).getResourceTypeIds().contains(_type)) {
                    setType(Constants.CM_OBJECT_TYPE_CONFIGURATION.equals(_type) ? Constants.RESOURCE_TYPE_SYSTEM : _type);
                    // A type without an ID addresses the type itself: the system, or a template
                    // such as "cm:server", as toString writes it.
                    if (tokens.length > IDX_ID_PREFIX) {
                    	String _idKey = tokens[IDX_ID_PREFIX];
                        if (tokens.length <= IDX_STOREID || !_idKey.equals(CM_RESOURCE_ID_PREFIX)) {
                    		String[] args = {resourceId};
            	    	    throw new BaseFaultType("error.invalidresourceid", args, null);
                        }
    	                String _storeId = tokens[IDX_STOREID];
    	                setStoreId(_storeId);
                    }
        		} else {
        			String[] args = {resourceId};
        	    	throw new BaseFaultType("error.invalidresourceid", args, null);
        		}
        	} else {
        		String[] args = {resourceId};
				throw new BaseFaultType("error.invalidresourceid", args, null);
        	}
        } else {
        	String[] args = {resourceId};
			throw new BaseFaultType("error.invalidresourceid", args, null);
        }
    }
            
    private void setType(String type) {
    	this.type = normalizeType(type);
        setBaseType(this.type.split(TYPE_NAME_DELIMITER, 2)[0]);
     }
    
    /*
     * Returns the un-prefixed type.
     * @param e.g. cm:dataSource_virtual
     * @return e.g. dataSource_virtual
     */
    private String normalizeType(String rawType) {
    	String[] tokens = rawType.split(":");
    	return tokens[tokens.length-1];
    }
    
    /*
     * Sets the "base" type, e.g.
     * for dataSource_virtual the base type is dataSource.
     */
    private void setBaseType(String baseType) {
        this.baseType = baseType;
    }
    
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResourceID#getBaseType()
	 */
    public String getBaseType() {
        return baseType;
    }
	
	/**
	 * Sets the store id; a part after the referring id delimiter is parsed as the referring resource id.
	 */
    public void setStoreId(String storeId) throws BaseFaultType {
    	if (storeId != null && !Constants.RESOURCE_TYPE_SERVERGROUP.equals(this.getType())) {
    		String[] tokens = storeId.split(REF_RESOURCE_ID_DELIMITER, 2);
    		if (tokens.length == 2) {
    			this.storeId = tokens[0];  
	    		setReferringResourceID(ResourceIdFactory.getResourceID(tokens[1]));
	    	} else {
	    		this.storeId = storeId;		// keep as it is
	    	}
    	} else{
    	     setReferringResourceID(null);
         	 this.storeId = storeId;
    	}
    }
  	
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResourceID#getSystem()
	 */
    public String getSystem() {
        return CM_RESOURCE_PREFIX; 
    }
    
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResourceID#getType()
	 */
    public String getType() {
        return type;
    }
    
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResourceID#getId()
	 */
    public String getId() {
        return storeId;
    }
    
	/**
	 * @see com.norbevia.admin.resource.v1_0.intf.IResourceID#toString()
	 */
    public String toString() {
        StringBuffer resourceId = new StringBuffer(getSystem());
        resourceId.append(":")
	               .append(getType());
        if (getId() != null) {
            resourceId.append(":")
                           .append(CM_RESOURCE_ID_PREFIX)
		     		       .append(":")
		     		       .append(getId());
            if (this.getReferringResourceID() != null) {
            	resourceId.append(REF_RESOURCE_ID_DELIMITER)
            	          .append(this.getReferringResourceID());
            }
        }
        return resourceId.toString();
    }
    
	/**
	 * Sets the referring resource id.
	 */
    public void setReferringResourceID(IResourceID refResourceID) {
    	this.refResourceID = refResourceID;
    }
    
	/**
	 * @see IResourceID#getReferringResourceID()
	 */
    public IResourceID getReferringResourceID() {
    	return refResourceID;
    }
    
	/**
	 * @see IResourceID#equals(Object)
	 */
    public boolean equals(Object obj) {
        return (obj != null) && toString().equals(obj.toString());
     }

    public int hashCode() {
        return toString().hashCode();
    }
}
