/*
 * Stand-in for the data reads of the host's XTS template /cogadmin/metrics.xts, which the stand-in
 * does not interpret (FragmentHandler runs the pipeline configured under the template's path
 * instead). For the resource resourceID (the root resource when unset) it writes the resource's
 * MetadataDescriptor as metadataResponse, and its caption and the values of its metrics (the
 * properties of a metric group) as dataResponse, both read through the portal's MetricsUtils.
 */
package com.norbevia.dispatcher;

import java.io.Reader;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.portal.producer.process.common.MetricsUtils;
import com.norbevia.admin.resource.v1_0.ResourceLookupManager;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.Stage;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.xts.ext.XTSExt;

public class MetricsTemplateData extends Stage {

	public MetricsTemplateData(ServiceLogger logger) {
		super(logger);
	}

	protected void executeImpl(StageContext context) throws PipelineException {
		String resourceId = ProducerUtils.getControllerAttributeValue(context, "resourceID",
			ResourceLookupManager.getInstance().getRootResourceId(context));
		MetricsUtils.createResponse(context, "metadataResponse", MetricsUtils.getProperty(context, resourceId, "MetadataDescriptor"));
		Document metadata;
		try {
			metadata = SAXReader.createDefault().read(context.getOutput("metadataResponse").getInputStream());
		} catch (DocumentException e) {
			throw new PipelineException(e.getMessage(), e);
		}
		StringBuilder properties = new StringBuilder("<wsrf:ResourceProperty>Caption</wsrf:ResourceProperty>");
		for (Node name : metadata.selectNodes("//*[local-name()='Property'][*[local-name()='MetricGroup']]/*[local-name()='Name']")) {
			properties.append("<wsrf:ResourceProperty>").append(XTSExt.xmlencode(name.getText())).append("</wsrf:ResourceProperty>");
		}
		MetricsUtils.createResponse(context, "dataResponse", MetricsUtils.getMultipleResourceProperties(request(context, resourceId,
			"<wsrf:GetMultipleResourceProperties xmlns:wsrf=\"http://docs.oasis-open.org/wsrf/rp-2\">" + properties + "</wsrf:GetMultipleResourceProperties>")));
	}

	/** The admin service's request of the body for the resource, with the context's bus header. */
	static Reader request(StageContext context, String resourceId, String body) {
		return new StringReader("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Header>"
			+ context.getBusHeader() + "<nemo:cogadminHeader xmlns:nemo=\"http://developer.norbevia.com/nemo\"><nemo:ResourceIdentifier>"
			+ XTSExt.xmlencode(resourceId) + "</nemo:ResourceIdentifier></nemo:cogadminHeader></SOAP-ENV:Header><SOAP-ENV:Body>"
			+ body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>");
	}

	public boolean canShare() {
		return false;
	}
}
