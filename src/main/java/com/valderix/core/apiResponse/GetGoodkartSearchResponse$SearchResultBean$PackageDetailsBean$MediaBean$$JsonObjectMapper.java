/*
 * Converts a media description made of string fields and an integer duration. parse steps through
 * one object and parseField copies each known key, ignoring the others. serialize writes each
 * string only when it is non-null but always writes duration, since an int has no absent state.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResponse$SearchResultBean$PackageDetailsBean$MediaBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean> {
  @Override
  public GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean instance = new GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, which leaves the package entry's media field null.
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
  public void parseField(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("downloadPath".equals(fieldName)) {
      instance.downloadPath = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      // getValueAsInt returns 0 for values it cannot convert, such as JSON null or a non-numeric
      // string; a numeric string like "30" becomes 30 and true becomes 1.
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
  public void serialize(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.downloadPath != null) {
      jsonGenerator.writeStringField("downloadPath", object.downloadPath);
    }

    // Always written, so an input without duration comes back out as "duration": 0 after a round
    // trip.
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
