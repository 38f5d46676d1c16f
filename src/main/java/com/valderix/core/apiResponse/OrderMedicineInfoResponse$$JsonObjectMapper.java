/*
 * Converts OrderMedicineInfoResponse objects to and from JSON with Jackson's streaming parser and
 * generator. parse walks the top-level object and hands each key to parseField. parseField fills
 * info, labTestConfigs and medicineConfigs through the mappers obtained from LoganSquare, and
 * passes every other key to the BaseResponseModel mapper. serialize writes the same three keys,
 * then has the base mapper append its fields inside the same JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse.MerchantConfig;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class OrderMedicineInfoResponse$$JsonObjectMapper extends JsonMapper<OrderMedicineInfoResponse> {
    /**
     * Reads and writes the fields inherited from BaseResponseModel. All three static mappers are
     * looked up once, when the class loads, and are shared by every call.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean> INFO_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.class);
    private static final JsonMapper<OrderMedicineInfoResponse.MerchantConfig> MERCHANTCONFIG__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderMedicineInfoResponse.MerchantConfig.class);

    public OrderMedicineInfoResponse parse(JsonParser jsonParser) throws IOException {
        OrderMedicineInfoResponse instance = new OrderMedicineInfoResponse();
        // A fresh parser has no current token, so one advance moves it onto the first token. A
        // parser already positioned inside a larger document is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null, is stepped over and yields null
        // instead of an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, moves to its value and lets parseField consume it. skipChildren
        // then steps past any object or array that parseField did not read. When the value was
        // already consumed, skipChildren does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(OrderMedicineInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("info".equals(fieldName)) {
            instance.info = INFO_BEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("labTestConfigs".equals(fieldName)) {
            // A non-array value such as null leaves the list null. An element that is not an
            // object is added as a null entry, so [{"name":"A"},null] gives a list of two whose
            // second entry is null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MerchantConfig> arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(MERCHANTCONFIG__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.labTestConfigs = arrayList;
                return;
            }
            instance.labTestConfigs = null;
        } else if ("medicineConfigs".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MerchantConfig> arrayList2 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(MERCHANTCONFIG__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.medicineConfigs = arrayList2;
                return;
            }
            instance.medicineConfigs = null;
        } else {
            // Keys not matched above go to the base mapper. A repeated key overwrites the value
            // stored for its earlier occurrence.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    public void serialize(OrderMedicineInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.info != null) {
            jsonGenerator.writeFieldName("info");
            INFO_BEAN__JSONOBJECTMAPPER.serialize(object.info, jsonGenerator, true);
        }
        // Null fields are omitted rather than written as null, while an empty list is still
        // written as []. Null elements are dropped, so the two-entry list from the parse example
        // is written back as [{"name":"A"}].
        ArrayList arrayList = object.labTestConfigs;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("labTestConfigs");
            jsonGenerator.writeStartArray();
            ArrayList<MerchantConfig> list = arrayList;
            for (MerchantConfig merchantconfig : list) {
                if (merchantconfig != null) {
                    MERCHANTCONFIG__JSONOBJECTMAPPER.serialize(merchantconfig, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        arrayList = object.medicineConfigs;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("medicineConfigs");
            jsonGenerator.writeStartArray();
            ArrayList<MerchantConfig> list = arrayList;
            for (MerchantConfig merchantconfig2 : list) {
                if (merchantconfig2 != null) {
                    MERCHANTCONFIG__JSONOBJECTMAPPER.serialize(merchantconfig2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the base mapper add its fields to the object opened above instead of
        // opening a nested one. This call therefore has to come before writeEndObject.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
