/*
 * Stand-in for the host dispatcher's fragment route: GET /fragment/<name>?<params> runs the stage
 * pipeline of the fragment (FragmentPipelines) and answers its markup as an HTML page. The
 * request's parameters are the environment's parameters and the fragment's state and transient
 * parameters; its cookies are the bus header's cookie variables (e.g. userCapabilities). Locales,
 * web content and skin come from the settings serverLocale, webContent and skin.
 */
package com.norbevia.dispatcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;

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
		XMLParameters state = new XMLParameters();
		XMLParameters transients = new XMLParameters();
		for (Enumeration<?> names = env.getParameterNames(); names.hasMoreElements();) {
			String parameter = (String) names.nextElement();
			state.setParameter(parameter, env.getParameter(parameter));
			transients.setParameter(parameter, env.getParameter(parameter));
		}
		StageContext context = new StageContext(env, new Fragment(), state, transients);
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

	private Environment environment(HttpExchange exchange, String name) {
		Environment env = new Environment();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (pair.length() == 0) continue;
				env.setParameter(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
			}
		}
		StringBuilder cookies = new StringBuilder();
		String cookieHeader = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookieHeader != null) {
			for (String cookie : cookieHeader.split(";")) {
				int equals = cookie.indexOf('=');
				if (equals < 0) continue;
				cookies.append("<item><name>").append(escape(cookie.substring(0, equals).trim())).append("</name><value>")
					.append(escape(cookie.substring(equals + 1).trim())).append("</value></item>");
			}
		}
		env.setBusHeader("<bus:biBusHeader xmlns:bus=\"http://developer.norbevia.com/schemas/bibus/3/\"><bus:cookieVars>"
			+ cookies + "</bus:cookieVars></bus:biBusHeader>");
		env.setTarget("/" + name);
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
	 * (bus://xts.run?...) only, as a fragment document whose one markup is empty: the stand-in
	 * does not render XTS templates.
	 */
	static class Environment extends ServiceEnvironment {

		public InputStream getTargetStream(String target, Parameters parameters) throws DashboardException {
			if (target.startsWith("bus://xts.run?")) {
				return new ByteArrayInputStream("<fragment><markup><markupXml/></markup></fragment>".getBytes(StandardCharsets.UTF_8));
			}
			throw new DashboardException("the stand-in dispatcher serves no target " + target);
		}
	}
}
