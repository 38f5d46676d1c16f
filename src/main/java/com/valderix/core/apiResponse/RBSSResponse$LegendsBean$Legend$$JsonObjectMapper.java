/*
 * Maps one legend entry: colour strings, two free-form marker values, an integer min and max, a
 * range label and a tag. parseField reads scalars straight from the current token and hands the
 * two Object-typed fields to LoganSquare's mapper for Object; serialize writes the non-null
 * strings and objects and always writes min and max.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSResponse$LegendsBean$Legend$$JsonObjectMapper extends JsonMapper<RBSSResponse.LegendsBean.Legend> {
  /**
   * Shared by markerImage and markerNearestIcon, whose declared type is Object, so their JSON
   * shape is whatever this mapper reads and writes.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);

  @Override
  public RBSSResponse.LegendsBean.Legend parse(JsonParser jsonParser) throws IOException {
    RBSSResponse.LegendsBean.Legend instance = new RBSSResponse.LegendsBean.Legend();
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
  public void parseField(RBSSResponse.LegendsBean.Legend instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cardTextColor".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for an object or array value,
      // which the parse loop then skips; numbers and booleans come back as their text, so 5 gives
      // "5".
      instance.cardTextColor = jsonParser.getValueAsString(null);
    } else if ("markerColor".equals(fieldName)) {
      instance.markerColor = jsonParser.getValueAsString(null);
    } else if ("markerImage".equals(fieldName)) {
      instance.markerImage = objectMapper.parse(jsonParser);
    } else if ("markerNearestIcon".equals(fieldName)) {
      instance.markerNearestIcon = objectMapper.parse(jsonParser);
    } else if ("markerTextColor".equals(fieldName)) {
      instance.markerTextColor = jsonParser.getValueAsString(null);
    } else if ("max".equals(fieldName)) {
      // getValueAsInt falls back to 0 for null or unparseable text and truncates decimals, so
      // "max": "40" gives 40, "max": 12.9 gives 12, and a missing key leaves 0.
      instance.max = jsonParser.getValueAsInt();
    } else if ("min".equals(fieldName)) {
      instance.min = jsonParser.getValueAsInt();
    } else if ("rangeText".equals(fieldName)) {
      instance.rangeText = jsonParser.getValueAsString(null);
    } else if ("tag".equals(fieldName)) {
      instance.tag = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RBSSResponse.LegendsBean.Legend object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cardTextColor != null) {
      jsonGenerator.writeStringField("cardTextColor", object.cardTextColor);
    }
    if (object.markerColor != null) {
      jsonGenerator.writeStringField("markerColor", object.markerColor);
    }
    if (object.markerImage != null) {
      jsonGenerator.writeFieldName("markerImage");
      objectMapper.serialize(object.markerImage, jsonGenerator, true);
    }
    if (object.markerNearestIcon != null) {
      jsonGenerator.writeFieldName("markerNearestIcon");
      objectMapper.serialize(object.markerNearestIcon, jsonGenerator, true);
    }
    if (object.markerTextColor != null) {
      jsonGenerator.writeStringField("markerTextColor", object.markerTextColor);
    }
    // min and max are primitives and always appear in the output, as 0 if never set.
    jsonGenerator.writeNumberField("max", object.max);
    jsonGenerator.writeNumberField("min", object.min);
    if (object.rangeText != null) {
      jsonGenerator.writeStringField("rangeText", object.rangeText);
    }
    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
