/*
 * Converts LocalitySROs to and from JSON with Jackson's streaming API under LoganSquare's mapper
 * base. parse confirms an object and passes each field to parseField, which fills two ints and two
 * strings. serialize always writes both ints and writes the strings only when they are not null.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocalitySROs$$JsonObjectMapper extends JsonMapper<LocalitySROs> {
    @Override
    public LocalitySROs parse(JsonParser jsonParser) throws IOException {
        LocalitySROs instance = new LocalitySROs();
        // Advances onto the first token when the parser has not started yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            // parseField runs with the parser already on the value token, one step past the field
            // name.
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Unknown keys are ignored; an unreadable cityId or id becomes 0 through getValueAsInt's
     * default.
     */
    @Override
    public void parseField(LocalitySROs instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("cityId".equals(fieldName)) {
            instance.cityId = jsonParser.getValueAsInt();
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("pageUrl".equals(fieldName)) {
            instance.pageUrl = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(LocalitySROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Both ints are written on every call, as 0 when never set.
        jsonGenerator.writeNumberField("cityId", object.cityId);
        jsonGenerator.writeNumberField("id", object.id);
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.pageUrl != null) {
            jsonGenerator.writeStringField("pageUrl", object.pageUrl);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
