package com.norbevia.admin.resource.datastores;

import com.norbevia.admin.resource.v1_0.MetadataPropertiesHandler;
import com.norbevia.admin.resource.v1_0.intf.IResourceProperty;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.admin.xts.ResourceId;
import com.norbevia.cps.services.IContext;

/**
 *  This class exists only to handle the Icon of a Cube: for a Virtual Cube the
 *  icon is shown as rolapVirtualCube instead of rolapCube.
 *
 */
public class CubeIconPropertyHandler extends MetadataPropertiesHandler
{
	public CubeIconPropertyHandler()
	{
		
	}
	
	@Override
	public void doIt(IContext p_context) throws BaseFaultType
    {
		// Nothing to do without a context.
		if (null == p_context)
			return;
		
		/**
		 * Fix will be applied only if there are properties defined. This will apply to View the properties 
		 * of a rolapVirtual cube from the tree-view of a Query-Service (cubes to be published). 
		 */
		
		if ( ! (null == m_propertyList || m_propertyList.size() == 0) )
		{
		
			String cubesResId = p_context.getProperty("resourceID").toString();
		
			// For a virtual cube, the first property is taken as the icon, and each "rolapCube" in
			// its value becomes "rolapVirtualCube". A value that already reads "rolapVirtualCube"
			// has no "rolapCube" in it, so repeat calls leave it unchanged.
			if (ResourceId.getResourceId(cubesResId, "rolapVirtualCube") != null)
			{
				IResourceProperty rolapVirtualCubeResource = getPropertyList().get(0);
				String oldCubeIcon = rolapVirtualCubeResource.getValue().toString();
				rolapVirtualCubeResource.setValue( oldCubeIcon.replaceAll("rolapCube", "rolapVirtualCube") );
			}

			// The parent handler runs only when properties exist; with none this method does
			// nothing.
			super.doIt(p_context);
		}

		return;
    }
}
