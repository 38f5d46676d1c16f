/*
 * Converts AppointmentDetailResponse.Data between JSON and the object. Its single field,
 * appointmentDetailSRO, is read and written through that record's own mapper. Any other key in the
 * data object is skipped.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppointmentDetailResponse$Data$$JsonObjectMapper extends JsonMapper<AppointmentDetailResponse.Data> {
  private static final JsonMapper<AppointmentDetailResponse.Data.AppointmentDetailSRO> COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA_APPOINTMENTDETAILSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentDetailResponse.Data.AppointmentDetailSRO.class);

  @Override
  public AppointmentDetailResponse.Data parse(JsonParser jsonParser) throws IOException {
    AppointmentDetailResponse.Data instance = new AppointmentDetailResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or non-object value for data gives a null Data, which the outer mapper stores as
    // is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After the nested mapper has parsed its object, the parser sits on that object's
      // END_OBJECT, so this does nothing. For an unknown key holding an object or array, it skips
      // the whole value so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentDetailResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other names are ignored here; the skipChildren in parse steps over their values.
    if ("appointmentDetailSRO".equals(fieldName)) {
      instance.appointmentDetailSRO = COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA_APPOINTMENTDETAILSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(AppointmentDetailResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null record is left out entirely, so the written object is {} when there is no detail.
    if (object.appointmentDetailSRO != null) {
      jsonGenerator.writeFieldName("appointmentDetailSRO");
      COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA_APPOINTMENTDETAILSRO__JSONOBJECTMAPPER.serialize(object.appointmentDetailSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
