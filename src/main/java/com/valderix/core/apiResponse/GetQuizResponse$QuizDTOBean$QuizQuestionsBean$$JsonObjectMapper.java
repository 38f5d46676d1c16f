/*
 * Converts one quiz question between JSON and its bean, and hands each option and each question
 * media to its own mapper from LoganSquare. parse loops over an object's fields and passes each
 * value to parseField. parseField reads the three list fields element by element up to the closing
 * bracket and reads the scalar fields directly. serialize mirrors this: it writes each list as an
 * array of its non-null elements and leaves out any field that is null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean> {
  /**
   * Child mappers are looked up once at class load and reused for every question.
   */
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> OPTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.class);
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> QUESTIONMEDIASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean.class);
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean instance = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name. The value token is stepped onto before parseField so that
    // it sees the value and not the name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("answerOptions".equals(fieldName)) {
      // Only a JSON array fills the list. The loop stops on the matching END_ARRAY, so the
      // caller's skipChildren then does nothing. Any other value, including null or a lone number,
      // sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element stays a null entry. Other elements go through getValueAsInt, which
          // gives 0 for text it cannot parse, so [1, null, "x"] becomes [1, null, 0].
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
        }
        instance.answerOptions = collection;
      } else {
        instance.answerOptions = null;
      }
    }
    else if ("options".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> collection = new ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The OptionsBean mapper parses each element while the parser sits on it. It returns
          // null for a non-object element, and that null is added to the list.
          collection.add(OPTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.options = collection;
      } else {
        instance.options = null;
      }
    }
    else if ("questionMedias".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> collection = new ArrayList<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(QUESTIONMEDIASBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.questionMedias = collection;
      } else {
        instance.questionMedias = null;
      }
    }
    else if ("questionType".equals(fieldName)) {
      instance.questionType = jsonParser.getValueAsString(null);
    }
    else if ("skipAllowed".equals(fieldName)) {
      // skipAllowed is handed to the shared Object mapper instead of a typed accessor, which
      // matches how serialize writes it below.
      instance.skipAllowed = OBJECT_MAPPER.parse(jsonParser);
    }
    else if ("tip".equals(fieldName)) {
      instance.tip = jsonParser.getValueAsString(null);
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // An array is written only when the list itself is non-null. An empty list gives
    // "answerOptions":[].
    List<Integer> answerOptions = object.answerOptions;
    if (answerOptions != null) {
      jsonGenerator.writeFieldName("answerOptions");
      jsonGenerator.writeStartArray();

      for (Integer element : answerOptions) {
        // Null entries are dropped rather than written as null, so parsing [1, null, 3] and
        // serializing it again gives [1, 3].
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> options = object.options;
    if (options != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();

      for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean element : options) {
        // Passing true makes the child mapper write each option as a whole object, braces
        // included.
        if (element != null) {
          OPTIONSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean> questionMedias = object.questionMedias;
    if (questionMedias != null) {
      jsonGenerator.writeFieldName("questionMedias");
      jsonGenerator.writeStartArray();

      for (GetQuizResponse.QuizDTOBean.QuizQuestionsBean.QuestionMediasBean element : questionMedias) {
        if (element != null) {
          QUESTIONMEDIASBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.questionType != null) {
      jsonGenerator.writeStringField("questionType", object.questionType);
    }
    if (object.skipAllowed != null) {
      jsonGenerator.writeFieldName("skipAllowed");
      OBJECT_MAPPER.serialize(object.skipAllowed, jsonGenerator, true);
    }
    if (object.tip != null) {
      jsonGenerator.writeStringField("tip", object.tip);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
