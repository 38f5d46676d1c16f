/*
 * Maps a PositionDetailsBean to and from a JSON object whose only key, positionConfig, holds an
 * array of PositionConfigBean objects. parse loops over the keys, and parseField builds the list,
 * passing each element to the PositionConfigBean mapper kept in a static field. serialize writes
 * the list back through the same mapper.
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

public final class GetProductDetailResponse$PositionDetailsBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.PositionDetailsBean> {
  /**
   * Resolved once at class load and shared by parse and serialize.
   */
  private static final JsonMapper<GetProductDetailResponse.PositionDetailsBean.PositionConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN_POSITIONCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.PositionDetailsBean.PositionConfigBean.class);

  @Override
  public GetProductDetailResponse.PositionDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.PositionDetailsBean instance = new GetProductDetailResponse.PositionDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null. skipChildren consumes an array whole, so the
    // caller's loop continues after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under any key other than positionConfig.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.PositionDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("positionConfig".equals(fieldName)) {
      // Only a JSON array fills the list. Null, a string or an object sets it to null, and an
      // object is then skipped by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.PositionDetailsBean.PositionConfigBean> collection1 = new ArrayList<GetProductDetailResponse.PositionDetailsBean.PositionConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed starting from its START_OBJECT token. A null element becomes a
          // null entry in the list.
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN_POSITIONCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.positionConfig = collection1;
      } else {
        instance.positionConfig = null;
      }
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.PositionDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<GetProductDetailResponse.PositionDetailsBean.PositionConfigBean> lpositionConfig = object.positionConfig;
    if (lpositionConfig != null) {
      // An empty list is written as [], while a null list leaves the key out.
      jsonGenerator.writeFieldName("positionConfig");
      jsonGenerator.writeStartArray();
      for (GetProductDetailResponse.PositionDetailsBean.PositionConfigBean element : lpositionConfig) {
        // Null entries are skipped, so [null, {}] read in is written out as a single element.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN_POSITIONCONFIGBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
