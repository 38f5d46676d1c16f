/*
 * Turns a LocalitySyncResponse into JSON and back by reading and writing its public localityDtos
 * field directly. parse loops over the keys of one object and sends each to parseField. That
 * method builds the list through the LocalityDtos mapper and gives any other key to the
 * BaseResponseModel mapper. serialize writes the list and then the parent's fields, all in one
 * object.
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

public final class LocalitySyncResponse$$JsonObjectMapper extends JsonMapper<LocalitySyncResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<LocalitySyncResponse.LocalityDtos> COM_VALDERIX_CORE_APIRESPONSE_LOCALITYSYNCRESPONSE_LOCALITYDTOS__JSONOBJECTMAPPER = LoganSquare.mapperFor(LocalitySyncResponse.LocalityDtos.class);

  @Override
  public LocalitySyncResponse parse(JsonParser jsonParser) throws IOException {
    LocalitySyncResponse instance = new LocalitySyncResponse();
    // Moves a parser that has not yet read anything onto its first token; a parser already on a
    // value stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including a JSON null, gives null. skipChildren consumes an array
    // value whole so the parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over a nested value that parseField did not consume, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocalitySyncResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("localityDtos".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LocalitySyncResponse.LocalityDtos> collection1 = new ArrayList<LocalitySyncResponse.LocalityDtos>();
        // Every array element is parsed as a locality, so a JSON null element becomes a null entry
        // in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_LOCALITYSYNCRESPONSE_LOCALITYDTOS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.localityDtos = collection1;
      } else {
        instance.localityDtos = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LocalitySyncResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Braces are written only when this call owns the object; nested callers and the parent call
    // below pass false.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<LocalitySyncResponse.LocalityDtos> llocalityDtos = object.localityDtos;
    if (llocalityDtos != null) {
      jsonGenerator.writeFieldName("localityDtos");
      jsonGenerator.writeStartArray();
      for (LocalitySyncResponse.LocalityDtos element : llocalityDtos) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_LOCALITYSYNCRESPONSE_LOCALITYDTOS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
