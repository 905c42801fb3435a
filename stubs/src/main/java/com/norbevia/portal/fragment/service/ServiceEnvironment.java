/*
 * Stand-in for the host platform's fragment service environment: what a fragment request carries
 * (its parameters, locales, skin, session values, bus header, user preferences) and the
 * properties of the service (connection factories, content manager and dispatcher URLs, ...).
 * The host reads other targets (e.g. an XTS fragment) through getTargetStream.
 */
package com.norbevia.portal.fragment.service;

import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.server.DashboardException;
import com.norbevia.portal.utils.Parameters;

public abstract class ServiceEnvironment {

	/** The request envelope: the user's preferences. */
	public static class Envelope {

		private final Map<String, String> userPreferences = new HashMap<String, String>();

		public String getUserPreferenceValue(String name) {
			return userPreferences.get(name);
		}

		public void setUserPreferenceValue(String name, String value) {
			userPreferences.put(name, value);
		}
	}

	private final Map<String, String> parameters = new LinkedHashMap<String, String>();
	private final Map<String, String> sessionParameters = new HashMap<String, String>();
	private final Map<String, Object> properties = new HashMap<String, Object>();
	private final Envelope envelope = new Envelope();
	private String contentLocale;
	private String productLocale;
	private String webContent;
	private String skin;
	private String target;
	private String busHeader;
	private ServiceLogger logger;

	/** The content of another target of the host (e.g. "bus://xts.run?m=...") for the parameters. */
	public abstract InputStream getTargetStream(String target, Parameters parameters) throws DashboardException;

	public String getParameter(String name) {
		return parameters.get(name);
	}

	public Enumeration getParameterNames() {
		return Collections.enumeration(parameters.keySet());
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public String getSessionParameter(String name) {
		return sessionParameters.get(name);
	}

	public void setSessionParameter(String name, String value) {
		sessionParameters.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Envelope getEnvelope() {
		return envelope;
	}

	public String getContentLocale() {
		return contentLocale;
	}

	public void setContentLocale(String contentLocale) {
		this.contentLocale = contentLocale;
	}

	public String getProductLocale() {
		return productLocale;
	}

	public void setProductLocale(String productLocale) {
		this.productLocale = productLocale;
	}

	/** The URL of the web content (scripts, styles, images). */
	public String getWebContent() {
		return webContent;
	}

	public void setWebContent(String webContent) {
		this.webContent = webContent;
	}

	public String getSkin() {
		return skin;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	/** The path of the fragment being produced. */
	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	/** The request's bus header markup. */
	public String getBusHeader() {
		return busHeader;
	}

	public void setBusHeader(String busHeader) {
		this.busHeader = busHeader;
	}

	public ServiceLogger getLogger() {
		return logger;
	}

	public void setLogger(ServiceLogger logger) {
		this.logger = logger;
	}
}
