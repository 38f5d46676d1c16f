/*
 * Reads and writes the top-level RBSSResponse JSON object with Jackson's streaming parser and
 * generator, passing each nested object or list element to the mapper LoganSquare returns for its
 * type. parse walks the object's fields in order and hands each name and value to parseField,
 * which fills the matching field or, for any other name, defers to the BaseResponseModel mapper.
 * serialize writes this class's fields, then lets the base mapper add its fields into the same
 * open object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RBSSResponse$$JsonObjectMapper extends JsonMapper<RBSSResponse> {
  /**
   * Its parseField and serialize (called with writeStartAndEnd false) cover the fields inherited
   * from BaseResponseModel, so they share this object rather than forming a nested one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SwanConfiguration> SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<RBSSResponse.WrenLocation> WRENLOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.WrenLocation.class);
  private static final JsonMapper<RBSSResponse.DataBean> DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.DataBean.class);
  private static final JsonMapper<RBSSResponse.LegendsBean> LEGENDSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.LegendsBean.class);
  private static final JsonMapper<RBSSResponse.ReadingsBean> READINGSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.ReadingsBean.class);

  @Override
  public RBSSResponse parse(JsonParser jsonParser) throws IOException {
    RBSSResponse instance = new RBSSResponse();
    // A fresh parser has no current token yet, so step onto the first one; when a parent mapper
    // calls in, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including a JSON null or an array, yields null; skipChildren leaves
    // the parser on the closing token of an array or object so the caller's next token follows
    // this value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the extra nextToken moves onto the value so
    // parseField sees the value, not the name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an unread START_OBJECT or START_ARRAY (an unknown field, or a value of
      // the wrong shape), this skips to its matching end; after a child mapper has consumed the
      // value the parser is already on END_OBJECT and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RBSSResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("legends".equals(fieldName)) {
      instance.legendsBean = LEGENDSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    } else if ("readings".equals(fieldName)) {
      // Only a JSON array builds a list: null or any other value gives null, [] gives an empty
      // list, and an element that is not an object is stored as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RBSSResponse.ReadingsBean> readingsList = new ArrayList<RBSSResponse.ReadingsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          readingsList.add(READINGSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.readings = readingsList;
      } else {
        instance.readings = null;
      }
    } else if ("showDoctorInfo".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unconvertible values, and a number converts as
      // non-zero, so 1 reads as true.
      instance.showDoctorInfo = jsonParser.getValueAsBoolean();
    } else if ("swanConfigDTOs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> swanConfigList = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          swanConfigList.add(SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.swanConfigDTOs = swanConfigList;
      } else {
        instance.swanConfigDTOs = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("wrenLocation".equals(fieldName)) {
      instance.wrenLocation = WRENLOCATION__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RBSSResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.legendsBean != null) {
      jsonGenerator.writeFieldName("legends");
      LEGENDSBEAN__JSONOBJECTMAPPER.serialize(object.legendsBean, jsonGenerator, true);
    }
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    List<RBSSResponse.ReadingsBean> readings = object.readings;
    if (readings != null) {
      jsonGenerator.writeFieldName("readings");
      jsonGenerator.writeStartArray();
      for (RBSSResponse.ReadingsBean reading : readings) {
        // Null entries are dropped, so a list holding [a, null, b] is written as a two-element
        // array.
        if (reading != null) {
          READINGSBEAN__JSONOBJECTMAPPER.serialize(reading, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // A primitive has no null, so showDoctorInfo is always written, as false when never set.
    jsonGenerator.writeBooleanField("showDoctorInfo", object.showDoctorInfo);
    List<SwanConfiguration> swanConfigDTOs = object.swanConfigDTOs;
    if (swanConfigDTOs != null) {
      jsonGenerator.writeFieldName("swanConfigDTOs");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration swanConfig : swanConfigDTOs) {
        if (swanConfig != null) {
          SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(swanConfig, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.wrenLocation != null) {
      jsonGenerator.writeFieldName("wrenLocation");
      WRENLOCATION__JSONOBJECTMAPPER.serialize(object.wrenLocation, jsonGenerator, true);
    }
    // The base fields are written inside this object before it is closed, so they follow this
    // class's fields in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
