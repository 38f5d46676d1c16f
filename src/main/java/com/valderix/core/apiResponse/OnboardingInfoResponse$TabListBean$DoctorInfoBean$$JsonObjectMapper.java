/*
 * Maps DoctorInfoBean to and from JSON: parse reads the object's keys and parseField stores name,
 * profileImage and title, ignoring other keys, while serialize writes the three strings back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean.DoctorInfoBean;

import java.io.IOException;

public final class OnboardingInfoResponse$TabListBean$DoctorInfoBean$$JsonObjectMapper extends JsonMapper<DoctorInfoBean> {
    public DoctorInfoBean parse(JsonParser jsonParser) throws IOException {
        DoctorInfoBean instance = new DoctorInfoBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object doctorInfo value, JSON null included, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array value left unread, such as one given for an ignored key or
            // a string field.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(DoctorInfoBean objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("name".equals(fieldName)) {
            // getValueAsString(null) returns null for JSON null and for object or array values,
            // and text for numbers and booleans.
            objectInstance.name = jsonParser.getValueAsString(null);
        } else if ("profileImage".equals(fieldName)) {
            objectInstance.profileImage = jsonParser.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            objectInstance.title = jsonParser.getValueAsString(null);
        }
    }

    /**
     * Every field is a string, so a null one is omitted and the output can be an empty object.
     */
    public void serialize(DoctorInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.name != null) {
            jsonGenerator.writeStringField("name", object.name);
        }
        if (object.profileImage != null) {
            jsonGenerator.writeStringField("profileImage", object.profileImage);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
