/*
 * Converts LastMessage objects to and from JSON using Jackson's streaming parser and generator, as
 * a LoganSquare mapper. parse checks that an object starts, then reads each key and passes its
 * value to parseField. parseField matches the key by name and calls the matching setter, passing
 * nested objects and list elements to mappers that LoganSquare looks up once per class in static
 * fields. serialize writes the same keys back, leaving out null strings, objects and lists but
 * always writing booleans and numbers. A nested lastMessage goes back through the LastMessage
 * mapper, so messages nest as deeply as the JSON does.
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

public final class LastMessage$$JsonObjectMapper extends JsonMapper<LastMessage> {
    /**
     * Each element and nested-object mapper is looked up once, when the class loads, and these
     * static fields are then used by parseField and serialize.
     */
    private static final JsonMapper<Answer> COM_VALDERIX_IM4A_OBJECT_ANSWER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Answer.class);
    private static final JsonMapper<Topic> COM_VALDERIX_IM4A_OBJECT_TOPIC__JSONOBJECTMAPPER = LoganSquare.mapperFor(Topic.class);
	private static final JsonMapper<From> COM_VALDERIX_IM4A_OBJECT_FROM__JSONOBJECTMAPPER = LoganSquare.mapperFor(From.class);
	private static final JsonMapper<To> COM_VALDERIX_IM4A_OBJECT_TO__JSONOBJECTMAPPER = LoganSquare.mapperFor(To.class);
	private static final JsonMapper<AinfCta> COM_VALDERIX_IM4A_OBJECT_AINFCTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AinfCta.class);
	private static final JsonMapper<MessageMediaDTO> COM_VALDERIX_IM4A_OBJECT_MESSAGEMEDIADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MessageMediaDTO.class);

	/**
	 * Mapper looked up for LastMessage.class, the type this mapper handles, used for the nested
	 * lastMessage field.
	 */
	private static final JsonMapper<LastMessage> COM_VALDERIX_IM4A_OBJECT_LASTMESSAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(LastMessage.class);

	@Override
	public LastMessage parse(JsonParser jsonParser) throws IOException {
		// The instance is created before the token check, so on non-object input it is thrown away
		// and null is returned instead.
		LastMessage instance = new LastMessage();
		// A fresh parser has no current token yet. Advancing once lets this method accept both a
		// new parser and one that an outer mapper has already placed on a value.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.<JsonToken>nextToken();
		}
		// Any value other than an object, such as JSON null, a string or a whole array, is skipped
		// and yields null rather than an exception.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}

		// Each pass starts on a key token: the name is read, the parser moves onto the value, and
		// parseField reads that value.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.<JsonToken>nextToken();
			parseField(instance, fieldName, jsonParser);
			// When a key's value is an object or array that parseField ignores, this skips the
			// whole value, so the next nextToken lands on the following key. After a scalar, or a
			// nested value already read to its closing token, it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(LastMessage instance, String fieldName, JsonParser jsonParser) throws IOException {

		// Keys are compared case-sensitively, and a key no branch knows changes nothing on the
		// instance. If a key appears twice, the later value overwrites the earlier one.
		if ("additionalInfo".equals(fieldName)) {
			// getValueAsString(null) gives null for JSON null, an object or an array; numbers and
			// booleans come back as their text, so 42 becomes "42".
			instance.setAdditionalInfo(jsonParser.getValueAsString(null));
		} else if ("ainfCta".equals(fieldName)) {
			instance.setAinfCta(COM_VALDERIX_IM4A_OBJECT_AINFCTA__JSONOBJECTMAPPER.parse(jsonParser));
		}  else if ("alreadyAgreed".equals(fieldName)) {
			// getValueAsBoolean returns false for JSON null or for a value that can't be read as a
			// boolean, so a null flag reads the same as false.
			instance.setAlreadyAgreed(jsonParser.getValueAsBoolean());
		} else if ("alreadyAnswered".equals(fieldName)) {
			instance.setAlreadyAnswered(jsonParser.getValueAsBoolean());
		}  else if ("alreadyRated".equals(fieldName)) {
			instance.setAlreadyRated(jsonParser.getValueAsBoolean());
		} else if ("alreadyThanked".equals(fieldName)) {
			instance.setAlreadyThanked(jsonParser.getValueAsBoolean());
		} else if ("anonymous".equals(fieldName)) {
			instance.setAnonymous(jsonParser.getValueAsBoolean());
		} else if ("answerCount".equals(fieldName)) {
			// getValueAsInt gives 0 for null or non-numeric values and parses numeric strings, so
			// "7" becomes 7.
			instance.setAnswerCount(jsonParser.getValueAsInt());
		} else if ("answers".equals(fieldName)) {
			// An array becomes a new list with one entry per element, each parsed by the Answer
			// mapper. [] gives an empty list, while null or any non-array value stores null, so
			// the two cases stay distinct.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Answer> arraylist = new ArrayList<>();
				// Each nextToken moves onto the next element, and the loop stops at the array's
				// closing token.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					arraylist.add(COM_VALDERIX_IM4A_OBJECT_ANSWER__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setAnswers(arraylist);
			} else {
				instance.setAnswers(null);
			}
		} else if ("autoInf".equals(fieldName)) {
			instance.setAutoInf(jsonParser.getValueAsBoolean());
		} else if ("body".equals(fieldName)) {
			instance.setBody(jsonParser.getValueAsString(null));
		} else if ("code".equals(fieldName)) {
			instance.setCode(jsonParser.getValueAsString(null));
		} else if ("created".equals(fieldName)) {
			// Read as a long, so values outside int range are kept; null or non-numeric input
			// gives 0.
			instance.setCreated(jsonParser.getValueAsLong());
		} else if ("deleted".equals(fieldName)) {
			instance.setDeleted(jsonParser.getValueAsBoolean());
		} else if ("editable".equals(fieldName)) {
			instance.setEditable(jsonParser.getValueAsBoolean());
		} else if ("formattedUpdatedDate".equals(fieldName)) {
			instance.setFormattedUpdatedDate(jsonParser.getValueAsString(null));
		} else if ("from".equals(fieldName)) {
			instance.setFrom(COM_VALDERIX_IM4A_OBJECT_FROM__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("lastMessage".equals(fieldName)) {
			// The nested value is parsed by the LastMessage mapper, whose parse returns null for
			// anything but an object, so "lastMessage": null stores null.
			instance.setLastMessage(COM_VALDERIX_IM4A_OBJECT_LASTMESSAGE__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("valderixReply".equals(fieldName)) {
			instance.setValderixReply(jsonParser.getValueAsString(null));
		} else if ("mediaSROs".equals(fieldName)) {
			// Same array handling as answers, with each element read by the MessageMediaDTO
			// mapper.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<MessageMediaDTO> arraylist = new ArrayList<>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					arraylist.add(COM_VALDERIX_IM4A_OBJECT_MESSAGEMEDIADTO__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setMediaSROs(arraylist);
			} else {
				instance.setMediaSROs(null);
			}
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
			instance.setTo(COM_VALDERIX_IM4A_OBJECT_TO__JSONOBJECTMAPPER.parse(jsonParser));
		} else if ("topics".equals(fieldName)) {
			// Same array handling as answers, with each element read by the Topic mapper.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Topic> arraylist = new ArrayList<>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					arraylist.add(COM_VALDERIX_IM4A_OBJECT_TOPIC__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setTopics(arraylist);
			} else {
				instance.setTopics(null);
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
	public void serialize(LastMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// When writeStartAndEnd is false, only the fields are written, so a caller can put them
		// inside an object it has already opened. The nested mappers below are always called with
		// true, so each nested value gets its own braces.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		// Null strings, nested objects and lists are left out entirely rather than written as JSON
		// null. Parsing the output then leaves those fields at their default null, so they
		// round-trip.
		if (object.getAdditionalInfo() != null) {
			jsonGenerator.writeStringField("additionalInfo", object.getAdditionalInfo());
		}
		if (object.getAinfCta() != null) {
			jsonGenerator.writeFieldName("ainfCta");
			COM_VALDERIX_IM4A_OBJECT_AINFCTA__JSONOBJECTMAPPER.serialize(object.getAinfCta(), jsonGenerator, true);
		}
		// Primitive fields have no null state and are always written. An object parsed from JSON
		// without alreadyAgreed is therefore written back with "alreadyAgreed": false.
		jsonGenerator.writeBooleanField("alreadyAgreed", object.isAlreadyAgreed());
		jsonGenerator.writeBooleanField("alreadyAnswered", object.isAlreadyAnswered());
		jsonGenerator.writeBooleanField("alreadyRated", object.isAlreadyRated());
		jsonGenerator.writeBooleanField("alreadyThanked", object.isAlreadyThanked());
		jsonGenerator.writeBooleanField("anonymous", object.isAnonymous());
		jsonGenerator.writeNumberField("answerCount", object.getAnswerCount());

		// Null elements are skipped, so a list [a, null, b] is written as a two-element array and
		// reads back with two elements. An empty list is written as [] and reads back as an empty
		// list.
		List<Answer> answers = object.getAnswers();
		if (answers != null) {
			jsonGenerator.writeFieldName("answers");
			jsonGenerator.writeStartArray();
			for (Answer answer : answers) {
				if (answer != null) {
					COM_VALDERIX_IM4A_OBJECT_ANSWER__JSONOBJECTMAPPER.serialize(answer, jsonGenerator, true);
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
		// The long is written as a JSON number, which getValueAsLong in parseField reads back
		// unchanged.
		jsonGenerator.writeNumberField("created", object.getCreated());
		jsonGenerator.writeBooleanField("deleted", object.isDeleted());
		jsonGenerator.writeBooleanField("editable", object.isEditable());
		if (object.getFormattedUpdatedDate() != null) {
			jsonGenerator.writeStringField("formattedUpdatedDate", object.getFormattedUpdatedDate());
		}
		if (object.getFrom() != null) {
			jsonGenerator.writeFieldName("from");
			COM_VALDERIX_IM4A_OBJECT_FROM__JSONOBJECTMAPPER.serialize(object.getFrom(), jsonGenerator, true);
		}
		if (object.getLastMessage() != null) {
			jsonGenerator.writeFieldName("lastMessage");
			COM_VALDERIX_IM4A_OBJECT_LASTMESSAGE__JSONOBJECTMAPPER.serialize(object.getLastMessage(), jsonGenerator, true);
		}
		if (object.getValderixReply() != null) {
			jsonGenerator.writeStringField("valderixReply", object.getValderixReply());
		}
		List<MessageMediaDTO> mediaSROList = object.getMediaSROs();
		if (mediaSROList != null) {
			jsonGenerator.writeFieldName("mediaSROs");
			jsonGenerator.writeStartArray();
			for (MessageMediaDTO mediaSROObject : mediaSROList) {
				if (mediaSROObject != null) {
					COM_VALDERIX_IM4A_OBJECT_MESSAGEMEDIADTO__JSONOBJECTMAPPER.serialize(mediaSROObject, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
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
			COM_VALDERIX_IM4A_OBJECT_TO__JSONOBJECTMAPPER.serialize(object.getTo(), jsonGenerator, true);
		}

		List<Topic> topics = object.getTopics();
		if (topics != null) {
			jsonGenerator.writeFieldName("topics");
			jsonGenerator.writeStartArray();
			for (Topic topicsObject : topics) {
				if (topicsObject != null) {
					COM_VALDERIX_IM4A_OBJECT_TOPIC__JSONOBJECTMAPPER.serialize(topicsObject, jsonGenerator, true);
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
		// Closes the object only when this call opened it, which keeps the braces balanced
		// whichever value writeStartAndEnd has.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
