/*
 * Converts JSON objects to and from GetOrderCodeResponse through Jackson's streaming parser and
 * generator. parse walks the object key by key and hands each value to parseField, which fills the
 * three string fields and passes any other key to the BaseResponseModel mapper. serialize writes
 * the same three fields, then has that mapper add the inherited ones inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetOrderCodeResponse$$JsonObjectMapper extends JsonMapper<GetOrderCodeResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

    @Override
    public GetOrderCodeResponse parse(JsonParser jsonParser) throws IOException {
        GetOrderCodeResponse instance = new GetOrderCodeResponse();
        // A fresh parser has no current token yet, so it is advanced once; a parser already placed
        // on a value by an enclosing mapper is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value that is not an object, JSON null included, yields null; skipChildren steps
        // over a whole array so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past a nested object or array that parseField left unread, such as one under
            // an unknown key, so the next nextToken lands on a key or on END_OBJECT.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetOrderCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("clientName".equals(fieldName)) {
            instance.clientName = jsonParser.getValueAsString(null);
        } else if ("clientOrderId".equals(fieldName)) {
            instance.clientOrderId = jsonParser.getValueAsString(null);
        } else if ("orderCode".equals(fieldName)) {
            instance.orderCode = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GetOrderCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.clientName != null) {
            jsonGenerator.writeStringField("clientName", object.clientName);
        }
        if (object.clientOrderId != null) {
            jsonGenerator.writeStringField("clientOrderId", object.clientOrderId);
        }
        if (object.orderCode != null) {
            jsonGenerator.writeStringField("orderCode", object.orderCode);
        }
        // Passing false keeps the parent mapper from opening an object of its own, so its fields
        // join this one after the three strings.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
