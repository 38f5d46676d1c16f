/*
 * Converts CApptSRO objects to and from JSON using Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks one object's tokens and hands each
 * value to parseField, which matches the key to a setter. serialize writes the same five keys from
 * the getters. The key strings appear in both methods and in CApptSRO's annotations, so renaming a
 * key means changing all three places.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CApptSRO$$JsonObjectMapper extends JsonMapper<CApptSRO> {
    @Override
    public CApptSRO parse(JsonParser jsonParser) throws IOException {
        CApptSRO instance = new CApptSRO();
        // A parser that has not been read yet has no current token, so it is advanced once; a
        // parser already on the start token keeps its position.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Any other value, such as a JSON null or an array, is skipped and gives null rather
            // than an empty object.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // An unknown key leaves its value unread; skipChildren steps over a nested object or
            // array so the loop resumes at the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CApptSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("rfApptCode".equals(fieldName)) {
            instance.setRfApptCode(jsonParser.getValueAsString(null));
        } else if ("rfApptEndDate".equals(fieldName)) {
            instance.setRfApptEndDate(jsonParser.getValueAsLong());
        } else if ("rfApptMode".equals(fieldName)) {
            instance.setRfApptMode(jsonParser.getValueAsString(null));
        } else if ("rfApptStartDate".equals(fieldName)) {
            instance.setRfApptStartDate(jsonParser.getValueAsLong());
        } else if ("rfApptStatus".equals(fieldName)) {
            instance.setRfApptStatus(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(CApptSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getRfApptCode() != null) {
            jsonGenerator.writeStringField("rfApptCode", object.getRfApptCode());
        }
        // The long dates are always written, as 0 when never set, while null strings are left out.
        jsonGenerator.writeNumberField("rfApptEndDate", object.getRfApptEndDate());
        if (object.getRfApptMode() != null) {
            jsonGenerator.writeStringField("rfApptMode", object.getRfApptMode());
        }
        jsonGenerator.writeNumberField("rfApptStartDate", object.getRfApptStartDate());
        if (object.getRfApptStatus() != null) {
            jsonGenerator.writeStringField("rfApptStatus", object.getRfApptStatus());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
