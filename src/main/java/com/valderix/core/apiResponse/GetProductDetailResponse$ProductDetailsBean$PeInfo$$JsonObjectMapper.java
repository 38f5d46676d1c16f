/*
 * Converts the PeInfo bean to and from a JSON object with the three string keys expiry, name and
 * ppCode. It uses the same token loop and the same null-omitting writer as the other bean mappers.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$PeInfo$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.ProductDetailsBean.PeInfo> {
  @Override
  public GetProductDetailResponse.ProductDetailsBean.PeInfo parse(JsonParser jp) throws IOException {
    GetProductDetailResponse.ProductDetailsBean.PeInfo instance = new GetProductDetailResponse.ProductDetailsBean.PeInfo();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // parseField ignores keys other than the three. This call then skips any object or array
      // such a key holds, so nothing inside it is read as a key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.ProductDetailsBean.PeInfo instance, String fieldName, JsonParser jp) throws IOException {
    // Keys may arrive in any order, and a repeated key overwrites the earlier value. expiry is
    // kept as the text received, with no date parsing.
    if ("expiry".equals(fieldName)) {
      instance.expiry = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString(null);
    } else if ("ppCode".equals(fieldName)) {
      instance.ppCode = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.ProductDetailsBean.PeInfo object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.expiry != null) {
      jgen.writeStringField("expiry", object.expiry);
    }
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    if (object.ppCode != null) {
      jgen.writeStringField("ppCode", object.ppCode);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
