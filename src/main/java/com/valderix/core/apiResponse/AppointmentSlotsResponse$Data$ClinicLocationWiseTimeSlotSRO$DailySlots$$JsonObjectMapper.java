/*
 * Reads and writes one day's slots. A day has two long values ("date" and "nextSlotTime"), a list
 * of ExternalTimeSlots objects and a plain list of "timeSlots" strings. parse loops over the
 * object's fields and hands each one to parseField. parseField reads the longs directly, fills the
 * object list through the ExternalTimeSlots mapper and reads each string element in place.
 * serialize writes the fields back in the same order as the names are listed here: date,
 * externalTimeSlots, nextSlotTime, timeSlots.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class AppointmentSlotsResponse$Data$ClinicLocationWiseTimeSlotSRO$DailySlots$$JsonObjectMapper extends JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots> {
  private static final JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS_EXTERNALTIMESLOTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots.class);

  public AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots parse(JsonParser jsonParser) throws IOException {
    AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots instance = new AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots();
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

  public void parseField(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsLong converts numeric text such as "1500" to 1500; null or text that is not a
      // number gives 0.
      instance.setDate(jsonParser.getValueAsLong());
    } else if ("externalTimeSlots".equals(fieldName)) {
      // [] gives an empty list and any non-array value gives null; each element's closing brace is
      // read by the element mapper before the next step.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> collection1 = new ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS_EXTERNALTIMESLOTS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setExternalTimeSlots(collection1);
      } else {
        instance.setExternalTimeSlots((java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots>) null);
      }
    } else if ("nextSlotTime".equals(fieldName)) {
      // Converted the same way as date, so a missing or null value leaves 0.
      instance.setNextSlotTime(jsonParser.getValueAsLong());
    } else if ("timeSlots".equals(fieldName)) {
      // A JSON null element becomes a null entry, and a number becomes its text, so ["9:00", null,
      // 5] gives "9:00", null, "5".
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<java.lang.String> collection2 = new ArrayList<java.lang.String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(jsonParser.getValueAsString(null));
        }
        instance.setTimeSlots(collection2);
      } else {
        // A non-array value such as a JSON null clears the list instead of leaving an earlier
        // value.
        instance.setTimeSlots((java.util.List<String>) null);
      }
    }
  }

  public void serialize(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both long fields are primitives and are written on every call, as 0 when never set.
    jsonGenerator.writeNumberField("date", object.getDate());
    java.util.List<com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> lista = object.getExternalTimeSlots();
    // A null list leaves the key out; null objects inside it are skipped.
    if (lista != null) {
      jsonGenerator.writeFieldName("externalTimeSlots");
      jsonGenerator.writeStartArray();
      for (com.valderix.core.apiResponse.AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots listItem : lista) {
        if (listItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_APPOINTMENTSLOTSRESPONSE_DATA_CLINICLOCATIONWISETIMESLOTSRO_DAILYSLOTS_EXTERNALTIMESLOTS__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("nextSlotTime", object.getNextSlotTime());
    java.util.List<java.lang.String> lista2 = object.getTimeSlots();
    if (lista2 != null) {
      jsonGenerator.writeFieldName("timeSlots");
      jsonGenerator.writeStartArray();
      for (java.lang.String lista2Item : lista2) {
        // Null strings are dropped from the output, so the written array can be shorter than the
        // list.
        if (lista2Item != null) {
          jsonGenerator.writeString(lista2Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
