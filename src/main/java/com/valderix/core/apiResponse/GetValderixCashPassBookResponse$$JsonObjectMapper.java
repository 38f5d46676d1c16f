/*
 * Converts the pass-book response between JSON and GetValderixCashPassBookResponse objects using
 * LoganSquare on the Jackson streaming API. parse walks the top-level object key by key and hands
 * each value to parseField. parseField fills the matching field, sends "data" and each
 * "pointHistorySROs" entry to their own mappers, and passes other keys to the BaseResponseModel
 * mapper. serialize writes the same keys and then lets the parent mapper add its fields to the
 * same flat object.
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

public final class GetValderixCashPassBookResponse$$JsonObjectMapper extends JsonMapper<GetValderixCashPassBookResponse> {
  /**
   * Mapper for the inherited BaseResponseModel fields; while parsing, it receives every key this
   * class does not match.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetValderixCashPassBookResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashPassBookResponse.DataBean.class);
  private static final JsonMapper<GetValderixCashPassBookResponse.PointHistorySROsBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_POINTHISTORYSROSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashPassBookResponse.PointHistorySROsBean.class);

  @Override
  public GetValderixCashPassBookResponse parse(JsonParser jsonParser) throws IOException {
    GetValderixCashPassBookResponse instance = new GetValderixCashPassBookResponse();
    // A fresh parser has no current token yet, so it is advanced once; when a parent mapper calls
    // in, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null, yields null; skipChildren consumes an
    // array's contents so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, skipChildren jumps to its matching end
      // so the next nextToken lands on the following key; after fully read values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetValderixCashPassBookResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPoints".equals(fieldName)) {
      // getValueAsInt converts a numeric string such as "12" to 12, and gives 0 for null, objects
      // or arrays.
      instance.currentPoints = jsonParser.getValueAsInt();
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("faqs".equals(fieldName)) {
      instance.faqs = jsonParser.getValueAsString(null);
    } else if ("pointHistorySROs".equals(fieldName)) {
      // Only a JSON array builds a list, and null or any other value leaves the field null; a null
      // array element is added as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetValderixCashPassBookResponse.PointHistorySROsBean> collection1 = new ArrayList<GetValderixCashPassBookResponse.PointHistorySROsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetValderixCashPassBookResponse.PointHistorySROsBean value = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_POINTHISTORYSROSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value);
        }
        instance.pointHistorySROs = collection1;
      } else {
        instance.pointHistorySROs = null;
      }
    } else if ("pointsPerRupees".equals(fieldName)) {
      instance.pointsPerRupees = jsonParser.getValueAsString(null);
    } else if ("pointsRedeemed".equals(fieldName)) {
      instance.pointsRedeemed = jsonParser.getValueAsInt();
    } else if ("totalPointsEarned".equals(fieldName)) {
      instance.totalPointsEarned = jsonParser.getValueAsInt();
    } else if ("walletExists".equals(fieldName)) {
      instance.walletExists = jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetValderixCashPassBookResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, even when zero, while reference fields are omitted when
    // null; a response whose JSON lacked currentPoints writes it back as 0.
    jsonGenerator.writeNumberField("currentPoints", object.currentPoints);
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    if (object.faqs != null) {
      jsonGenerator.writeStringField("faqs", object.faqs);
    }

    List<GetValderixCashPassBookResponse.PointHistorySROsBean> lsit = object.pointHistorySROs;
    if (lsit != null) {
       jsonGenerator.writeFieldName("pointHistorySROs");
       jsonGenerator.writeStartArray();
       // Null entries are skipped, so a list read with null elements writes back shorter.
       for (GetValderixCashPassBookResponse.PointHistorySROsBean element : lsit) {
          if (element != null) {
            COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHPASSBOOKRESPONSE_POINTHISTORYSROSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
          }
       }
       jsonGenerator.writeEndArray();
    }

    if (object.pointsPerRupees != null) {
      jsonGenerator.writeStringField("pointsPerRupees", object.pointsPerRupees);
    }
    jsonGenerator.writeNumberField("pointsRedeemed", object.pointsRedeemed);
    jsonGenerator.writeNumberField("totalPointsEarned", object.totalPointsEarned);
    jsonGenerator.writeBooleanField("walletExists", object.walletExists);
    // Passing false makes the parent write its fields into this still-open object, which is why
    // this call comes before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
