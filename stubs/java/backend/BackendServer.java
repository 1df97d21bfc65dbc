// Stand-in for the app's own backend (http://<host>/friends//android/<name>!<action>.do):
// a small HTTP server on this machine that keeps its data in memory (Store) and answers each
// endpoint the app calls with JSON in the shape the app's entity classes parse.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {
	/** One endpoint: the form parameters in, the object to send as JSON out. */
	interface Endpoint {
		Object handle(Map<String, String> params);
	}

	private final Store store = new Store();
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final Gson gson = new Gson();
	private HttpServer server;

	public BackendServer() {
		new UserEndpoints(store).register(endpoints);
		new AccountEndpoints(store).register(endpoints);
		new ProfileEndpoints(store).register(endpoints);
		new NearEndpoints(store).register(endpoints);
		new MoneyEndpoints(store).register(endpoints);
		new SettingEndpoints(store).register(endpoints);
		new MeEndpoints(store).register(endpoints);
		new GiftEndpoints(store).register(endpoints);
		new CommissionEndpoints(store).register(endpoints);
		new ContactEndpoints(store).register(endpoints);
		new DynamicEndpoints(store).register(endpoints);
		new GeneralEndpoints(store).register(endpoints);
		new CustomEndpoints(store).register(endpoints);
		new SquareOrderEndpoints(store).register(endpoints);
		new MySquareEndpoints(store).register(endpoints);
	}

	/** Starts on the loopback address; port 0 takes a free port. */
	public BackendServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::serve);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** The base URL to give InernationalApp.hostUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public Store store() {
		return store;
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (name.endsWith(".do")) {
			name = name.substring(0, name.length() - 3);
		}
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
		Endpoint endpoint = endpoints.get(name);
		String body;
		String type = "application/json; charset=UTF-8";
		int status = HttpURLConnection.HTTP_OK;
		if (endpoint == null) {
			status = HttpURLConnection.HTTP_NOT_FOUND;
			body = "no such endpoint: " + name;
		} else if (params.containsKey("verify.mobile") && !store.verify(params.get("verify.mobile"),
				params.get("verify.token"))) {
			body = "failed";
		} else {
			synchronized (store) {
				Object answer = endpoint.handle(params);
				// A page (the shop) answers its HTML; every other endpoint answers JSON.
				body = answer instanceof String ? (String) answer : gson.toJson(answer);
				if (answer instanceof String) {
					type = "text/html; charset=UTF-8";
				}
			}
		}
		byte[] out = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	/** The envelope every entity parses: {"msg": ..., "data": {...}}. */
	static Map<String, Object> reply(String msg, Map<String, Object> data) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("msg", msg);
		reply.put("data", data);
		return reply;
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		if (form == null || form.isEmpty()) {
			return params;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}

	/** Runs the stand-in until the process is stopped: java backend.BackendServer [port]. */
	public static void main(String[] args) throws IOException {
		BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend stand-in on " + server.url());
	}
}
