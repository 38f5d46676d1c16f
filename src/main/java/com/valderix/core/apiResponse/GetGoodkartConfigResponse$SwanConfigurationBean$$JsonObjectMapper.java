/*
 * Maps one entry of the swanConfiguration list. It has three string fields plus swanFilterConfig,
 * whose structure is not fixed; that field is read and written through the library's
 * general-purpose mapper for Object. parse loops over the keys and calls parseField for each, and
 * serialize writes the non-null fields back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartConfigResponse$SwanConfigurationBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.SwanConfigurationBean> {
  /**
   * The library mapper for Object reads an arbitrary JSON value into plain Java values and writes
   * such values back, so no model class is needed for the filter config.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetGoodkartConfigResponse.SwanConfigurationBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.SwanConfigurationBean instance = new GetGoodkartConfigResponse.SwanConfigurationBean();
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
  public void parseField(GetGoodkartConfigResponse.SwanConfigurationBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      instance.pageType = jsonParser.getValueAsString(null);
    } else if ("posNums".equals(fieldName)) {
      // posNums is held as a string, so a numeric value such as 3 is stored as "3" and written
      // back as the string "3" rather than a number.
      instance.posNums = jsonParser.getValueAsString(null);
    } else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    } else if ("swanFilterConfig".equals(fieldName)) {
      // The general mapper consumes the whole value, so skipChildren in parse has nothing left to
      // skip for this key.
      instance.swanFilterConfig = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.SwanConfigurationBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    Object lslist1 = object.swanFilterConfig;
    // A null value leaves the key out. Otherwise the value is written complete, because true is
    // passed for writeStartAndEnd.
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("swanFilterConfig");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(lslist1, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
