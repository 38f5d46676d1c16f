/*
 * Converts JSON objects to and from GetValderixCashResponse.EcomConfigBean, which has four string
 * fields. parse walks the object and parseField assigns the known keys; other keys are discarded,
 * as there is no parent mapper to pass them to. serialize writes each field only when it is
 * non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetValderixCashResponse$EcomConfigBean$$JsonObjectMapper extends JsonMapper<GetValderixCashResponse.EcomConfigBean> {
    @Override
    public GetValderixCashResponse.EcomConfigBean parse(JsonParser jsonParser) throws IOException {
        GetValderixCashResponse.EcomConfigBean instance = new GetValderixCashResponse.EcomConfigBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object element, such as null inside the ecomConfig array, returns null and the
        // caller adds that null to its list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Values that are objects or arrays under unknown keys are skipped whole here.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetValderixCashResponse.EcomConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            // getValueAsString(null) keeps JSON null as null, and a number or boolean comes back
            // as its text, so "code": 5 is stored as "5".
            instance.code = jsonParser.getValueAsString(null);
        } else if ("hUrl".equals(fieldName)) {
            instance.hUrl = jsonParser.getValueAsString(null);
        } else if ("kIds".equals(fieldName)) {
            instance.kIds = jsonParser.getValueAsString(null);
        } else if ("theme".equals(fieldName)) {
            instance.theme = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(GetValderixCashResponse.EcomConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are omitted instead of written as JSON null, so parsing the output leaves
        // them null again.
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.hUrl != null) {
            jsonGenerator.writeStringField("hUrl", object.hUrl);
        }
        if (object.kIds != null) {
            jsonGenerator.writeStringField("kIds", object.kIds);
        }
        if (object.theme != null) {
            jsonGenerator.writeStringField("theme", object.theme);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
