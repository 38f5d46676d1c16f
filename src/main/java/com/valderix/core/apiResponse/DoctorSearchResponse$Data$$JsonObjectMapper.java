/*
 * Maps DoctorSearchResponse.Data to and from JSON with a fixed switch on field names. parse reads
 * one object and sends each field to parseField. The label and the count are read directly, the
 * facet goes through the SearchFacet mapper, and the three arrays are built element by element
 * with the DoctorSearchSRO or SwanConfiguration mappers. There is no parent mapper, so names that
 * are not listed are ignored and parse skips their values. serialize writes the fields back in a
 * fixed order and leaves out null references, but it always writes the count.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.object.SearchFacet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorSearchResponse$Data$$JsonObjectMapper extends JsonMapper<DoctorSearchResponse.Data> {
  /**
   * Mappers for the nested types are looked up once and shared by every parse and serialize call.
   */
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<DoctorSearchSRO> COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorSearchSRO.class);
  private static final JsonMapper<SearchFacet> COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchFacet.class);

  @Override
  public DoctorSearchResponse.Data parse(JsonParser jsonParser) throws IOException {
    DoctorSearchResponse.Data instance = new DoctorSearchResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends on this object's own END_OBJECT because each field's value is fully read or
    // skipped before the next nextToken call.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorSearchResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayLocName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value, and the
      // text form of a number or boolean, so 12 becomes "12".
      instance.setDisplayLocName(jsonParser.getValueAsString(null));
    } else if ("doctorSearchSROs".equals(fieldName)) {
      // Only a real array produces a list. A JSON null or any other value sets the field to null,
      // and parse then skips an object value that was not read.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorSearchSRO> list = new ArrayList<DoctorSearchSRO>();
        // Each element mapper leaves the parser on that element's closing token, so nextToken
        // reaches the next element or END_ARRAY. An element that is not an object, such as null,
        // is added as null, so [null, {}] gives a two-item list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDoctorSearchSROs(list);
      } else {
        instance.setDoctorSearchSROs(null);
      }
    } else if ("facetDTO".equals(fieldName)) {
      // A null or non-object value makes the SearchFacet mapper return null, which clears the
      // facet.
      instance.setFacetDTO(COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("listingDoctorSearchSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorSearchSRO> list = new ArrayList<DoctorSearchSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setListingDoctorSearchSROs(list);
      } else {
        instance.setListingDoctorSearchSROs(null);
      }
    } else if ("pTypeCount".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "3" into 3, and gives 0 for null or for
      // values it cannot convert.
      instance.setPTypeCount(jsonParser.getValueAsInt());
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> list = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSwanConfiguration(list);
      } else {
        instance.setSwanConfiguration(null);
      }
    }
  }

  @Override
  public void serialize(DoctorSearchResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getDisplayLocName() != null) {
      jsonGenerator.writeStringField("displayLocName", object.getDisplayLocName());
    }

    List<DoctorSearchSRO> lslistDoctorSearchSROs = object.getDoctorSearchSROs();
    if (lslistDoctorSearchSROs != null) {
      jsonGenerator.writeFieldName("doctorSearchSROs");
      jsonGenerator.writeStartArray();

      for (DoctorSearchSRO lslistDoctorSearchSROsElement : lslistDoctorSearchSROs) {
        // Null elements are dropped here, so a list read from [null, {}] is written back with one
        // element.
        if (lslistDoctorSearchSROsElement != null) {
          COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.serialize(lslistDoctorSearchSROsElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getFacetDTO() != null) {
      jsonGenerator.writeFieldName("facetDTO");
      COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER.serialize(object.getFacetDTO(), jsonGenerator, true);
    }

    List<DoctorSearchSRO> lslistListingDoctorSearchSROs = object.getListingDoctorSearchSROs();
    if (lslistListingDoctorSearchSROs != null) {
      jsonGenerator.writeFieldName("listingDoctorSearchSROs");
      jsonGenerator.writeStartArray();

      for (DoctorSearchSRO lslistListingDoctorSearchSROsElement : lslistListingDoctorSearchSROs) {
        if (lslistListingDoctorSearchSROsElement != null) {
          COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.serialize(lslistListingDoctorSearchSROsElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // The field is a primitive int, so it is written every time, and a count that was never set
    // goes out as 0.
    jsonGenerator.writeNumberField("pTypeCount", object.getPTypeCount());

    List<SwanConfiguration> lswanConfiguration = object.getSwanConfiguration();
    if (lswanConfiguration != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();

      for (SwanConfiguration lswanConfigurationElement : lswanConfiguration) {
        if (lswanConfigurationElement != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(lswanConfigurationElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
