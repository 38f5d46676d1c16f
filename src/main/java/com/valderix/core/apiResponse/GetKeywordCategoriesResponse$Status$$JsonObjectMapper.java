/*
 * Reads and writes the status block, which holds an int code and a string message; unknown keys
 * are skipped.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetKeywordCategoriesResponse$Status$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse.Status> {
	public GetKeywordCategoriesResponse.Status parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse.Status instance = new GetKeywordCategoriesResponse.Status();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse.Status instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			// getValueAsInt converts numeric text and booleans where it can and returns 0
			// otherwise, so a null or non-numeric code reads as 0.
			instance.code = jsonParser.getValueAsInt();
		} else if ("message".equals(fieldName)) {
			instance.message = jsonParser.getValueAsString(null);
		}
	}

	public void serialize(GetKeywordCategoriesResponse.Status object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// code is a primitive with no null state, so it is always written. A status parsed without
		// a code comes back out as "code":0.
		jsonGenerator.writeNumberField("code", object.code);
		if (object.message != null) {
			jsonGenerator.writeStringField("message", object.message);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
