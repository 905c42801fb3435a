/*
 * Defines parameter-name constants and turns the controller's "object" attribute into a search
 * path.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.portal.fragment.producer.stage.StageContext;

/**
 * Utility functions used throughout PPP
 */
public class Utils
{
	public static final String PARM_ACQUIRED = "acquired";

	public static final String PARM_POLICIESRESPONSE = "policiesResponse";

	public static final String PARM_POLICIES = "privileges";
	

	public static String getObject(StageContext stageContext)
	{
		String sSearchPath = ProducerUtils
				.getControllerAttributeValue(stageContext, "object", "path:/content");
		// "path:/content" is passed as the default. A value with the prefix, such as
		// "path:/content", becomes "/content", while a value without it, such as abc, becomes
		// storeID('abc').
		if (sSearchPath.startsWith("path:"))
		{
			sSearchPath = sSearchPath.substring("path:".length());
		}
		else
		{
			sSearchPath = "storeID('" + sSearchPath + "')";
		}
		return sSearchPath;
	}
}
