/*
 * Stand-in for the host dispatcher's start: it reads its settings file, listens on 127.0.0.1 (JDK
 * HTTP server), registers the monitoring MBeans, mounts the content manager (/cm; /bus with the
 * bus services), the XTS processor (/xts/<Name>) and the fragments (/fragment/<name>), configures
 * the admin service CogAdminService with the server groups and dispatchers of the settings, and
 * calls it as the host does on POST /admin/reconfigure (with the settings read again), /admin/suspend
 * and /admin/resume (the host configures a service again after it resumes it).
 */
package com.norbevia.dispatcher;

import com.norbevia.admin.service.CogAdminService;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.cclcfgapi.ICCLConfiguration;
import com.norbevia.pogo.config.DispatcherList;
import com.norbevia.pogo.config.DispatcherListElement;
import com.norbevia.pogo.pdk.Configuration;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class Dispatcher {

	public static final String DEFAULT_SETTINGS = "stubs/dispatcher/dispatcher.properties";

	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
		System.out.println("dispatcher listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the dispatcher with the settings file; it runs until the server is stopped. */
	public static HttpServer start(String settingsFile) throws Exception {
		if (!new File(settingsFile).isFile()) throw new FileNotFoundException(settingsFile);
		System.setProperty(CCLConfigurationFactory.SETTINGS_FILE_PROPERTY, settingsFile);
		ICCLConfiguration settings = CCLConfigurationFactory.getInstance();
		Map<String, List<String>> dispatchers = dispatcherPaths(settings);
		int port = Integer.parseInt(settings.getValue("port", true).trim());
		String serverLocale = settings.getValue("serverLocale", true);
		Locale locale = Locale.forLanguageTag(serverLocale == null ? "en" : serverLocale.trim().replace('_', '-'));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// Requests reach /cm and /bus from within an /xts request: one thread per request.
		server.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread thread = new Thread(task, "dispatcher-request");
			thread.setDaemon(true);
			return thread;
		}));
		MonitoringMBeans.register(ManagementFactory.getPlatformMBeanServer(), dispatchers, split(settings.getValue("services", true)));
		ContentStore store;
		try (InputStream seed = Dispatcher.class.getResourceAsStream("/content-store.xml")) {
			store = ContentStore.load(seed);
		}
		ContentManagerHandler contentManager = new ContentManagerHandler(store);
		server.createContext("/cm", contentManager);
		server.createContext("/bus", new BusServicesHandler(store, contentManager));
		server.createContext("/xts/", new XTSRouter(locale));
		server.createContext("/fragment/", new FragmentHandler());

		CogAdminService service = new CogAdminService();
		server.createContext("/admin/", exchange -> admin(exchange, service, settings));
		server.start();
		synchronized (service) {
			service.configure(configuration(settings));
		}
		return server;
	}

	/** POST /admin/reconfigure, /admin/suspend or /admin/resume: the host's calls of the service. */
	private static void admin(HttpExchange exchange, CogAdminService service, ICCLConfiguration settings) throws IOException {
		String action = exchange.getRequestURI().getPath().substring("/admin/".length());
		int status = 200;
		try {
			synchronized (service) {
				if (!"POST".equals(exchange.getRequestMethod())) status = 405;
				else if ("reconfigure".equals(action)) {
					CCLConfigurationFactory.reload();
					service.reconfigure(configuration(settings));
				} else if ("suspend".equals(action)) service.suspend();
				else if ("resume".equals(action)) {
					service.resume();
					service.configure(configuration(settings));
				} else status = 404;
			}
		} catch (CCLConfigurationException e) {
			status = 500;
		}
		send(exchange, status, "text/plain; charset=UTF-8", (action + (status == 200 ? ": done" : ": failed")).getBytes(StandardCharsets.UTF_8));
	}

	/** The dispatcher list of the settings and the CCL configuration. */
	static Configuration configuration(ICCLConfiguration settings) throws CCLConfigurationException {
		DispatcherList list = new DispatcherList();
		for (Map.Entry<String, List<String>> group : dispatcherPaths(settings).entrySet()) {
			for (String path : group.getValue()) {
				list.add(new DispatcherListElement(path, "/configuration//dispatcher[@dispatcherPath='" + path + "']", group.getKey()));
			}
		}
		return new Configuration(list, settings);
	}

	/** Dispatcher paths (http://host:port/p2pd) by server group ("" is the default group). */
	static Map<String, List<String>> dispatcherPaths(ICCLConfiguration settings) throws CCLConfigurationException {
		Map<String, List<String>> groups = new LinkedHashMap<String, List<String>>();
		String names = settings.getValue("serverGroups", true);
		for (String group : (names == null ? "" : names).split(",", -1)) {
			List<String> paths = new ArrayList<String>();
			for (String name : split(settings.getValue("serverGroup." + group.trim() + ".dispatchers", true))) {
				paths.add("http://" + name + "/p2pd");
			}
			groups.put(group.trim(), paths);
		}
		return groups;
	}

	private static List<String> split(String values) {
		List<String> list = new ArrayList<String>();
		if (values != null) {
			for (String value : values.split(",")) {
				if (value.trim().length() > 0) list.add(value.trim());
			}
		}
		return list;
	}

	static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
