// Stand-in for the game's ranking server behind Config.API_GET_USER, which can't be had here: a
// small HTTP server on 127.0.0.1 that answers that URL's path with the users of a JSON file,
// highest score first. Tests start it and point Config.API_GET_USER at url(); the app never holds it.
package ranking;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankingServer {
	private final HttpServer server;
	private final String path;

	/**
	 * Serves users, a JSON array of objects with keys id, name, email, score and top, at the path of
	 * apiUrl.
	 */
	public RankingServer(String apiUrl, final File users) throws IOException {
		path = new URL(apiUrl).getPath();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body;
				int status = 200;
				try {
					body = ranked(users).getBytes("UTF-8");
				} catch (Exception e) {
					status = 500;
					body = String.valueOf(e).getBytes("UTF-8");
				}
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	static String ranked(File users) throws Exception {
		JSONArray array = new JSONArray(new String(Files.readAllBytes(users.toPath()), "UTF-8"));
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return Double.compare(b.optDouble("score"), a.optDouble("score"));
			}
		});
		return new JSONArray(list).toString();
	}
}
