/*
 * Converts JSON objects to and from GetValderixCashResponse. parse drives a key-by-key walk, and
 * parseField reads the numeric, boolean and string fields directly, builds the two lists by
 * running the element mapper over each array entry, hands data to the DataBean mapper and passes
 * any other key to the BaseResponseModel mapper. serialize always writes the primitives, omits
 * null references and ends with the parent mapper's fields inside the same object. The nested
 * mappers are looked up once from LoganSquare and shared across calls.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HDetail;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetValderixCashResponse$$JsonObjectMapper extends JsonMapper<GetValderixCashResponse> {
    /**
     * Receives keys not matched in parseField and writes the inherited fields at the end of
     * serialize.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<GetValderixCashResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashResponse.EcomConfigBean.class);
    private static final JsonMapper<GetValderixCashResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashResponse.DataBean.class);
    private static final JsonMapper<HDetail.MembershipBannerBean> COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(HDetail.MembershipBannerBean.class);

    @Override
    public GetValderixCashResponse parse(JsonParser jsonParser) throws IOException {
        GetValderixCashResponse instance = new GetValderixCashResponse();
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
            // Skips any object or array value parseField did not consume; after an array branch
            // the parser already sits on END_ARRAY, so this does nothing there.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GetValderixCashResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("currentPoints".equals(fieldName)) {
            // getValueAsInt parses numeric text and gives 0 for JSON null or text that is not a
            // number, so "12" becomes 12 and a null becomes 0.
            instance.currentPoints = jsonParser.getValueAsInt();
        } else if ("data".equals(fieldName)) {
            // The DataBean mapper returns null for any non-object value, so a JSON null here
            // leaves data null.
            instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("ecomConfig".equals(fieldName)) {
            // Only an actual array builds a list; any other value, JSON null included, sets the
            // field to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GetValderixCashResponse.EcomConfigBean> arrayList = new ArrayList<>();
                // Each nextToken moves onto the next element and the element mapper consumes it to
                // its end; a JSON null element becomes a null entry, so [{...}, null] gives a list
                // of size 2.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    GetValderixCashResponse.EcomConfigBean item = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
                    arrayList.add(item);
                }
                instance.ecomConfig = arrayList;
            } else {
                instance.ecomConfig = null;
            }
        } else if ("expiryDays".equals(fieldName)) {
            instance.expiryDays = jsonParser.getValueAsInt();
        } else if ("faqs".equals(fieldName)) {
            instance.faqs = jsonParser.getValueAsString(null);
        } else if ("membershipBanners".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<HDetail.MembershipBannerBean> arrayList2 = new ArrayList<>();
                // Same element walk as ecomConfig, using the banner mapper; null elements are kept
                // as null entries.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    HDetail.MembershipBannerBean item2 = COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER.parse(jsonParser);
                    arrayList2.add(item2);
                }
                instance.membershipBanners = arrayList2;
            } else {
                instance.membershipBanners = null;
            }
        } else if ("pointsPerRupees".equals(fieldName)) {
            instance.pointsPerRupees = jsonParser.getValueAsString(null);
        } else if ("pointsRedeemed".equals(fieldName)) {
            instance.pointsRedeemed = jsonParser.getValueAsInt();
        } else if ("ptsExpiring".equals(fieldName)) {
            instance.ptsExpiring = jsonParser.getValueAsInt();
        } else if ("redeemablePercentage".equals(fieldName)) {
            instance.redeemablePercentage = jsonParser.getValueAsInt();
        } else if ("totalPointsEarned".equals(fieldName)) {
            instance.totalPointsEarned = jsonParser.getValueAsInt();
        } else if ("walletExists".equals(fieldName)) {
            // getValueAsBoolean gives false for JSON null or a value it cannot read as a boolean.
            instance.walletExists = jsonParser.getValueAsBoolean();
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(GetValderixCashResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitives are written unconditionally, so a response parsed without currentPoints is
        // written back with 0.
        jsonGenerator.writeNumberField("currentPoints", object.currentPoints);
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            // true makes the nested mapper wrap data in its own braces after the field name.
            COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
        }
        List<GetValderixCashResponse.EcomConfigBean> arrayList = object.ecomConfig;
        if (arrayList != null) {
            jsonGenerator.writeFieldName("ecomConfig");
            jsonGenerator.writeStartArray();
            for (GetValderixCashResponse.EcomConfigBean element : arrayList) {
                // Null entries are skipped, so the size-2 list from [{...}, null] is written as a
                // one-element array; an empty list still writes [].
                if (element != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("expiryDays", object.expiryDays);
        if (object.faqs != null) {
            jsonGenerator.writeStringField("faqs", object.faqs);
        }
        List<HDetail.MembershipBannerBean> arrayList2 = object.membershipBanners;
        if (arrayList2 != null) {
            jsonGenerator.writeFieldName("membershipBanners");
            jsonGenerator.writeStartArray();
            for (HDetail.MembershipBannerBean element2 : arrayList2) {
                if (element2 != null) {
                    COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.pointsPerRupees != null) {
            jsonGenerator.writeStringField("pointsPerRupees", object.pointsPerRupees);
        }
        jsonGenerator.writeNumberField("pointsRedeemed", object.pointsRedeemed);
        jsonGenerator.writeNumberField("ptsExpiring", object.ptsExpiring);
        jsonGenerator.writeNumberField("redeemablePercentage", object.redeemablePercentage);
        jsonGenerator.writeNumberField("totalPointsEarned", object.totalPointsEarned);
        jsonGenerator.writeBooleanField("walletExists", object.walletExists);
        // Inherited fields come last; false keeps the parent from opening a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
