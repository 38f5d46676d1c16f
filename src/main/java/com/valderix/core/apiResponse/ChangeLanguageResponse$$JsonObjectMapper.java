/*
 * Reads and writes ChangeLanguageResponse JSON with Jackson streaming calls under LoganSquare.
 * parse steps through one object, and parseField routes three keys to nested mappers: data and
 * status to their bean mappers, and sid to the library's mapper for Object. Any other key is
 * ignored, since this mapper delegates to no parent. serialize writes each non-null field as a
 * nested value inside one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangeLanguageResponse$$JsonObjectMapper extends JsonMapper<ChangeLanguageResponse> {
  private static final JsonMapper<ChangeLanguageResponse.StatusBean> statusBeanMapper = LoganSquare.mapperFor(ChangeLanguageResponse.StatusBean.class);
  private static final JsonMapper<ChangeLanguageResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(ChangeLanguageResponse.DataBean.class);

  /**
   * sid is declared as Object, so its value is read and written through this generic mapper rather
   * than as a fixed type.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);

  @Override
  public ChangeLanguageResponse parse(JsonParser jsonParser) throws IOException {
    ChangeLanguageResponse instance = new ChangeLanguageResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, including JSON null, makes the whole response null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of any key parseField ignored, so an unknown nested object or array does
      // not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChangeLanguageResponse instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = dataBeanMapper.parse(jsonParser);
    } else if ("sid".equals(fieldName)) {
      instance.sid = objectMapper.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = statusBeanMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ChangeLanguageResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataBeanMapper.serialize(object.data, jsonGenerator, true);
    }
    if (object.sid != null) {
      jsonGenerator.writeFieldName("sid");
      // true makes the nested mapper write a complete value after the key.
      objectMapper.serialize(object.sid, jsonGenerator, true);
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
