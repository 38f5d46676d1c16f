/*
 * Converts one quiz media entry between JSON and its bean on top of a Jackson streaming parser and
 * generator, following LoganSquare's mapper contract. parse checks that the current token opens an
 * object, then reads each field name, steps onto its value and hands both to parseField, which
 * fills the matching bean field and ignores unknown names. serialize writes the non-null fields
 * back in the same order. created, duration and updated go through the shared Object mapper, and
 * the rest are plain strings.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizMediasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizMediasBean> {
  /**
   * Mapper that LoganSquare supplies for Object, looked up once when the class loads and shared by
   * every call. created, duration and updated pass through it in both directions instead of the
   * string accessors.
   */
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizMediasBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizMediasBean instance = new GetQuizResponse.QuizDTOBean.QuizMediasBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or an array, yields null. skipChildren moves past
    // an array or object so the caller's next token follows it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an unconsumed object or array, for example
      // the unknown field {"extra":{"x":1}}, this jumps to its matching end so the next nextToken
      // lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizMediasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      instance.created = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("duration".equals(fieldName)) {
      instance.duration = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("mediaUrl".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or a nested object or array, and gives the
      // text of a number or boolean, so 42 becomes "42".
      instance.mediaUrl = jsonParser.getValueAsString(null);
    }
    else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    }
    else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    }
    else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
    else if ("thumbnailUrl".equals(fieldName)) {
      instance.thumbnailUrl = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("updated".equals(fieldName)) {
      instance.updated = OBJECT_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizMediasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out rather than written as JSON null.
    if (object.created != null) {
      jsonGenerator.writeFieldName("created");
      OBJECT_MAPPER.serialize(object.created, jsonGenerator, true);
    }
    if (object.duration != null) {
      jsonGenerator.writeFieldName("duration");
      OBJECT_MAPPER.serialize(object.duration, jsonGenerator, true);
    }
    if (object.mediaUrl != null) {
      jsonGenerator.writeStringField("mediaUrl", object.mediaUrl);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (object.thumbnailUrl != null) {
      jsonGenerator.writeStringField("thumbnailUrl", object.thumbnailUrl);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.updated != null) {
      jsonGenerator.writeFieldName("updated");
      OBJECT_MAPPER.serialize(object.updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
