/*
 * Converts AppBaseConfigResponse to and from JSON. The "data" key goes to the
 * AppBaseConfigResponse.Data mapper and every other key to the BaseResponseModel mapper. serialize
 * nests the data object, then lets the base mapper append the inherited fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AppBaseConfigResponse$$JsonObjectMapper extends JsonMapper<AppBaseConfigResponse> {
    /**
     * Both mappers are fetched once at class load and shared by all calls.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<AppBaseConfigResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppBaseConfigResponse.Data.class);

    @Override
    public AppBaseConfigResponse parse(JsonParser jsonParser) throws IOException {
        AppBaseConfigResponse instance = new AppBaseConfigResponse();
        // Advances a parser that has not yet read any token, so the START_OBJECT check sees the
        // first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Non-object input such as JSON null returns null; the skip keeps an array from being
            // left half-read.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Any object or array value not consumed by parseField is skipped here, so the next
            // loop step lands on a key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AppBaseConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            instance.data = COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AppBaseConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
        }
        // Called with false, so it adds fields without writing its own braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
