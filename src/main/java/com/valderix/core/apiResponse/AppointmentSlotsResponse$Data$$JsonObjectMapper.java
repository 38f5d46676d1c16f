/*
 * Reads and writes the Data object, whose only JSON field is the "clinicLocationWiseTimeSlotSRO"
 * array. parse loops over the fields and hands each one to parseField. parseField turns the array
 * into an ArrayList by running the element mapper once per item. serialize writes the list back
 * through the same element mapper. Unknown field names are ignored, and the parse loop skips their
 * nested content.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class AppointmentSlotsResponse$Data$$JsonObjectMapper extends JsonMapper<AppointmentSlotsResponse.Data> {
  private static final JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO> COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.class);

  public AppointmentSlotsResponse.Data parse(JsonParser jsonParser) throws IOException {
    AppointmentSlotsResponse.Data instance = new AppointmentSlotsResponse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(AppointmentSlotsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicLocationWiseTimeSlotSRO".equals(fieldName)) {
      // An empty array gives an empty list, while a JSON null or any non-array value sets the list
      // to null; an absent field leaves it at its default of null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO> collection1 = new ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO>();
        // Each step lands on an element's first token, and the element mapper reads through that
        // element's closing brace. A null element makes the element mapper return null, and that
        // null is added, so [{...}, null] gives a two-entry list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setClinicLocationWiseTimeSlotSRO(collection1);
      } else {
        instance.setClinicLocationWiseTimeSlotSRO((java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO>) null);
      }
    }
  }

  public void serialize(AppointmentSlotsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO> lista = object.getClinicLocationWiseTimeSlotSRO();
    // A null list leaves the field out entirely instead of writing a JSON null.
    if (lista != null) {
      jsonGenerator.writeFieldName("clinicLocationWiseTimeSlotSRO");
      jsonGenerator.writeStartArray();
      for (com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO listItem : lista) {
        // Null entries are dropped, so a list of [a, null] is written as a one-element array, even
        // though parse keeps null entries.
        if (listItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
