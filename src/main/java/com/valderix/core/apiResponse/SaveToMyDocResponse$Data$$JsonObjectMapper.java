/*
 * Reads and writes SaveToMyDocResponse.Data, whose one field, phxDocumentSRO, is handed to the
 * NewPhxDocument mapper in both directions. parse loops over the object's keys and passes each to
 * parseField. parseField keeps only phxDocumentSRO; every other key is skipped.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.valderix.core.object.NewPhxDocument;

import java.io.IOException;

public final class SaveToMyDocResponse$Data$$JsonObjectMapper extends JsonMapper<SaveToMyDocResponse.Data> {
  /**
   * Looked up once and shared by all calls, for both reading and writing phxDocumentSRO.
   */
  private static final JsonMapper<NewPhxDocument> COM_VALDERIX_CORE_OBJECT_NEWPHXDOCUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewPhxDocument.class);

  @Override 
  public SaveToMyDocResponse.Data parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.SaveToMyDocResponse.Data instance = new com.valderix.core.apiResponse.SaveToMyDocResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything but an object, so a data value of null yields no Data instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(SaveToMyDocResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys other than phxDocumentSRO are ignored, and their nested values are passed over by
        // skipChildren in parse.
        if ("phxDocumentSRO".equals(fieldName)) {
                instance.phxDocumentSRO = COM_VALDERIX_CORE_OBJECT_NEWPHXDOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
        }
  }

  @Override 
  public void serialize(SaveToMyDocResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null document writes no phxDocumentSRO key, rather than phxDocumentSRO: null.
    if (object.phxDocumentSRO != null) {
      jsonGenerator.writeFieldName("phxDocumentSRO");
      COM_VALDERIX_CORE_OBJECT_NEWPHXDOCUMENT__JSONOBJECTMAPPER.serialize(object.phxDocumentSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
