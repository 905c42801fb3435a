/*
 * Stand-in for the host dispatcher's fragment route: GET /fragment/<name>?<params> runs the stage
 * pipeline of the fragment (FragmentPipelines) and answers its markup as an HTML page. The
 * request's parameters are the environment's parameters and the fragment's state and transient
 * parameters; its cookies are the bus header's cookie variables (e.g. userCapabilities) and, as the
 * stand-in keeps no sessions of its own, the session's parameters (e.g. e_showTenantInfo). Locales,
 * web content and skin come from the settings serverLocale, webContent and skin.
 */
package com.norbevia.dispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cclcfgapi.ICCLConfiguration;
import com.norbevia.portal.common.logging.ServiceLoggerImpl;
import com.norbevia.portal.fragment.producer.helpers.XMLParameters;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.server.DashboardException;
import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.schemas.fragments.Markup;
import com.norbevia.portal.soap.impl.SOAPConnectionFactoryImpl;
import com.norbevia.portal.utils.ContextImpl;
import com.norbevia.portal.utils.Parameters;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Handles a fragment request in a fixed order: a method other than GET gets 405 and an unknown
 * name gets 404, both before any environment is built; only then is the environment assembled and
 * the pipeline run, and any exception from the pipeline or from rendering the page is logged and
 * answered as a 500 page carrying the escaped message. The Cookie header is parsed once into an
 * ordered map that serves both as the session parameters and as the escaped cookieVars items of
 * the bus header. Each request parameter is copied into both the state and the transient parameter
 * sets. For a nested XTS run, the inner Environment builds a new environment that reuses the outer
 * session map and bus header, takes the run's parameters, and uses the template path as its
 * target.
 */
public class FragmentHandler implements HttpHandler {

	private final FragmentPipelines pipelines;
	private final String contentManager;
	private final String internalDispatcher;
	private final String locale;
	private final String webContent;
	private final String skin;

	public FragmentHandler() throws Exception {
		ICCLConfiguration settings = CCLConfigurationFactory.getInstance();
		pipelines = new FragmentPipelines();
		contentManager = settings.getValue("contentManager", true);
		internalDispatcher = settings.getValue("internalDispatcher", true);
		locale = setting(settings.getValue("serverLocale", true), "en");
		webContent = setting(settings.getValue("webContent", true), "");
		skin = setting(settings.getValue("skin", true), "default");
	}

	private static String setting(String value, String otherwise) {
		return value == null ? otherwise : value.trim();
	}

	public void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/fragment/".length());
		if (!"GET".equals(exchange.getRequestMethod())) {
			Dispatcher.send(exchange, 405, "text/plain; charset=UTF-8", new byte[0]);
			return;
		}
		if (!pipelines.has(name)) {
			Dispatcher.send(exchange, 404, "text/plain; charset=UTF-8", ("no fragment " + name).getBytes(StandardCharsets.UTF_8));
			return;
		}
		Environment env = environment(exchange, name);
		StageContext context = context(env);
		int status = 200;
		String page;
		try {
			pipelines.run(name, context);
			page = page(context.getFragment());
		} catch (Exception e) {
			env.getLogger().error("the fragment " + name + " failed", e);
			status = 500;
			page = "<!DOCTYPE html><html><head><title>" + escape(name) + "</title></head><body><p>"
				+ escape(String.valueOf(e.getMessage())) + "</p></body></html>";
		}
		Dispatcher.send(exchange, status, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/** A stage context on the environment, whose parameters are its state and transient parameters too. */
	private static StageContext context(Environment env) {
		XMLParameters state = new XMLParameters();
		XMLParameters transients = new XMLParameters();
		for (Enumeration<?> names = env.getParameterNames(); names.hasMoreElements();) {
			String parameter = (String) names.nextElement();
			state.setParameter(parameter, env.getParameter(parameter));
			transients.setParameter(parameter, env.getParameter(parameter));
		}
		return new StageContext(env, new Fragment(), state, transients);
	}

	private static Map<String, String> parameters(String query) {
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (pair.length() == 0) continue;
				parameters.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
			}
		}
		return parameters;
	}

	private Environment environment(HttpExchange exchange, String name) {
		Map<String, String> session = new LinkedHashMap<String, String>();
		String cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookieHeader != null) {
			for (String cookie : cookieHeader.split(";")) {
				int equals = cookie.indexOf('=');
				if (equals >= 0) session.put(cookie.substring(0, equals).trim(), cookie.substring(equals + 1).trim());
			}
		}
		StringBuilder cookies = new StringBuilder();
		for (Map.Entry<String, String> cookie : session.entrySet()) {
			cookies.append("<item><name>").append(escape(cookie.getKey())).append("</name><value>").append(escape(cookie.getValue())).append("</value></item>");
		}
		return environment(parameters(exchange.getRequestURI().getRawQuery()), session, "<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"><bus:cookieVars>"
			+ cookies + "</bus:cookieVars></bus:biBusHeader>", "/" + name);
	}

	private Environment environment(Map<String, String> parameters, Map<String, String> session, String busHeader, String target) {
		Environment env = new Environment(session);
		for (Map.Entry<String, String> parameter : parameters.entrySet()) env.setParameter(parameter.getKey(), parameter.getValue());
		for (Map.Entry<String, String> parameter : session.entrySet()) env.setSessionParameter(parameter.getKey(), parameter.getValue());
		env.setBusHeader(busHeader);
		env.setTarget(target);
		env.setContentLocale(locale);
		env.setProductLocale(locale);
		env.setWebContent(webContent);
		env.setSkin(skin);
		env.setLogger(new ServiceLoggerImpl(FragmentHandler.class));
		ContextImpl paths = new ContextImpl();
		paths.setProperty("cmPath", contentManager);
		paths.setProperty("dispatcherPath", internalDispatcher);
		SOAPConnectionFactoryImpl connections = new SOAPConnectionFactoryImpl(paths);
		env.setProperty("SoapConnectionFactory", connections);
		env.setProperty("consumerTrustedSoapConnectionFactory", connections);
		env.setProperty("contentManager", contentManager);
		env.setProperty("internalDispatcher", internalDispatcher);
		return env;
	}

	/** The fragment as an HTML page: its title, style sheets and scripts, then its markup. */
	static String page(Fragment fragment) throws Exception {
		StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><title>");
		page.append(escape(fragment.getPreferredTitle() == null ? "" : fragment.getPreferredTitle())).append("</title>");
		for (int i = 0; i < fragment.getCssCount(); i++) {
			page.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(escape(fragment.getCss(i).getHref())).append("\"/>");
		}
		for (int i = 0; i < fragment.getLibraryCount(); i++) {
			page.append("<script type=\"text/javascript\" src=\"").append(escape(fragment.getLibrary(i).getHref())).append("\"></script>");
		}
		page.append("</head><body>");
		for (int i = 0; i < fragment.getMarkupCount(); i++) {
			Markup markup = fragment.getMarkup(i);
			page.append(markup.getMarkupXml() != null ? markup.getMarkupXml().getContent() : markup.getMarkupString());
		}
		return page.append("</body></html>").toString();
	}

	private static String decode(String text) {
		return URLDecoder.decode(text, StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/**
	 * The environment of one fragment request. Of the host's targets it answers the XTS runs
	 * (bus://xts.run?m=<template>...), as the fragment document the pipeline configured under the
	 * template's path writes as its output "fragment" from the run's parameters; a template with
	 * no pipeline answers a fragment whose one markup is empty.
	 */
	class Environment extends ServiceEnvironment {

		private final Map<String, String> session;

		Environment(Map<String, String> session) {
			this.session = session;
		}

		public InputStream getTargetStream(String target, Parameters parameters) throws DashboardException {
			if (!target.startsWith("bus://xts.run?")) {
				throw new DashboardException("the stand-in dispatcher serves no target " + target);
			}
			String template = parameters(target.substring(target.indexOf('?') + 1)).get("m");
			if (template == null || !pipelines.has(template)) {
				return new ByteArrayInputStream("<fragment><markup><markupXml/></markup></fragment>".getBytes(StandardCharsets.UTF_8));
			}
			Map<String, String> values = new LinkedHashMap<String, String>();
			for (Iterator<?> pairs = parameters.iterator(); pairs.hasNext();) {
				Parameters.NameValuePair pair = (Parameters.NameValuePair) pairs.next();
				values.put(pair.getName(), pair.getValue());
			}
			StageContext context = context(environment(values, session, getBusHeader(), template));
			try {
				pipelines.run(template, context);
				return context.getOutput("fragment").getInputStream();
			} catch (Exception e) {
				throw new DashboardException("the XTS template " + template + " failed", e);
			}
		}
	}
}
