/*
 * Downloads a URL's whole body, which the \A delimiter makes a single token, and parses it as one
 * JSON object.
 */
package com.daldabex.modmonster.helpers;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

/**
 * Reads one answer of the catalogue API.
 */
public class CatalogApi {

	/**
	 * The JSON answer of the URL, or null when the request fails.
	 */
	public static JSONObject get(String url) {
		try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (Exception e) {
			// Network errors, an empty body and JSON that is not an object all end here as null.
			return null;
		}
	}
}
