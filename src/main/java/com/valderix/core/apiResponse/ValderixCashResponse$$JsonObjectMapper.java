/*
 * Converts ValderixCashResponse to and from JSON: parse loops over the object's keys and
 * parseField routes the four known ones, handing data and status to the nested DataBean and
 * StatusBean mappers and ignoring any other key. serialize writes the same keys back and leaves
 * out null references.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ValderixCashResponse$$JsonObjectMapper extends JsonMapper<ValderixCashResponse>  {
  /**
   * sid is declared as Object, so its value goes through LoganSquare's Object mapper whatever its
   * JSON type.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<ValderixCashResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(ValderixCashResponse.DataBean.class);
  private static final JsonMapper<ValderixCashResponse.StatusBean> statusBeanMapper = LoganSquare.mapperFor(ValderixCashResponse.StatusBean.class);
  @Override
  public ValderixCashResponse parse(JsonParser jsonParser) throws IOException {
    ValderixCashResponse instance = new ValderixCashResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValderixCashResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // If data is not a JSON object, the nested parse returns null and data stays null.
      instance.data = (dataBeanMapper.parse(jsonParser));
    }
    else if ("lybCash".equals(fieldName)) {
      // Coerces the value to an int: 12.7 gives 12, "12" gives 12, and null or non-numeric text
      // gives 0.
      instance.lybCash = (jsonParser.getValueAsInt());
    }
    else if ("sid".equals(fieldName)) {
      instance.sid = (objectMapper.parse(jsonParser));
    }
    else if ("status".equals(fieldName)) {
      instance.status = (statusBeanMapper.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ValderixCashResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // True makes the nested mapper wrap data in its own braces.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataBeanMapper.serialize(object.data, jsonGenerator, true);
    }
    // Written every time, because a primitive cannot be null, so a response with no lybCash key
    // parses to 0 and is written back as "lybCash": 0.
    jsonGenerator.writeNumberField("lybCash", object.lybCash);
    Object sid = object.sid;
    if (sid != null) {
      jsonGenerator.writeFieldName("sid");
      objectMapper.serialize(sid, jsonGenerator, true);
    }
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      statusBeanMapper.serialize(object.status, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
