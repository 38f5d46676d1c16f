/*
 * Maps DataBean, which has no fields: parse accepts any JSON object and returns an empty instance,
 * and serialize writes an empty object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.DataBean;

import java.io.IOException;

public final class OnboardingInfoResponse$DataBean$$JsonObjectMapper extends JsonMapper<DataBean> {
    public DataBean parse(JsonParser jsonParser) throws IOException {
        DataBean instance = new DataBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, JSON null included, gives null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Every key is ignored, since parseField does nothing. skipChildren discards nested values
        // so the loop still ends on this object's END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(DataBean objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
    }

    /**
     * With writeStartAndEnd false nothing at all is written.
     */
    public void serialize(DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
