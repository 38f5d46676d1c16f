/*
 * Reads and writes AddRelativeResponse.Data, whose only field is the int id; parse walks the
 * object and passes each value to parseField, and serialize writes id back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddRelativeResponse$Data$$JsonObjectMapper extends JsonMapper<AddRelativeResponse.Data> {
    @Override
    public AddRelativeResponse.Data parse(JsonParser jsonParser) throws IOException {
        AddRelativeResponse.Data instance = new AddRelativeResponse.Data();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A non-object value such as JSON null makes the enclosing data field null.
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
    public void parseField(AddRelativeResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // getValueAsInt converts numbers and numeric strings and gives 0 for null or text that
            // is not a number; any other key is ignored.
            instance.id = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(AddRelativeResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // id is always written, so an id missing on input goes out as 0.
        jsonGenerator.writeNumberField("id", object.id);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
