/*
 * Reads and writes SwanConfiguration as a JSON object for LoganSquare, using Jackson streaming.
 * parse moves to the object start, then hands each key's value to parseField and skips whatever
 * that call left unread. serialize writes only the fields that are not null.
 */
package com.valderix.core.data.response.home;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SwanConfiguration$$JsonObjectMapper extends JsonMapper<SwanConfiguration> {

    @Override
    public SwanConfiguration parse(JsonParser settings) throws IOException {
        
        SwanConfiguration instance = new SwanConfiguration();
        
        // When the parser has not read anything yet, advance to the first token.
        if (settings.getCurrentToken() == null) {
            settings.nextToken();
        }
        // Input that is not an object, such as an array or scalar, is skipped whole and yields
        // null.
        if (settings.getCurrentToken() != JsonToken.START_OBJECT) {
            settings.skipChildren();
            return null;
        }
        
        while (settings.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = settings.getCurrentName();
            settings.nextToken();
            parseField(instance, fieldName, settings);
            // Skips a nested object or array that parseField did not consume, so unknown or
            // structured values do not break the loop's depth.
            settings.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SwanConfiguration instance, String fieldName, JsonParser settings) throws IOException {
        if ("pageType".equals(fieldName)) {
            // getValueAsString(null) yields null for a JSON null value.
            instance.pageType = settings.getValueAsString(null);
        } else if ("posNums".equals(fieldName)) {
            instance.posNums = settings.getValueAsString(null);
        } else if ("posType".equals(fieldName)) {
            instance.posType = settings.getValueAsString(null);
        }
    }

    @Override
    public void serialize(SwanConfiguration object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        
        if (object.pageType != null) {
            generator.writeStringField("pageType", object.pageType);
        }
        if (object.posNums != null) {
            generator.writeStringField("posNums", object.posNums);
        }
        if (object.posType != null) {
            generator.writeStringField("posType", object.posType);
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
