/*
 * Converts ClinicSuggestions to and from JSON with Jackson's streaming parser and generator,
 * through the LoganSquare mapper base. parse checks that the input is an object, then walks its
 * fields and hands each value to parseField, which fills the matching public field. serialize
 * writes the same five string fields back and leaves out any that are null.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClinicSuggestions$$JsonObjectMapper extends JsonMapper<ClinicSuggestions> {
    @Override
    public ClinicSuggestions parse(JsonParser jsonParser) throws IOException {
        ClinicSuggestions instance = new ClinicSuggestions();
        // A parser that has not been advanced yet has no current token, so it steps once to reach
        // the first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // An array or a scalar in place of an object is skipped whole and yields null, not an
        // empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value, so parseField reads the value token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array, this jumps to its end so the loop resumes at
            // the next field name; for a scalar it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Names that match none of the five keys are not assigned, so extra keys in the input are
     * ignored; a JSON null value becomes null here.
     */
    @Override
    public void parseField(ClinicSuggestions instance, String fieldName, JsonParser jsonParser) throws IOException {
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
    public void serialize(ClinicSuggestions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.localityName != null) {
            jsonGenerator.writeStringField("localityName", object.localityName);
        }
        // The name is read through getName, which returns the name field.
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
