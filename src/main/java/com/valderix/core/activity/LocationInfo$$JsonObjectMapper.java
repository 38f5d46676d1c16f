/*
 * Converts LocationInfo to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare mapper. parse walks the fields of one object and hands each name to parseField,
 * which fills the four known fields and ignores any others. serialize writes them back, leaving
 * out null strings.
 */
package com.valderix.core.activity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationInfo$$JsonObjectMapper extends JsonMapper<LocationInfo> {

	@Override
	public LocationInfo parse(JsonParser jsonParser) throws IOException {
		LocationInfo object = new LocationInfo();
		// A parser that has not been advanced has no current token yet, so it moves once to reach
		// the first token.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, such as null or an array, is skipped whole and yields
		// null instead of an object.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			// Skips a nested object or array that parseField did not consume, so the loop resumes
			// at the next field name.
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(LocationInfo object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cityId".equals(fieldName)) {
			// getValueAsInt gives 0 when the value cannot be read as a number.
			object.cityId = jsonParser.getValueAsInt();
		} else if ("cityName".equals(fieldName)) {
			object.cityName = jsonParser.getValueAsString(null);
		} else if ("localityId".equals(fieldName)) {
			object.localityId = jsonParser.getValueAsInt();
		} else if ("localityName".equals(fieldName)) {
			object.localityName = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(LocationInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it opened itself.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		jsonGenerator.writeNumberField("cityId", object.cityId);
		if (object.cityName != null) {
			jsonGenerator.writeStringField("cityName", object.cityName);
		}
		jsonGenerator.writeNumberField("localityId", object.localityId);
		if (object.localityName != null) {
			jsonGenerator.writeStringField("localityName", object.localityName);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
