/*
 * Converts HCorpus to and from JSON with Jackson's streaming API under LoganSquare's mapper base.
 * parse confirms an object, then feeds each field value to parseField, which stores five strings
 * and the integer id. serialize writes them back in a fixed order, leaving out null strings but
 * always writing id, since an int has no null state.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HCorpus$$JsonObjectMapper extends JsonMapper<HCorpus> {
    @Override
    public HCorpus parse(JsonParser jsonParser) throws IOException {
        HCorpus instance = new HCorpus();
        // Steps onto the first token when the parser has not been advanced yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object is consumed and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Advances from the name token to its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Jumps past a nested object or array value so the loop continues at the next field
            // name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Unrecognised keys are ignored; getValueAsInt gives 0 for an id it cannot convert to a
     * number, so a missing or unreadable id stays 0.
     */
    @Override
    public void parseField(HCorpus instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("displayName".equals(fieldName)) {
            instance.displayName = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsInt();
        } else if ("keyWord".equals(fieldName)) {
            instance.keyWord = jsonParser.getValueAsString(null);
        } else if ("pageUrl".equals(fieldName)) {
            instance.pageUrl = jsonParser.getValueAsString(null);
        } else if ("pageUrlGeneral".equals(fieldName)) {
            instance.pageUrlGeneral = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            instance.type = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(HCorpus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.displayName != null) {
            jsonGenerator.writeStringField("displayName", object.displayName);
        }
        // Written on every call because an int field is never null; an id never set comes out as
        // 0.
        jsonGenerator.writeNumberField("id", object.id);
        if (object.keyWord != null) {
            jsonGenerator.writeStringField("keyWord", object.keyWord);
        }
        if (object.pageUrl != null) {
            jsonGenerator.writeStringField("pageUrl", object.pageUrl);
        }
        if (object.pageUrlGeneral != null) {
            jsonGenerator.writeStringField("pageUrlGeneral", object.pageUrlGeneral);
        }
        if (object.type != null) {
            jsonGenerator.writeStringField("type", object.type);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
