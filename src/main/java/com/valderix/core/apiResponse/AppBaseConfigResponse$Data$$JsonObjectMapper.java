/*
 * Maps AppBaseConfigResponse.Data. parse walks its keys, and parseField either reads a scalar
 * directly or hands the value to the mapper of a nested type; serialize writes the same keys in
 * the same order. The four static mappers for SwanConfiguration, AccountStateSRO, LocationInfo and
 * HDetail are fetched once and reused by parse and serialize. Nested objects and the list are
 * written only when non-null, while ints and booleans are always written, so absent keys come back
 * out as 0 or false.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.LocationInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AppBaseConfigResponse$Data$$JsonObjectMapper extends JsonMapper<AppBaseConfigResponse.Data> {
    private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
    private static final JsonMapper<AppBaseConfigResponse.AccountStateSRO> COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_ACCOUNTSTATESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppBaseConfigResponse.AccountStateSRO.class);
    private static final JsonMapper<LocationInfo> COM_VALDERIX_CORE_UI_ACTIVITY_LOCATIONINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(LocationInfo.class);
    private static final JsonMapper<HDetail> COM_VALDERIX_CORE_OBJECT_HDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(HDetail.class);

    @Override
    public AppBaseConfigResponse.Data parse(JsonParser jsonParser) throws IOException {
        AppBaseConfigResponse.Data instance = new AppBaseConfigResponse.Data();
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
            // A nested mapper leaves the parser on its own closing brace, so skipChildren does
            // nothing then and only unread values are skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AppBaseConfigResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("accountStateSRO".equals(fieldName)) {
            // The nested mapper starts on the current START_OBJECT token, so it reads from the
            // value's opening brace to its close.
            instance.accountStateSRO = COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_ACCOUNTSTATESRO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("cst".equals(fieldName)) {
            // cst, lst and pnDeliveryType are read through getValueAsInt, which yields 0 when the
            // value is null or not numeric.
            instance.cst = jsonParser.getValueAsInt();
        } else if ("hDetail".equals(fieldName)) {
            instance.hDetail = COM_VALDERIX_CORE_OBJECT_HDETAIL__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("locationInfo".equals(fieldName)) {
            instance.locationInfo = COM_VALDERIX_CORE_UI_ACTIVITY_LOCATIONINFO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("lpc".equals(fieldName)) {
            // A JSON null, object or array stores null; other scalars are kept as text.
            instance.lpc = jsonParser.getValueAsString(null);
        } else if ("lst".equals(fieldName)) {
            instance.lst = jsonParser.getValueAsInt();
        } else if ("pnDeliveryType".equals(fieldName)) {
            instance.pnDeliveryType = jsonParser.getValueAsInt();
        } else if ("showStickyFooter".equals(fieldName)) {
            instance.showStickyFooter = jsonParser.getValueAsBoolean();
        } else if ("swanConfiguration".equals(fieldName)) {
            // Only a JSON array fills the list; null or any other value sets it to null, and an
            // object value is then skipped whole by the parse loop.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<SwanConfiguration> collection1 = new ArrayList<SwanConfiguration>();
                // Each step moves onto the next element, and the element mapper starts from that
                // token; whatever it returns is added as is, so an array of three objects gives a
                // list of three.
                for (; jsonParser.nextToken() != JsonToken.END_ARRAY; ) {
                    SwanConfiguration listItem1 = COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(listItem1);
                }
                // An empty JSON array gives an empty list, not null.
                instance.swanConfiguration = collection1;
            } else {
                instance.swanConfiguration = null;
            }
        } else if ("swap".equals(fieldName)) {
            instance.swap = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(AppBaseConfigResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.accountStateSRO != null) {
            jsonGenerator.writeFieldName("accountStateSRO");
            COM_VALDERIX_CORE_APIRESPONSE_APPBASECONFIGRESPONSE_ACCOUNTSTATESRO__JSONOBJECTMAPPER.serialize(object.accountStateSRO, jsonGenerator, true);
        }
        // Written even when parse never saw the key, since an int field cannot be absent.
        jsonGenerator.writeNumberField("cst", object.cst);
        if (object.hDetail != null) {
            jsonGenerator.writeFieldName("hDetail");
            COM_VALDERIX_CORE_OBJECT_HDETAIL__JSONOBJECTMAPPER.serialize(object.hDetail, jsonGenerator, true);
        }
        if (object.locationInfo != null) {
            jsonGenerator.writeFieldName("locationInfo");
            COM_VALDERIX_CORE_UI_ACTIVITY_LOCATIONINFO__JSONOBJECTMAPPER.serialize(object.locationInfo, jsonGenerator, true);
        }
        if (object.lpc != null) {
            jsonGenerator.writeStringField("lpc", object.lpc);
        }
        jsonGenerator.writeNumberField("lst", object.lst);
        jsonGenerator.writeNumberField("pnDeliveryType", object.pnDeliveryType);
        jsonGenerator.writeBooleanField("showStickyFooter", object.showStickyFooter);
        // Null elements are skipped, so a list of [a, null, b] writes an array of two entries.
        List<SwanConfiguration> lslist1 = object.swanConfiguration;
        if (lslist1 != null) {
            jsonGenerator.writeFieldName("swanConfiguration");
            jsonGenerator.writeStartArray();
            for (SwanConfiguration lslistItem1 : lslist1) {
                if (lslistItem1 != null) {
                    COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("swap", object.swap);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
