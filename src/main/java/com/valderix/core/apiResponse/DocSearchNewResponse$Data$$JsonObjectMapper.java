/*
 * Maps DocSearchNewResponse.Data to and from JSON: a label string, two lists of DoctorSearchSRO, a
 * SearchFacet and an int count. parse drives the field loop, and parseField dispatches by key,
 * handing each list element and the facet to their own mappers. Keys it does not know are dropped.
 * serialize writes the same keys and omits null references, while nested objects get their own
 * braces.
 */
package com.valderix.core.apiResponse;

import com.valderix.core.object.DoctorSearchSRO;

import java.util.List;

public final class DocSearchNewResponse$Data$$JsonObjectMapper extends com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.DocSearchNewResponse.Data> {
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.object.DoctorSearchSRO> COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.core.object.DoctorSearchSRO.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.object.SearchFacet> COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.core.object.SearchFacet.class);

  public com.valderix.core.apiResponse.DocSearchNewResponse.Data parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.valderix.core.apiResponse.DocSearchNewResponse.Data instance = new com.valderix.core.apiResponse.DocSearchNewResponse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * There is no else branch, so unknown keys are ignored here, and the parse loop's skipChildren
   * discards whatever they contain.
   */
  public void parseField(com.valderix.core.apiResponse.DocSearchNewResponse.Data instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("displayLocName".equals(fieldName)) {
      // Jackson returns the text of a string or other scalar, and the null default for a JSON
      // null, object or array.
      instance.setDisplayLocName(jsonParser.getValueAsString(null));
    } else if ("doctorSearchSROs".equals(fieldName)) {
      // A value that is not an array, such as null or a single object, sets the list to null
      // rather than wrapping the value.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<com.valderix.core.object.DoctorSearchSRO> doctorSearchSROs = new java.util.ArrayList<com.valderix.core.object.DoctorSearchSRO>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          // Each element is parsed in place. A JSON null element makes the nested parse return
          // null, and that null is still added, so [{...}, null] gives a list of two.
          com.valderix.core.object.DoctorSearchSRO sro = COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.parse(jsonParser);
          doctorSearchSROs.add(sro);
        }
        instance.setDoctorSearchSROs(doctorSearchSROs);
      } else {
        instance.setDoctorSearchSROs(null);
      }
    } else if ("facetDTO".equals(fieldName)) {
      instance.setFacetDTO(COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("listingDoctorSearchSROs".equals(fieldName)) {
      // This list follows the same rules as doctorSearchSROs: a non-array value sets it to null,
      // and null elements are kept.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<com.valderix.core.object.DoctorSearchSRO> listingDoctorSearchSROs = new java.util.ArrayList<com.valderix.core.object.DoctorSearchSRO>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          com.valderix.core.object.DoctorSearchSRO sro = COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.parse(jsonParser);
          listingDoctorSearchSROs.add(sro);
        }
        instance.setListingDoctorSearchSROs(listingDoctorSearchSROs);
      } else {
        instance.setListingDoctorSearchSROs(null);
      }
    } else if ("pTypeCount".equals(fieldName)) {
      // A value that cannot be read as an int gives 0, the same as an absent key, because the
      // field is a primitive.
      instance.setPTypeCount(jsonParser.getValueAsInt());
    }
  }

  public void serialize(com.valderix.core.apiResponse.DocSearchNewResponse.Data object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely, so parsing the output leaves them null again.
    if (object.getDisplayLocName() != null) {
      jsonGenerator.writeStringField("displayLocName", object.getDisplayLocName());
    }
    List<DoctorSearchSRO> doctorSearchSROs = object.getDoctorSearchSROs();
    // An empty list still writes "doctorSearchSROs": [], which parses back as an empty list and
    // not as null.
    if (doctorSearchSROs != null) {
       {
        jsonGenerator.writeFieldName("doctorSearchSROs");
        jsonGenerator.writeStartArray();
        for(DoctorSearchSRO sro : doctorSearchSROs) {
          // Null elements are dropped here, so the two-element list from the parse example
          // serializes with one element.
          if (sro != null) {
            COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.serialize(sro, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    if (object.getFacetDTO() != null) {
      jsonGenerator.writeFieldName("facetDTO");
      COM_VALDERIX_CORE_OBJECT_SEARCHFACET__JSONOBJECTMAPPER.serialize(object.getFacetDTO(), jsonGenerator, true);
    }
    List<DoctorSearchSRO> listingDoctorSearchSROs = object.getListingDoctorSearchSROs();
    if (listingDoctorSearchSROs != null) {
       {
        jsonGenerator.writeFieldName("listingDoctorSearchSROs");
        jsonGenerator.writeStartArray();
        for(DoctorSearchSRO sro : listingDoctorSearchSROs) {
          if (sro != null) {
            COM_VALDERIX_CORE_OBJECT_DOCTORSEARCHSRO__JSONOBJECTMAPPER.serialize(sro, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // The primitive is always written, including 0 when the key never arrived.
    jsonGenerator.writeNumberField("pTypeCount", object.getPTypeCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
