/*
 * Reads and writes GetValderixCashResponse.DataBean, which declares no fields: parse walks any
 * JSON object to its end and keeps nothing, and serialize emits an empty object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetValderixCashResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetValderixCashResponse.DataBean> {
    @Override
    public GetValderixCashResponse.DataBean parse(JsonParser jsonParser) throws IOException {
        GetValderixCashResponse.DataBean instance = new GetValderixCashResponse.DataBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object values yield null, so a JSON null under data stays null.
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

    /**
     * Ignores every key; the skipChildren call in parse steps over nested objects or arrays so the
     * walk still reaches END_OBJECT.
     */
    @Override
    public void parseField(GetValderixCashResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    @Override
    public void serialize(GetValderixCashResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false nothing at all is written; with true the output is {}.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
