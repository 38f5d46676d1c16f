/*
 * Maps an object that has no fields. Any JSON object parses to an empty DataBean, with all its
 * content skipped, and a non-object parses to null. serialize writes {} when it writes its own
 * braces, and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewAppBaseConfigResponse$DataBean$$JsonObjectMapper extends JsonMapper<NewAppBaseConfigResponse.DataBean> {
	@Override
	public NewAppBaseConfigResponse.DataBean parse(JsonParser jsonParser) throws IOException {
		NewAppBaseConfigResponse.DataBean instance = new NewAppBaseConfigResponse.DataBean();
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

	/**
	 * Ignores every field. The skipChildren call in parse skips nested objects and arrays so the
	 * loop still ends at this object's closing brace.
	 */
	@Override
	public void parseField(NewAppBaseConfigResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
	}

	@Override
	public void serialize(NewAppBaseConfigResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
