/*
 * Reads and writes the top-level appointment-slots JSON object with Jackson's streaming parser and
 * generator, using LoganSquare to look up the nested mappers. parse walks the object one field at
 * a time and hands each value to parseField. parseField fills "data" through the Data mapper and
 * reads "externalClinic" as a boolean. Every other field name goes to the BaseResponseModel
 * mapper. serialize writes the two fields of this class and then lets the parent mapper add its
 * own fields inside the same JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AppointmentSlotsResponse$$JsonObjectMapper extends JsonMapper<AppointmentSlotsResponse> {
  /**
   * Mapper for the fields inherited from BaseResponseModel, looked up once when the class loads;
   * both parseField and serialize delegate to it.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<AppointmentSlotsResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSlotsResponse.Data.class);

  public AppointmentSlotsResponse parse(JsonParser jsonParser) throws IOException {
    AppointmentSlotsResponse instance = new AppointmentSlotsResponse();
    // On a fresh parser no token has been read yet, so it is advanced once to reach the opening
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped as a whole and
    // gives null rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array unread, this skips to its end so the next loop step
      // lands on the next field name; on a scalar or an already-consumed end token it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(AppointmentSlotsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("externalClinic".equals(fieldName)) {
      instance.setExternalClinic(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(AppointmentSlotsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // A primitive, so it is written on every call, as false when never set.
    jsonGenerator.writeBooleanField("externalClinic", object.isExternalClinic());
    // Passing false makes the parent write its fields into this object instead of opening a second
    // one, so this must come before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
