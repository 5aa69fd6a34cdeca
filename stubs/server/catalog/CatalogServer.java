package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the catalogue server of http://www.catalog.example/, which can't be had: it answers
 * the app's API from mods.tsv on a local port, and start() points the JVM's HTTP proxy at it.
 */
public class CatalogServer {

	static final String DIR = "stubs/server/catalog/";
	static final String SITE = "http://www.catalog.example/";
	static final int PAGE_SIZE = 5;
	static final Pattern API = Pattern.compile("/admin-panel/api/(?:getListItems1/(?:(.*)/)?sort-([12])/([1-9]\\d*)|getListItemById1/(.+))");
	// The columns of mods.tsv; the last three are lists.
	static final String[] KEYS = {"id", "title", "description", "author", "version", "category", "rating", "dateAdded",
			"download", "popularity", "tags", "screenshots", "thumbnails"};
	static List<String[]> mods = new ArrayList<>();

	public static void start() throws IOException {
		for (String line : Files.readAllLines(Paths.get(DIR + "mods.tsv"))) {
			mods.add(line.split("\t"));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", CatalogServer::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	// A list: the page of the mods whose title or tags hold the query, by popularity (sort-1) or
	// newest first (sort-2), with their count. An id: that mod.
	static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Matcher api = API.matcher(path);
		String json = null;
		if (api.matches() && api.group(4) == null) {
			String query = api.group(1) == null ? "" : api.group(1).toLowerCase();
			List<String[]> found = new ArrayList<>();
			for (String[] mod : mods) {
				if ((mod[1] + "\t" + mod[10]).toLowerCase().contains(query)) {
					found.add(mod);
				}
			}
			boolean byPopularity = api.group(2).equals("1");
			found.sort((x, y) -> byPopularity ? Integer.parseInt(y[9]) - Integer.parseInt(x[9]) : y[7].compareTo(x[7]));
			int page = Integer.parseInt(api.group(3));
			StringJoiner items = new StringJoiner(",", "{\"count\":" + found.size() + ",\"items\":[", "]}");
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, found.size()); i++) {
				items.add(json(found.get(i)));
			}
			json = items.toString();
		} else if (api.matches()) {
			for (String[] mod : mods) {
				json = mod[0].equals(api.group(4)) ? json(mod) : json;
			}
		}
		byte[] body = path.startsWith("/img/") ? Files.readAllBytes(Paths.get(DIR + "placeholder.png"))
				: json == null ? null : json.getBytes("UTF-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	static String json(String[] mod) {
		StringJoiner json = new StringJoiner(",", "{", "}");
		for (int i = 0; i < KEYS.length; i++) {
			String prefix = i == 8 ? SITE : i > 10 ? SITE + "img/" : "";
			json.add("\"" + KEYS[i] + "\":" + (i < 10 ? "\"" + prefix + mod[i] + "\""
					: "[\"" + prefix + String.join("\",\"" + prefix, mod[i].split(",")) + "\"]"));
		}
		return json.toString();
	}
}
