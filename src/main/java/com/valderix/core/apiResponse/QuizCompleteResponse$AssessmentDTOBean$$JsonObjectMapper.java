/*
 * Reads and writes the nested assessment object as three string fields. parse checks that it sits
 * on an object, loops over the keys, and lets parseField fill assessmentType, image and text.
 * Other keys are dropped because this mapper has no parent to delegate to. serialize writes each
 * string that is not null. writeStartAndEnd lets the caller decide whether braces are written, and
 * the outer response mapper passes true.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QuizCompleteResponse$AssessmentDTOBean$$JsonObjectMapper extends JsonMapper<QuizCompleteResponse.AssessmentDTOBean> {
  @Override
  public QuizCompleteResponse.AssessmentDTOBean parse(JsonParser jsonParser) throws IOException {
    QuizCompleteResponse.AssessmentDTOBean instance = new QuizCompleteResponse.AssessmentDTOBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value such as "assessmentDTO": null lands here, so the outer field becomes null instead
      // of an empty bean.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key whose value is an object or array is consumed here, because parseField
      // ignores it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QuizCompleteResponse.AssessmentDTOBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("assessmentType".equals(fieldName)) {
      instance.assessmentType = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(QuizCompleteResponse.AssessmentDTOBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so an input of {"text":null} is written back as {}.
    if (object.assessmentType != null) {
      jsonGenerator.writeStringField("assessmentType", object.assessmentType);
    }

    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }

    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
