/*
 * Maps a MessageDetails to and from JSON using the same streaming pattern as the Message mapper.
 * parse reads one object and sends each named value to parseField. Nested values are delegated to
 * three shared mappers: the messages array to the Message mapper, with to the Contact mapper, and
 * the three medical list fields to a generic Object mapper that keeps whatever structure the JSON
 * holds. serialize writes alreadyRated always and every other field only when it is non-null.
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

public final class MessageDetails$$JsonObjectMapper extends JsonMapper<MessageDetails> {

    private static final JsonMapper<Contact> CONTACT_MAPPER = LoganSquare.mapperFor(Contact.class);
    /**
     * Used for the three list fields that are typed Object, so their contents stay in whatever
     * form this generic mapper produces.
     */
    private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);
    private static final JsonMapper<Message> MESSAGE_MAPPER = LoganSquare.mapperFor(Message.class);


    @Override
    public MessageDetails parse(JsonParser jsonParser) throws IOException {
        MessageDetails instance = new MessageDetails();
        // Same start rule as the Message mapper: advance a fresh parser, and return null for any
        // value that is not an object.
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
            // Discards the rest of any unknown nested value so the next token read is a field
            // name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(MessageDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unknown field names fall through every branch and are ignored.
        if ("allergyList".equals(fieldName)) {
            instance.setAllergyList(OBJECT_MAPPER.parse(jsonParser));
        } else if ("alreadyRated".equals(fieldName)) {
            instance.setAlreadyRated(jsonParser.getValueAsBoolean());
        } else if ("medicalConditionList".equals(fieldName)) {
            instance.setMedicalConditionList(OBJECT_MAPPER.parse(jsonParser));
        } else if ("medicationList".equals(fieldName)) {
            instance.setMedicationList(OBJECT_MAPPER.parse(jsonParser));
        } else if ("messages".equals(fieldName)) {
            // A non-array value, including JSON null, sets messages to null. An element that is
            // not an object parses to null and is kept in the list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Message> arrayList = new ArrayList<Message>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(MESSAGE_MAPPER.parse(jsonParser));
                }
                instance.setMessages(arrayList);
            } else {
                instance.setMessages(null);
            }
        } else if ("patientRelative".equals(fieldName)) {
            instance.setPatientRelative(jsonParser.getValueAsString(null));
        } else if ("with".equals(fieldName)) {
            // The nested contact goes through its own mapper, which can return null for a
            // non-object value.
            instance.setWith(CONTACT_MAPPER.parse(jsonParser));
        }
    }

    @Override
    public void serialize(MessageDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Fields whose value is null are left out entirely rather than written as JSON null.
        if (object.getAllergyList() != null) {
            jsonGenerator.writeFieldName("allergyList");
            OBJECT_MAPPER.serialize(object.getAllergyList(), jsonGenerator, true);
        }
        jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
        if (object.getMedicalConditionList() != null) {
            jsonGenerator.writeFieldName("medicalConditionList");
            OBJECT_MAPPER.serialize(object.getMedicalConditionList(), jsonGenerator, true);
        }
        if (object.getMedicationList() != null) {
            jsonGenerator.writeFieldName("medicationList");
            OBJECT_MAPPER.serialize(object.getMedicationList(), jsonGenerator, true);
        }

        List<Message> lista = object.getMessages();
        if (lista != null) {
            jsonGenerator.writeFieldName("messages");
            jsonGenerator.writeStartArray();

            // Null entries in the list are skipped, so the written array can be shorter than the
            // list.
            for (Message messagesItem : lista) {
                if (messagesItem != null) {
                    MESSAGE_MAPPER.serialize(messagesItem, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        if (object.getPatientRelative() != null) {
            jsonGenerator.writeStringField("patientRelative", object.getPatientRelative());
        }
        if (object.getWith() != null) {
            jsonGenerator.writeFieldName("with");
            CONTACT_MAPPER.serialize(object.getWith(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
