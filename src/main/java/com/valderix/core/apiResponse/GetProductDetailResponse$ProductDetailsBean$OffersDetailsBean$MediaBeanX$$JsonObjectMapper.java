/*
 * Reads and writes the media bean, whose only field is the mediaPath string. The offer details
 * mapper calls this mapper for each element of its media list.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$OffersDetailsBean$MediaBeanX$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX> {
  /**
   * When called from a list, the parser already sits on the element, so the null-token check does
   * not advance it. A non-object element returns null, and the list then stores null.
   */
  @Override
  public GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX parse(JsonParser jp) throws IOException {
    GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX instance = new GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX();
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
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX instance, String fieldName, JsonParser jp) throws IOException {
    if ("mediaPath".equals(fieldName)) {
      // A non-string scalar such as 12 is stored as "12", while null or a nested value gives null.
      instance.mediaPath = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.mediaPath != null) {
      jgen.writeStringField("mediaPath", object.mediaPath);
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
