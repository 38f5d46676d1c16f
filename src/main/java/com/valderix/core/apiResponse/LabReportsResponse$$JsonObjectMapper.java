/*
 * Converts LabReportsResponse to and from JSON as a LoganSquare JsonMapper, reading and writing
 * the public reports field directly rather than through accessors. While parsing, keys other than
 * reports go to the BaseResponseModel mapper. While writing, that mapper adds its own keys after
 * the reports array, inside the same object.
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

public final class LabReportsResponse$$JsonObjectMapper extends JsonMapper<LabReportsResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<LabReportsResponse.LabReport> COM_VALDERIX_CORE_APIRESPONSE_LABREPORTSRESPONSE_LABREPORT__JSONOBJECTMAPPER = LoganSquare.mapperFor(LabReportsResponse.LabReport.class);

  @Override
  public LabReportsResponse parse(JsonParser jsonParser) throws IOException {
    LabReportsResponse instance = new LabReportsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A top-level value that is not an object is skipped and gives null, not an empty response.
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
  public void parseField(LabReportsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("reports".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LabReportsResponse.LabReport> collection0 = new ArrayList<LabReportsResponse.LabReport>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A report element that is not an object parses to null and is still added.
          collection0.add(COM_VALDERIX_CORE_APIRESPONSE_LABREPORTSRESPONSE_LABREPORT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.reports = collection0;
      } else {
        // Unlike LabPackageResponse, the field is assigned directly, so a non-array value such as
        // null replaces the empty default with null.
        instance.reports = null;
      }
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(LabReportsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<LabReportsResponse.LabReport> lreports = object.reports;
    // A null list omits the key entirely instead of writing an empty array.
    if (lreports != null) {
      jsonGenerator.writeFieldName("reports");
      jsonGenerator.writeStartArray();
      for (LabReportsResponse.LabReport element : lreports) {
        // Null reports are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_LABREPORTSRESPONSE_LABREPORT__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false lets the parent's keys join this object; it runs before the closing brace is
    // written.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
