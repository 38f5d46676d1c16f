/*
 * Maps AttributesBean to and from JSON: parse walks the object's keys, parseField keeps
 * attributeCode, attributeValue and editable and ignores others, and serialize writes them back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean.AttributesBean;

import java.io.IOException;

public final class OnboardingInfoResponse$TabListBean$AttributesBean$$JsonObjectMapper extends JsonMapper<AttributesBean> {
    public AttributesBean parse(JsonParser jsonParser) throws IOException {
        AttributesBean instance = new AttributesBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value, such as a null element of an attributes array, is skipped and yields
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips a nested object or array left unread, such as the value of an ignored key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(AttributesBean objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("attributeCode".equals(fieldName)) {
            // JSON null gives null; numbers and booleans are kept as their text.
            objectInstance.attributeCode = jsonParser.getValueAsString(null);
        } else if ("attributeValue".equals(fieldName)) {
            objectInstance.attributeValue = jsonParser.getValueAsString(null);
        } else if ("editable".equals(fieldName)) {
            // JSON null or a value not readable as a boolean gives false.
            objectInstance.editable = jsonParser.getValueAsBoolean();
        }
    }

    public void serialize(AttributesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.attributeCode != null) {
            jsonGenerator.writeStringField("attributeCode", object.attributeCode);
        }
        if (object.attributeValue != null) {
            jsonGenerator.writeStringField("attributeValue", object.attributeValue);
        }
        // editable is primitive and always written, so a missing key read as false comes back as
        // an explicit false.
        jsonGenerator.writeBooleanField("editable", object.editable);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
