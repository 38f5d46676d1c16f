/*
 * Converts one swanConfiguration element between JSON and SwanConfigurationBean. It holds three
 * string fields plus swanFilterConfig, which is typed Object and goes through the mapper
 * LoganSquare returns for Object. parse requires a JSON object, maps the four known keys and skips
 * the rest. serialize writes each non-null field in a fixed order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailResponse$SwanConfigurationBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.SwanConfigurationBean> {
  private static final JsonMapper<Object> parentObjectMapper = LoganSquare.mapperFor(Object.class);

  public OrderDetailResponse.SwanConfigurationBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.SwanConfigurationBean instance = new OrderDetailResponse.SwanConfigurationBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element returns null, which the parent's list loop still adds as an entry.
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

  public void parseField(OrderDetailResponse.SwanConfigurationBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("pageType".equals(fieldName)) {
      instance.pageType = jsonParser.getValueAsString(null);
    } else if ("posNums".equals(fieldName)) {
      // posNums is read as text, so a number such as 3 arrives as "3". An array like [1, 2] gives
      // null here and is then skipped by the loop in parse.
      instance.posNums = jsonParser.getValueAsString(null);
    } else if ("posType".equals(fieldName)) {
      instance.posType = jsonParser.getValueAsString(null);
    } else if ("swanFilterConfig".equals(fieldName)) {
      // swanFilterConfig keeps whatever the Object mapper builds from the value, so its Java type
      // depends on that mapper rather than on this code.
      instance.swanFilterConfig = parentObjectMapper.parse(jsonParser);
    }
  }

  public void serialize(OrderDetailResponse.SwanConfigurationBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    // A null config is left out of the output; otherwise the Object mapper writes the complete
    // value with writeStartAndEnd true.
    if (object.swanFilterConfig != null) {
      jsonGenerator.writeFieldName("swanFilterConfig");
      parentObjectMapper.serialize(object.swanFilterConfig, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
