/*
 * Maps a Message to and from JSON using the Jackson streaming parser and generator. parse walks
 * one JSON object token by token and hands each named value to parseField, which copies known
 * names into the matching setter and ignores any others. The nested mediaSROs array is parsed and
 * written element by element through the shared media mapper. serialize writes the fields in a
 * fixed alphabetical order, always writing primitives but writing strings and the media list only
 * when they are non-null.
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

public final class Message$$JsonObjectMapper extends JsonMapper<Message> {

    /**
     * Looked up once from the LoganSquare registry and shared by parse and serialize for every
     * element of the mediaSROs array.
     */
    private static final JsonMapper<MessageMediaDTO> MESSAGE_MEDIA_DTO_MAPPER = LoganSquare.mapperFor(MessageMediaDTO.class);


    @Override
    public Message parse(JsonParser jsonParser) throws IOException {
        Message instance = new Message();
        // A fresh parser has no current token yet, so it is advanced once; a parser already placed
        // on a value, as when this mapper is called for an array element, is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or an array, is skipped whole and
        // yields null instead of a half-filled Message.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads the field name, steps onto its value, lets parseField consume it, then
        // skipChildren discards any object or array parseField did not read, so unknown nested
        // fields cannot knock the loop out of step.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Message instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Names must match exactly; an unmatched name leaves that property at its default. The
        // getValueAs calls coerce rather than fail, so a JSON null for answerCount gives 0 and a
        // null string value gives null.
        if ("alreadyAnswered".equals(fieldName)) {
            instance.setAlreadyAnswered(jsonParser.getValueAsBoolean());
        } else if ("alreadyThanked".equals(fieldName)) {
            instance.setAlreadyThanked(jsonParser.getValueAsBoolean());
        } else if ("answerCount".equals(fieldName)) {
            instance.setAnswerCount(jsonParser.getValueAsInt());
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
        } else if ("fromPUID".equals(fieldName)) {
            instance.setFromPUID(jsonParser.getValueAsString(null));
        } else if ("fromType".equals(fieldName)) {
            instance.setFromType(jsonParser.getValueAsString(null));
        } else if ("valderixReply".equals(fieldName)) {
            instance.setValderixReply(jsonParser.getValueAsString(null));
        } else if ("mediaSROs".equals(fieldName)) {
            // Any non-array value, including JSON null, clears the list. Each element goes through
            // the media mapper, which returns null for a non-object element, so the list can hold
            // null entries.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<MessageMediaDTO> arrayList = new ArrayList<MessageMediaDTO>();
                // The loop stops on END_ARRAY, which the skipChildren in parse then leaves alone.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(MESSAGE_MEDIA_DTO_MAPPER.parse(jsonParser));
                }
                instance.setMediaSROs(arrayList);
            } else {
                instance.setMediaSROs(null);
            }
        } else if ("paid".equals(fieldName)) {
            instance.setPaid(jsonParser.getValueAsBoolean());
        } else if ("read".equals(fieldName)) {
            instance.setRead(jsonParser.getValueAsBoolean());
        } else if ("thanksCount".equals(fieldName)) {
            instance.setThanksCount(jsonParser.getValueAsInt());
        } else if ("toPUID".equals(fieldName)) {
            instance.setToPUID(jsonParser.getValueAsString(null));
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsString(null));
        } else if ("viewCount".equals(fieldName)) {
            instance.setViewCount(jsonParser.getValueAsInt());
        } else if ("visibleToPatient".equals(fieldName)) {
            instance.setVisibleToPatient(jsonParser.getValueAsBoolean());
        }
    }

    @Override
    public void serialize(Message object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller write these fields into an object it has already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        jsonGenerator.writeBooleanField("alreadyAnswered", object.isAlreadyAnswered());
        jsonGenerator.writeBooleanField("alreadyThanked", object.isAlreadyThanked());
        jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());
        if (object.getBody() != null) {
            jsonGenerator.writeStringField("body", object.getBody());
        }
        if (object.getCode() != null) {
            jsonGenerator.writeStringField("code", object.getCode());
        }
        jsonGenerator.writeNumberField("created", object.getCreated());
        jsonGenerator.writeBooleanField("deleted", object.isDeleted());
        jsonGenerator.writeBooleanField("editable", object.isEditable());
        if (object.getFromPUID() != null) {
            jsonGenerator.writeStringField("fromPUID", object.getFromPUID());
        }
        if (object.getFromType() != null) {
            jsonGenerator.writeStringField("fromType", object.getFromType());
        }
        if (object.getValderixReply() != null) {
            jsonGenerator.writeStringField("valderixReply", object.getValderixReply());
        }

        // A null list omits the field, while an empty list is written as []. Null items are
        // dropped, so a list parsed from [ {...}, null ] is written back with one element.
        List<MessageMediaDTO> lista = object.getMediaSROs();
        if (lista != null) {
            jsonGenerator.writeFieldName("mediaSROs");
            jsonGenerator.writeStartArray();

            for (MessageMediaDTO mediaSROsItem : lista) {
                if (mediaSROsItem != null) {
                    MESSAGE_MEDIA_DTO_MAPPER.serialize(mediaSROsItem, jsonGenerator, true);
                }
            }

            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeBooleanField("paid", object.isPaid());
        jsonGenerator.writeBooleanField("read", object.isRead());
        jsonGenerator.writeNumberField("thanksCount", object.getThanksCount());
        if (object.getToPUID() != null) {
            jsonGenerator.writeStringField("toPUID", object.getToPUID());
        }
        if (object.getType() != null) {
            jsonGenerator.writeStringField("type", object.getType());
        }
        jsonGenerator.writeNumberField("viewCount", object.getViewCount());
        jsonGenerator.writeBooleanField("visibleToPatient", object.isVisibleToPatient());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
