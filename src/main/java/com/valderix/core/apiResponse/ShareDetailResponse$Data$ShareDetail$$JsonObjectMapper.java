/*
 * Converts the six string fields of ShareDetail to and from JSON. parse walks one object, and
 * parseField stores each recognised key's value as text, ignoring any other key. serialize writes
 * back only the non-null fields, in a fixed order, so the output can differ from the input in both
 * order and set of keys.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShareDetailResponse$Data$ShareDetail$$JsonObjectMapper extends JsonMapper<ShareDetailResponse.Data.ShareDetail> {


  public ShareDetailResponse.Data.ShareDetail parse(JsonParser jsonParser) throws IOException {
    ShareDetailResponse.Data.ShareDetail instance = new ShareDetailResponse.Data.ShareDetail();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If an object or array was given where a string was expected, parseField stores null and
      // this call skips the structure.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ShareDetailResponse.Data.ShareDetail instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared exactly and are case-sensitive, so "shareMsg" and "tShareMsg" fill
    // separate fields, and a key such as "TShareMsg" would match neither.
    if ("desc".equals(fieldName)) {
      // Numbers and booleans are stored as their text, for example true becomes "true". JSON null,
      // objects and arrays give the null default.
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("h".equals(fieldName)) {
      instance.h = jsonParser.getValueAsString(null);
    } else if ("i".equals(fieldName)) {
      instance.i = jsonParser.getValueAsString(null);
    } else if ("refCode".equals(fieldName)) {
      instance.refCode = jsonParser.getValueAsString(null);
    } else if ("shareMsg".equals(fieldName)) {
      instance.shareMsg = jsonParser.getValueAsString(null);
    } else if ("tShareMsg".equals(fieldName)) {
      instance.tShareMsg = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(ShareDetailResponse.Data.ShareDetail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out entirely rather than written as JSON null.
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    if (object.h != null) {
      jsonGenerator.writeStringField("h", object.h);
    }
    if (object.i != null) {
      jsonGenerator.writeStringField("i", object.i);
    }
    if (object.refCode != null) {
      jsonGenerator.writeStringField("refCode", object.refCode);
    }
    if (object.shareMsg != null) {
      jsonGenerator.writeStringField("shareMsg", object.shareMsg);
    }
    if (object.tShareMsg != null) {
      jsonGenerator.writeStringField("tShareMsg", object.tShareMsg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
