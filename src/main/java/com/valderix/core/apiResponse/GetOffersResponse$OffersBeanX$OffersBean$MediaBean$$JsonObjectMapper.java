/*
 * Reads and writes GetOffersResponse.OffersBeanX.OffersBean.MediaBean, an object holding a single
 * path string. parse accepts only an object, copies path if present and skips every other key.
 * serialize writes path when it is not null, inside braces only if writeStartAndEnd is true.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetOffersResponse$OffersBeanX$OffersBean$MediaBean$$JsonObjectMapper extends JsonMapper<GetOffersResponse.OffersBeanX.OffersBean.MediaBean> {
  @Override
  public GetOffersResponse.OffersBeanX.OffersBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.OffersBeanX.OffersBean.MediaBean instance = new GetOffersResponse.OffersBeanX.OffersBean.MediaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // This mapper runs once per element of a media array, so a null element returns null into that
    // list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys with object or array values are skipped whole, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOffersResponse.OffersBeanX.OffersBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("path".equals(fieldName)) {
      // Non-string scalars are stored as text, while JSON null, objects and arrays give null.
      instance.path = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetOffersResponse.OffersBeanX.OffersBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null path produces {} when braces are written.
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
