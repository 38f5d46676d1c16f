/*
 * Converts RBSSLocationSearchResponse to and from JSON. parse walks the object's keys. parseField
 * turns "data" into a DataBean and "places" into a list, decoding each element with the PlacesBean
 * mapper, and passes every other key to the BaseResponseModel mapper. serialize writes data and
 * the places array when they are not null, then lets the parent mapper add its fields inside the
 * same braces.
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

public final class RBSSLocationSearchResponse$$JsonObjectMapper extends JsonMapper<RBSSLocationSearchResponse> {
  /**
   * Shared for keys this class does not declare and for inherited fields on write. It is called
   * with writeStartAndEnd false so it adds no braces of its own.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<RBSSLocationSearchResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSLocationSearchResponse.DataBean.class);
  /**
   * Decodes and encodes one element of the places array at a time.
   */
  private static final JsonMapper<RBSSLocationSearchResponse.PlacesBean> COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_PLACESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSLocationSearchResponse.PlacesBean.class);

  @Override
  public RBSSLocationSearchResponse parse(JsonParser jsonParser) throws IOException {
    RBSSLocationSearchResponse instance = new RBSSLocationSearchResponse();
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
  public void parseField(RBSSLocationSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("places".equals(fieldName)) {
      // Only an array fills the list. Any other value, including JSON null or a single object,
      // sets places to null, and the outer skipChildren then consumes an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RBSSLocationSearchResponse.PlacesBean> collection0 = new ArrayList<RBSSLocationSearchResponse.PlacesBean>();
        // Each nextToken moves onto an element's first token, so the PlacesBean mapper starts on
        // START_OBJECT. A null or non-object element parses to null and is still added, so [{...},
        // null] gives a list of size 2 with a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          RBSSLocationSearchResponse.PlacesBean item0 = COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_PLACESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection0.add(item0);
        }
        instance.places = collection0;
      } else {
        instance.places = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RBSSLocationSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    List<RBSSLocationSearchResponse.PlacesBean> lista = object.places;
    if (lista != null) {
      jsonGenerator.writeFieldName("places");
      // An empty list writes "places":[], while a null list leaves the key out.
      jsonGenerator.writeStartArray();

      for (RBSSLocationSearchResponse.PlacesBean listItem0 : lista) {
        // Null entries are skipped, so a parsed list such as [a, null, b] is written back with
        // only two elements.
        if (listItem0 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_RBSSLOCATIONSEARCHRESPONSE_PLACESBEAN__JSONOBJECTMAPPER.serialize(listItem0, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Runs after the class's own fields and before the closing brace, so the parent's fields share
    // this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
