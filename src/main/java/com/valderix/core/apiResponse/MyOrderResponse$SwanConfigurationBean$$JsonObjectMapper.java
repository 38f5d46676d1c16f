/*
 * Maps a MyOrderResponse.SwanConfigurationBean to and from JSON. Three string fields are read and
 * written directly, and swanFilterConfig, typed as Object, goes through the mapper LoganSquare
 * supplies for Object in both directions.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyOrderResponse$SwanConfigurationBean$$JsonObjectMapper extends JsonMapper<MyOrderResponse.SwanConfigurationBean> {
  /**
   * Shared Object mapper for the untyped swanFilterConfig value, looked up once when the class
   * loads.
   */
  private static final JsonMapper<Object> FACTORY_OBJECTOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public MyOrderResponse.SwanConfigurationBean parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse.SwanConfigurationBean instance = new MyOrderResponse.SwanConfigurationBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null, which the swanConfiguration list keeps as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content that parseField left unread, such as the object value of an unknown
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyOrderResponse.SwanConfigurationBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      instance.pageType = jsonParser.getValueAsString(null);
    } else if ("posNums".equals(fieldName)) {
      // posNums is read as a string; a JSON number here is stored as its text and written back as
      // a string.
      instance.posNums = jsonParser.getValueAsString(null);
    } else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    } else if ("swanFilterConfig".equals(fieldName)) {
      // The value is handed to the Object mapper starting on its first token; its shape is not
      // checked here.
      instance.swanFilterConfig = FACTORY_OBJECTOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(MyOrderResponse.SwanConfigurationBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.pageType != null) {
      jsonGenerator.writeStringField("pageType", object.pageType);
    }
    if (object.posNums != null) {
      jsonGenerator.writeStringField("posNums", object.posNums);
    }
    if (object.posType != null) {
      jsonGenerator.writeStringField("posType", object.posType);
    }
    // A null swanFilterConfig is omitted rather than written as JSON null.
    if (object.swanFilterConfig != null) {
      jsonGenerator.writeFieldName("swanFilterConfig");
      FACTORY_OBJECTOBJECTMAPPER.serialize(object.swanFilterConfig, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
