/*
 * Reads and writes one ReportIssueResponse.Category as JSON, including its subCategory list of
 * further categories. parse drives the token loop and hands each key to parseField. subCategory
 * entries are read and written by recursing through a Category mapper, so a tree of any depth is
 * handled one level per call. No parent-class mapper is involved, so only categoryText, code,
 * sourceCode and subCategory are read, and other keys are skipped.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ReportIssueResponse$Category$$JsonObjectMapper extends JsonMapper<ReportIssueResponse.Category> {
  /**
   * Used both to read and to write subCategory elements, which are themselves Category objects.
   */
  private static final JsonMapper<ReportIssueResponse.Category> COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ReportIssueResponse.Category.class);

  @Override 
  public ReportIssueResponse.Category parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.ReportIssueResponse.Category instance = new com.valderix.core.apiResponse.ReportIssueResponse.Category();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of a field that was not read, such as an object under an unknown name, so
      // the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(ReportIssueResponse.Category instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("categoryText".equals(fieldName)) {
                // getValueAsString(null) returns the text of a string, number or boolean, and
                // returns null for JSON null or for an object or array; the contents of an object
                // or array are then passed over by skipChildren in parse.
                instance.categoryText = jsonParser.getValueAsString(null);
        } else if ("code".equals(fieldName)) {
                instance.code = jsonParser.getValueAsString(null);
        } else if ("sourceCode".equals(fieldName)) {
                instance.sourceCode = jsonParser.getValueAsString(null);
        } else if ("subCategory".equals(fieldName)) {
                // Only an array is read as a list: [] gives an empty list, and any other value,
                // null included, sets subCategory to null.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    ArrayList<ReportIssueResponse.Category> collection1 = new ArrayList<>();
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        collection1.add(COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser));
                    }
                    instance.subCategory = collection1;
                } else {
                    instance.subCategory = null;
                }
        }
  }

  @Override 
  public void serialize(ReportIssueResponse.Category object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a field that arrived as JSON null is absent on output rather
    // than written as null.
    if (object.categoryText != null) {
      jsonGenerator.writeStringField("categoryText", object.categoryText);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.sourceCode != null) {
      jsonGenerator.writeStringField("sourceCode", object.sourceCode);
    }
    List<ReportIssueResponse.Category> lslistSubCategory = object.subCategory;
    // A null list writes no subCategory key at all, while an empty list writes subCategory as [].
    if (lslistSubCategory != null) {
      
        jsonGenerator.writeFieldName("subCategory");
        jsonGenerator.writeStartArray();
        for (ReportIssueResponse.Category lslistSubCategoryItem : lslistSubCategory) {
            // Each nested category is written as its own object through the same mapper, one level
            // deeper per element; null entries are dropped.
            if (lslistSubCategoryItem != null) {
               COM_VALDERIX_CORE_APIRESPONSE_REPORTISSUERESPONSE_CATEGORY__JSONOBJECTMAPPER.serialize(lslistSubCategoryItem, jsonGenerator, true);
            }
        }
        jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
