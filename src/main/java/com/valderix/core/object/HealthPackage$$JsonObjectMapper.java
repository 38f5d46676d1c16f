/*
 * Converts HealthPackage to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks one JSON object token by token and hands each key
 * to parseField, which picks the matching setter by exact key string and ignores unknown keys.
 * serialize writes the fields back, always emitting numbers and booleans but skipping null
 * strings, lists and the nested profile. Nested media, topic and doctor profile values go to the
 * mappers held in static fields, so the key strings here must stay in step with the @JsonField
 * names on HealthPackage.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**Mapping JSON to Health package object.
 *
 */
public final class HealthPackage$$JsonObjectMapper extends JsonMapper<HealthPackage> {
  /**
   * Mappers for the nested types are looked up once when the class loads and shared by every parse
   * and serialize call.
   */
  private static final JsonMapper<MediaSRO> mediaSROMapper = LoganSquare.mapperFor(MediaSRO.class);
  private static final JsonMapper<TopicSRO> topicSROMapper = LoganSquare.mapperFor(TopicSRO.class);
  private static final JsonMapper<MinDoctorProfileSRO> minDoctorProfileSROMapper = LoganSquare.mapperFor(MinDoctorProfileSRO.class);

  public HealthPackage parse(JsonParser jsonParser) throws IOException {
    HealthPackage object = new HealthPackage();
    // A fresh parser has no current token yet, so it is advanced once; when called on a value
    // already under the cursor, such as an array element, the token is left as is.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // Anything other than an object, for example a JSON null or a number, is skipped and yields
    // null instead of an empty HealthPackage.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField consume it; the loop ends at
    // the object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If parseField left an object or array value unread, as for an unknown key, this skips past
      // it so the next nextToken lands on the following key; after a scalar or an end token it
      // does nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  /**
   * Keys are matched case-sensitively, and a key matching none leaves the object unchanged.
   * Jackson's getValueAs calls coerce where they can and otherwise fall back to 0, false or the
   * given null default, so a JSON null for price sets it to 0.
   */
  public void parseField(HealthPackage object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("audioConsultCount".equals(fieldName)) {
      object.setAudioConsultCount(jsonParser.getValueAsInt());
    } else if ("audioVideoDuration".equals(fieldName)) {
      object.setAudioVideoDuration(jsonParser.getValueAsInt());
    } else if ("code".equals(fieldName)) {
      object.setCode(jsonParser.getValueAsString(null));
    } else if ("currencyType".equals(fieldName)) {
      object.setCurrencyType(jsonParser.getValueAsString(null));
    } else if ("description".equals(fieldName)) {
      object.setDescription(jsonParser.getValueAsString(null));
    } else if ("valderixChargesPerc".equals(fieldName)) {
      object.setValderixChargesPerc(jsonParser.getValueAsDouble());
    } else if ("mediaSROs".equals(fieldName)) {
      // Only a real array builds a list; any other value, including JSON null, stores null and
      // replaces the empty list HealthPackage starts with.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> collection = new ArrayList<MediaSRO>();
        // nextToken moves onto each element's first token before it is parsed; the loop stops at
        // the closing bracket, which stays the current token.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(mediaSROMapper.parse(jsonParser));
        }
        object.setMediaSROs(collection);
      } else {
        object.setMediaSROs(null);
      }
    } else if ("medicalTestDetail".equals(fieldName)) {
      object.setMedicalTestDetail(jsonParser.getValueAsString(null));
    } else if ("medicineDetail".equals(fieldName)) {
      object.setMedicineDetail(jsonParser.getValueAsString(null));
    } else if ("medicineIncluded".equals(fieldName)) {
      object.setMedicineIncluded(jsonParser.getValueAsBoolean());
    } else if ("mrp".equals(fieldName)) {
      object.setMrp(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      object.setName(jsonParser.getValueAsString(null));
    } else if ("paymentUrl".equals(fieldName)) {
      object.setPaymentUrl(jsonParser.getValueAsString(null));
    } else if ("price".equals(fieldName)) {
      object.setPrice(jsonParser.getValueAsInt());
    } else if ("profileSRO".equals(fieldName)) {
      object.setProfileSRO(minDoctorProfileSROMapper.parse(jsonParser));
    } else if ("scheduleEnabled".equals(fieldName)) {
      object.setScheduleEnabled(jsonParser.getValueAsBoolean());
    } else if ("textConsultCount".equals(fieldName)) {
      object.setTextConsultCount(jsonParser.getValueAsInt());
    } else if ("textConsultValidityDays".equals(fieldName)) {
      object.setTextConsultValidityDays(jsonParser.getValueAsInt());
    } else if ("topicSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<TopicSRO> collection = new ArrayList<TopicSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(topicSROMapper.parse(jsonParser));
        }
        object.setTopicSROs(collection);
      } else {
        object.setTopicSROs(null);
      }
    } else if ("type".equals(fieldName)) {
      object.setType(jsonParser.getValueAsString(null));
    } else if ("vDisplay".equals(fieldName)) {
      object.setVDisplay(jsonParser.getValueAsString(null));
    } else if ("validity".equals(fieldName)) {
      object.setValidity(jsonParser.getValueAsInt());
    } else if ("videoConsultCount".equals(fieldName)) {
      object.setVideoConsultCount(jsonParser.getValueAsInt());
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so a caller can place them inside an
   * object it has already opened; nested values always pass true so each gets its own braces.
   */
  public void serialize(HealthPackage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numbers and booleans are written unconditionally, so a package with unset counts still emits
    // 0 for them.
    jsonGenerator.writeNumberField("audioConsultCount", object.getAudioConsultCount());
    jsonGenerator.writeNumberField("audioVideoDuration", object.getAudioVideoDuration());
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getCurrencyType() != null) {
      jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    jsonGenerator.writeNumberField("valderixChargesPerc", object.getValderixChargesPerc());
    // A null list omits the key entirely, while an empty list writes an empty array.
    List<MediaSRO> lista = object.getMediaSROs();
    if (lista != null) {
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (MediaSRO mediaSROs : lista) {
        // Null entries are dropped, so a list of three with one null writes a two-element array.
        if (mediaSROs != null) {
          mediaSROMapper.serialize(mediaSROs, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMedicalTestDetail() != null) {
      jsonGenerator.writeStringField("medicalTestDetail", object.getMedicalTestDetail());
    }
    if (object.getMedicineDetail() != null) {
      jsonGenerator.writeStringField("medicineDetail", object.getMedicineDetail());
    }
    jsonGenerator.writeBooleanField("medicineIncluded", object.isMedicineIncluded());
    jsonGenerator.writeNumberField("mrp", object.getMrp());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPaymentUrl() != null) {
      jsonGenerator.writeStringField("paymentUrl", object.getPaymentUrl());
    }
    jsonGenerator.writeNumberField("price", object.getPrice());
    // The field name has to be written before the nested object the mapper emits, and both are
    // skipped while no profile is set.
    if (object.getProfileSRO() != null) {
      jsonGenerator.writeFieldName("profileSRO");
      minDoctorProfileSROMapper.serialize(object.getProfileSRO(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("scheduleEnabled", object.isScheduleEnabled());
    jsonGenerator.writeNumberField("textConsultCount", object.getTextConsultCount());
    jsonGenerator.writeNumberField("textConsultValidityDays", object.getTextConsultValidityDays());
    List<TopicSRO> lists = object.getTopicSROs();
    if (lists != null) {
      jsonGenerator.writeFieldName("topicSROs");
      jsonGenerator.writeStartArray();
      for (TopicSRO topicSROs : lists) {
        if (topicSROs != null) {
          topicSROMapper.serialize(topicSROs, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getVDisplay() != null) {
      jsonGenerator.writeStringField("vDisplay", object.getVDisplay());
    }
    jsonGenerator.writeNumberField("validity", object.getValidity());
    jsonGenerator.writeNumberField("videoConsultCount", object.getVideoConsultCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
