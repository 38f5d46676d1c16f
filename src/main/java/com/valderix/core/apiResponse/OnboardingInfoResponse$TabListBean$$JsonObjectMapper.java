/*
 * Maps TabListBean to and from JSON. parse reads the object's keys and parseField fills the six
 * fields, sending each attributes element to the AttributesBean mapper and the doctorInfo object
 * to the DoctorInfoBean mapper; unknown keys are ignored. serialize writes the fields in
 * alphabetical key order, omitting null references and always writing the two booleans.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean.AttributesBean;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean.DoctorInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingInfoResponse$TabListBean$$JsonObjectMapper extends JsonMapper<TabListBean> {
    /**
     * Nested mappers, fetched once when the class loads and shared by all calls.
     */
    private static final JsonMapper<DoctorInfoBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_DOCTORINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorInfoBean.class);
    private static final JsonMapper<AttributesBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_ATTRIBUTESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AttributesBean.class);

    public TabListBean parse(JsonParser jsonParser) throws IOException {
        TabListBean instance = new TabListBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as null in a tabList array, is skipped and gives
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past any object or array parseField did not consume, such as the value of an
            // unknown key. After a read array or doctorInfo object the parser already sits on the
            // closing token, so nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(TabListBean objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("attributes".equals(fieldName)) {
            // A non-array value, JSON null included, sets attributes to null rather than an empty
            // list. A null element becomes a null entry.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AttributesBean> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_ATTRIBUTESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                objectInstance.attributes = arrayList;
                return;
            }
            objectInstance.attributes = null;
        } else if ("backgroundImage".equals(fieldName)) {
            objectInstance.backgroundImage = jsonParser.getValueAsString(null);
        } else if ("doctorInfo".equals(fieldName)) {
            // Null or a non-object value leaves doctorInfo null.
            objectInstance.doctorInfo = COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_DOCTORINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("infoCompleted".equals(fieldName)) {
            // getValueAsBoolean gives false for JSON null or a value it cannot read as a boolean.
            objectInstance.infoCompleted = jsonParser.getValueAsBoolean();
        } else if ("skippable".equals(fieldName)) {
            objectInstance.skippable = jsonParser.getValueAsBoolean();
        } else if ("tabName".equals(fieldName)) {
            objectInstance.tabName = jsonParser.getValueAsString(null);
        }
    }

    /**
     * The OnboardingInfoResponse mapper calls this with writeStartAndEnd true for each tabList
     * element.
     */
    public void serialize(TabListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null entries are skipped, so the written array can be shorter than the list.
        List<AttributesBean> lattributes = object.attributes;
        if (lattributes != null) {
            jsonGenerator.writeFieldName("attributes");
            jsonGenerator.writeStartArray();
            for (AttributesBean attributesBean : lattributes) {
                if (attributesBean != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_ATTRIBUTESBEAN__JSONOBJECTMAPPER.serialize(attributesBean, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.backgroundImage != null) {
            jsonGenerator.writeStringField("backgroundImage", object.backgroundImage);
        }
        if (object.doctorInfo != null) {
            jsonGenerator.writeFieldName("doctorInfo");
            COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN_DOCTORINFOBEAN__JSONOBJECTMAPPER.serialize(object.doctorInfo, jsonGenerator, true);
        }
        // The booleans are primitives and are written even when false.
        jsonGenerator.writeBooleanField("infoCompleted", object.infoCompleted);
        jsonGenerator.writeBooleanField("skippable", object.skippable);
        if (object.tabName != null) {
            jsonGenerator.writeStringField("tabName", object.tabName);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
