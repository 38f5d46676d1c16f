/*
 * Converts DoctorSuggestions to and from JSON with Jackson's streaming API under LoganSquare's
 * mapper base. parse makes sure it is positioned on an object, then loops over field name and
 * value pairs and lets parseField copy recognised string values into the instance. serialize
 * writes those five fields back in a fixed order and skips any that are null.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DoctorSuggestions$$JsonObjectMapper extends JsonMapper<DoctorSuggestions> {
    @Override
    public DoctorSuggestions parse(JsonParser jsonParser) throws IOException {
        DoctorSuggestions instance = new DoctorSuggestions();
        // Moves onto the first token when the parser has not been advanced yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object is consumed and gives null instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the name token onto its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips over a nested object or array value, so the next loop step lands on a field
            // name; for a scalar it is a no-op.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys other than the five listed are not stored, so extra keys are ignored; a JSON null value
     * becomes null.
     */
    @Override
    public void parseField(DoctorSuggestions instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("localityName".equals(fieldName)) {
            instance.localityName = jsonParser.getValueAsString(null);
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        } else if ("pageUrl".equals(fieldName)) {
            instance.pageUrl = jsonParser.getValueAsString(null);
        } else if ("picUrl".equals(fieldName)) {
            instance.picUrl = jsonParser.getValueAsString(null);
        } else if ("speciality".equals(fieldName)) {
            instance.speciality = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(DoctorSuggestions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, for embedding in an object the
        // caller has opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.localityName != null) {
            jsonGenerator.writeStringField("localityName", object.localityName);
        }
        // name goes through getName, which returns the same field.
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.pageUrl != null) {
            jsonGenerator.writeStringField("pageUrl", object.pageUrl);
        }
        if (object.picUrl != null) {
            jsonGenerator.writeStringField("picUrl", object.picUrl);
        }
        if (object.speciality != null) {
            jsonGenerator.writeStringField("speciality", object.speciality);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
