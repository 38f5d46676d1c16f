/*
 * Maps Offer objects to and from JSON objects with two string keys, desc and title; unknown keys
 * are ignored.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse.Offer;

import java.io.IOException;

public final class OrderMedicineInfoResponse$Offer$$JsonObjectMapper extends JsonMapper<Offer> {
    public Offer parse(JsonParser jsonParser) throws IOException {
        Offer instance = new Offer();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as a null inside an offers array, returns null. The
        // MerchantConfig mapper stores that null as a list entry.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // skipChildren steps over any nested value under a key that parseField ignored.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(Offer instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("desc".equals(fieldName)) {
            // A JSON null, object or array gives null, and a number gives its text, so 5 becomes
            // "5".
            instance.desc = jsonParser.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        }
    }

    public void serialize(Offer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are omitted, so an Offer whose desc and title are both null is written as {}
        // when writeStartAndEnd is true.
        if (object.desc != null) {
            jsonGenerator.writeStringField("desc", object.desc);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
