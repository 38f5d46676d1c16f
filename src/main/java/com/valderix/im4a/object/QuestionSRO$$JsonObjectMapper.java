/*
 * Converts QuestionSRO objects to and from JSON using Jackson's streaming parser and generator
 * under LoganSquare's JsonMapper contract. parse walks the tokens of one JSON object and passes
 * each field name, with the parser on its value, to parseField. parseField matches the name, calls
 * the matching setter and hands nested objects and arrays to the static mappers for the child
 * types. serialize reads the getters and writes the fields back out, leaving out null references
 * but always writing primitive booleans and numbers. The child mappers are looked up once when the
 * class loads and are shared by every call.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class QuestionSRO$$JsonObjectMapper extends JsonMapper<QuestionSRO> {
  /**
   * Mappers for each nested type are resolved through LoganSquare.mapperFor during class
   * initialisation, and parseField and serialize reuse them for every field of that type.
   */
  private static final JsonMapper<Answer> ANSWER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Answer.class);
  private static final JsonMapper<PatientRelative> PATIENTRELATIVE__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientRelative.class);
  private static final JsonMapper<Topic> TOPIC__JSONOBJECTMAPPER = LoganSquare.mapperFor(Topic.class);
  private static final JsonMapper<From> FROM__JSONOBJECTMAPPER = LoganSquare.mapperFor(From.class);
  private static final JsonMapper<To> TO__JSONOBJECTMAPPER = LoganSquare.mapperFor(To.class);
  /**
   * The Object.class mapper serves the three untyped fields allergyList, medicalConditionList and
   * medicationList, both when reading and when writing.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<AinfCta> AINFCTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AinfCta.class);
  private static final JsonMapper<MessageMediaDTO> MESSAGEMEDIADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageMediaDTO.class);
  private static final JsonMapper<LastMessage> LASTMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(LastMessage.class);

  @Override
  public QuestionSRO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so for non-object input it is discarded and
    // null is returned instead.
    QuestionSRO instance = new QuestionSRO();
    // A parser that has not been advanced yet has no current token, and stepping once puts it on
    // the first token. A parser already positioned by a caller, as the list loops in parseField
    // leave it, is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a string or an array, yields null.
    // skipChildren moves past an array's contents so the caller's parser stays aligned, and it
    // does nothing for a scalar.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn lands on a FIELD_NAME token until the closing brace; the name is read first, then
    // the parser moves onto the value for parseField to consume.
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unrecognised key whose value is an object or array, skipChildren jumps to the
      // matching end token, so the next nextToken reads the following field name and not nested
      // content. For scalars and for values parseField already consumed it does nothing.
      jsonParser.skipChildren();
    }
    // Keys that never appear leave their fields at Java defaults: null references, false booleans
    // and zero numbers. A repeated key is applied again, so its last occurrence wins.
    return instance;
  }

  @Override
  public void parseField(QuestionSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Matching is exact and case-sensitive, and a key with no branch falls through so that parse
    // can skip its value.
    if ("additionalInfo".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or for an object or array value, and
      // gives the text form of a number or boolean.
      instance.setAdditionalInfo(jsonParser.getValueAsString(null));
    } else if ("ainfCta".equals(fieldName)) {
      instance.setAinfCta(AINFCTA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("allergyList".equals(fieldName)) {
      instance.setAllergyList(OBJECT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("alreadyAgreed".equals(fieldName)) {
      // getValueAsBoolean yields false for null or for any value it cannot read as a boolean, so
      // after parsing a missing flag and an explicit false look the same.
      instance.setAlreadyAgreed(jsonParser.getValueAsBoolean());
    } else if ("alreadyAnswered".equals(fieldName)) {
      instance.setAlreadyAnswered(jsonParser.getValueAsBoolean());
    } else if ("alreadyRated".equals(fieldName)) {
      instance.setAlreadyRated(jsonParser.getValueAsBoolean());
    } else if ("alreadyThanked".equals(fieldName)) {
      instance.setAlreadyThanked(jsonParser.getValueAsBoolean());
    } else if ("anonymous".equals(fieldName)) {
      instance.setAnonymous(jsonParser.getValueAsBoolean());
    } else if ("answerCount".equals(fieldName)) {
      // getValueAsLong falls back to 0 when the value is neither a number nor a numeric string.
      instance.setAnswerCount(jsonParser.getValueAsLong());
    } else if ("answers".equals(fieldName)) {
      // Only a real array produces a list; a JSON null or any other value sets answers to null
      // rather than to an empty list.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Answer> collection1 = new java.util.ArrayList<Answer>();
        // Each nextToken moves to the start of the next element, and the Answer mapper's parse
        // takes that token as current without advancing again. A null element makes it return
        // null, which is still added, so the list can hold nulls.
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection1.add(ANSWER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setAnswers(collection1);
      } else {
        instance.setAnswers(null);
      }
    } else if ("autoInf".equals(fieldName)) {
      instance.setAutoInf(jsonParser.getValueAsBoolean());
    } else if ("body".equals(fieldName)) {
      instance.setBody(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("consultationType".equals(fieldName)) {
      instance.setConsultationType(jsonParser.getValueAsString(null));
    } else if ("conversationPaymentStatus".equals(fieldName)) {
      instance.setConversationPaymentStatus(jsonParser.getValueAsString(null));
    } else if ("conversationStatus".equals(fieldName)) {
      instance.setConversationStatus(jsonParser.getValueAsString(null));
    } else if ("created".equals(fieldName)) {
      instance.setCreated(jsonParser.getValueAsLong());
    } else if ("deleted".equals(fieldName)) {
      instance.setDeleted(jsonParser.getValueAsBoolean());
    } else if ("editable".equals(fieldName)) {
      instance.setEditable(jsonParser.getValueAsBoolean());
    } else if ("formattedUpdatedDate".equals(fieldName)) {
      instance.setFormattedUpdatedDate(jsonParser.getValueAsString(null));
    } else if ("from".equals(fieldName)) {
      instance.setFrom(FROM__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("lastMessage".equals(fieldName)) {
      instance.setLastMessage(LASTMESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("valderixReply".equals(fieldName)) {
      instance.setValderixReply(jsonParser.getValueAsString(null));
    } else if ("mediaSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<MessageMediaDTO> collection1 = new java.util.ArrayList<MessageMediaDTO>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection1.add(MESSAGEMEDIADTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMediaSRO(collection1);
      } else {
        instance.setMediaSRO(null);
      }
    } else if ("medicalConditionList".equals(fieldName)) {
      // Like allergyList and medicationList, this value goes through the Object mapper, so its
      // shape is whatever that mapper builds.
      instance.setMedicalConditionList(OBJECT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("medicationList".equals(fieldName)) {
      instance.setMedicationList(OBJECT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("paid".equals(fieldName)) {
      instance.setPaid(jsonParser.getValueAsBoolean());
    } else if ("patientRelative".equals(fieldName)) {
      instance.setPatientRelative(PATIENTRELATIVE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("questionURL".equals(fieldName)) {
      instance.setQuestionURL(jsonParser.getValueAsString(null));
    } else if ("read".equals(fieldName)) {
      instance.setRead(jsonParser.getValueAsBoolean());
    } else if ("thanksCount".equals(fieldName)) {
      // thanksCount and viewCount are read as int, while the other counters and the timestamps are
      // read as long, matching the field types on QuestionSRO.
      instance.setThanksCount(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("to".equals(fieldName)) {
      instance.setTo(TO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("topics".equals(fieldName)) {
      // Arrays are handled as for answers: a non-array value becomes null and JSON null elements
      // become null entries.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<Topic> collection1 = new java.util.ArrayList<Topic>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          collection1.add(TOPIC__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setTopics(collection1);
      } else {
        instance.setTopics(null);
      }
    } else if ("tuCount".equals(fieldName)) {
      instance.setTuCount(jsonParser.getValueAsLong());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("updated".equals(fieldName)) {
      instance.setUpdated(jsonParser.getValueAsLong());
    } else if ("viewCount".equals(fieldName)) {
      instance.setViewCount(jsonParser.getValueAsInt());
    } else if ("visibleToPatient".equals(fieldName)) {
      instance.setVisibleToPatient(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(QuestionSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, which lets a caller that already
    // opened an object add them into it. Nested values are always written with true, so each one
    // becomes its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Reference fields are written only when non-null, so a null field is absent from the output
    // rather than written as JSON null.
    if (object.getAdditionalInfo() != null) {
      jsonGenerator.writeStringField("additionalInfo", object.getAdditionalInfo());
    }
    if (object.getAinfCta() != null) {
      jsonGenerator.writeFieldName("ainfCta");
      AINFCTA__JSONOBJECTMAPPER.serialize(object.getAinfCta(), jsonGenerator, true);
    }
    if (object.getAllergyList() != null) {
      jsonGenerator.writeFieldName("allergyList");
      OBJECT__JSONOBJECTMAPPER.serialize(object.getAllergyList(), jsonGenerator, true);
    }
    // Primitive booleans and numbers are written every time, so a key that was absent on input
    // comes back out as false or 0.
    jsonGenerator.writeBooleanField("alreadyAgreed", object.isAlreadyAgreed());
    jsonGenerator.writeBooleanField("alreadyAnswered", object.isAlreadyAnswered());
    jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
    jsonGenerator.writeBooleanField("alreadyThanked", object.isAlreadyThanked());
    jsonGenerator.writeBooleanField("anonymous", object.isAnonymous());
    jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
    // A null list is left out, while an empty list is written as [].
    java.util.List<Answer> lslist = object.getAnswers();
    if (lslist != null) {
      jsonGenerator.writeFieldName("answers");
      jsonGenerator.writeStartArray();
      for (Answer lslistItem : lslist) {
        // Null entries are skipped, so a list parsed with null elements loses them when written
        // back; for example, [a, null, b] becomes [a, b].
        if (lslistItem != null) {
          ANSWER__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("autoInf", object.isAutoInf());
    if (object.getBody() != null) {
      jsonGenerator.writeStringField("body", object.getBody());
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getConsultationType() != null) {
      jsonGenerator.writeStringField("consultationType", object.getConsultationType());
    }
    if (object.getConversationPaymentStatus() != null) {
      jsonGenerator.writeStringField("conversationPaymentStatus", object.getConversationPaymentStatus());
    }
    if (object.getConversationStatus() != null) {
      jsonGenerator.writeStringField("conversationStatus", object.getConversationStatus());
    }
    jsonGenerator.writeNumberField("created", object.getCreated());
    jsonGenerator.writeBooleanField("deleted", object.isDeleted());
    jsonGenerator.writeBooleanField("editable", object.isEditable());
    if (object.getFormattedUpdatedDate() != null) {
      jsonGenerator.writeStringField("formattedUpdatedDate", object.getFormattedUpdatedDate());
    }
    if (object.getFrom() != null) {
      jsonGenerator.writeFieldName("from");
      FROM__JSONOBJECTMAPPER.serialize(object.getFrom(), jsonGenerator, true);
    }
    if (object.getLastMessage() != null) {
      jsonGenerator.writeFieldName("lastMessage");
      LASTMESSAGE__JSONOBJECTMAPPER.serialize(object.getLastMessage(), jsonGenerator, true);
    }
    if (object.getValderixReply() != null) {
      jsonGenerator.writeStringField("valderixReply", object.getValderixReply());
    }
    java.util.List<MessageMediaDTO> lslist1 = object.getMediaSRO();
    if (lslist1 != null) {
      // The plural key mediaSROs is used here so that parseField recognises the array when it is
      // read back.
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (MessageMediaDTO lslistItem1 : lslist1) {
        if (lslistItem1 != null) {
          MESSAGEMEDIADTO__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMedicalConditionList() != null) {
      jsonGenerator.writeFieldName("medicalConditionList");
      OBJECT__JSONOBJECTMAPPER.serialize(object.getMedicalConditionList(), jsonGenerator, true);
    }
    if (object.getMedicationList() != null) {
      jsonGenerator.writeFieldName("medicationList");
      OBJECT__JSONOBJECTMAPPER.serialize(object.getMedicationList(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("paid", object.isPaid());
    if (object.getPatientRelative() != null) {
      jsonGenerator.writeFieldName("patientRelative");
      PATIENTRELATIVE__JSONOBJECTMAPPER.serialize(object.getPatientRelative(), jsonGenerator, true);
    }
    if (object.getQuestionURL() != null) {
      jsonGenerator.writeStringField("questionURL", object.getQuestionURL());
    }
    jsonGenerator.writeBooleanField("read", object.isRead());
    jsonGenerator.writeNumberField("thanksCount", object.getThanksCount());
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getTo() != null) {
      jsonGenerator.writeFieldName("to");
      TO__JSONOBJECTMAPPER.serialize(object.getTo(), jsonGenerator, true);
    }
    java.util.List<Topic> lslist2 = object.getTopics();
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("topics");
      jsonGenerator.writeStartArray();
      for (Topic lslistItem2 : lslist2) {
        if (lslistItem2 != null) {
          TOPIC__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("tuCount", object.getTuCount());
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    jsonGenerator.writeNumberField("updated", object.getUpdated());
    jsonGenerator.writeNumberField("viewCount", object.getViewCount());
    jsonGenerator.writeBooleanField("visibleToPatient", object.isVisibleToPatient());
    // The object is closed only when this call opened it, which keeps the start and end calls
    // paired.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
