/*
 * Converts SubmitSurveyAnswerResponse to and from JSON. parseField handles data through the
 * DataBean mapper and eligible as a boolean, and passes every other key to the BaseResponseModel
 * mapper. serialize writes data only when non-null, always writes eligible, then adds the parent's
 * fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SubmitSurveyAnswerResponse$$JsonObjectMapper extends JsonMapper<SubmitSurveyAnswerResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SubmitSurveyAnswerResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_SUBMITSURVEYANSWERRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubmitSurveyAnswerResponse.DataBean.class);

  public SubmitSurveyAnswerResponse parse(JsonParser jsonParser) throws IOException {
    SubmitSurveyAnswerResponse instance = new SubmitSurveyAnswerResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the unread object or array value of a key parseField ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SubmitSurveyAnswerResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_SUBMITSURVEYANSWERRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("eligible".equals(fieldName)) {
      // true and false map directly, a nonzero integer gives true and the string "true" gives
      // true. JSON null, "yes" or any other value gives false.
      instance.eligible = jsonParser.getValueAsBoolean();
    } else {
      // Every key other than data and eligible is resolved by the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(SubmitSurveyAnswerResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_SUBMITSURVEYANSWERRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // eligible is a primitive, so it is always written, as false when never set.
    jsonGenerator.writeBooleanField("eligible", object.eligible);
    // The parent writes its fields without its own braces, inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
