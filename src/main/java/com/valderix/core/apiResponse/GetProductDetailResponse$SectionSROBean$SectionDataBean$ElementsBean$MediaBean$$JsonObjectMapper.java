/*
 * Reads and writes the media object inside an element. parse checks for an object and feeds each
 * key to parseField, which reads seven text fields and the int duration straight from the current
 * token without any delegate mapper. serialize writes them back in key order and skips null
 * strings.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$SectionSROBean$SectionDataBean$ElementsBean$MediaBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean> {
  /**
   * Returns null rather than an empty bean when the value is not an object, for example a JSON
   * null media field.
   */
  @Override
  public GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean instance = new GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For the listed keys every value is read as a scalar, so skipChildren only acts on unknown
    // keys whose values are objects or arrays.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matching is exact and case-sensitive, and keys not listed are ignored.
   */
  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("downloadPath".equals(fieldName)) {
      instance.downloadPath = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt gives 0 for null or text it cannot convert, so a null or unreadable duration
      // reads as 0.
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

  /**
   * With writeStartAndEnd false, only the fields are written inside an object the caller opened.
   */
  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.downloadPath != null) {
      jsonGenerator.writeStringField("downloadPath", object.downloadPath);
    }
    // duration is an int and is written on every call, even as 0, so the output always has this
    // key while null strings are absent.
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
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
