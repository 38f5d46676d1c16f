/*
 * Maps the data object of an appointments reply, whose only field is the "appts" list of
 * AppointmentSRO. Names other than "appts" fall through parseField without effect, and parse's
 * loop skips their values.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.AppointmentSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AppointmentsResponse$Data$$JsonObjectMapper extends JsonMapper<AppointmentsResponse.Data> {
  private static final JsonMapper<AppointmentSRO> APPOINTMENTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentSRO.class);

  @Override
  public AppointmentsResponse.Data parse(JsonParser jsonParser) throws IOException {
    AppointmentsResponse.Data instance = new AppointmentsResponse.Data();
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

  @Override
  public void parseField(AppointmentsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appts".equals(fieldName)) {
      // Only an array fills the list; JSON null or any other value sets appts to null rather than
      // to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AppointmentSRO> collection = new ArrayList<AppointmentSRO>();
        // Each pass moves onto the first token of the next element, which the AppointmentSRO
        // mapper then parses; an empty array [] leaves an empty list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(APPOINTMENTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAppts(collection);
      } else {
        instance.setAppts(null);
      }
    }
  }

  @Override
  public void serialize(AppointmentsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AppointmentSRO> lsappts = object.getAppts();
    // A null list writes no "appts" key at all, so it reads back as null.
    if (lsappts != null) {
      jsonGenerator.writeFieldName("appts");
      jsonGenerator.writeStartArray();
      for (AppointmentSRO element : lsappts) {
        // Null elements are dropped, so a list of three with one null writes an array of two.
        if (element != null) {
          APPOINTMENTSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
