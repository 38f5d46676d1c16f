/*
 * Reads and writes a tip body as one flat JSON object. The two tip keys are handled here, and
 * every other key goes through the HealthFeed mapper, which fills the inherited fields on the same
 * instance. serialize writes the tip keys first and then lets the parent mapper add its own fields
 * inside the same object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TipDetailFeedSRO$$JsonObjectMapper extends JsonMapper<TipDetailFeedSRO> {
  private static final JsonMapper<HealthFeed> parentObjectMapper = LoganSquare.mapperFor(HealthFeed.class);

  @Override
  public TipDetailFeedSRO parse(JsonParser jsonParser) throws IOException {
    TipDetailFeedSRO instance = new TipDetailFeedSRO();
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
      // Skips any object or array the field handler left unread, so a nested value under an
      // unknown key does not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TipDetailFeedSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("richContent".equals(fieldName)) {
      instance.richContent = jsonParser.getValueAsString(null);
    } else if ("tipType".equals(fieldName)) {
      instance.tipType = jsonParser.getValueAsString(null);
    } else {
      // Keys this class does not own fall through here, so the HealthFeed mapper can set the
      // inherited fields on this same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TipDetailFeedSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.richContent != null) {
      jsonGenerator.writeStringField("richContent", object.richContent);
    }
    if (object.tipType != null) {
      jsonGenerator.writeStringField("tipType", object.tipType);
    }
    // Passing false stops the parent from opening its own braces, so its fields land in this
    // object rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
