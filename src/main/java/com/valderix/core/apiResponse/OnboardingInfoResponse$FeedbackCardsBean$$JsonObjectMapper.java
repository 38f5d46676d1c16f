/*
 * Maps FeedbackCardsBean to and from JSON: parse loops over the object's keys and parseField
 * stores cardName and richText, while serialize writes both strings back when they are set.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.FeedbackCardsBean;

import java.io.IOException;

public final class OnboardingInfoResponse$FeedbackCardsBean$$JsonObjectMapper extends JsonMapper<FeedbackCardsBean> {
    public FeedbackCardsBean parse(JsonParser jsonParser) throws IOException {
        FeedbackCardsBean instance = new FeedbackCardsBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as null in a feedbackCards array, is skipped and
        // gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array the value held, so its contents are not read as keys of
            // this object.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(FeedbackCardsBean objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("cardName".equals(fieldName)) {
            // getValueAsString(null) yields null for JSON null or an object or array, and the text
            // form of numbers and booleans.
            objectInstance.cardName = jsonParser.getValueAsString(null);
        } else if ("richText".equals(fieldName)) {
            objectInstance.richText = jsonParser.getValueAsString(null);
        }
    }

    /**
     * Keys whose value is null are omitted rather than written as JSON null.
     */
    public void serialize(FeedbackCardsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.cardName != null) {
            jsonGenerator.writeStringField("cardName", object.cardName);
        }
        if (object.richText != null) {
            jsonGenerator.writeStringField("richText", object.richText);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
