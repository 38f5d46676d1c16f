/*
 * Reads and writes PatientFeedBacksResponse, whose only own key is data; that value goes to the
 * Data mapper and every other key to the BaseResponseModel mapper. parse loops over the object's
 * keys through parseField. serialize writes data before the parent's keys, inside one JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class PatientFeedBacksResponse$$JsonObjectMapper extends JsonMapper<PatientFeedBacksResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PatientFeedBacksResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_PATIENTFEEDBACKSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientFeedBacksResponse.Data.class);

  @Override
  public PatientFeedBacksResponse parse(JsonParser jsonParser) throws IOException {
    PatientFeedBacksResponse instance = new PatientFeedBacksResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or scalar in place of the object yields null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array left unread by parseField so the loop stays aligned on
      // field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientFeedBacksResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_PATIENTFEEDBACKSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PatientFeedBacksResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_PATIENTFEEDBACKSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // Passing false keeps the parent's keys inside the object opened here; a null data is simply
    // omitted.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
