/*
 * Turns a PrivateConsultsResponse into JSON and back. parse loops over one object's keys and hands
 * each to parseField. parseField reads the "conversations" array through the QuestionSRO mapper,
 * reads the boolean "futureVideoScheduled" and passes all other keys to the BaseResponseModel
 * mapper. serialize writes the list, then the boolean, then the parent's fields into the same
 * object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PrivateConsultsResponse$$JsonObjectMapper extends JsonMapper<PrivateConsultsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<QuestionSRO> COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionSRO.class);

  @Override
  public PrivateConsultsResponse parse(JsonParser jsonParser) throws IOException {
    PrivateConsultsResponse instance = new PrivateConsultsResponse();
    // A parser that has not yet been read is moved onto its first token; one already on a value
    // keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or non-object value returns null. skipChildren consumes an array value whole so
    // the caller can keep reading.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested value that parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateConsultsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("conversations".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QuestionSRO> collection1 = new ArrayList<QuestionSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through the QuestionSRO mapper, so a null element in the array
          // becomes a null entry.
          collection1.add(COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.conversations = collection1;
      } else {
        // A JSON null, or any other non-array value, sets conversations to null.
        instance.conversations = null;
      }
    } else if ("futureVideoScheduled".equals(fieldName)) {
      // getValueAsBoolean reads JSON true, a nonzero integer or the string "true" as true, and
      // reads null and other values as false.
      instance.futureVideoScheduled = jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrivateConsultsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<QuestionSRO> lconversations = object.conversations;
    if (lconversations != null) {
      jsonGenerator.writeFieldName("conversations");
      jsonGenerator.writeStartArray();
      for (QuestionSRO element : lconversations) {
        // Null conversations are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The flag is written on every call, false included, since a primitive has no unset state.
    jsonGenerator.writeBooleanField("futureVideoScheduled", object.futureVideoScheduled);
    // false keeps the parent from writing its own braces, so its fields land inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
