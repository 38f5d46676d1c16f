/*
 * Converts Answer objects to and from JSON as a LoganSquare mapper built on a Jackson streaming
 * parser and generator. parse walks one JSON object and hands each field to parseField, which
 * matches the key and stores the converted value through Answer's setters. Nested objects and
 * arrays go to the static mappers for their types, including this class's own mapper for nested
 * answers. serialize writes the fields back, leaving out null references and null list elements
 * but always writing primitive fields.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Answer$$JsonObjectMapper extends JsonMapper<Answer> {

  /**
   * Used for the elements of "answers", so nested answers parse and serialize through this same
   * mapper recursively, one level per nested Answer.
   */
  private static final JsonMapper<Answer> ANSWER_MAPPER = LoganSquare.mapperFor(Answer.class);

  private static final JsonMapper<Topic> TOPIC_MAPPER = LoganSquare.mapperFor(Topic.class);

  /**
   * Serves both "from" and "to", since both fields are typed From.
   */
  private static final JsonMapper<From> FROM_MAPPER = LoganSquare.mapperFor(From.class);

  private static final JsonMapper<MediaSRO> MEDIASRO_MAPPER = LoganSquare.mapperFor(MediaSRO.class);

  /**
   * Handles the three untyped list fields; whatever it builds is stored as a plain Object, and the
   * same mapper writes it back out.
   */
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  private static final JsonMapper<AinfCta> AINFCTA_MAPPER = LoganSquare.mapperFor(AinfCta.class);

  private static final JsonMapper<LastMessage> LASTMESSAGE_MAPPER = LoganSquare.mapperFor(LastMessage.class);

  @Override
  public Answer parse(JsonParser jsonParser) throws IOException {
    Answer instance = new Answer();
    // A fresh parser has no current token yet. Advancing once lets this method work both on a
    // top-level document and on a nested value the caller has already positioned on.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null for a nested "from", yields null.
    // skipChildren consumes an array or object value so the caller's parser stays in step, and
    // does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name token, and the loop ends at this object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value so parseField sees the value token, not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField ignored. After a nested parse the token is
      // already the matching end token, so this call changes nothing there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Answer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalInfo".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null or a non-scalar value, and the text of
      // other scalars, so "additionalInfo": 5 is stored as "5".
      instance.setAdditionalInfo(jsonParser.getValueAsString(null));
    } else if ("ainfCta".equals(fieldName)) {
      instance.setAinfCta(AINFCTA_MAPPER.parse(jsonParser));
    } else if ("allergyList".equals(fieldName)) {
      instance.setAllergyList(OBJECT_MAPPER.parse(jsonParser));
    } else if ("alreadyAgreed".equals(fieldName)) {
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
      instance.setAnswerCount(jsonParser.getValueAsInt());
    } else if ("answers".equals(fieldName)) {
      // Anything but an array, including null, stores null rather than an empty list, while []
      // gives an empty list. For [{"title":"a"},null] the loop sees START_OBJECT and adds a parsed
      // Answer, then sees VALUE_NULL, where parse returns null and null is added, then stops at
      // END_ARRAY, leaving two elements.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Answer> collection1 = new ArrayList<Answer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(ANSWER_MAPPER.parse(jsonParser));
        }
        instance.setAnswers(collection1);
      } else {
        instance.setAnswers((List<Answer>) null);
      }
    } else if ("autoInf".equals(fieldName)) {
      instance.setAutoInf(jsonParser.getValueAsBoolean());
    } else if ("body".equals(fieldName)) {
      instance.setBody(jsonParser.getValueAsString(null));
    } else if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("created".equals(fieldName)) {
      instance.setCreated(jsonParser.getValueAsLong());
    } else if ("deleted".equals(fieldName)) {
      instance.setDeleted(jsonParser.getValueAsBoolean());
    } else if ("editable".equals(fieldName)) {
      instance.setEditable(jsonParser.getValueAsBoolean());
    } else if ("formattedUpdatedDate".equals(fieldName)) {
      instance.setFormattedUpdatedDate(jsonParser.getValueAsString(null));
    } else if ("from".equals(fieldName)) {
      instance.setFrom(FROM_MAPPER.parse(jsonParser));
    } else if ("lastMessage".equals(fieldName)) {
      instance.setLastMessage(LASTMESSAGE_MAPPER.parse(jsonParser));
    } else if ("valderixReply".equals(fieldName)) {
      instance.setValderixReply(jsonParser.getValueAsString(null));
    } else if ("mediaSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> collection1 = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(MEDIASRO_MAPPER.parse(jsonParser));
        }
        instance.setMediaSROs(collection1);
      } else {
        instance.setMediaSROs((List<MediaSRO>) null);
      }
    } else if ("medicalConditionList".equals(fieldName)) {
      instance.setMedicalConditionList(OBJECT_MAPPER.parse(jsonParser));
    } else if ("medicationList".equals(fieldName)) {
      instance.setMedicationList(OBJECT_MAPPER.parse(jsonParser));
    } else if ("paid".equals(fieldName)) {
      instance.setPaid(jsonParser.getValueAsBoolean());
    } else if ("patientRelative".equals(fieldName)) {
      instance.setPatientRelative(jsonParser.getValueAsString(null));
    } else if ("questionURL".equals(fieldName)) {
      instance.setQuestionURL(jsonParser.getValueAsString(null));
    } else if ("read".equals(fieldName)) {
      instance.setRead(jsonParser.getValueAsBoolean());
    } else if ("thanksCount".equals(fieldName)) {
      instance.setThanksCount(jsonParser.getValueAsInt());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    } else if ("to".equals(fieldName)) {
      // The recipient uses the same From mapper as the sender.
      instance.setTo(FROM_MAPPER.parse(jsonParser));
    } else if ("topics".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Topic> collection1 = new ArrayList<Topic>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(TOPIC_MAPPER.parse(jsonParser));
        }
        instance.setTopics(collection1);
      } else {
        instance.setTopics((List<Topic>) null);
      }
    } else if ("tuCount".equals(fieldName)) {
      instance.setTuCount(jsonParser.getValueAsInt());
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
  public void serialize(Answer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null reference fields are omitted, so parsing the output again leaves them null.
    if (object.getAdditionalInfo() != null) {
      jsonGenerator.writeStringField("additionalInfo", object.getAdditionalInfo());
    }
    if (object.getAinfCta() != null) {
      jsonGenerator.writeFieldName("ainfCta");
      AINFCTA_MAPPER.serialize(object.getAinfCta(), jsonGenerator, true);
    }
    if (object.getAllergyList() != null) {
      jsonGenerator.writeFieldName("allergyList");
      OBJECT_MAPPER.serialize(object.getAllergyList(), jsonGenerator, true);
    }
    // Primitive fields are written even at their defaults, so an Answer parsed from {} comes out
    // with "alreadyAgreed":false, "answerCount":0 and so on.
    jsonGenerator.writeBooleanField("alreadyAgreed", object.isAlreadyAgreed());
    jsonGenerator.writeBooleanField("alreadyAnswered", object.isAlreadyAnswered());
    jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
    jsonGenerator.writeBooleanField("alreadyThanked", object.isAlreadyThanked());
    jsonGenerator.writeBooleanField("anonymous", object.isAnonymous());
    jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
    // A null list is omitted entirely; an empty list is written as [].
    List<Answer> lists = object.getAnswers();
    if (lists != null) {
      jsonGenerator.writeFieldName("answers");
      jsonGenerator.writeStartArray();
      for (Answer element : lists) {
        // Null elements are dropped, so the two-element list parsed from [{...},null] is written
        // back with one element.
        if (element != null) {
          ANSWER_MAPPER.serialize(element, jsonGenerator, true);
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
    // The long is written as a JSON number and read back with getValueAsLong.
    jsonGenerator.writeNumberField("created", object.getCreated());
    jsonGenerator.writeBooleanField("deleted", object.isDeleted());
    jsonGenerator.writeBooleanField("editable", object.isEditable());
    if (object.getFormattedUpdatedDate() != null) {
      jsonGenerator.writeStringField("formattedUpdatedDate", object.getFormattedUpdatedDate());
    }
    if (object.getFrom() != null) {
      jsonGenerator.writeFieldName("from");
      FROM_MAPPER.serialize(object.getFrom(), jsonGenerator, true);
    }
    if (object.getLastMessage() != null) {
      jsonGenerator.writeFieldName("lastMessage");
      LASTMESSAGE_MAPPER.serialize(object.getLastMessage(), jsonGenerator, true);
    }
    if (object.getValderixReply() != null) {
      jsonGenerator.writeStringField("valderixReply", object.getValderixReply());
    }
    List<MediaSRO> lists1 = object.getMediaSROs();
    if (lists1 != null) {
      jsonGenerator.writeFieldName("mediaSROs");
      jsonGenerator.writeStartArray();
      for (MediaSRO element : lists1) {
        if (element != null) {
          MEDIASRO_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getMedicalConditionList() != null) {
      jsonGenerator.writeFieldName("medicalConditionList");
      OBJECT_MAPPER.serialize(object.getMedicalConditionList(), jsonGenerator, true);
    }
    if (object.getMedicationList() != null) {
      jsonGenerator.writeFieldName("medicationList");
      OBJECT_MAPPER.serialize(object.getMedicationList(), jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("paid", object.isPaid());
    if (object.getPatientRelative() != null) {
      jsonGenerator.writeStringField("patientRelative", object.getPatientRelative());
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
      FROM_MAPPER.serialize(object.getTo(), jsonGenerator, true);
    }
    List<Topic> lists2 = object.getTopics();
    if (lists2 != null) {
      jsonGenerator.writeFieldName("topics");
      jsonGenerator.writeStartArray();
      for (Topic element : lists2) {
        if (element != null) {
          TOPIC_MAPPER.serialize(element, jsonGenerator, true);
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
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
