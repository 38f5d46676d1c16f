/*
 * Maps the object found under the top-level "legends" key, which holds a description and an inner
 * "legends" array of Legend objects. parse iterates the fields and parseField fills the
 * description or builds the list by calling the Legend mapper once per element; serialize writes
 * the same two keys back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RBSSResponse$LegendsBean$$JsonObjectMapper extends JsonMapper<RBSSResponse.LegendsBean> {
  private static final JsonMapper<RBSSResponse.LegendsBean.Legend> LEGEND__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.LegendsBean.Legend.class);

  @Override
  public RBSSResponse.LegendsBean parse(JsonParser jsonParser) throws IOException {
    RBSSResponse.LegendsBean instance = new RBSSResponse.LegendsBean();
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
  public void parseField(RBSSResponse.LegendsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names other than these two match no branch, and the loop in parse then skips their values.
    if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("legends".equals(fieldName)) {
      // A null or non-array value leaves legends null and [] gives an empty list; an element that
      // is not an object goes in as null, because the Legend mapper returns null for it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RBSSResponse.LegendsBean.Legend> legendList = new ArrayList<RBSSResponse.LegendsBean.Legend>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          legendList.add(LEGEND__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.legends = legendList;
      } else {
        instance.legends = null;
      }
    }
  }

  @Override
  public void serialize(RBSSResponse.LegendsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    List<RBSSResponse.LegendsBean.Legend> legends = object.legends;
    if (legends != null) {
      jsonGenerator.writeFieldName("legends");
      jsonGenerator.writeStartArray();
      // Null elements are skipped on output, and an empty list is still written as [].
      for (RBSSResponse.LegendsBean.Legend legend : legends) {
        if (legend != null) {
          LEGEND__JSONOBJECTMAPPER.serialize(legend, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
