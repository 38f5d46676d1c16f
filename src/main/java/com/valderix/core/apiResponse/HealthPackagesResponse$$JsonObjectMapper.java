/*
 * Turns a HealthPackagesResponse into JSON and back with Jackson's streaming parser and generator.
 * parse walks one JSON object key by key and hands each key to parseField. parseField reads
 * "healthPackages" through the HealthPackage mapper and passes every other key to the
 * BaseResponseModel mapper. serialize writes the package list first, then has the parent mapper
 * add its fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.object.BaseResponseModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HealthPackagesResponse$$JsonObjectMapper extends JsonMapper<HealthPackagesResponse> {
    /**
     * Both mappers are fetched once, when the class loads, and every call shares them.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<HealthPackage> HEALTHPACKAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthPackage.class);

    @Override
    public HealthPackagesResponse parse(JsonParser jsonParser) throws IOException {
        HealthPackagesResponse instance = new HealthPackagesResponse();
        // A fresh parser sits before its first token, so it is moved once; a parser already on a
        // value stays put.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any other non-object value yields null rather than an empty response.
        // skipChildren passes over a whole array, so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Passes over any object or array value that parseField left unread, so the next turn
            // of the loop starts on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(HealthPackagesResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("healthPackages".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<HealthPackage> collection = new ArrayList<HealthPackage>();
                // Each element goes through the element mapper, so a null in the JSON array
                // becomes a null entry: [{…}, null] gives a list of two, the second null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(HEALTHPACKAGE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setHealthPackages(collection);
            } else {
                instance.setHealthPackages(null);
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(HealthPackagesResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when an outer writer has already opened the object; the parent
        // call below passes false for that reason.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<HealthPackage> healthPackagesList = object.getHealthPackages();
        if (healthPackagesList != null) {
            jsonGenerator.writeFieldName("healthPackages");
            jsonGenerator.writeStartArray();
            for (HealthPackage element : healthPackagesList) {
                // Null entries are dropped, so a list of three holding one null writes a
                // two-element array.
                if (element != null) {
                    HEALTHPACKAGE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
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
