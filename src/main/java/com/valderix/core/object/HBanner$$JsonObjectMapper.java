/*
 * Reads and writes an HBanner as a JSON object with url, dLink and a nested sponsoredContent
 * object, the last handed to the SponsoredContent mapper. Unknown keys are skipped on input, and
 * null fields are left out on output.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HBanner$$JsonObjectMapper extends JsonMapper<HBanner> {
  /**
   * Fetched once when the class loads and reused in both directions.
   */
  private static final JsonMapper<SponsoredContent> COM_VALDERIX_CORE_OBJECT_SPONSOREDCONTENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SponsoredContent.class);

  @Override
  public HBanner parse(JsonParser jsonParser) throws IOException {
    HBanner instance = new HBanner();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HBanner instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else if ("dLink".equals(fieldName)) {
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("sponsoredContent".equals(fieldName)) {
      // The nested mapper starts on the value's token. If that token is not an object it returns
      // null, so a JSON null or a string leaves sponsoredContent null.
      instance.sponsoredContent = COM_VALDERIX_CORE_OBJECT_SPONSOREDCONTENT__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(HBanner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.sponsoredContent != null) {
      // The field name goes first, and the nested mapper is told to write its own braces, giving
      // sponsoredContent: {...}.
      jsonGenerator.writeFieldName("sponsoredContent");
      COM_VALDERIX_CORE_OBJECT_SPONSOREDCONTENT__JSONOBJECTMAPPER.serialize(object.sponsoredContent, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
