/*
 * Converts LabPackageResponse to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse walks the top-level object one key at a time and hands
 * each value to parseField. parseField fills the keys this class knows and passes every other key
 * to the BaseResponseModel mapper, so inherited fields are read from the same object. Appointment
 * lists go element by element through the Appointment mapper, and items goes through the mapper
 * LoganSquare registers for Object. serialize writes this class's keys first, then lets the parent
 * mapper add its keys inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LabPackageResponse$$JsonObjectMapper extends JsonMapper<LabPackageResponse> {
  /**
   * Looked up once when the class loads; it handles the keys this class does not claim, both when
   * parsing and when writing.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<LabPackageResponse.Appointment> COM_VALDERIX_CORE_APIRESPONSE_LABPACKAGERESPONSE_APPOINTMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LabPackageResponse.Appointment.class);

  @Override
  public LabPackageResponse parse(JsonParser jsonParser) throws IOException {
    LabPackageResponse instance = new LabPackageResponse();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser already
    // placed by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a bare string, is skipped so the caller's
    // parser stays in step, and the result is null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is the token parseField expects to be current.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, such as
      // an unknown nested object, this jumps to the matching end; after a scalar or a fully read
      // array it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LabPackageResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("items".equals(fieldName)) {
      instance.setItems(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
      return;
    }
    if ("message".equals(fieldName)) {
      // A JSON null or a nested object yields null here, which the setter ignores, so the
      // empty-string default stays; a number or boolean comes back as text, e.g. true becomes
      // "true".
      instance.setMessage(jsonParser.getValueAsString(null));
      return;
    }
    if ("pastAppointments".equals(fieldName)) {
      // A non-array value passes null to the setter, which ignores it, so the instance keeps its
      // initial empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LabPackageResponse.Appointment> collection1 = new ArrayList<LabPackageResponse.Appointment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object parses to null and is still added, so the list can
          // hold nulls.
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_LABPACKAGERESPONSE_APPOINTMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPastAppointments(collection1);
      } else {
        instance.setPastAppointments(null);
      }
      return;
    }
    if ("redirectBannerTag".equals(fieldName)) {
      instance.setRedirectBannerTag(jsonParser.getValueAsString(null));
      return;
    }
    if ("successful".equals(fieldName)) {
      instance.setSuccessful(jsonParser.getValueAsString(null));
      return;
    }
    // This spelling is the key on the wire and matches the @JsonField name on the field.
    if ("upcommingAppointments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LabPackageResponse.Appointment> collection0 = new ArrayList<LabPackageResponse.Appointment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection0.add(COM_VALDERIX_CORE_APIRESPONSE_LABPACKAGERESPONSE_APPOINTMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setUpcomingAppointments(collection0);
      } else {
        instance.setUpcomingAppointments(null);
      }
      return;
    }
    // Keys not matched above, including ones neither class knows, go to the parent mapper.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(LabPackageResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getItems() != null) {
      jsonGenerator.writeFieldName("items");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getItems(), jsonGenerator, true);
    }
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    List<LabPackageResponse.Appointment> lpastAppointments = object.getPastAppointments();
    if (lpastAppointments != null) {
      jsonGenerator.writeFieldName("pastAppointments");
      jsonGenerator.writeStartArray();
      for (LabPackageResponse.Appointment element : lpastAppointments) {
        // Null entries, like those produced by non-object elements during parsing, are dropped: a
        // list of three with one null writes an array of two.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_LABPACKAGERESPONSE_APPOINTMENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getRedirectBannerTag() != null) {
      jsonGenerator.writeStringField("redirectBannerTag", object.getRedirectBannerTag());
    }
    if (object.getSuccessful() != null) {
      jsonGenerator.writeStringField("successful", object.getSuccessful());
    }
    List<LabPackageResponse.Appointment> lupcomingAppointments = object.getUpcomingAppointments();
    if (lupcomingAppointments != null) {
      jsonGenerator.writeFieldName("upcommingAppointments");
      jsonGenerator.writeStartArray();
      for (LabPackageResponse.Appointment element : lupcomingAppointments) {
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_LABPACKAGERESPONSE_APPOINTMENT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent mapper from opening or closing an object, so its keys land
    // inside the one started above; this must run before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
