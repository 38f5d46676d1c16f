/*
 * Reads and writes MediaBean, which holds one int, duration, and five strings. parse passes each
 * key to parseField, which matches names exactly and ignores the rest. serialize writes duration
 * unconditionally and each string only when non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean;

import java.io.IOException;

public final class GetGoodkartWidgetsResponse$ProductWidgetsBean$ProductInfoBean$MediaBean$$JsonObjectMapper extends JsonMapper<MediaBean> {

  @Override
  public MediaBean parse(JsonParser jsonParser) throws IOException {
    MediaBean instance = new MediaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object media value makes the caller store null in ProductInfoBean.media.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This does nothing for scalar values. For an object or array under an unmatched key, it
      // jumps to the matching end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      // A missing key or an unreadable value leaves 0, while a string such as "30" is parsed to 30
      // by getValueAsInt.
      instance.duration = jsonParser.getValueAsInt();
    }
    else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    }
    else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    }
    else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    }
    else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    }
    else if ("thumbnailPath".equals(fieldName)) {
      instance.thumbnailPath = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a media object read without duration is written back with "duration": 0.
    jsonGenerator.writeNumberField("duration", object.duration);
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", object.thumbnailPath);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
