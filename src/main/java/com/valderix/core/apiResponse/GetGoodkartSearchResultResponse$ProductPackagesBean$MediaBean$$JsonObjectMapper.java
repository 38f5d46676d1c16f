/*
 * Maps one media entry of a product package between a JSON object and a MediaBean; the
 * ProductPackagesBean mapper calls it for each element of its media array. parse loops over the
 * object's keys and lets parseField copy the eight known ones, all strings except the integer
 * duration. serialize writes them back, leaving out null strings.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$ProductPackagesBean$MediaBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean> {
  @Override
  public GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean instance = new GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean();
    // Advances only when nothing has been read yet; inside the media array the parser is already
    // on the element's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element returns null, which the calling list loop stores as a null entry;
    // skipChildren steps over a nested array so the caller's loop stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value of any key parseField does not recognise when that value is an
      // object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("downloadPath".equals(fieldName)) {
      instance.downloadPath = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      // A numeric string converts, so "duration": "45" gives 45; null or an unconvertible value
      // gives 0.
      instance.duration = jsonParser.getValueAsInt();
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("thumbnailPath".equals(fieldName)) {
      instance.thumbnailPath = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String downloadPath = object.downloadPath;
    if (downloadPath != null) {
      jsonGenerator.writeStringField("downloadPath", downloadPath);
    }
    // Written unconditionally, so the output always contains a duration key even if the input
    // lacked one.
    jsonGenerator.writeNumberField("duration", object.duration);
    String mediaPath = object.mediaPath;
    if (mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", mediaPath);
    }
    String mediaType = object.mediaType;
    if (mediaType != null) {
      jsonGenerator.writeStringField("mediaType", mediaType);
    }
    String mimeType = object.mimeType;
    if (mimeType != null) {
      jsonGenerator.writeStringField("mimeType", mimeType);
    }
    String rmp = object.rmp;
    if (rmp != null) {
      jsonGenerator.writeStringField("rmp", rmp);
    }
    String source = object.source;
    if (source != null) {
      jsonGenerator.writeStringField("source", source);
    }
    String thumbnailPath = object.thumbnailPath;
    if (thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", thumbnailPath);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
