/*
 * Reads and writes GetQuizResponse as JSON by streaming Jackson tokens, using a LoganSquare mapper
 * for each nested bean type. parse walks the object one field at a time and passes each name to
 * parseField. parseField fills the matching public field, or forwards any name it does not know to
 * the BaseResponseModel mapper. serialize works the same way in reverse: it writes this class's
 * own fields first, then lets the parent mapper add its fields inside the same object. The static
 * mappers are looked up once, when the class loads, and shared by every call.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetQuizResponse$$JsonObjectMapper extends JsonMapper<GetQuizResponse> {
  /**
   * Mapper for the superclass. It receives every field name this class does not recognise, and it
   * writes the inherited fields during serialize.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetQuizResponse.SwanResponseBean> SWAN_RESPONSE_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.class);
  private static final JsonMapper<GetQuizResponse.PhxMinUserProfileSROBean> PHX_MIN_USER_PROFILE_SROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.PhxMinUserProfileSROBean.class);
  private static final JsonMapper<GetQuizResponse.DataBean> DATA_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.DataBean.class);
  private static final JsonMapper<GetQuizResponse.QuizDTOBean> QUIZ_DTOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.class);
  /**
   * Generic mapper for redirectUrl. That field is declared as Object, so its JSON value is read
   * and written without a fixed shape.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  /**
   * Returns a filled instance, or null when the value at the current position is not a JSON
   * object. On success the parser is left on END_OBJECT, so an enclosing mapper carries on from
   * there.
   */
  @Override
  public GetQuizResponse parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse instance = new GetQuizResponse();
    // A fresh parser has no current token yet, so one step reaches the first token. A parser
    // already positioned by an enclosing mapper is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or a string, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value is still sitting on START_OBJECT or START_ARRAY, this skips to its end;
      // otherwise it does nothing. Either way the next loop pass starts at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Dispatches on exact, case-sensitive field names, and each name matches at most one branch.
   */
  @Override
  public void parseField(GetQuizResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("autoRedirect".equals(fieldName)) {
      // getValueAsBoolean returns false for a JSON null and for other values it cannot turn into a
      // boolean.
      instance.autoRedirect = jsonParser.getValueAsBoolean();
    } else if ("data".equals(fieldName)) {
      instance.data = DATA_BEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("phxMinUserProfileSRO".equals(fieldName)) {
      instance.phxMinUserProfileSRO = PHX_MIN_USER_PROFILE_SROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("quizAttemptCode".equals(fieldName)) {
      // With a null default, a JSON null, object or array leaves quizAttemptCode null instead of
      // giving it a string.
      instance.quizAttemptCode = jsonParser.getValueAsString(null);
    } else if ("quizDTO".equals(fieldName)) {
      instance.quizDTO = QUIZ_DTOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("showResultText".equals(fieldName)) {
      instance.showResultText = jsonParser.getValueAsBoolean();
    } else if ("swanResponse".equals(fieldName)) {
      instance.swanResponse = SWAN_RESPONSE_BEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Names not handled above go to the BaseResponseModel mapper, so inherited fields are filled
      // on this same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Passing writeStartAndEnd as false lets a caller add these fields to an object it has already
   * opened. This method does exactly that with the parent mapper below.
   */
  @Override
  public void serialize(GetQuizResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive booleans are written on every call, so an unset value comes out as false. The
    // reference fields below are left out when they are null.
    jsonGenerator.writeBooleanField("autoRedirect", object.autoRedirect);
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes the nested mapper open and close its own object after the field name.
      DATA_BEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.phxMinUserProfileSRO != null) {
      jsonGenerator.writeFieldName("phxMinUserProfileSRO");
      PHX_MIN_USER_PROFILE_SROBEAN__JSONOBJECTMAPPER.serialize(object.phxMinUserProfileSRO, jsonGenerator, true);
    }
    if (object.quizAttemptCode != null) {
      jsonGenerator.writeStringField("quizAttemptCode", object.quizAttemptCode);
    }
    if (object.quizDTO != null) {
      jsonGenerator.writeFieldName("quizDTO");
      QUIZ_DTOBEAN__JSONOBJECTMAPPER.serialize(object.quizDTO, jsonGenerator, true);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeFieldName("redirectUrl");
      OBJECT__JSONOBJECTMAPPER.serialize(object.redirectUrl, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("showResultText", object.showResultText);
    if (object.swanResponse != null) {
      jsonGenerator.writeFieldName("swanResponse");
      SWAN_RESPONSE_BEAN__JSONOBJECTMAPPER.serialize(object.swanResponse, jsonGenerator, true);
    }
    // Passing false writes the inherited fields into this same object, before the object is closed
    // below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
