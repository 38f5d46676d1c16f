/*
 * Converts the nested account-state object to and from JSON. It holds seven boolean flags and an
 * optional "uid" string. parse walks one object's fields and routes each one through parseField.
 * serialize writes every flag and writes "uid" only when it is set.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewAppBaseConfigResponse$AccountStateSRO$$JsonObjectMapper extends JsonMapper<NewAppBaseConfigResponse.AccountStateSRO> {
	@Override
	public NewAppBaseConfigResponse.AccountStateSRO parse(JsonParser jsonParser) throws IOException {
		NewAppBaseConfigResponse.AccountStateSRO instance = new NewAppBaseConfigResponse.AccountStateSRO();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Non-object input, such as a JSON null, returns null; the parent mapper then stores a
		// null accountStateSRO.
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

	@Override
	public void parseField(NewAppBaseConfigResponse.AccountStateSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Unknown names fall through with no branch. The skipChildren in parse then skips any
		// nested value they carry.
		if ("emgenContactAdded".equals(fieldName)) {
			// Flags missing from the input keep their default false.
			instance.emgenContactAdded = jsonParser.getValueAsBoolean();
		} else if ("emgenDocAdded".equals(fieldName)) {
			instance.emgenDocAdded = jsonParser.getValueAsBoolean();
		} else if ("emgenPinfoAdded".equals(fieldName)) {
			instance.emgenPinfoAdded = jsonParser.getValueAsBoolean();
		} else if ("questionAsked".equals(fieldName)) {
			instance.questionAsked = jsonParser.getValueAsBoolean();
		} else if ("skipEmgenContact".equals(fieldName)) {
			instance.skipEmgenContact = jsonParser.getValueAsBoolean();
		} else if ("skipEmgenDoc".equals(fieldName)) {
			instance.skipEmgenDoc = jsonParser.getValueAsBoolean();
		} else if ("skipEmgenPinfo".equals(fieldName)) {
			instance.skipEmgenPinfo = jsonParser.getValueAsBoolean();
		} else if ("uid".equals(fieldName)) {
			instance.uid = jsonParser.getValueAsString(null);
		}
	}

	@Override
	public void serialize(NewAppBaseConfigResponse.AccountStateSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// The booleans are written unconditionally, so a flag absent on input comes back out as
		// false.
		jsonGenerator.writeBooleanField("emgenContactAdded", object.emgenContactAdded);
		jsonGenerator.writeBooleanField("emgenDocAdded", object.emgenDocAdded);
		jsonGenerator.writeBooleanField("emgenPinfoAdded", object.emgenPinfoAdded);
		jsonGenerator.writeBooleanField("questionAsked", object.questionAsked);
		jsonGenerator.writeBooleanField("skipEmgenContact", object.skipEmgenContact);
		jsonGenerator.writeBooleanField("skipEmgenDoc", object.skipEmgenDoc);
		jsonGenerator.writeBooleanField("skipEmgenPinfo", object.skipEmgenPinfo);
		// A null uid leaves the key out, so parse followed by serialize does not add "uid":null.
		if (object.uid != null) {
			jsonGenerator.writeStringField("uid", object.uid);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
