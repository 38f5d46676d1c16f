/*
 * Converts SubAccountSRO to and from JSON with Jackson streaming tokens, following the LoganSquare
 * JsonMapper contract. parse walks the pairs of one JSON object and hands each value to
 * parseField. parseField matches the key against a fixed set of names and stores the value,
 * ignoring any key it does not know. serialize writes the same keys back. isRelative and picUrl
 * are never read or written here.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubAccountSRO$$JsonObjectMapper extends JsonMapper<SubAccountSRO> {

	@Override
	public SubAccountSRO parse(JsonParser jsonParser) throws IOException {
		SubAccountSRO object = new SubAccountSRO();
		// A fresh parser has no current token yet, so this steps onto the first one. When a parent
		// mapper calls in, the parser already sits on this value's START_OBJECT and nothing moves.
		if (jsonParser.getCurrentToken() == null)
			jsonParser.nextToken();
		// Any value that is not an object, such as JSON null, a string or an array, yields null.
		// skipChildren consumes an array or object value, so the caller's stream stays aligned on
		// the next token.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token. The nextToken below moves onto that field's
		// value before parseField reads it.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			// If the value is a nested object or array that parseField did not consume, this jumps
			// to its end token, so the next nextToken lands on the next key or on END_OBJECT. For
			// scalar values it does nothing.
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(SubAccountSRO object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("ageMonths".equals(fieldName)) {
			// getValueAsString(null) returns null for JSON null, objects and arrays. Numbers and
			// booleans come back as text, so 5 becomes "5".
			object.ageMonths = jsonParser.getValueAsString(null);
		} else if ("ageType".equals(fieldName)) {
			object.ageType = jsonParser.getValueAsString(null);
		} else if ("ageYears".equals(fieldName)) {
			object.ageYears = jsonParser.getValueAsString(null);
		} else if ("city".equals(fieldName)) {
			object.city = jsonParser.getValueAsString(null);
		} else if ("cityId".equals(fieldName)) {
			// getValueAsInt gives 0 for null or non-numeric values and parses numeric text, so
			// "12" becomes 12.
			object.cityId = jsonParser.getValueAsInt();
		} else if ("dateOfBirth".equals(fieldName)) {
			object.dateOfBirth = jsonParser.getValueAsString(null);
		} else if ("gender".equals(fieldName)) {
			object.gender = jsonParser.getValueAsString(null);
		} else if ("height".equals(fieldName)) {
			object.height = jsonParser.getValueAsString(null);
		} else if ("heightUnit".equals(fieldName)) {
			object.heightUnit = jsonParser.getValueAsString(null);
		} else if ("id".equals(fieldName)) {
			object.id = jsonParser.getValueAsString(null);
		} else if ("line1".equals(fieldName)) {
			object.line1 = jsonParser.getValueAsString(null);
		} else if ("localityId".equals(fieldName)) {
			object.localityId = jsonParser.getValueAsInt();
		} else if ("localityName".equals(fieldName)) {
			object.localityName = jsonParser.getValueAsString(null);
		} else if ("name".equals(fieldName)) {
			object.name = jsonParser.getValueAsString(null);
		} else if ("occupation".equals(fieldName)) {
			object.occupation = jsonParser.getValueAsString(null);
		} else if ("relation".equals(fieldName)) {
			object.relation = jsonParser.getValueAsString(null);
		} else if ("weight".equals(fieldName)) {
			object.weight = jsonParser.getValueAsString(null);
		} else if ("weightUnit".equals(fieldName)) {
			object.weightUnit = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(SubAccountSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these fields into an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		// A null string is left out entirely rather than written as JSON null. Parsing that output
		// leaves the field null again, so the round trip keeps it.
		if (object.ageMonths != null) {
			jsonGenerator.writeStringField("ageMonths", object.ageMonths);
		}

		if (object.ageType != null) {
			jsonGenerator.writeStringField("ageType", object.ageType);
		}

		if (object.ageYears != null) {
			jsonGenerator.writeStringField("ageYears", object.ageYears);
		}

		if (object.city != null) {
			jsonGenerator.writeStringField("city", object.city);
		}

		// cityId is a primitive, so it is always written; an unset id goes out as 0.
		jsonGenerator.writeNumberField("cityId", object.cityId);
		if (object.dateOfBirth != null) {
			jsonGenerator.writeStringField("dateOfBirth", object.dateOfBirth);
		}

		if (object.gender != null) {
			jsonGenerator.writeStringField("gender", object.gender);
		}

		if (object.height != null) {
			jsonGenerator.writeStringField("height", object.height);
		}

		if (object.heightUnit != null) {
			jsonGenerator.writeStringField("heightUnit", object.heightUnit);
		}

		if (object.id != null) {
			jsonGenerator.writeStringField("id", object.id);
		}

		if (object.line1 != null) {
			jsonGenerator.writeStringField("line1", object.line1);
		}

		// localityId is always written for the same reason, 0 when unset.
		jsonGenerator.writeNumberField("localityId", object.localityId);
		if (object.localityName != null) {
			jsonGenerator.writeStringField("localityName", object.localityName);
		}

		if (object.name != null) {
			jsonGenerator.writeStringField("name", object.name);
		}

		if (object.occupation != null) {
			jsonGenerator.writeStringField("occupation", object.occupation);
		}

		if (object.relation != null) {
			jsonGenerator.writeStringField("relation", object.relation);
		}

		if (object.weight != null) {
			jsonGenerator.writeStringField("weight", object.weight);
		}

		if (object.weightUnit != null) {
			jsonGenerator.writeStringField("weightUnit", object.weightUnit);
		}

		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
