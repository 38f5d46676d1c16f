/*
 * Maps GetStoryFeedResponse.SwanConfigurationBean to and from JSON. parse walks the object's
 * fields and parseField copies the three string fields directly from scalar values.
 * swanFilterConfig is handed to LoganSquare's general Object mapper, because the model types it
 * only as Object. serialize writes each non-null field under the same names that parse reads.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetStoryFeedResponse$SwanConfigurationBean$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse.SwanConfigurationBean> {
  /**
   * General-purpose mapper for the untyped swanFilterConfig value, shared across all calls.
   */
  private static final JsonMapper<java.lang.Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(java.lang.Object.class);

  @Override
  public GetStoryFeedResponse.SwanConfigurationBean parse(JsonParser jsonParser) throws IOException {
    GetStoryFeedResponse.SwanConfigurationBean instance = new GetStoryFeedResponse.SwanConfigurationBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetStoryFeedResponse.SwanConfigurationBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      // getValueAsString(null) gives the text of any scalar, so a number 3 becomes "3". It gives
      // null for JSON null, objects and arrays, and parse then skips any object or array value.
      instance.pageType = jsonParser.getValueAsString(null);
    } else if ("posNums".equals(fieldName)) {
      instance.posNums = jsonParser.getValueAsString(null);
    } else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    } else if ("swanFilterConfig".equals(fieldName)) {
      // The Object mapper starts on the value's current token and decides the Java form of
      // whatever JSON appears here.
      instance.swanFilterConfig = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetStoryFeedResponse.SwanConfigurationBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    // A null value is left out rather than written as JSON null. Any other value goes back through
    // the same Object mapper that parsed it.
    if (object.swanFilterConfig != null) {
      jsonGenerator.writeFieldName("swanFilterConfig");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.swanFilterConfig, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
