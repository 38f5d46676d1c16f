/*
 * Reads and writes one locality object holding a numeric id and a name. parse loops over the
 * object's keys, and parseField keeps only the two it knows. serialize writes the id on every call
 * and adds the name only when it is set.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocalitySyncResponse$LocalityDtos$$JsonObjectMapper extends JsonMapper<LocalitySyncResponse.LocalityDtos> {

  @Override
  public LocalitySyncResponse.LocalityDtos parse(JsonParser jsonParser) throws IOException {
    LocalitySyncResponse.LocalityDtos instance = new LocalitySyncResponse.LocalityDtos();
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
  public void parseField(LocalitySyncResponse.LocalityDtos instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these two match no branch and are dropped; parse's skipChildren then passes
    // over any nested value they hold.
    if ("localityId".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "42" into 42. It gives 0 for values it cannot
      // convert, such as null or "abc".
      instance.localityId = jsonParser.getValueAsInt();
    } else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LocalitySyncResponse.LocalityDtos object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The id is always written, so a locality whose id was never set goes out as 0.
    jsonGenerator.writeNumberField("localityId", object.localityId);
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
