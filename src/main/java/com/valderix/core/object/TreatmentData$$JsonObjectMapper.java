/*
 * Maps TreatmentData to and from JSON using the keys "new", "remove" and "updatedTime". Elements
 * of the "new" array go to the Visit mapper, and elements of "remove" go to LoganSquare's generic
 * Object mapper. parse walks the object one key at a time, as the other generated mappers do, and
 * parseField fills the lists through TreatmentData's setters.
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

public final class TreatmentData$$JsonObjectMapper extends JsonMapper<TreatmentData> {
	/**
	 * Both delegate mappers are looked up once, when the class loads, and shared by every call.
	 */
	private static final JsonMapper<Visit> COM_VALDERIX_CORE_OBJECT_VISIT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Visit.class);
	private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

	@Override
	public TreatmentData parse(JsonParser jsonParser) throws IOException {
		TreatmentData object = new TreatmentData();
		if (jsonParser.getCurrentToken() == null)
			jsonParser.nextToken();
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(object, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return object;
	}

	@Override
	public void parseField(TreatmentData object, String fieldName, JsonParser jsonParser) throws IOException {
		if ("new".equals(fieldName)) {
			// A value that is not an array, including JSON null, sets the list to null and
			// replaces the empty default from TreatmentData.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Visit> newX = new ArrayList<>();
				// Each nextToken moves onto the next element's first token, and the Visit mapper
				// reads that element through to its end.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Visit innerNewX = COM_VALDERIX_CORE_OBJECT_VISIT__JSONOBJECTMAPPER.parse(jsonParser);

					newX.add(innerNewX);
				}
				object.setNewX(newX);
			} else {
				object.setNewX(null);
			}
		} else if ("remove".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<Object> remove = new ArrayList<>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					Object innerRemove = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);

					remove.add(innerRemove);
				}
				object.setRemove(remove);
			} else {
				object.setRemove(null);
			}
		} else if ("updatedTime".equals(fieldName)) {
			// getValueAsLong gives 0 for null or non-numeric values.
			object.setUpdatedTime(jsonParser.getValueAsLong());
		}
	}

	@Override
	public void serialize(TreatmentData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}

		List<Visit> lslocalnewX = object.getNewX();

		// A null list leaves the "new" key out entirely, while an empty list is written as "new":
		// [].
		if (lslocalnewX != null) {
			jsonGenerator.writeFieldName("new");
			jsonGenerator.writeStartArray();

			for (Visit newXElement : lslocalnewX) {
				// Null elements are dropped, so the array written can be shorter than the list.
				// For example, [v, null] writes one element.
				if (newXElement != null) {
					COM_VALDERIX_CORE_OBJECT_VISIT__JSONOBJECTMAPPER.serialize(newXElement, jsonGenerator, true);
				}
			}

			jsonGenerator.writeEndArray();
		}

		List<Object> lslocalremove = object.getRemove();

		if (lslocalremove != null) {
			jsonGenerator.writeFieldName("remove");
			jsonGenerator.writeStartArray();

			for (Object removeElement : lslocalremove) {
				// Null entries in the remove list are skipped the same way.
				if (removeElement != null) {
					COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(removeElement, jsonGenerator, false);
				}
			}

			jsonGenerator.writeEndArray();
		}

		// updatedTime is always written, as 0 when it was never set.
		jsonGenerator.writeNumberField("updatedTime", object.getUpdatedTime());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
