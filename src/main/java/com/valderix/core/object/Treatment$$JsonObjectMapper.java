/*
 * Maps one treatment, made up of a name and details, to and from a JSON object. It fills the
 * object through its setters and reads it through its getters because the fields are private.
 * Visit's mapper calls parse once for each element of its treatments array, and calls serialize
 * with braces for each non-null entry.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class Treatment$$JsonObjectMapper extends JsonMapper<Treatment> {

    @Override
    public Treatment parse(JsonParser jsonParser) throws IOException {
        Treatment instance = new Treatment();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Returning null for a value that is not an object means an array element such as null
            // becomes a null list entry.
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
    public void parseField(Treatment instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("name".equals(fieldName)) {
            // A JSON null leaves the name null, and numbers and booleans are stored as their text.
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("details".equals(fieldName)) {
            instance.setDetails(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Treatment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out, so a treatment with neither field set serialises as {}.
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getDetails() != null) {
            jsonGenerator.writeStringField("details", object.getDetails());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
