/*
 * Converts QuizCompleteResponse to and from JSON through LoganSquare's streaming Jackson API.
 * parse walks one JSON object key by key and hands each value to parseField. parseField fills the
 * five declared fields: it sends the nested assessment object to the AssessmentDTOBean mapper,
 * sends the two loosely typed values to the generic Object mapper, and passes any other key to the
 * BaseResponseModel mapper. serialize writes the same keys, skips null references, and then lets
 * the parent mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class QuizCompleteResponse$$JsonObjectMapper extends JsonMapper<QuizCompleteResponse> {
  /**
   * Looked up once when the class loads and shared by every call. Keys this class does not declare
   * are sent here, and so are the inherited fields when writing.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<QuizCompleteResponse.AssessmentDTOBean> COM_VALDERIX_CORE_APIRESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuizCompleteResponse.AssessmentDTOBean.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public QuizCompleteResponse parse(JsonParser jsonParser) throws IOException {
    QuizCompleteResponse instance = new QuizCompleteResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser that is already on
    // a nested value is left where it is, so the same method works at top level and for nested
    // values.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, gives null instead of an
    // empty instance. skipChildren consumes an array value whole, so the caller's parser stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this discards any object or array value that the branch did not consume,
      // such as an unknown key holding a nested object. The next nextToken then lands on the
      // following field name. On scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuizCompleteResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("assessmentDTO".equals(fieldName)) {
      instance.assessmentDTO = COM_VALDERIX_CORE_APIRESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("items".equals(fieldName)) {
      instance.items = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("message".equals(fieldName)) {
      // A JSON null gives null, and a number or boolean is stored as its text.
      instance.message = jsonParser.getValueAsString(null);
    } else if ("nextQuizLink".equals(fieldName)) {
      instance.nextQuizLink = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("successful".equals(fieldName)) {
      // A missing key leaves the primitive at its default of false. A JSON null or a value that
      // cannot be converted also gives false.
      instance.successful = jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QuizCompleteResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.assessmentDTO != null) {
      jsonGenerator.writeFieldName("assessmentDTO");
      COM_VALDERIX_CORE_APIRESPONSE_QUIZCOMPLETERESPONSE_ASSESSMENTDTOBEAN__JSONOBJECTMAPPER.serialize(object.assessmentDTO, jsonGenerator, true);
    }

    if (object.items != null) {
      jsonGenerator.writeFieldName("items");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.items, jsonGenerator, true);
    }

    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }

    if (object.nextQuizLink != null) {
      jsonGenerator.writeFieldName("nextQuizLink");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.nextQuizLink, jsonGenerator, true);
    }

    // The field is a primitive, so it is always written, for example "successful":false even when
    // parsing never saw the key.
    jsonGenerator.writeBooleanField("successful", object.successful);
    // false keeps the parent from opening or closing its own object, so its fields land inside the
    // braces written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
