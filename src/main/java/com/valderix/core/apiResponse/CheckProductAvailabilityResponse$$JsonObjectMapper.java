/*
 * Reads and writes CheckProductAvailabilityResponse as JSON. parse walks the object's fields.
 * parseField keeps "serviceable" and passes every other name to the BaseResponseModel mapper.
 * serialize writes serviceable followed by the base fields, in one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;

public final class CheckProductAvailabilityResponse$$JsonObjectMapper extends JsonMapper<CheckProductAvailabilityResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

    @Override
    public CheckProductAvailabilityResponse parse(JsonParser jsonParser) throws IOException {
        CheckProductAvailabilityResponse instance = new CheckProductAvailabilityResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, JSON null included, is skipped, and parse returns null
        // rather than an empty response.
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
    public void parseField(CheckProductAvailabilityResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("serviceable".equals(fieldName)) {
            // A missing key leaves serviceable false, and so does any value that is not true, a
            // non-zero number or the string "true".
            instance.serviceable = jsonParser.getValueAsBoolean();
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CheckProductAvailabilityResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Written unconditionally, so a response built without the key serializes as
        // "serviceable":false.
        jsonGenerator.writeBooleanField("serviceable", object.serviceable);
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
