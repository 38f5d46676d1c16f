/*
 * Reads and writes the JSON object holding a product-detail section's data, field by field, using
 * Jackson's streaming parser and generator. parse checks that the stream is on an object, then
 * passes each key and its value to parseField, which fills the matching field. Nested values go to
 * shared mappers for the CTA block, each element, each testimonial and the Object-typed fields.
 * serialize writes the same keys back in a fixed order and leaves out null references. The child
 * mappers are static, so they are looked up once when the class loads.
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

public final class GetProductDetailResponse$SectionSROBean$SectionDataBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean> {
  /**
   * Generic mapper for the two fields held as Object, comboPackageDetails and disclaimerText, used
   * for both parsing and writing.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.class);
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_TESTIMONIALSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean.class);
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_CTABLOCKBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean.class);

  /**
   * Returns a new bean filled from the object at the parser's position, or null when that value is
   * not an object, for example a JSON null.
   */
  @Override
  public GetProductDetailResponse.SectionSROBean.SectionDataBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.SectionSROBean.SectionDataBean instance = new GetProductDetailResponse.SectionSROBean.SectionDataBean();
    // A fresh parser has no current token yet, so it is advanced once; a parser inside an
    // enclosing document stays where the caller left it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren steps over a whole array so the caller's stream stays in step, and does nothing
    // for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and fills one field. With
    // {"title":"A","extra":{"x":1}}, title becomes A, while extra matches nothing, so skipChildren
    // moves past its whole object. After a delegate has consumed a nested value, the parser
    // already sits on its end token and skipChildren does nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown names change nothing and leave the parser on the value for parse to skip.
   */
  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean.SectionDataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comboPackageDetails".equals(fieldName)) {
      instance.comboPackageDetails = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("ctaBlock".equals(fieldName)) {
      instance.ctaBlock = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_CTABLOCKBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) gives the text of a string, number or boolean, and null for a JSON
      // null, object or array.
      instance.description = jsonParser.getValueAsString(null);
    } else if ("disclaimerText".equals(fieldName)) {
      instance.disclaimerText = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("elements".equals(fieldName)) {
      // Only an array yields a list, and a JSON null item becomes a null entry because the element
      // mapper returns null for it. Any other value, null included, sets the field to null, and an
      // object value is then skipped by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> collection1 = new ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.elements = collection1;
      } else {
        instance.elements = null;
      }
    } else if ("itemsPerRow".equals(fieldName)) {
      instance.itemsPerRow = jsonParser.getValueAsString(null);
    } else if ("mItemsPerRow".equals(fieldName)) {
      // getValueAsInt converts numeric text and gives 0 for values it cannot convert, such as
      // null.
      instance.mItemsPerRow = jsonParser.getValueAsInt();
    } else if ("testimonials".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> collection1 = new ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_TESTIMONIALSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.testimonials = collection1;
      } else {
        instance.testimonials = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  /**
   * When writeStartAndEnd is false only the fields are written, and the caller must open and close
   * the enclosing object.
   */
  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean.SectionDataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out rather than written as JSON null.
    if (object.comboPackageDetails != null) {
      jsonGenerator.writeFieldName("comboPackageDetails");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.comboPackageDetails, jsonGenerator, true);
    }
    if (object.ctaBlock != null) {
      jsonGenerator.writeFieldName("ctaBlock");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_CTABLOCKBEAN__JSONOBJECTMAPPER.serialize(object.ctaBlock, jsonGenerator, true);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.disclaimerText != null) {
      jsonGenerator.writeFieldName("disclaimerText");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.disclaimerText, jsonGenerator, true);
    }
    // Null items are skipped, so a list parsed from [null, {}] is written as a one-item array; an
    // empty list is still written as [].
    List<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> lElements = object.elements;
    if (lElements != null) {
      jsonGenerator.writeFieldName("elements");
      jsonGenerator.writeStartArray();
      for (GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean element : lElements) {
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.itemsPerRow != null) {
      jsonGenerator.writeStringField("itemsPerRow", object.itemsPerRow);
    }
    // The int is written on every call, even when it is 0.
    jsonGenerator.writeNumberField("mItemsPerRow", object.mItemsPerRow);
    List<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> lTestimonials = object.testimonials;
    if (lTestimonials != null) {
      jsonGenerator.writeFieldName("testimonials");
      jsonGenerator.writeStartArray();
      for (GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean element : lTestimonials) {
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_TESTIMONIALSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
