package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.CMRequestHelper;
import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.resource.datastores.ConfiguredCube;
import com.norbevia.admin.resource.datastores.CubeConfigurationQuery;
import com.norbevia.admin.resource.datastores.actions.AddCubeConfigurationCommand;
import com.norbevia.admin.resource.v1_0.intf.IResource;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceAction;
import com.norbevia.admin.ws.cogadmin.v1_0.ExecuteResourceActionResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipType;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.xts.ResourceId;
import com.norbevia.cps.bseries.xts.common.sax.GenericCMObject;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.ibm.norbevia.cogadmin.common.SearchPathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Resource for ROLAP cubes (real and virtual data sources). It has no relationship request or QRBT
 * participants of its own.
 */
public class RolapCubeResource extends Resource {

	@Override
	protected void addQRBTParticipant(RelationshipType relationship, String sType, List<GenericCMObject> participants, ArrayList<String> listOfProperties, IContext context) throws BaseFaultType {
		//there are no QRBT participants.
	}

	public static final String CM_OBJECT_CLASS_ROLAPDATASOURCE = "rolapDataSource";
	public static final String CM_OBJECT_CLASS_ROLAPVIRTUALDATASOURCE = "rolapVirtualDataSource";
	
	@Override
	protected String buildRelationshipRequest(String requestedType, IContext context) throws BaseFaultType {
		// it is one in the same
		return null;
	}

	@Override
	public String getMBeanNamePattern(IContext context) {
		//when dealing with rolapCubes get the MBean name pattern from the referring resource:
		IResourceID refResourceID = getResourceID().getReferringResourceID();
		// The pattern comes only from the referring resource. Without one, for a non-Resource
		// referrer, or when the lookup fails (logged), the result is null.
		if ( refResourceID != null )
		{
			try {
				IResource resourceObj = ResourceLookupManager.getInstance().find(refResourceID);
				if (!Resource.class.isAssignableFrom(resourceObj.getClass()))
				{
					return null;
				}
				Resource resource = (Resource) resourceObj;
				return resource.getMBeanNamePattern(context);
			} catch (BaseFaultType e) {
				CogAdminLogger.getInstance().error("Looking up referring resource failed, letting it fall through, e is " + e.getMessage());
			}				
		}
		return null;

	}

	@Override
	public void setContext(IContext context) {
		// The context keys set here are read elsewhere: "IResource" by the status and check
		// handlers, and "resourceID" by executeResourceAction.
		if (context!=null) {
			context.setProperty("IResource", this);
			context.setProperty("cmResourceType", getResourceType());
 			IResourceID resID = getResourceID();
			context.setProperty("cmSearchPath", getSearchPath(resID.getId()));
			context.setProperty("resourceID", resID);
			context.setProperty("resourceMbeanPattern", getMBeanNamePattern(context));
			context.setProperty("cubeName", resID.getId());
		}
	}

	public static String getSearchPath(String name) {
		// Matches either data source class by name, limited to objects with @shown='true'.
		return "CAMID(\":\")/*["+
			"@objectClass='" +  CM_OBJECT_CLASS_ROLAPDATASOURCE + "' or " +
			"@objectClass='" +  CM_OBJECT_CLASS_ROLAPVIRTUALDATASOURCE + "'"+
		"]"+ SearchPathUtils.buildNameCritera(name)
			+ "[@shown='true']";
	}
	
	/**
	 * Any other class, or null, maps to null.
	 */
	public static String mapObjectClassToResourceType(String sObjectClass) {
		 if( sObjectClass != null ) {
			 if( sObjectClass.equals(CM_OBJECT_CLASS_ROLAPDATASOURCE) ) {
				 return "rolapCube";
			 }
			 else if( sObjectClass.equals(CM_OBJECT_CLASS_ROLAPVIRTUALDATASOURCE) ) {
				 return "rolapVirtualCube";
			 }
		 }
		 return null;
	}
	
	/**
	 * obtain the localized (default) names of the given cubes
	 * @param cubeNames
	 * @return
	 */
	public static List<String> getLocalizedCubeNames(IContext context, List<String> cubeNames ) throws BaseFaultType {
		// Null or empty input is returned as is. Otherwise it makes one content store query
		// covering every name. The result follows the response rather than the input, so names not
		// found are dropped and an entry can be null when defaultName is absent.
		if ( cubeNames != null && cubeNames.size() > 0 ) {
			
			List<String> searchPaths = new ArrayList<String>();
			for (String impactedCubeName : cubeNames) {
				String cubeLocalizeSearchPath = new StringBuffer( "CAMID(\":\")/*[(")
					.append( "@objectClass='" ).append( CM_OBJECT_CLASS_ROLAPDATASOURCE ).append( "' or " )
					.append( "@objectClass='" ).append( CM_OBJECT_CLASS_ROLAPVIRTUALDATASOURCE ).append( "')]" )
					.append( SearchPathUtils.buildNameCritera( impactedCubeName ) )
					.toString();
				searchPaths.add(cubeLocalizeSearchPath);
			}
			CMPropertyType propDefaultName = new CMPropertyType(); 
			propDefaultName.setCMObjectName("defaultName");
			String requestStr = CMRequestHelper.buildCMQueryRequest(searchPaths, Arrays.asList(propDefaultName));
			List <GenericCMObject> responseItems = CMRequestHelper.makeCMRequest(context, requestStr);
	
			List<String> localizedCubeNames = new ArrayList<String>();
			for (GenericCMObject responseItem : responseItems) {
				String localizedCubeName = responseItem.getParameter("defaultName", null);
				localizedCubeNames.add(localizedCubeName);
			}
			return localizedCubeNames;
		}
		else {
			return cubeNames;
		}
		
	}
	
	
	@Override
	 public ExecuteResourceActionResponse executeResourceAction( ExecuteResourceAction sAction, IContext context ) throws BaseFaultType{

		 // SetCubeProperties is handled here; every other action goes to the superclass.
		 if ( sAction.getName().equals("SetCubeProperties")){   		
			 // When the cube has been configured via the dynamic cube instructions 
			 // we put the parameter values into this array as separate key value
			 // pairs (to make overriding easier) with the key name being the 
			 // property name.
			 HashMap<String,String> configValues = new HashMap<String,String>();
			 
			 // When creating a cube for a specific datasource or dispatcher only
			 // this parameter 'selected_cube' is returned by the console code
			 // if this is present we know we are doing the configuration for a 
			 // single cube so need to set this up in the query service using this 
			 // name.
			 String cubeName=null;   
			 	
			 for (int i=0; i < sAction.getArgumentCount(); i++){
				 if ( sAction.getArgument(i).getName().equals("selected_cube")){
					 // parameter to indicate this is a configuration for a particular cube
					 cubeName = sAction.getArgument(i).getContent();
				 }
				 
				 // Only "rlp_" arguments become config values, with the prefix removed. For
				 // example, "rlp_a_b" stores key "a_b". A bare "rlp" is ignored, and
				 // "selected_cube" is never stored.
				 String[] nameTokens = sAction.getArgument(i).getName().split("_", 2);
				 if(nameTokens[0].equals("rlp")){
					 if(nameTokens.length > 1){
						 configValues.put(nameTokens[1], sAction.getArgument(i).getContent());
					 }
				 }
			 }
			 
			 // Without selected_cube nothing is configured, yet an empty response is still
			 // returned.
			 if (cubeName != null){
				 // We know we need to configure only for this cube in the 
				 // query service that is used by the cube node.
				 // Get the list of cubes configured for that query service
				 // then set up the configuration for the matching cube.
				 Collection<ConfiguredCube> cubes;
				 	
				 // The query service id is derived from the "resourceID" that setContext placed in
				 // the context.
				 String resId = ResourceId.getResourceId( context.getProperty("resourceID").toString(), "queryService");

				 IResourceID qsResId = ResourceIdFactory.getResourceID(resId);	
				 
	    		 try {
	    			 cubes = CubeConfigurationQuery.getInstance().getQueryServiceConfiguredCubes(context, qsResId.getId(), true);
	    			 
		    		 for (ConfiguredCube cube : cubes){
		    			 if (cubeName == null || cube.equals(cubeName)){
		    				 AddCubeConfigurationCommand configCommand = new AddCubeConfigurationCommand(context,null,qsResId,cube.getConfiguredName(),cube.isVirtual(),configValues);
	 	    				
		    				 try {
		    					 // A failure on one cube is logged and the loop moves on to the
		    					 // rest.
		    					 configCommand.execute();
		    				 }
		    				 catch (CommandExecutionException ce){
		    					 if(CogAdminLogger.getInstance().isErrorEnabled()){
		    						 CogAdminLogger.getInstance().error("DatasourceDispatcherResource: Cube configuration failed for cube:" + cube.getConfiguredName() + " on queryService Id:" + qsResId , ce);
		    					 }
		    				 }
		    			 }
		    		 }
	    		 }
	    		 catch (Exception e){
	    			 if(CogAdminLogger.getInstance().isErrorEnabled()){
	    				 CogAdminLogger.getInstance().error("DatasourceDispatcherResource: An error occurred establishing list of cube for queryService Id:" + qsResId);
	    			 }	    			 
	    			 // Any other failure, including the cube lookup, is rethrown as BaseFaultType.
	    			 throw new BaseFaultType(e);
	    		 }
			 }
			 // add back an empty response to signal we've DONE IT!
			 return new ExecuteResourceActionResponse();		 
		 }

		 return super.executeResourceAction(sAction, context);
	}	
 
}
