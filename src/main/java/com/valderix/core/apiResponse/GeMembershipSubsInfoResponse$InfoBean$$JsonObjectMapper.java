/*
 * Converts InfoBean between JSON and objects. parse reads one object, and parseField fills the
 * title, logo and option text directly and builds nested beans and lists through the five shared
 * element mappers. There is no parent mapper here, so unknown names are ignored and their values
 * skipped by parse. serialize writes each present field in the same order parseField checks them,
 * calling the element mappers with writeStartAndEnd true for every nested bean. The testimonials
 * list goes through the bean's getter and setter instead of the field, because that field is
 * private and the setter refuses null.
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

public final class GeMembershipSubsInfoResponse$InfoBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean> {
  /**
   * Used both for the single benefits object and for every element of extraBenefits, since both
   * carry the BenefitsBeanX shape.
   */
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.Testimonial> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_TESTIMONIAL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.Testimonial.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.OptionsBean.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.FaqsBean.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_HEADERCONTENTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean.class);

  /**
   * Same pattern as each bean mapper: a missing current token is advanced past, and a non-object
   * value such as null yields null after it is skipped. Each field value is handed to parseField
   * and then skipped by skipChildren if it is still unread.
   */
  @Override
  public GeMembershipSubsInfoResponse.InfoBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean instance = new GeMembershipSubsInfoResponse.InfoBean();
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A non-object value here, such as null or a string, makes the BenefitsBeanX mapper return
    // null, so benefits becomes null.
    if ("benefits".equals(fieldName)) {
      instance.benefits = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("extraBenefits".equals(fieldName)) {
      // A JSON array builds a fresh list in element order, and any other value, null included,
      // sets extraBenefits to null. Elements that are not objects are added as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.extraBenefits = collection1;
      } else {
        instance.extraBenefits = null;
      }
    } else if ("faqs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.FaqsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.faqs = collection1;
      } else {
        instance.faqs = null;
      }
    } else if ("headerContent".equals(fieldName)) {
      // headerContent follows the same array rule; an empty array [] gives an empty list rather
      // than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_HEADERCONTENTBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.headerContent = collection1;
      } else {
        instance.headerContent = null;
      }
    } else if ("logoUrl".equals(fieldName)) {
      // logoUrl, optionTitle and title use getValueAsString(null), so a numeric value is kept as
      // its text and JSON null gives null.
      instance.logoUrl = jsonParser.getValueAsString(null);
    } else if ("optionTitle".equals(fieldName)) {
      instance.optionTitle = jsonParser.getValueAsString(null);
    } else if ("options".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.options = collection1;
      } else {
        instance.options = null;
      }
    } else if ("testimonials".equals(fieldName)) {
      // Unlike the other lists, a non-array value cannot clear testimonials. setTestimonials
      // ignores null, so the field keeps the empty list it started with, or the list from an
      // earlier testimonials key in the same object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<GeMembershipSubsInfoResponse.InfoBean.Testimonial> lslocalTestimonialsCollection = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.Testimonial>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GeMembershipSubsInfoResponse.InfoBean.Testimonial item;
          item = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_TESTIMONIAL__JSONOBJECTMAPPER.parse(jsonParser);
          lslocalTestimonialsCollection.add(item);
        }
        instance.setTestimonials(lslocalTestimonialsCollection);
      } else {
        // The cast only types the null argument. setTestimonials returns at once for null, so this
        // branch leaves testimonials as it was.
        instance.setTestimonials((List<GeMembershipSubsInfoResponse.InfoBean.Testimonial>) null);
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Fields are written in the order parseField checks them, and null references are left out. Each
   * nested bean is written as its own object because its element mapper is called with
   * writeStartAndEnd true.
   */
  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.benefits != null) {
      jsonGenerator.writeFieldName("benefits");
      COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX__JSONOBJECTMAPPER.serialize(object.benefits, jsonGenerator, true);
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX> lslocalExtraBenefits = object.extraBenefits;
    if (lslocalExtraBenefits != null) {
      jsonGenerator.writeFieldName("extraBenefits");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX extraBenefit : lslocalExtraBenefits) {
        // Null entries are skipped, so a parsed list such as [null, {...}] is written back with
        // one element.
        if (extraBenefit != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX__JSONOBJECTMAPPER.serialize(extraBenefit, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> lslocalFaqs = object.faqs;
    if (lslocalFaqs != null) {
      jsonGenerator.writeFieldName("faqs");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.FaqsBean faq : lslocalFaqs) {
        if (faq != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER.serialize(faq, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> lslocalHeaderContent = object.headerContent;
    if (lslocalHeaderContent != null) {
      jsonGenerator.writeFieldName("headerContent");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean header : lslocalHeaderContent) {
        if (header != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_HEADERCONTENTBEAN__JSONOBJECTMAPPER.serialize(header, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lslocalLogoUrl = object.logoUrl;
    if (lslocalLogoUrl != null) {
      jsonGenerator.writeStringField("logoUrl", lslocalLogoUrl);
    }

    String lslocalOptionTitle = object.optionTitle;
    if (lslocalOptionTitle != null) {
      jsonGenerator.writeStringField("optionTitle", lslocalOptionTitle);
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> lslocalOptions = object.options;
    if (lslocalOptions != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.OptionsBean option : lslocalOptions) {
        if (option != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER.serialize(option, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // testimonials starts as an empty list and setTestimonials refuses null, so for these beans
    // the getter does not return null. The key is therefore always written, as [] when the list is
    // empty.
    java.util.List<GeMembershipSubsInfoResponse.InfoBean.Testimonial> lslocalTestimonials = object.getTestimonials();
    if (lslocalTestimonials != null) {
      jsonGenerator.writeFieldName("testimonials");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.Testimonial testimonial : lslocalTestimonials) {
        if (testimonial != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_TESTIMONIAL__JSONOBJECTMAPPER.serialize(testimonial, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lslocalTitle = object.title;
    if (lslocalTitle != null) {
      jsonGenerator.writeStringField("title", lslocalTitle);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
