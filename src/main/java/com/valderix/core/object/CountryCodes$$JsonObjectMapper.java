/*
 * Reads and writes CountryCodes' three public string fields, name, code and callingCode, with a
 * streaming JSON parser. parse hands each key to parseField, and serialize writes back only the
 * fields that are set.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class CountryCodes$$JsonObjectMapper extends JsonMapper<CountryCodes> {

    @Override
    public CountryCodes parse(JsonParser jsonParser) throws IOException {
        CountryCodes instance = new CountryCodes();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Returns null for a JSON null or any non-object value; when that value is an array,
            // the skipChildren before the return steps the parser past it.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Nested objects or arrays under keys parseField does not handle are skipped here; for
            // plain string values it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CountryCodes instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString(null);
        } else if ("callingCode".equals(fieldName)) {
            instance.callingCode = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(CountryCodes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Absent fields are omitted, so an entry made with only a code, as the one-argument
        // constructor builds, writes out with the code key alone.
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.callingCode != null) {
            jsonGenerator.writeStringField("callingCode", object.callingCode);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
