/*
 * Reads and writes GetKeywordCategoriesResponse.DataBean, which declares no fields, so a JSON
 * object under "data" becomes an empty instance and serializes back as {}.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetKeywordCategoriesResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse.DataBean> {
	public GetKeywordCategoriesResponse.DataBean parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse.DataBean instance = new GetKeywordCategoriesResponse.DataBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A null or non-object value gives null, and the top-level mapper then omits "data" when
		// writing.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// parseField stores nothing, so this call is what carries the parser past any nested
			// object or array inside "data".
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		
	}

	/**
	 * With writeStartAndEnd false, nothing at all is written.
	 */
	public void serialize(GetKeywordCategoriesResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
