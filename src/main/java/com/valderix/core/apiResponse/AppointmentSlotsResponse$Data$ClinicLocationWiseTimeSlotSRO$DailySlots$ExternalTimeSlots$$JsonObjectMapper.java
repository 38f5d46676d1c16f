/*
 * Reads and writes a single external time slot, an integer "slotId" and a string "timeSlot". It
 * works on the model's public fields directly instead of through setters, and it needs no nested
 * mappers. parse uses the same loop as the other mappers here, and unknown names are skipped.
 * serialize writes slotId on every call, as 0 if never set, and leaves timeSlot out when it is
 * null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppointmentSlotsResponse$Data$ClinicLocationWiseTimeSlotSRO$DailySlots$ExternalTimeSlots$$JsonObjectMapper extends JsonMapper<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> {
  public AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots parse(JsonParser jsonParser) throws IOException {
    AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots instance = new AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots();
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

  public void parseField(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("slotId".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or text that is not a number, and converts numeric
      // text such as "12" to 12.
      instance.slotId = jsonParser.getValueAsInt();
    } else if ("timeSlot".equals(fieldName)) {
      // A JSON null gives null; a number gives its text.
      instance.timeSlot = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("slotId", object.slotId);
    if (object.timeSlot != null) {
      jsonGenerator.writeStringField("timeSlot", object.timeSlot);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
