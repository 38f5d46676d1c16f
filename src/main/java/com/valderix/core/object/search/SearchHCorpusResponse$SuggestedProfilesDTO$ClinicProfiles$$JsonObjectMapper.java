/*
 * Maps ClinicProfiles to and from JSON: a count, numFound, and a list of ClinicSuggestions whose
 * elements are read and written by the ClinicSuggestions mapper. parse walks the keys through
 * parseField and skips values left unread. serialize always writes numFound, and writes the list
 * only when it is present.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchHCorpusResponse$SuggestedProfilesDTO$ClinicProfiles$$JsonObjectMapper extends JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles> {
	private static final JsonMapper<ClinicSuggestions> clinicSuggestionsMapper = LoganSquare.mapperFor(ClinicSuggestions.class);
	
	@Override
	public SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles parse(JsonParser jsonParser) throws IOException {
		SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles instance = new SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles();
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
	public void parseField(SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys other than numFound and suggestions match no branch and are ignored.
		if ("numFound".equals(fieldName)) {
			// getValueAsInt converts what it can, so the string "12" gives 12, while null or an
			// object gives 0.
			instance.numFound = jsonParser.getValueAsInt();
		} else if ("suggestions".equals(fieldName)) {
			// Only an array builds a list; JSON null or any other value sets suggestions to null
			// rather than to an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<ClinicSuggestions> collection1 = new java.util.ArrayList<ClinicSuggestions>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					ClinicSuggestions collection1Item = clinicSuggestionsMapper.parse(jsonParser);
					collection1.add(collection1Item);
				}
				instance.suggestions = collection1;
			} else {
				instance.suggestions = null;
			}
		}
	}

	@Override
	public void serialize(SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Written every time because the field is a primitive, so an input without numFound comes
		// back out as "numFound": 0.
		jsonGenerator.writeNumberField("numFound", object.numFound);
		if (object.suggestions != null) {
			java.util.List<ClinicSuggestions> lista = object.suggestions;
			jsonGenerator.writeFieldName("suggestions");
			jsonGenerator.writeStartArray();
			for (ClinicSuggestions listItem : lista) {
				// Null items are skipped, so a list holding [a, null] is written as [a] and the
				// element count can shrink.
				if (listItem != null) {
					clinicSuggestionsMapper.serialize(listItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
