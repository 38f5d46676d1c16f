/*
 * Reads and writes UniversalSearchResponse.DataBean, which has no fields: parse accepts any JSON
 * object but keeps none of its content, and serialize writes an empty object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UniversalSearchResponse$DataBean$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse.DataBean> {
	
	@Override
	public UniversalSearchResponse.DataBean parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse.DataBean instance = new UniversalSearchResponse.DataBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// parseField reads nothing, so each field's value is left to skipChildren, which skips a
		// nested object or array. A scalar value needs no skip, because the next turn's nextToken
		// moves past it.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(UniversalSearchResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		
	}
	
	/**
	 * With writeStartAndEnd true this emits {}; with false it writes nothing at all.
	 */
	public void serialize(UniversalSearchResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
