/*
 * Decides which cube actions are offered, based on the resource's operational status. init reads
 * the OperationalStatus property of the resource named by the context's resourceID and stores its
 * string form. setStatus can replace that value. isAccessible then applies fixed rules for each
 * status.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.common.ResourcePropertiesRetriever;
import com.norbevia.admin.resource.v1_0.PropertyType;
import com.norbevia.admin.resource.v1_0.intf.IConditionalActionAccessHandler;
import com.norbevia.admin.resource.v1_0.intf.IPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

public class RolapConditionalActionAccessHandler implements
    IConditionalActionAccessHandler
{
    public static final String START_CUBE_ACTION = "StartCube";
    public static final String DECONFIGURE_CUBE_ACTION = "RemoveDataStoreFromServerGroup";
    public static final String CLEAR_CUBE_AGGREGATE_LOG = "ClearCubeAggregateLog";
    
    public String status = null;
    
    public RolapConditionalActionAccessHandler(){
    }
    
    @Override
    public void init(IContext context) throws BaseFaultType
    {
        // init needs the resourceID property in the context, and it reads only the first entry of
        // the handler's property list.
        IResourceID resId = (IResourceID)context.getProperty("resourceID");
        IPropertiesHandler handler = ResourcePropertiesRetriever.getInstance(context).getSinglePropertyHandler(context, resId.getType(), "OperationalStatus");
        handler.doIt(context);
        PropertyType prop = (PropertyType)handler.getPropertyList().get(0);
        // A null value leaves status null, which isAccessible treats as an unconfigured cube and
        // denies every action.
        status = (prop.getValue() != null ? prop.getValue().toString() : null);
        
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    @Override
    public boolean isAccessible(String actionName) throws BaseFaultType
    {
        if(cubeIsNotConfigured())
            return false;
        
        // A partially available cube allows every action.
        if(OperationalStatusType.PARTIALLYAVAILABLE.toString().equals(status)) {
            return true;
        }
        
        // With an unknown status, only removal from the server group is allowed.
        if(OperationalStatusType.UNKNOWN.toString().equals(status)) {
            return DECONFIGURE_CUBE_ACTION.equals(actionName);
        }
        
        // An unavailable cube allows removal, starting and clearing the aggregate log, and nothing
        // else.
        if(OperationalStatusType.UNAVAILABLE.toString().equals(status)) {
            return DECONFIGURE_CUBE_ACTION.equals(actionName) ||
                   START_CUBE_ACTION.equals(actionName) ||
                   CLEAR_CUBE_AGGREGATE_LOG.equals(actionName);
        }
        
        // An available cube allows every action except starting it. For example, "StartCube" gives
        // false, while "ClearCubeAggregateLog" passes to the next check and gives true.
        if(START_CUBE_ACTION.equals(actionName) && OperationalStatusType.AVAILABLE.toString().equals(status)) {
            return false;
        }
        
        if(OperationalStatusType.AVAILABLE.toString().equals(status)) {
            return true;
        }
        
        // Any status string not matched above denies all actions.
        return false;
    }
    
    private boolean cubeIsNotConfigured() {
        return status == null;        
    }
}
