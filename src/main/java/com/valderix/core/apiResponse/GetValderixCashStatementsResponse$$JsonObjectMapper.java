/*
 * Converts JSON objects to and from GetValderixCashStatementsResponse. parseField builds the
 * statements list by running the Statement mapper over each array element and passes every other
 * key to the BaseResponseModel mapper. serialize writes the list, skipping null entries, and then
 * lets the parent mapper add the inherited fields to the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetValderixCashStatementsResponse$$JsonObjectMapper extends JsonMapper<GetValderixCashStatementsResponse> {
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<GetValderixCashStatementsResponse.Statement> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHSTATEMENTSRESPONSE_STATEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashStatementsResponse.Statement.class);

    @Override
    public GetValderixCashStatementsResponse parse(JsonParser jsonParser) throws IOException {
        GetValderixCashStatementsResponse instance = new GetValderixCashStatementsResponse();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips object or array values left unread, such as those under keys the parent mapper
            // does not consume.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetValderixCashStatementsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("statements".equals(fieldName)) {
            // A non-array value such as JSON null sets statements to null; an empty array gives an
            // empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GetValderixCashStatementsResponse.Statement> arrayList = new ArrayList<>();
                // Each element is parsed from its first token to its end; a JSON null element
                // comes back null and is stored as a null entry.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    GetValderixCashStatementsResponse.Statement item = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHSTATEMENTSRESPONSE_STATEMENT__JSONOBJECTMAPPER.parse(jsonParser);
                    arrayList.add(item);
                }
                instance.statements = arrayList;
                // Returning here keeps the statements key from also reaching the parent mapper.
                return;
            }
            instance.statements = null;
            return;
        }
        parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }

    @Override
    public void serialize(GetValderixCashStatementsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<GetValderixCashStatementsResponse.Statement> arrayList = object.statements;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("statements");
            jsonGenerator.writeStartArray();
            for (GetValderixCashStatementsResponse.Statement element : arrayList) {
                // Null entries are skipped here, so [null, {...}] is written as a one-element
                // array.
                if (element != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHSTATEMENTSRESPONSE_STATEMENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Parent fields follow the list; false keeps it from opening a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
