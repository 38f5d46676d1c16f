/*
 * Reads and writes HealthFeed objects as JSON through LoganSquare's JsonMapper contract, on top of
 * Jackson's streaming parser and generator. parse walks the object's fields and passes each value
 * to parseField. parseField handles HealthFeed's own keys and hands every other key to the mapper
 * of the superclass FeedMinSRO. serialize writes HealthFeed's keys in sorted order, then lets the
 * parent mapper add its fields inside the same JSON object. Nested person, clinicInfo and CTA
 * values go to their own mappers, and "stories" recurses into this type through one more static
 * mapper.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HealthFeed$$JsonObjectMapper extends JsonMapper<HealthFeed> {
  /**
   * Superclass mapper: it receives every key not matched here and writes the inherited fields.
   */
  private static final JsonMapper<FeedMinSRO> parentObjectMapper = LoganSquare.mapperFor(FeedMinSRO.class);
  private static final JsonMapper<ClinicInfoSRO> COM_VALDERIX_CORE_OBJECT_CLINICINFOSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicInfoSRO.class);
  /**
   * Mapper for this same type, used for the "stories" list so each story carries its inherited
   * fields too.
   */
  private static final JsonMapper<HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthFeed.class);
  private static final JsonMapper<CTA> COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CTA.class);
  private static final JsonMapper<PersonSRO> COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PersonSRO.class);

  @Override 
  public HealthFeed parse(JsonParser jsonParser) throws IOException {
    // Created before the token check and discarded if the input is not an object.
    HealthFeed instance = new HealthFeed();
    // An unread parser has no current token, so one step reaches the first token. A parser already
    // on a value, as for an element of "stories", is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null rather than an empty HealthFeed, and an array is skipped
    // whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField and the parent mapper both start on
      // the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that nothing consumed. After a nested parse or array loop
      // the parser already sits on the closing token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(HealthFeed instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alreadyRated".equals(fieldName)) {
      // getValueAsBoolean() gives false for JSON null and for values it cannot read as a boolean,
      // so null and an explicit false end up the same.
      instance.setAlreadyRated(jsonParser.getValueAsBoolean());
    } else if ("bookMarked".equals(fieldName)) {
      instance.setBookMarked(jsonParser.getValueAsBoolean());
    } else if ("carousel".equals(fieldName)) {
      instance.setCarousel(jsonParser.getValueAsBoolean());
    } else if ("clinicInfo".equals(fieldName)) {
      // The nested mapper returns null for anything but an object, so "clinicInfo": null leaves
      // the field null.
      instance.setClinicInfo(COM_VALDERIX_CORE_OBJECT_CLINICINFOSRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("ctas".equals(fieldName)) {
      // An empty array gives an empty list, and any other value gives null. An element that is not
      // an object is stored as null. "footerCtas" and "headerCtas" below follow the same steps.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCtas(collection1);
      } else {
        instance.setCtas(null);
      }
    } else if ("currencyType".equals(fieldName)) {
      instance.setCurrencyType(jsonParser.getValueAsString(null));
    } else if ("deepLink".equals(fieldName)) {
      instance.setDeepLink(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("footerCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFooterCtas(collection1);
      } else {
        instance.setFooterCtas(null);
      }
    } else if ("headerCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setHeaderCtas(collection1);
      } else {
        instance.setHeaderCtas(null);
      }
    } else if ("mrp".equals(fieldName)) {
      // A JSON number here is kept as its text, so 12.5 becomes "12.5". A JSON null gives null.
      instance.setMrp(jsonParser.getValueAsString(null));
    } else if ("parentCode".equals(fieldName)) {
      instance.setParentCode(jsonParser.getValueAsString(null));
    } else if ("person".equals(fieldName)) {
      instance.setPerson(COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("postedOn".equals(fieldName)) {
      instance.setPostedOn(jsonParser.getValueAsString(null));
    } else if ("promo".equals(fieldName)) {
      instance.setPromo(jsonParser.getValueAsString(null));
    } else if ("publicUrl".equals(fieldName)) {
      instance.setPublicUrl(jsonParser.getValueAsString(null));
    } else if ("sellingPrice".equals(fieldName)) {
      instance.setSellingPrice(jsonParser.getValueAsString(null));
    } else if ("stories".equals(fieldName)) {
      // Each story is a full HealthFeed parsed by this same mapper, inherited fields included, so
      // stories can nest.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeed> collection1 = new ArrayList<HealthFeed>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setStories(collection1);
      } else {
        instance.setStories(null);
      }
    } else if ("supportText".equals(fieldName)) {
      instance.setSupportText(jsonParser.getValueAsString(null));
    } else if ("tag".equals(fieldName)) {
      instance.setTag(jsonParser.getValueAsString(null));
    } else if ("thanked".equals(fieldName)) {
      instance.setThanked(jsonParser.getValueAsBoolean());
    } else if ("thanks".equals(fieldName)) {
      // getValueAsInt() gives 0 for JSON null or for text it cannot read as a number. A fractional
      // value is truncated, so 4.9 becomes 4.
      instance.setThanks(jsonParser.getValueAsInt());
    } else if ("viewMore".equals(fieldName)) {
      instance.setViewMore(jsonParser.getValueAsBoolean());
    } else if ("views".equals(fieldName)) {
      instance.setViews(jsonParser.getValueAsInt());
    } else {
      // Every key not matched above, whether the parent knows it or not, is handed to the parent
      // mapper with the parser still on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override 
  public void serialize(HealthFeed object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Booleans and ints are always written, even at false or 0. Unlike the nullable fields, they
    // never drop out of the output.
    jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
    jsonGenerator.writeBooleanField("bookMarked", object.isBookMarked());
    jsonGenerator.writeBooleanField("carousel", object.isCarousel());
    // The nested object is written with its own braces under the field name just written.
    if (object.getClinicInfo() != null) {
      jsonGenerator.writeFieldName("clinicInfo");
      COM_VALDERIX_CORE_OBJECT_CLINICINFOSRO__JSONOBJECTMAPPER.serialize(object.getClinicInfo(), jsonGenerator, true);
    }
    // A null list is omitted and null elements are skipped. An empty list is written as [].
    List<CTA> lslist1 = object.getCtas();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (CTA lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCurrencyType() != null) {
      jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
    }
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    List<CTA> lslist2 = object.getFooterCtas();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("footerCtas");
      jsonGenerator.writeStartArray();
      for (CTA lslistItem2 : lslist2) {
        if (lslistItem2 != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CTA> lslist3 = object.getHeaderCtas();
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("headerCtas");
      jsonGenerator.writeStartArray();
      for (CTA lslistItem3 : lslist3) {
        if (lslistItem3 != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(lslistItem3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMrp() != null) {
      jsonGenerator.writeStringField("mrp", object.getMrp());
    }
    if (object.getParentCode() != null) {
      jsonGenerator.writeStringField("parentCode", object.getParentCode());
    }
    if (object.getPerson() != null) {
      jsonGenerator.writeFieldName("person");
      COM_VALDERIX_CORE_OBJECT_PERSONSRO__JSONOBJECTMAPPER.serialize(object.getPerson(), jsonGenerator, true);
    }
    if (object.getPostedOn() != null) {
      jsonGenerator.writeStringField("postedOn", object.getPostedOn());
    }
    if (object.getPromo() != null) {
      jsonGenerator.writeStringField("promo", object.getPromo());
    }
    if (object.getPublicUrl() != null) {
      jsonGenerator.writeStringField("publicUrl", object.getPublicUrl());
    }
    if (object.getSellingPrice() != null) {
      jsonGenerator.writeStringField("sellingPrice", object.getSellingPrice());
    }
    // Each story is written by this mapper in full, including its parent fields.
    List<HealthFeed> lslist4 = object.getStories();
    if (lslist4 != null) {
      jsonGenerator.writeFieldName("stories");
      jsonGenerator.writeStartArray();
      for (HealthFeed lslistItem4 : lslist4) {
        if (lslistItem4 != null) {
          COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(lslistItem4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getSupportText() != null) {
      jsonGenerator.writeStringField("supportText", object.getSupportText());
    }
    if (object.getTag() != null) {
      jsonGenerator.writeStringField("tag", object.getTag());
    }
    jsonGenerator.writeBooleanField("thanked", object.isThanked());
    jsonGenerator.writeNumberField("thanks", object.getThanks());
    jsonGenerator.writeBooleanField("viewMore", object.isViewMore());
    jsonGenerator.writeNumberField("views", object.getViews());
    // Parent fields come last and are written with false, so they land inside this object before
    // writeEndObject closes it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
