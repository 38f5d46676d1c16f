/*
 * Turns a MyHealthpackageResponse into JSON and back through the class's getter and setter. parse
 * walks the keys of one object and passes each to parseField. parseField builds the "packageSROs"
 * list through the MyHealthPackage mapper and gives other keys to the BaseResponseModel mapper.
 * serialize writes the list first, then the parent's fields, in one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyHealthpackageResponse$$JsonObjectMapper extends JsonMapper<MyHealthpackageResponse> {
    /**
     * Both mappers are fetched once, when the class loads, and shared by every call.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<MyHealthPackage> MYHEALTHPACKAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyHealthPackage.class);

    @Override
    public MyHealthpackageResponse parse(JsonParser jsonParser) throws IOException {
        MyHealthpackageResponse instance = new MyHealthpackageResponse();
        // A parser that has not yet read anything is advanced onto its first token; one already on
        // a value is not moved.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any other non-object value gives null. skipChildren steps over an array
        // value whole so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over any object or array value left unconsumed, so the loop resumes at the
            // next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MyHealthpackageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("packageSROs".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MyHealthPackage> collection = new ArrayList<MyHealthPackage>();
                // Each element is parsed on its own, so a JSON null element becomes a null entry
                // in the list.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(MYHEALTHPACKAGE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setPackageSROs(collection);
            } else {
                instance.setPackageSROs(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(MyHealthpackageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false only when an outer writer has already opened the object; the
        // parent call below relies on that.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<MyHealthPackage> packageSROsList = object.getPackageSROs();
        if (packageSROsList != null) {
            jsonGenerator.writeFieldName("packageSROs");
            jsonGenerator.writeStartArray();
            for (MyHealthPackage element : packageSROsList) {
                // Null entries are dropped, so the array written can hold fewer elements than the
                // list.
                if (element != null) {
                    MYHEALTHPACKAGE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
