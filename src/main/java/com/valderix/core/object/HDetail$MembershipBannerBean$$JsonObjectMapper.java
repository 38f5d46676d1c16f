/*
 * Maps HDetail.MembershipBannerBean objects, which carry the string keys dLink and url, to and
 * from JSON. The parse and parseField pair reads one object and ignores unknown keys, while
 * serialize omits null fields and writes braces only when asked.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HDetail.MembershipBannerBean;

import java.io.IOException;

public final class HDetail$MembershipBannerBean$$JsonObjectMapper extends JsonMapper<MembershipBannerBean> {

  @Override
  public MembershipBannerBean parse(JsonParser jsonParser) throws IOException {
    MembershipBannerBean instance = new MembershipBannerBean();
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
      // Skips nested objects or arrays under unrecognised keys, and under dLink or url, so the
      // loop always resumes on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MembershipBannerBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dLink".equals(fieldName)) {
      // A dLink given as an object or array becomes null, while a number or boolean is stored as
      // its text, such as true becoming "true".
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MembershipBannerBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written only for non-null fields, so a bean with both fields null serializes as {}
    // when writeStartAndEnd is true.
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
