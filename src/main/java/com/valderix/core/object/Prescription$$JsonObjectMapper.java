/*
 * Converts a Prescription to and from JSON for LoganSquare with Jackson's streaming parser and
 * generator, using the class's setters and getters since its fields are private. parse advances to
 * the opening brace if needed, then reads the value of each key. parseField stores it if the key
 * is one of seven known names, and any unread nested value is skipped. serialize writes those
 * seven string keys in a fixed order, leaving out any that are null.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

public final class Prescription$$JsonObjectMapper extends JsonMapper<Prescription> {

    @Override
    public Prescription parse(JsonParser jsonParser) throws IOException {
        Prescription instance = new Prescription();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // If the value is not an object, for example JSON null or an array, it is skipped entirely
        // and null is returned rather than an empty Prescription.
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
    public void parseField(Prescription instance, String fieldName, JsonParser jsonParser) throws IOException {
        // All seven keys are read as text, so a numeric JSON value such as "duration": 5 is stored
        // as "5", while JSON null, an object or an array stores null.
        if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString(null));
        } else if ("dosage".equals(fieldName)) {
            instance.setDosage(jsonParser.getValueAsString(null));
        } else if ("frequency".equals(fieldName)) {
            instance.setFrequency(jsonParser.getValueAsString(null));
        } else if ("duration".equals(fieldName)) {
            instance.setDuration(jsonParser.getValueAsString(null));
        } else if ("durationType".equals(fieldName)) {
            instance.setDurationType(jsonParser.getValueAsString(null));
        } else if ("instruction".equals(fieldName)) {
            instance.setInstruction(jsonParser.getValueAsString(null));
        } else if ("details".equals(fieldName)) {
            instance.setDetails(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Prescription object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are emitted, leaving the braces to a caller
        // that is already writing an enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getName() != null) {
            jsonGenerator.writeStringField("name", object.getName());
        }
        if (object.getDosage() != null) {
            jsonGenerator.writeStringField("dosage", object.getDosage());
        }
        if (object.getFrequency() != null) {
            jsonGenerator.writeStringField("frequency", object.getFrequency());
        }
        if (object.getDuration() != null) {
            jsonGenerator.writeStringField("duration", object.getDuration());
        }
        if (object.getDurationType() != null) {
            jsonGenerator.writeStringField("durationType", object.getDurationType());
        }
        if (object.getInstruction() != null) {
            jsonGenerator.writeStringField("instruction", object.getInstruction());
        }
        if (object.getDetails() != null) {
            jsonGenerator.writeStringField("details", object.getDetails());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
