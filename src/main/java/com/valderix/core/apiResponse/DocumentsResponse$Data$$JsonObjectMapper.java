/*
 * Reads and writes the data block of a documents reply: four document lists and an updatedTime
 * value. parse loops over an object's fields and calls parseField for each one. parseField builds
 * each list by calling the NewPhxDocument or NewGGDocument mapper once per array element.
 * serialize writes the same keys back, leaving out null lists and null entries.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;

import java.io.IOException;
import java.util.ArrayList;

public final class DocumentsResponse$Data$$JsonObjectMapper extends JsonMapper<DocumentsResponse.Data> {
  /**
   * Each element mapper is shared by one new list and one remove list, so both lists of a pair
   * read and write elements the same way.
   */
  private static final JsonMapper<NewPhxDocument> NEWPHXDOCUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewPhxDocument.class);
  private static final JsonMapper<NewGGDocument> NEWGGDOCUMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewGGDocument.class);

  @Override
  public DocumentsResponse.Data parse(JsonParser jsonParser) throws IOException {
    DocumentsResponse.Data instance = new DocumentsResponse.Data();
    // A parser that has not been advanced yet has no current token, so this first call moves it
    // onto the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar in place of the object yields null rather than an empty Data.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Names that parseField does not match are ignored, and this call skips their nested object
      // or array so the loop stays aligned.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DocumentsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("newPhxDocuments".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets the list to null. An empty array
      // [] gives an empty ArrayList.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewPhxDocument> collection1 = new ArrayList<NewPhxDocument>();
        // Each nextToken moves onto the start of the next element, and the element mapper reads
        // that element. The loop stops at END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewPhxDocument object1 = NEWPHXDOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(object1);
        }
        instance.newPhxDocuments = collection1;
      } else {
        instance.newPhxDocuments = null;
      }
      return;
    }
    // The array handling is the same as above but uses NewGGDocument elements. The two remove
    // lists below follow the same pattern.
    if ("newSGDocuments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewGGDocument> collection2 = new ArrayList<NewGGDocument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewGGDocument object2 = NEWGGDOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(object2);
        }
        instance.newSGDocuments = collection2;
      } else {
        instance.newSGDocuments = null;
      }
      return;
    }
    if ("removePhxDocuments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewPhxDocument> collection3 = new ArrayList<NewPhxDocument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewPhxDocument object3 = NEWPHXDOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(object3);
        }
        instance.removePhxDocuments = collection3;
      } else {
        instance.removePhxDocuments = null;
      }
      return;
    }
    if ("removeSGDocuments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NewGGDocument> collection4 = new ArrayList<NewGGDocument>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewGGDocument object4 = NEWGGDOCUMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(object4);
        }
        instance.removeSGDocuments = collection4;
      } else {
        instance.removeSGDocuments = null;
      }
      return;
    }
    if ("updatedTime".equals(fieldName)) {
      // Jackson converts numeric text, so "42" gives 42. A JSON null or text that is not a number
      // gives 0.
      instance.updatedTime = jsonParser.getValueAsLong();
      return;
    }
  }

  @Override
  public void serialize(DocumentsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves the key out entirely, while an empty list writes [].
    java.util.List<NewPhxDocument> lista = object.newPhxDocuments;
    if (lista != null) {
      jsonGenerator.writeFieldName("newPhxDocuments");
      jsonGenerator.writeStartArray();
      for (NewPhxDocument object1 : lista) {
        // Null entries are dropped, so [a, null, b] is written as a two-element array.
        if (object1 != null) {
          NEWPHXDOCUMENT__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<NewGGDocument> lista2 = object.newSGDocuments;
    if (lista2 != null) {
      jsonGenerator.writeFieldName("newSGDocuments");
      jsonGenerator.writeStartArray();
      for (NewGGDocument object2 : lista2) {
        if (object2 != null) {
          NEWGGDOCUMENT__JSONOBJECTMAPPER.serialize(object2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<NewPhxDocument> lista3 = object.removePhxDocuments;
    if (lista3 != null) {
      jsonGenerator.writeFieldName("removePhxDocuments");
      jsonGenerator.writeStartArray();
      for (NewPhxDocument object3 : lista3) {
        if (object3 != null) {
          NEWPHXDOCUMENT__JSONOBJECTMAPPER.serialize(object3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<NewGGDocument> lista4 = object.removeSGDocuments;
    if (lista4 != null) {
      jsonGenerator.writeFieldName("removeSGDocuments");
      jsonGenerator.writeStartArray();
      for (NewGGDocument object4 : lista4) {
        if (object4 != null) {
          NEWGGDOCUMENT__JSONOBJECTMAPPER.serialize(object4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, because a primitive long cannot be null. A Data parsed without updatedTime
    // writes 0.
    jsonGenerator.writeNumberField("updatedTime", object.updatedTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
