/*
 * Reads and writes CheckoutProductPackageResponse as JSON. parse loops over the object's fields.
 * parseField sets orderCode and redirectPath and hands other names to the BaseResponseModel
 * mapper. serialize writes those two strings and then the base fields, into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;

public final class CheckoutProductPackageResponse$$JsonObjectMapper extends JsonMapper<CheckoutProductPackageResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

    @Override
    public CheckoutProductPackageResponse parse(JsonParser jsonParser) throws IOException {
        CheckoutProductPackageResponse instance = new CheckoutProductPackageResponse();
        // On a fresh parser with no current token, the first token is read here, so parse works
        // both at the top level and on a parser already positioned on a nested object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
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
    public void parseField(CheckoutProductPackageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("orderCode".equals(fieldName)) {
            // A JSON null or a nested value for either key stores null instead of failing.
            instance.orderCode = jsonParser.getValueAsString(null);
        } else if ("redirectPath".equals(fieldName)) {
            instance.redirectPath = jsonParser.getValueAsString(null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CheckoutProductPackageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Both strings are left out when null, so a response with only an order code writes
        // "orderCode" and the base fields.
        if (object.orderCode != null) {
            jsonGenerator.writeStringField("orderCode", object.orderCode);
        }
        if (object.redirectPath != null) {
            jsonGenerator.writeStringField("redirectPath", object.redirectPath);
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
