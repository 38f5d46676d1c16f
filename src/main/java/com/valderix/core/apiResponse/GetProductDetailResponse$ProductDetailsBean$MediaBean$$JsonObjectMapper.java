/*
 * Reads and writes a media record, seven text fields and one integer duration, as a JSON object.
 * The product-detail mapper calls parse once per element of its media array, with the parser on
 * that element's first token. parse hands each key to parseField and skips the value subtrees of
 * unknown keys. serialize always writes duration and writes each text field only when it is not
 * null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$MediaBean$$JsonObjectMapper extends JsonMapper<ProductDetailsBean.MediaBean> {
  @Override
  public ProductDetailsBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    ProductDetailsBean.MediaBean instance = new ProductDetailsBean.MediaBean();
    // Advances only for a parser with no current token; a parent mapper calls with the parser
    // already on the element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or other non-object element returns null and leaves the parser on that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array under an unknown key, so the next loop step lands on the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductDetailsBean.MediaBean instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("downloadPath".equals(fieldName)) {
      // Text fields use getValueAsString(null), so a JSON null gives null and a number becomes its
      // text form.
      instance.downloadPath = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt gives 0 for text such as "abc" and truncates 12.8 to 12, so a real zero
      // cannot be told apart from an unconvertible value.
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
  public void serialize(ProductDetailsBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.downloadPath != null) {
      jsonGenerator.writeStringField("downloadPath", object.downloadPath);
    }
    // duration is an int with no null state, so it is written even when 0, and parsing that output
    // restores 0.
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
    if (object.rmp != null) {
      jsonGenerator.writeStringField("rmp", object.rmp);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.thumbnailPath != null) {
      jsonGenerator.writeStringField("thumbnailPath", object.thumbnailPath);
    }
    // Ends the object only when this call began it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
