/*
 * Maps PublicQuestionsResponse.Data, which declares no fields, to and from JSON. parse accepts any
 * JSON object, reads past each of its members without storing anything, and returns an empty Data,
 * or null when the value is not an object. serialize writes {} or, when the caller owns the
 * braces, nothing at all.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PublicQuestionsResponse$Data$$JsonObjectMapper extends JsonMapper<PublicQuestionsResponse.Data> {

  @Override
  public PublicQuestionsResponse.Data parse(JsonParser jsonParser) throws IOException {
    PublicQuestionsResponse.Data instance = new PublicQuestionsResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, including JSON null, gives null rather than an empty Data.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField consumes nothing, so this call is what steps over nested objects and arrays and
      // keeps the loop at the right depth.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(PublicQuestionsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With no fields between the two calls, the output is exactly {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Every member is ignored, and there is no parent mapper to forward names to.
   */
  @Override
  public void parseField(PublicQuestionsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

}
