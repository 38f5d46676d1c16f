/*
 * Converts a ReportIssueResponse to and from JSON using streaming Jackson tokens. It handles its
 * own category list and data object itself and hands every other field to the BaseResponseModel
 * mapper. parse walks the object one key at a time and passes each key to parseField, which fills
 * the instance in place. serialize writes category and data first, then lets the parent mapper add
 * its fields inside the same object. The three static mappers are looked up once, when the class
 * initialises, and shared by all calls.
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

public final class ReportIssueResponse$$JsonObjectMapper extends JsonMapper<ReportIssueResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<ReportIssueResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReportIssueResponse.Data.class);
  private static final JsonMapper<ReportIssueResponse.Category> COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReportIssueResponse.Category.class);

  @Override 
  public ReportIssueResponse parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.ReportIssueResponse instance = new com.valderix.core.apiResponse.ReportIssueResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; a parser already placed on the value by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, yields null instead of an instance;
    // skipChildren jumps past an array value so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, such as
      // a value under an unknown name, this skips to its end so the next step lands on a field
      // name; after a fully read array the parser sits on END_ARRAY and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(ReportIssueResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("category".equals(fieldName)) {
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<ReportIssueResponse.Category> collection1 = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        // Each element goes to the Category mapper; an element that is not an
                        // object, such as null, is added to the list as null rather than dropped.
                        collection1.add(COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    instance.category = collection1;
                } else {
                    // Any non-array value, JSON null included, leaves category null, while an
                    // empty array gives an empty list.
                    instance.category = null;
                }
        } else if ("data".equals(fieldName)) {
                instance.data = COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
                // Names not handled here go to the BaseResponseModel mapper, which reads the base
                // class fields into the same instance.
                parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
  }

  @Override 
  public void serialize(ReportIssueResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers that have already opened the enclosing object pass false, so no braces are written
    // here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ReportIssueResponse.Category> lslistCategory = object.category;
    if (lslistCategory != null) {
      
        jsonGenerator.writeFieldName("category");
        jsonGenerator.writeStartArray();
        for (ReportIssueResponse.Category lslistCategoryItem : lslistCategory) {
            // Null entries are left out of the written array, so a list [a, null, b] is written as
            // two objects.
            if (lslistCategoryItem != null) {
               COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER.serialize(lslistCategoryItem, jsonGenerator, true);
            }
        }
        jsonGenerator.writeEndArray();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Passing false makes the parent mapper write only its fields, after category and data, inside
    // the object opened above rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
