/*
 * Stand-in for the data reads of the host's XTS template /cogadmin/relationships.xts (the
 * scorecard's breadcrumb, its sibling menu and its actions menu), which the stand-in does not
 * interpret. It writes as resourceResponse the caption of relationshipResourceID (the root
 * resource when unset); for the sibling menu (buildSiblingMenu=true), as relationshipsResponse the
 * resources related to it by the relationship type shown, the resource itself first; and, for the
 * actions menu (buildActionsMenu=true), the MetadataDescriptor of resourceID as
 * metadataResponse and its SupportedActions as actionsResponse. All are read through the portal's
 * MetricsUtils.
 */
package com.norbevia.dispatcher;

import java.io.UnsupportedEncodingException;

import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.xts.ext.XTSExt;

public class RelationshipsTemplateData extends Stage {

	public RelationshipsTemplateData(ServiceLogger logger) {
		super(logger);
	}

	protected void executeImpl(StageContext context) throws PipelineException {
		String root = ResourceLookupManager.getInstance().getRootResourceId(context);
		String type = ProducerUtils.getParameter(context, new String[] {"selectedRelationshipType", "relationshipType", "rootRelationshipType"}, "servers");
		try {
			String resourceId = XTSExt.urldecode(ProducerUtils.getParameter(context, new String[] {"relationshipResourceID"}, root));
			MetricsUtils.createResponse(context, "resourceResponse", MetricsUtils.getProperty(context, resourceId, "Caption"));
			if ("true".equals(context.getEnv().getParameter("buildSiblingMenu"))) {
				MetricsUtils.createResponse(context, "relationshipsResponse", MetricsUtils.cogQueryRelationshipsByType(MetricsTemplateData.request(context, resourceId,
					"<admin:CogQueryRelationshipsByType xmlns:admin=\"http://developer.norbevia.com/admin/properties\"><admin:RequestedType>"
					+ XTSExt.xmlencode(type) + "</admin:RequestedType></admin:CogQueryRelationshipsByType>")));
			}
			if ("true".equals(context.getEnv().getParameter("buildActionsMenu"))) {
				String actionsOf = XTSExt.urldecode(ProducerUtils.getParameter(context, new String[] {"resourceID"}, resourceId));
				MetricsUtils.createResponse(context, "metadataResponse", MetricsUtils.getProperty(context, actionsOf, "MetadataDescriptor"));
				MetricsUtils.createResponse(context, "actionsResponse", MetricsUtils.getProperty(context, actionsOf, "SupportedActions"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new PipelineException(e.getMessage(), e);
		}
	}

	public boolean canShare() {
		return false;
	}
}
