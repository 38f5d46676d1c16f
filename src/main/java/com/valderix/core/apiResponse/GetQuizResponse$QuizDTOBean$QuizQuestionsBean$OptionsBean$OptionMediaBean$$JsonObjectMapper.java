/*
 * Converts the media attached to an answer option between JSON and its bean. parse walks the
 * object's fields through parseField, and serialize writes the non-null ones back in the same
 * order. Unlike the QuizMediasBean mapper, every field except type is read and written through the
 * shared Object mapper rather than as a string.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$OptionsBean$OptionMediaBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean> {
  /**
   * Mapper that LoganSquare supplies for Object, looked up once at class load. Eight of the nine
   * fields pass through it in both directions.
   */
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean instance = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean();
    // The parser steps onto the first token only when it is fresh, so this works both as a
    // top-level parse and when called by the OptionsBean mapper already positioned on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null returns null. skipChildren consumes an array so the
    // caller resumes after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left unconsumed, for example under an unrecognised field,
      // so the loop's next token is a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      instance.created = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("duration".equals(fieldName)) {
      instance.duration = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("mediaUrl".equals(fieldName)) {
      instance.mediaUrl = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("mimeType".equals(fieldName)) {
      instance.mimeType = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("source".equals(fieldName)) {
      instance.source = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("text".equals(fieldName)) {
      instance.text = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("thumbnailUrl".equals(fieldName)) {
      instance.thumbnailUrl = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("type".equals(fieldName)) {
      // type is the only field read as text. JSON null or a nested object or array leaves it null.
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("updated".equals(fieldName)) {
      instance.updated = OBJECT_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.created != null) {
      jsonGenerator.writeFieldName("created");
      OBJECT_MAPPER.serialize(object.created, jsonGenerator, true);
    }
    if (object.duration != null) {
      jsonGenerator.writeFieldName("duration");
      OBJECT_MAPPER.serialize(object.duration, jsonGenerator, true);
    }
    // After the field name, the Object mapper is called with true for writeStartAndEnd, so a map
    // or list value is written whole.
    if (object.mediaUrl != null) {
      jsonGenerator.writeFieldName("mediaUrl");
      OBJECT_MAPPER.serialize(object.mediaUrl, jsonGenerator, true);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeFieldName("mimeType");
      OBJECT_MAPPER.serialize(object.mimeType, jsonGenerator, true);
    }
    if (object.source != null) {
      jsonGenerator.writeFieldName("source");
      OBJECT_MAPPER.serialize(object.source, jsonGenerator, true);
    }
    if (object.text != null) {
      jsonGenerator.writeFieldName("text");
      OBJECT_MAPPER.serialize(object.text, jsonGenerator, true);
    }
    if (object.thumbnailUrl != null) {
      jsonGenerator.writeFieldName("thumbnailUrl");
      OBJECT_MAPPER.serialize(object.thumbnailUrl, jsonGenerator, true);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.updated != null) {
      jsonGenerator.writeFieldName("updated");
      OBJECT_MAPPER.serialize(object.updated, jsonGenerator, true);
    }
    // Closes the object only if this call opened it. With false, the caller owns both braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
