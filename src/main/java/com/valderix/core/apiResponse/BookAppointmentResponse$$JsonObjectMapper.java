/*
 * Reads and writes BookAppointmentResponse JSON, assigning the public fields directly. parse loops
 * over one JSON object and routes each field name through parseField. "data" and
 * "videoAppointmentSRO" go to the nested-class mappers, "rfAppointmentId" is read as an int, and
 * every other name goes to the BaseResponseModel mapper. serialize writes this class's fields
 * first, then the parent's, all within one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class BookAppointmentResponse$$JsonObjectMapper extends JsonMapper<BookAppointmentResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<BookAppointmentResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookAppointmentResponse.Data.class);
  private static final JsonMapper<BookAppointmentResponse.VideoAppointmentSRO> COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_VIDEOAPPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(BookAppointmentResponse.VideoAppointmentSRO.class);

  @Override
  public BookAppointmentResponse parse(JsonParser jsonParser) throws IOException {
    BookAppointmentResponse instance = new BookAppointmentResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object yields null, and the parser is left past that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any container value parseField did not consume, so the next iteration reads a
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(BookAppointmentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("rfAppointmentId".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or for text that is not a number. A missing key also
      // leaves the default 0, so an absent or unreadable id cannot be told apart from 0.
      instance.rfAppointmentId = jsonParser.getValueAsInt();
    } else if ("videoAppointmentSRO".equals(fieldName)) {
      instance.videoAppointmentSRO = COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_VIDEOAPPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BookAppointmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // The primitive id is always written, so an unset one appears as "rfAppointmentId": 0.
    jsonGenerator.writeNumberField("rfAppointmentId", object.rfAppointmentId);
    if (object.videoAppointmentSRO != null) {
      jsonGenerator.writeFieldName("videoAppointmentSRO");
      COM_VALDERIX_CORE_APIRESPONSE_BOOKAPPOINTMENTRESPONSE_VIDEOAPPOINTMENTSRO__JSONOBJECTMAPPER.serialize(object.videoAppointmentSRO, jsonGenerator, true);
    }
    // false keeps the parent from opening or closing its own object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
