/*
 * Reads and writes PatientFeedBacksResponse.Data: two lists of PatientFeedBack under the keys
 * selfReviews and othersReviews, with each element passed to the PatientFeedBack mapper. Keys
 * other than these two are dropped, since there is no parent mapper to hand them to, and the loop
 * in parse skips their values.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.PatientFeedBack;

import java.io.IOException;
import java.util.ArrayList;

public final class PatientFeedBacksResponse$Data$$JsonObjectMapper extends JsonMapper<PatientFeedBacksResponse.Data> {
  private static final JsonMapper<PatientFeedBack> COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientFeedBack.class);

  @Override
  public PatientFeedBacksResponse.Data parse(JsonParser jsonParser) throws IOException {
    PatientFeedBacksResponse.Data instance = new PatientFeedBacksResponse.Data();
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
  public void parseField(PatientFeedBacksResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("othersReviews".equals(fieldName)) {
      // Only an array fills the list; a JSON null or any other value sets the field to null, and
      // an object value is then skipped by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // An empty array [] gives an empty list, not null, so it serializes back as [].
        ArrayList<PatientFeedBack> collection1 = new ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts on the token just reached; whatever it returns, null
          // included, is added, so list order follows the array.
          PatientFeedBack mapped1 = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.setOthersReviews(collection1);
      } else {
        instance.setOthersReviews(null);
      }
    } else if ("selfReviews".equals(fieldName)) {
      // Same handling as othersReviews: an array becomes a list, and anything else becomes null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientFeedBack> collection1 = new ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientFeedBack mapped1 = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.setSelfReviews(collection1);
      } else {
        instance.setSelfReviews(null);
      }
    }
  }

  @Override
  public void serialize(PatientFeedBacksResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // othersReviews is written before selfReviews whatever the input order; a null list writes no
    // key at all.
    ArrayList<PatientFeedBack> list1 = object.getOthersReviews();
    if (list1 != null) {
      jsonGenerator.writeFieldName("othersReviews");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack list1Item : list1) {
        // Null items are left out, so a list holding [null, item] writes an array with one
        // element.
        if (list1Item != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    ArrayList<PatientFeedBack> list2 = object.getSelfReviews();
    if (list2 != null) {
      jsonGenerator.writeFieldName("selfReviews");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack list2Item : list2) {
        if (list2Item != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(list2Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
