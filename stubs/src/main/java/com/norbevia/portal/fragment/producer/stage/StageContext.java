/*
 * Stand-in for the host platform's stage context: a pipeline context with the fragment being
 * produced and its state and transient parameters. The stage parameter busHeader is the request's
 * bus header unless the stage is given another.
 */
package com.norbevia.portal.fragment.producer.stage;

import com.norbevia.portal.fragment.producer.helpers.XMLParameters;
import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.utils.XMLString;
import com.norbevia.portal.xml.pipeline.PipelineContext;

public class StageContext extends PipelineContext {

	public static final String BUS_HEADER_PARAM = "busHeader";

	private final Fragment fragment;
	private final XMLParameters stateParams;
	private final XMLParameters transientParams;

	public StageContext(ServiceEnvironment env, Fragment fragment, XMLParameters stateParams, XMLParameters transientParams) {
		super(env);
		this.fragment = fragment;
		this.stateParams = stateParams;
		this.transientParams = transientParams;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public XMLParameters getStateParams() {
		return stateParams;
	}

	public XMLParameters getTransientParams() {
		return transientParams;
	}

	/** The request's bus header, or null. */
	public XMLString getBusHeader() {
		String header = getEnv().getBusHeader();
		return header == null ? null : new XMLString(header);
	}

	public Object getParam(String name) {
		Object value = super.getParam(name);
		if (value == null && BUS_HEADER_PARAM.equals(name)) {
			return getBusHeader();
		}
		return value;
	}
}
