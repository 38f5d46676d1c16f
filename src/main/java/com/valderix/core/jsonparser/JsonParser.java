/*
 * Checks a server reply string. It parses the reply as JSON and reads status.code and
 * status.message. It returns the data object only when the code is 200; any other code throws an
 * Exception carrying the status message.
 */
package com.valderix.core.jsonparser;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	public JsonParser() {
	}

	public JSONObject verifyResponse(String response) throws Exception {
		try {
			JSONObject root = new JSONObject(response);
			JSONObject object = root.getJSONObject("status");
			String message = object.getString("message");
			int code = object.getInt("code");
			switch (code) {
			case 102:
				throw new Exception(message);
			case 110:
				throw new Exception(message);
			case 200:
				break;
			case 400:
				throw new Exception(message);
			case 401:
				throw new Exception(message);
			case 402:
				throw new Exception(message);
			case 405:
				throw new Exception(message);
			case 410:
				throw new Exception(message);
			case 421:
				throw new Exception(message);
			case 500:
				throw new Exception(message);
			default:
				throw new Exception(message);
			}
			return root.getJSONObject("data");
		} catch (JSONException e) {
			// Text that cannot be parsed, a missing status, code, message or data key, or a value
			// of the wrong type all end up as this one generic message. The status-message
			// Exceptions above are not JSONExceptions, so they pass through unchanged.
			throw new Exception("Invalid response format.");
		}
	}
}
