/*
 * Reads and writes CorporateLoginResponse.CorpDetailDTO, which has five string fields and no
 * parent type. parse returns null unless the current value is an object. It then fills fields by
 * key, and parseField ignores unknown keys. serialize writes only the non-null fields, so absent
 * and null values look the same after a round trip.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CorporateLoginResponse$CorpDetailDTO$$JsonObjectMapper extends JsonMapper<CorporateLoginResponse.CorpDetailDTO> {
  @Override
  public CorporateLoginResponse.CorpDetailDTO parse(JsonParser jsonParser) throws IOException {
    CorporateLoginResponse.CorpDetailDTO instance = new CorporateLoginResponse.CorpDetailDTO();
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
      // Unknown keys whose values are objects or arrays are skipped whole here, since parseField
      // does nothing with them.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CorporateLoginResponse.CorpDetailDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A numeric "code" such as 42 is stored as "42"; a JSON null or nested value stores null.
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    }
    else if ("corpUserEmail".equals(fieldName)) {
      instance.corpUserEmail = jsonParser.getValueAsString(null);
    }
    else if ("corpUserName".equals(fieldName)) {
      instance.corpUserName = jsonParser.getValueAsString(null);
    }
    else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  /**
   * writeStartAndEnd is true when called from the outer mapper for "corpDetailDTO", so this writes
   * a complete object.
   */
  @Override
  public void serialize(CorporateLoginResponse.CorpDetailDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.corpUserEmail != null) {
      jsonGenerator.writeStringField("corpUserEmail", object.corpUserEmail);
    }
    if (object.corpUserName != null) {
      jsonGenerator.writeStringField("corpUserName", object.corpUserName);
    }
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
