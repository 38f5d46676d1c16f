/*
 * Reads and writes PatientFeedBack as JSON for LoganSquare through Jackson's streaming API, going
 * through the class's setters and getters because its fields are private. parse steps over each
 * key, passes its value to parseField and then skips any nested value that was not consumed.
 * serialize emits the four string keys in a fixed order and omits each one that is null.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PatientFeedBack$$JsonObjectMapper extends JsonMapper<PatientFeedBack> {

  @Override
  public PatientFeedBack parse(JsonParser jsonParser) throws IOException {
    PatientFeedBack instance = new PatientFeedBack();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser rests on the value. For a scalar, skipChildren does nothing;
      // for an object or array under any key, known or not, it jumps to the matching end, so the
      // next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientFeedBack instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("nameIntials".equals(fieldName)) {
      instance.setNameIntials(jsonParser.getValueAsString(null));
    } else if ("feedback".equals(fieldName)) {
      instance.setFeedback(jsonParser.getValueAsString(null));
    } else if ("createdStr".equals(fieldName)) {
      instance.setCreatedStr(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PatientFeedBack object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    if (object.getNameIntials() != null) {
      jsonGenerator.writeStringField("nameIntials", object.getNameIntials());
    }
    if (object.getFeedback() != null) {
      jsonGenerator.writeStringField("feedback", object.getFeedback());
    }
    if (object.getCreatedStr() != null) {
      jsonGenerator.writeStringField("createdStr", object.getCreatedStr());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
