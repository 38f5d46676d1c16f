/*
 * Reads and writes one clinic-location entry: a "dailySlots" array, an integer "locationId" and a
 * string "uclmCode". parse loops over the object's fields and hands each one to parseField.
 * parseField builds the daily-slot list by running the DailySlots mapper once per array element,
 * and reads the two scalars directly. serialize writes the fields back, using the same DailySlots
 * mapper for each list element. Field names it does not recognise are ignored, and the parse loop
 * skips their content.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class AppointmentSlotsResponse$Data$ClinicLocationWiseTimeSlotSRO$$JsonObjectMapper extends JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO> {
  private static final JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots> COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.class);

  public AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO parse(JsonParser jsonParser) throws IOException {
    AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO instance = new AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO();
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

  public void parseField(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dailySlots".equals(fieldName)) {
      // [] gives an empty list, while a JSON null or any non-array value gives a null list; a null
      // array element becomes a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots> collection1 = new ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDailySlots(collection1);
      } else {
        instance.setDailySlots((java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots>) null);
      }
    } else if ("locationId".equals(fieldName)) {
      // Jackson converts where it can, so "42" gives 42 and 3.7 gives 3; null, true/false and text
      // that is not a number give 0.
      instance.setLocationId(jsonParser.getValueAsInt());
    } else if ("uclmCode".equals(fieldName)) {
      // A JSON null gives null, while numbers and booleans come back as their text, for example 7
      // becomes "7".
      instance.setUclmCode(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots> lista = object.getDailySlots();
    // A null list leaves the key out; null elements inside the list are skipped.
    if (lista != null) {
      jsonGenerator.writeFieldName("dailySlots");
      jsonGenerator.writeStartArray();
      for (com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots listItem : lista) {
        if (listItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written because it is a primitive, so an unset location goes out as 0.
    jsonGenerator.writeNumberField("locationId", object.getLocationId());
    // A null code leaves the key out rather than writing a JSON null.
    if (object.getUclmCode() != null) {
      jsonGenerator.writeStringField("uclmCode", object.getUclmCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
