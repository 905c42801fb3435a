/*
 * Stand-in for the XTS processor's runtime environment of one request: its locale and locale
 * lookup list, and the names of its request, session, step and sub-request contexts.
 */
package com.norbevia.xts;

import java.util.List;
import java.util.Locale;

public class XTSEnvironment {

	private final String identifier;

	private Locale locale;

	private List<Locale> lookupList;

	private String requestContext;

	private String sessionContext;

	private String stepContext;

	private String subRequestContext;

	public XTSEnvironment() {
		this(null);
	}

	public XTSEnvironment(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public List<Locale> getLookupList() {
		return lookupList;
	}

	public void setLookupList(List<Locale> lookupList) {
		this.lookupList = lookupList;
	}

	public String getRequestContext() {
		return requestContext;
	}

	public void setRequestContext(String requestContext) {
		this.requestContext = requestContext;
	}

	public String getSessionContext() {
		return sessionContext;
	}

	public void setSessionContext(String sessionContext) {
		this.sessionContext = sessionContext;
	}

	public String getStepContext() {
		return stepContext;
	}

	public void setStepContext(String stepContext) {
		this.stepContext = stepContext;
	}

	public String getSubRequestContext() {
		return subRequestContext;
	}

	public void setSubRequestContext(String subRequestContext) {
		this.subRequestContext = subRequestContext;
	}
}
