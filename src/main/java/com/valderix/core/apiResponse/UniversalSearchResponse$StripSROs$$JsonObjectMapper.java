/*
 * Reads and writes UniversalSearchResponse.StripSROs, an element of the response's stripSROs list,
 * keeping only the string keys dn and type.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UniversalSearchResponse$StripSROs$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse.StripSROs> {
	
	@Override
	public UniversalSearchResponse.StripSROs parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse.StripSROs instance = new UniversalSearchResponse.StripSROs();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object value gives null, so a JSON null inside stripSROs becomes a null list
		// entry.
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
	 * Any other key is ignored here, and parse skips its nested value.
	 */
	public void parseField(UniversalSearchResponse.StripSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("dn".equals(fieldName)) {
			instance.dn = jsonParser.getValueAsString(null);
		} else if ("type".equals(fieldName)) {
			instance.type = jsonParser.getValueAsString(null);
		}
	}
	
	public void serialize(UniversalSearchResponse.StripSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Null fields are left out rather than written as JSON null, so an instance whose fields
		// are both null serializes as {}.
		String dn = object.dn;
		if (dn != null) {
			jsonGenerator.writeStringField("dn", dn);
		}
		String type = object.type;
		if (type != null) {
			jsonGenerator.writeStringField("type", type);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
