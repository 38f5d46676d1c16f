/*
 * Converts OnboardingInfoResponse to and from JSON through Jackson's streaming parser and
 * generator. parse walks the object's keys and hands each value to parseField. parseField fills
 * the four own fields, sends nested beans and list elements to per-class mappers, and passes any
 * other key to the BaseResponseModel mapper. serialize writes the same keys and then lets that
 * parent mapper add its fields to the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.OnboardingInfoResponse.DataBean;
import com.valderix.core.apiResponse.OnboardingInfoResponse.FeedbackCardsBean;
import com.valderix.core.apiResponse.OnboardingInfoResponse.TabListBean;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingInfoResponse$$JsonObjectMapper extends JsonMapper<OnboardingInfoResponse> {
    /**
     * Looked up once at class load and shared by every call; the parent mapper reads and writes
     * the keys of BaseResponseModel.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    private static final JsonMapper<TabListBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TabListBean.class);
    private static final JsonMapper<FeedbackCardsBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_FEEDBACKCARDSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedbackCardsBean.class);
    private static final JsonMapper<DataBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DataBean.class);

    public OnboardingInfoResponse parse(JsonParser jsonParser) throws IOException {
        OnboardingInfoResponse instance = new OnboardingInfoResponse();
        // A null token means the parser has not been advanced yet, as at the start of a document.
        // A value that is not an object, such as JSON null, is skipped and gives null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // After parseField reads a value, skipChildren jumps past any object or array it left
        // unread, so inner keys are not mistaken for keys of this object. After a fully read array
        // the parser is on END_ARRAY and nothing is skipped.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(OnboardingInfoResponse objectInstance, String fieldName, JsonParser jsonParser) throws IOException {
        ArrayList<FeedbackCardsBean> arrayList;
        ArrayList<TabListBean> arrayList2;
        if ("data".equals(fieldName)) {
            objectInstance.data = COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("feedbackCards".equals(fieldName)) {
            // A non-array value such as null sets the list to null. An element that is not an
            // object, such as null, is added as a null entry.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_FEEDBACKCARDSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                objectInstance.feedbackCards = arrayList;
                return;
            }
            objectInstance.feedbackCards = null;
        } else if ("tabList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList2 = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList2.add(COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN__JSONOBJECTMAPPER.parse(jsonParser));
                }
                objectInstance.tabList = arrayList2;
                return;
            }
            objectInstance.tabList = null;
        } else if ("toShow".equals(fieldName)) {
            // getValueAsBoolean gives false for JSON null or a value it cannot read as a boolean.
            objectInstance.toShow = jsonParser.getValueAsBoolean();
        } else {
            parentObjectMapper.parseField(objectInstance, fieldName, jsonParser);
        }
    }

    /**
     * With writeStartAndEnd false only the fields are written, into an object the caller has
     * opened. Null references are left out and null list entries are dropped, so [null, {}] comes
     * back as a one-element array; toShow is always written.
     */
    public void serialize(OnboardingInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
        }
        List<FeedbackCardsBean> lfeedbackCards = object.feedbackCards;
        if (lfeedbackCards != null) {
            jsonGenerator.writeFieldName("feedbackCards");
            jsonGenerator.writeStartArray();
            for (FeedbackCardsBean feedbackCardsBean : lfeedbackCards) {
                if (feedbackCardsBean != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_FEEDBACKCARDSBEAN__JSONOBJECTMAPPER.serialize(feedbackCardsBean, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        List<TabListBean> ltabList = object.tabList;
        if (ltabList != null) {
            jsonGenerator.writeFieldName("tabList");
            jsonGenerator.writeStartArray();
            for (TabListBean tabListBean : ltabList) {
                if (tabListBean != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGINFORESPONSE_TABLISTBEAN__JSONOBJECTMAPPER.serialize(tabListBean, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeBooleanField("toShow", object.toShow);
        // Passing false puts the parent's fields inside this same object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
