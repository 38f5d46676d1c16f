/*
 * Reads and writes one ConfigDTO as a JSON object. parse goes through the object's keys and calls
 * parseField for each one. Only keywordIds and tab are stored. Every other key is ignored, and
 * parse skips its nested content. serialize writes the same two keys and leaves out nulls.
 */
package com.valderix.core.data.response.partner;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PartnerConfigResponse$ConfigDTO$$JsonObjectMapper extends JsonMapper<PartnerConfigResponse.ConfigDTO> {

  @Override
  public PartnerConfigResponse.ConfigDTO parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    PartnerConfigResponse.ConfigDTO instance = new PartnerConfigResponse.ConfigDTO();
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
  public void parseField(PartnerConfigResponse.ConfigDTO instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("keywordIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        // A non-array value, JSON null included, leaves keywordIds null.
        instance.keywordIds = null;
        return;
      }
      ArrayList<Integer> collection1 = new ArrayList<Integer>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        // JSON null elements stay as null entries. Other elements go through getValueAsInt, so
        // "12" becomes 12 and text that is not a number becomes 0.
        collection1.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
      }
      instance.keywordIds = collection1;
    } else if ("tab".equals(fieldName)) {
      // Numbers and booleans come back as their text, so 5 gives "5". Null, objects and arrays
      // give null.
      instance.tab = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PartnerConfigResponse.ConfigDTO object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<Integer> lkeywordIds = object.keywordIds;
    if (lkeywordIds != null) {
      jsonGenerator.writeFieldName("keywordIds");
      jsonGenerator.writeStartArray();
      for (Integer element : lkeywordIds) {
        // Null entries are skipped on output, so a parsed [1, null, 3] is written back as [1, 3].
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String ltab = object.tab;
    if (ltab != null) {
      jsonGenerator.writeStringField("tab", ltab);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
