/*
 * Converts AddRelativeResponse to and from JSON. parse walks the object key by key, and parseField
 * sends "data" to the Data mapper and every other key to the BaseResponseModel mapper. serialize
 * writes data, then lets the base mapper add its fields to the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AddRelativeResponse$$JsonObjectMapper extends JsonMapper<AddRelativeResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<AddRelativeResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_ADDRELATIVERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddRelativeResponse.Data.class);

    @Override
    public AddRelativeResponse parse(JsonParser jsonParser) throws IOException {
        AddRelativeResponse instance = new AddRelativeResponse();
        // A freshly created parser has no current token yet, so it must advance to reach the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // A JSON null, array or scalar yields null, not an empty instance.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips an object or array value that parseField left unread; after a nested parse the
            // parser already sits on its closing brace, so nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AddRelativeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
            instance.data = COM_VALDERIX_CORE_APIRESPONSE_ADDRELATIVERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(AddRelativeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            COM_VALDERIX_CORE_APIRESPONSE_ADDRELATIVERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
        }
        // False keeps the base fields inside this object instead of opening a second one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
