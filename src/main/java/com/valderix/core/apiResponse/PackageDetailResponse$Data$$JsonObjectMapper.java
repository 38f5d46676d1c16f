/*
 * Maps PackageDetailResponse.Data, a type with no fields. parse turns any JSON object into an
 * empty Data and returns null for anything else; serialize writes {}, or nothing when
 * writeStartAndEnd is false.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PackageDetailResponse$Data$$JsonObjectMapper extends JsonMapper<PackageDetailResponse.Data> {
  @Override
  public PackageDetailResponse.Data parse(JsonParser jsonParser) throws IOException {
    PackageDetailResponse.Data instance = new PackageDetailResponse.Data();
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

  /**
   * Ignores every key; the loop in parse then skips each nested value, so {"a":{"b":1}} still
   * reads to an empty Data.
   */
  @Override
  public void parseField(PackageDetailResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(PackageDetailResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
