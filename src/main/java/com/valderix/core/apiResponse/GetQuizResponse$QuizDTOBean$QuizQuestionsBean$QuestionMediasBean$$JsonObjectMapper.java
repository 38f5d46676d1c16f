/*
 * Converts a question media JSON object to and from its bean using Jackson's streaming parser and
 * generator. parse walks the object's fields in order and hands each value to parseField, which
 * sets one of nine bean fields and ignores any other name. serialize writes back only the fields
 * that are non-null. The four string fields are read as text, while created, duration, text,
 * thumbnailUrl and updated go through the shared Object mapper, so their JSON shape is not fixed
 * here.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$QuestionMediasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> {

  /**
   * Looked up once when the class loads and shared by every call, both to read and to write the
   * five loosely typed fields.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean parse(final JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean instance = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean();
    // A fresh parser has no current token yet, so it is advanced once. When a parent mapper calls
    // this, the parser already sits on the value's first token.
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or a string, is skipped whole and yields
    // null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        // Moves from the field name onto its value, so parseField sees the value token.
        jsonParser.nextToken();
        parseField(instance, fieldName, jsonParser);
        // If parseField left a nested object or array unread (an unknown field, or a string read
        // of a structured value), this skips to its end so the next nextToken lands on the
        // following field name.
        jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(final GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    // A name that matches no branch falls through and is dropped, so an unknown field does not
    // fail the parse.
    if ("created".equals(fieldName)) {
      instance.created = objectMapper.parse(jsonParser);
    } else if ("duration".equals(fieldName)) {
      instance.duration = objectMapper.parse(jsonParser);
    } else if ("mediaUrl".equals(fieldName)) {
      // getValueAsString with a null default returns null for JSON null and for objects or arrays,
      // and gives the text form of numbers and booleans.
      instance.mediaUrl = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = objectMapper.parse(jsonParser);
    } else if ("thumbnailUrl".equals(fieldName)) {
      instance.thumbnailUrl = objectMapper.parse(jsonParser);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("updated".equals(fieldName)) {
      instance.updated = objectMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(final GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller that already opened an object append these fields into it.
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so a parse-then-serialize round
    // trip drops explicit nulls.
    if (instance.created != null) {
      jsonGenerator.writeFieldName("created");
      objectMapper.serialize(instance.created, jsonGenerator, true);
    }
    if (instance.duration != null) {
      jsonGenerator.writeFieldName("duration");
      objectMapper.serialize(instance.duration, jsonGenerator, true);
    }
    if (instance.mediaUrl != null) {
        jsonGenerator.writeStringField("mediaUrl", instance.mediaUrl);
    }
    if (instance.mimeType != null) {
        jsonGenerator.writeStringField("mimeType", instance.mimeType);
    }
    if (instance.source != null) {
        jsonGenerator.writeStringField("source", instance.source);
    }
    if (instance.text != null) {
      jsonGenerator.writeFieldName("text");
      objectMapper.serialize(instance.text, jsonGenerator, true);
    }
    if (instance.thumbnailUrl != null) {
      jsonGenerator.writeFieldName("thumbnailUrl");
      objectMapper.serialize(instance.thumbnailUrl, jsonGenerator, true);
    }
    if (instance.type != null) {
        jsonGenerator.writeStringField("type", instance.type);
    }
    if (instance.updated != null) {
      jsonGenerator.writeFieldName("updated");
      objectMapper.serialize(instance.updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
