/*
 * Converts TDPResponse objects to and from JSON using a streaming parser and generator. parse
 * walks one JSON object key by key and hands each value to parseField. parseField either fills a
 * setter directly, builds a list or child object through a per-type mapper held in a static field,
 * or passes keys it does not handle to the BaseResponseModel mapper. serialize writes the same
 * keys back and leaves out null references. It then lets the parent mapper append its own keys
 * inside the same object before the closing brace.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.CTA;
import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.TipDetailFeedSRO;
import com.valderix.core.object.search.HCorpus;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TDPResponse$$JsonObjectMapper extends JsonMapper<TDPResponse> {
  /**
   * Mapper for the inherited BaseResponseModel fields. parseField falls back to it for unmatched
   * keys, and serialize calls it with writeStartAndEnd false so its keys land inside this object
   * rather than in a new one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * The element and child mappers are looked up once through LoganSquare.mapperFor when the class
   * loads and are reused by every parse and serialize call, so each nested type's mapper must be
   * resolvable at that point.
   */
  private static final JsonMapper<HCorpus> COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HCorpus.class);
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<TDPResponse.UserDto> COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(TDPResponse.UserDto.class);
  private static final JsonMapper<FeedMinSRO> COM_VALDERIX_CORE_OBJECT_FEEDMINSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedMinSRO.class);
  private static final JsonMapper<HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthFeed.class);
  private static final JsonMapper<TipDetailFeedSRO> COM_VALDERIX_CORE_OBJECT_TIPDETAILFEEDSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(TipDetailFeedSRO.class);
  private static final JsonMapper<CTA> COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CTA.class);
  private static final JsonMapper<TDPResponse.SwanResponse> COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_SWANRESPONSE__JSONOBJECTMAPPER = LoganSquare.mapperFor(TDPResponse.SwanResponse.class);

  @Override
  public TDPResponse parse(JsonParser jsonParser) throws IOException {
    TDPResponse instance = new TDPResponse();
    // A parser that has never been advanced has no current token, so stepping once puts it on the
    // opening token; a parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null, a string or an array, yields null.
    // skipChildren consumes an array or object in full so the caller resumes after it, and does
    // nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The loop stops at this object's own END_OBJECT
    // because every nested value is fully consumed before the next nextToken.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so parseField always starts on the value's first token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an object or array value, this skips all of it. When a list loop or
      // nested mapper has already consumed the value, the parser sits on an end token and this
      // call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TDPResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // String fields use getValueAsString(null), so a JSON null or a non-scalar value stores null
    // instead of throwing.
    if ("ctaText".equals(fieldName)) {
      instance.setCtaText(jsonParser.getValueAsString(null));
    } else if ("ctas".equals(fieldName)) {
      // A list is built only from a JSON array: an empty array gives an empty list, while null or
      // any other value sets the list to null, and parse then skips a non-array object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CTA item1;
          // Each element mapper starts on the element's first token and returns null for a JSON
          // null element, which is still added. For example, [{...}, null] gives a two-entry list
          // whose second entry is null.
          item1 = COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setCtas(collection1);
      } else {
        instance.setCtas(null);
      }
    } else if ("deepLink".equals(fieldName)) {
      instance.setDeepLink(jsonParser.getValueAsString(null));
    } else if ("displayText".equals(fieldName)) {
      instance.setDisplayText(jsonParser.getValueAsString(null));
    } else if ("doctorCardType".equals(fieldName)) {
      instance.setDoctorCardType(jsonParser.getValueAsString(null));
    } else if ("hsCards".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeed> collection2 = new ArrayList<HealthFeed>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HealthFeed item2;
          item2 = COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setHsCards(collection2);
      } else {
        instance.setHsCards(null);
      }
    } else if ("keywords".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection3 = new ArrayList<String>();
        // Keyword elements are read as plain strings; a JSON null element becomes a null entry in
        // the list.
        String item3;
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            item3 = jsonParser.getValueAsString(null);
          collection3.add(item3);
        }
        instance.setKeywords(collection3);
      } else {
        instance.setKeywords(null);
      }
    } else if ("keywordsDTO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HCorpus> collection4 = new ArrayList<HCorpus>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCorpus item4;
          item4 = COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.setKeywordsDTO(collection4);
      } else {
        instance.setKeywordsDTO(null);
      }
    } else if ("relatedHT".equals(fieldName)) {
      // relatedHT and relatedQnA share one FeedMinSRO mapper and are parsed identically, differing
      // only in the setter they fill.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedMinSRO> collection5 = new ArrayList<FeedMinSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FeedMinSRO item5;
          item5 = COM_VALDERIX_CORE_OBJECT_FEEDMINSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.setRelatedHT(collection5);
      } else {
        instance.setRelatedHT(null);
      }
    } else if ("relatedQnA".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedMinSRO> collection6 = new ArrayList<FeedMinSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FeedMinSRO item6;
          item6 = COM_VALDERIX_CORE_OBJECT_FEEDMINSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection6.add(item6);
        }
        instance.setRelatedQnA(collection6);
      } else {
        instance.setRelatedQnA(null);
      }
    } else if ("shortUrl".equals(fieldName)) {
      instance.setShortUrl(jsonParser.getValueAsString(null));
    } else if ("showSurvey".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true". It
      // gives false for null and for anything it cannot convert, so such values read the same as
      // an explicit false.
      instance.setShowSurvey(jsonParser.getValueAsBoolean());
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection7 = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SwanConfiguration item7;
          item7 = COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
          collection7.add(item7);
        }
        instance.setSwanConfiguration(collection7);
      } else {
        instance.setSwanConfiguration(null);
      }
    } else if ("swanResponse".equals(fieldName)) {
      // A single nested object. Its mapper returns null when the value is not an object, which
      // sets the field to null.
      instance.setSwanResponse(COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_SWANRESPONSE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("tipDetailFeedSRO".equals(fieldName)) {
      instance.setTipDetailFeedSRO(COM_VALDERIX_CORE_OBJECT_TIPDETAILFEEDSRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("userDTO".equals(fieldName)) {
      // The JSON key is userDTO while the setter is setUserDto; serialize writes the same key, so
      // a round trip keeps the value.
      instance.setUserDto(COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      // Keys not matched above go to the parent mapper, so the base model's keys are filled from
      // the same JSON object in the same loop.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TDPResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the object, as this mapper
    // does when it calls the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings, lists and nested objects are omitted rather than written as JSON null. On a
    // later parse they are therefore absent keys, and their setters are not called.
    if (object.getCtaText() != null) {
      jsonGenerator.writeStringField("ctaText", object.getCtaText());
    }
    List<CTA> lCtas = object.getCtas();
    if (lCtas != null) {
        jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (CTA element : lCtas) {
        // Null elements are skipped, so a list [a, null, b] is written as a two-element array; the
        // list can shrink across a round trip.
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    if (object.getDisplayText() != null) {
      jsonGenerator.writeStringField("displayText", object.getDisplayText());
    }
    if (object.getDoctorCardType() != null) {
      jsonGenerator.writeStringField("doctorCardType", object.getDoctorCardType());
    }
    List<HealthFeed> lHsCards = object.getHsCards();
    if (lHsCards != null) {
        jsonGenerator.writeFieldName("hsCards");
      jsonGenerator.writeStartArray();
      for (HealthFeed element : lHsCards) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<String> lKeywords = object.getKeywords();
    if (lKeywords != null) {
        jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      for (String element : lKeywords) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCorpus> lKeywordsDTO = object.getKeywordsDTO();
    if (lKeywordsDTO != null) {
        jsonGenerator.writeFieldName("keywordsDTO");
      jsonGenerator.writeStartArray();
      for (HCorpus element : lKeywordsDTO) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<FeedMinSRO> lRelatedHT = object.getRelatedHT();
    if (lRelatedHT != null) {
        jsonGenerator.writeFieldName("relatedHT");
      jsonGenerator.writeStartArray();
      for (FeedMinSRO element : lRelatedHT) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_FEEDMINSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<FeedMinSRO> lRelatedQnA = object.getRelatedQnA();
    if (lRelatedQnA != null) {
        jsonGenerator.writeFieldName("relatedQnA");
      jsonGenerator.writeStartArray();
      for (FeedMinSRO element : lRelatedQnA) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_FEEDMINSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getShortUrl() != null) {
      jsonGenerator.writeStringField("shortUrl", object.getShortUrl());
    }
    // showSurvey is a primitive with no null check, so it is always written, false included.
    jsonGenerator.writeBooleanField("showSurvey", object.isShowSurvey());
    List<SwanConfiguration> lSwanConfiguration = object.getSwanConfiguration();
    if (lSwanConfiguration != null) {
        jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : lSwanConfiguration) {
        if (element != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSwanResponse() != null) {
        jsonGenerator.writeFieldName("swanResponse");
      // Nested objects are written with writeStartAndEnd true because the field name just written
      // needs a complete object as its value.
      COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_SWANRESPONSE__JSONOBJECTMAPPER.serialize(object.getSwanResponse(), jsonGenerator, true);
    }
    if (object.getTipDetailFeedSRO() != null) {
        jsonGenerator.writeFieldName("tipDetailFeedSRO");
      COM_VALDERIX_CORE_OBJECT_TIPDETAILFEEDSRO__JSONOBJECTMAPPER.serialize(object.getTipDetailFeedSRO(), jsonGenerator, true);
    }
    if (object.getUserDto() != null) {
        jsonGenerator.writeFieldName("userDTO");
      COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO__JSONOBJECTMAPPER.serialize(object.getUserDto(), jsonGenerator, true);
    }
    // Parent fields are appended last inside this same object. Passing false keeps a second pair
    // of braces from being emitted, and this call must stay before the closing writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    // Closes the object only if this call opened it, keeping the braces balanced with the opening
    // check.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
