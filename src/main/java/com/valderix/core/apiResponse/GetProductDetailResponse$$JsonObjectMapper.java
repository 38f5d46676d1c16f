/*
 * Converts GetProductDetailResponse objects to and from JSON as a LoganSquare JsonMapper, using
 * Jackson's streaming parser and generator. parse walks the top-level object one key at a time and
 * hands each value to parseField. parseField fills the matching field. It passes nested objects
 * and list elements to the per-type mappers held in static fields, and sends any other key to the
 * BaseResponseModel mapper. serialize writes the same keys back, then has the parent mapper add
 * its own fields inside the same object.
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

public final class GetProductDetailResponse$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse> {
  /**
   * This mapper takes every key that parseField does not match and writes the inherited fields.
   * parseField and serialize both use it, so inherited data is read from and written to the same
   * JSON object as this class's fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * The mappers for the nested types are looked up once, when the class loads, and reused on every
   * call. Each parse or serialize call on them handles one JSON object.
   */
  private static final JsonMapper<GetProductDetailResponse.MembershipOfferSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.MembershipOfferSROBean.class);
  private static final JsonMapper<GetProductDetailResponse.PositionDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.PositionDetailsBean.class);
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.class);
  private static final JsonMapper<GetProductDetailResponse.AdditionalproductDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_ADDITIONALPRODUCTDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.AdditionalproductDetailsBean.class);
  private static final JsonMapper<GetProductDetailResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.DataBean.class);
  private static final JsonMapper<GetProductDetailResponse.MfDetail> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MFDETAIL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.MfDetail.class);
  private static final JsonMapper<GetProductDetailResponse.ProductDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.ProductDetailsBean.class);

  @Override
  public GetProductDetailResponse parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse instance = new GetProductDetailResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser that a caller has
    // already positioned, such as a list loop in another mapper, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, a scalar or an array is skipped as a whole and gives null rather than an empty
    // instance. Callers must therefore allow for a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField starts on the value's first token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the opening token of an object or array it did not read,
      // this jumps to the matching end, so the next iteration lands on a key. After a value that
      // was fully read it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A list is built only when the value is a JSON array. A JSON null or any other shape leaves
    // the field null, not empty.
    if ("additionalproductDetails".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.AdditionalproductDetailsBean> collection1 = new ArrayList<GetProductDetailResponse.AdditionalproductDetailsBean>();
        // Each array element goes to the element mapper, which returns null for elements that are
        // not objects.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_ADDITIONALPRODUCTDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.additionalproductDetails = collection1;
      } else {
        instance.additionalproductDetails = null;
      }
    } else if ("alternateProduct".equals(fieldName)) {
      // A JSON null reads as false, and a missing key leaves the default false. Absence and false
      // cannot be told apart afterwards.
      instance.alternateProduct = jsonParser.getValueAsBoolean();
    } else if ("data".equals(fieldName)) {
      // Nested objects are parsed by their own mapper.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("membershipOfferSRO".equals(fieldName)) {
      instance.membershipOfferSROBean = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mfDetails".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.MfDetail> collection2 = new ArrayList<GetProductDetailResponse.MfDetail>();
        // Example: mfDetails [{"k":"a","v":"b"}, null] gives a two-entry list whose second entry
        // is null, because the element mapper returns null for the null token.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MFDETAIL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mfDetails = collection2;
      } else {
        instance.mfDetails = null;
      }
    } else if ("offerExpOrOSSMsg".equals(fieldName)) {
      // Gives null when the value is JSON null or cannot be read as text.
      instance.offerExpOrOSSMsg = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("positionDetails".equals(fieldName)) {
      instance.positionDetails = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("productDetails".equals(fieldName)) {
      instance.productDetails = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("sample".equals(fieldName)) {
      instance.sample = jsonParser.getValueAsBoolean();
    } else if ("sectionSRO".equals(fieldName)) {
      instance.sectionSRO = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys not matched above, including unrecognised ones, go to the parent mapper, which reads
      // from the same parser.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller is already inside an object and only wants the
    // fields added. This method makes such a call itself when it calls the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetProductDetailResponse.AdditionalproductDetailsBean> lslocaladditionalproductDetails = object.additionalproductDetails;
    // Null lists and null nested objects are left out entirely, so parsing the output gives null
    // for them again.
    if (lslocaladditionalproductDetails != null) {
      jsonGenerator.writeFieldName("additionalproductDetails");
      jsonGenerator.writeStartArray();

      for (GetProductDetailResponse.AdditionalproductDetailsBean element : lslocaladditionalproductDetails) {
        // Null elements are dropped. A list [x, null] is written as a one-element array and parses
        // back as a one-entry list.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_ADDITIONALPRODUCTDETAILSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    // Primitive booleans are always written, even when false.
    jsonGenerator.writeBooleanField("alternateProduct", object.alternateProduct);
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.membershipOfferSROBean != null) {
      jsonGenerator.writeFieldName("membershipOfferSRO");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.serialize(object.membershipOfferSROBean, jsonGenerator, true);
    }
    List<GetProductDetailResponse.MfDetail> lslocalmfDetails = object.mfDetails;
    if (lslocalmfDetails != null) {
      jsonGenerator.writeFieldName("mfDetails");
      jsonGenerator.writeStartArray();

      for (GetProductDetailResponse.MfDetail element : lslocalmfDetails) {
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MFDETAIL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }
    String lslocalofferExpOrOSSMsg = object.offerExpOrOSSMsg;
    if (lslocalofferExpOrOSSMsg != null) {
      jsonGenerator.writeStringField("offerExpOrOSSMsg", lslocalofferExpOrOSSMsg);
    }
    String lslocalpageUrl = object.pageUrl;
    if (lslocalpageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", lslocalpageUrl);
    }
    if (object.positionDetails != null) {
      jsonGenerator.writeFieldName("positionDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_POSITIONDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.positionDetails, jsonGenerator, true);
    }
    if (object.productDetails != null) {
      jsonGenerator.writeFieldName("productDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.productDetails, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("sample", object.sample);
    if (object.sectionSRO != null) {
      jsonGenerator.writeFieldName("sectionSRO");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN__JSONOBJECTMAPPER.serialize(object.sectionSRO, jsonGenerator, true);
    }
    // Inherited fields are written last, inside the object opened above. The parent is called with
    // false so that it does not open its own object, and the closing brace has to come after its
    // fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
