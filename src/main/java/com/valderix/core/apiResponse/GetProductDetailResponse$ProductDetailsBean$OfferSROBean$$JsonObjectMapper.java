/*
 * Converts the offer bean between a JSON object and its three string fields using Jackson
 * streaming calls. parse walks the object token by token and hands each key, with the parser
 * sitting on its value, to parseField. serialize writes the same three keys back and leaves out
 * any that are null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$OfferSROBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.ProductDetailsBean.OfferSROBean> {
  /**
   * Returns null instead of a bean when the value is not an object, such as JSON null. The parser
   * is advanced only if nothing has been read yet, so this works at a stream start or at a nested
   * value.
   */
  @Override
  public GetProductDetailResponse.ProductDetailsBean.OfferSROBean parse(JsonParser jp) throws IOException {
    GetProductDetailResponse.ProductDetailsBean.OfferSROBean instance = new GetProductDetailResponse.ProductDetailsBean.OfferSROBean();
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
      // skipChildren steps over an object or array held by an unrecognised key, so the loop
      // resumes at the next key. After a scalar value it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.ProductDetailsBean.OfferSROBean instance, String fieldName, JsonParser jp) throws IOException {
    if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString(null);
    } else if ("offerString".equals(fieldName)) {
      instance.offerString = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.ProductDetailsBean.OfferSROBean object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that already opened an object write these keys into it.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.imageUrl != null) {
      jgen.writeStringField("imageUrl", object.imageUrl);
    }
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    if (object.offerString != null) {
      jgen.writeStringField("offerString", object.offerString);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
