/*
 * Reads and writes PublicConversationResponse as JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse checks for an opening object, then walks its fields and hands each
 * one to parseField. parseField fills the six fields this class declares and passes any other name
 * on to the BaseResponseModel mapper. serialize writes the same six fields, omitting nulls, and
 * then lets the parent mapper add its fields into the same object. The three nested mappers are
 * looked up once when the class loads and are shared by every call.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublicConversationResponse$$JsonObjectMapper extends JsonMapper<PublicConversationResponse> {
  /**
   * Handles every field name this class does not match, both when parsing and when serializing.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<QuestionSRO> COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionSRO.class);
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);

  @Override
  public PublicConversationResponse parse(JsonParser jsonParser) throws IOException {
    PublicConversationResponse instance = new PublicConversationResponse();
    // On a fresh parser no token has been read yet, so one step moves onto the first token. A
    // parser that is already positioned, as when this mapper is nested inside another, is left
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren steps past any object or array value it left unread, such
      // as an unknown field's value. When the value was fully consumed, the parser sits on a
      // closing or scalar token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublicConversationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("messageSRO".equals(fieldName)) {
      instance.messageSRO = COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("banner".equals(fieldName)) {
      instance.banner = jsonParser.getValueAsString(null);
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("displayText".equals(fieldName)) {
      instance.displayText = jsonParser.getValueAsString(null);
    } else if ("keywords".equals(fieldName)) {
      // A non-array value such as JSON null sets the list to null. Each element is read as a
      // string, so ["a", null] gives a two-item list whose second item is null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.keywords = collection1;
      } else {
        instance.keywords = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection2 = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.swanConfiguration = collection2;
      } else {
        instance.swanConfiguration = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PublicConversationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.messageSRO != null) {
      jsonGenerator.writeFieldName("messageSRO");
      COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.serialize(object.messageSRO, jsonGenerator, true);
    }
    if (object.banner != null) {
      jsonGenerator.writeStringField("banner", object.banner);
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (object.displayText != null) {
      jsonGenerator.writeStringField("displayText", object.displayText);
    }
    final List<String> lkeywords = object.keywords;
    if (lkeywords != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      // Null elements are dropped here, so a list holding "a" and null is written as ["a"] and
      // does not round-trip unchanged.
      for (String element : lkeywords) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SwanConfiguration> lswanConfiguration = object.swanConfiguration;
    if (lswanConfiguration != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : lswanConfiguration) {
        if (element != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the inherited fields inside the object opened above, written after this
    // class's own fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
