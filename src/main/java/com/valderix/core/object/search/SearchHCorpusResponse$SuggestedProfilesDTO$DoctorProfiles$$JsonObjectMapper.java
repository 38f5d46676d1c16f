/*
 * Maps DoctorProfiles to and from JSON: a count, numFound, and a list of DoctorSuggestions whose
 * elements are handled by the DoctorSuggestions mapper. parse sends each key to parseField and
 * skips whatever is left unread. serialize writes numFound every time, and writes the list only
 * when it is non-null.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchHCorpusResponse$SuggestedProfilesDTO$DoctorProfiles$$JsonObjectMapper extends JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles> {
	private static final JsonMapper<DoctorSuggestions> doctorSuggestionsMapper = LoganSquare.mapperFor(DoctorSuggestions.class);
	
	@Override
	public SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles parse(JsonParser jsonParser) throws IOException {
		SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles instance = new SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles();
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
	public void parseField(SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Only numFound and suggestions are recognised; every other key is ignored.
		if ("numFound".equals(fieldName)) {
			// A numeric string such as "5" becomes 5, and null, true or an object becomes 0, since
			// getValueAsInt falls back to 0.
			instance.numFound = jsonParser.getValueAsInt();
		} else if ("suggestions".equals(fieldName)) {
			// Any value other than an array, JSON null included, leaves suggestions null rather
			// than an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<DoctorSuggestions> collection1 = new java.util.ArrayList<DoctorSuggestions>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					DoctorSuggestions collection1Item = doctorSuggestionsMapper.parse(jsonParser);
					collection1.add(collection1Item);
				}
				instance.suggestions = collection1;
			} else {
				instance.suggestions = null;
			}
		}
	}

	@Override
	public void serialize(SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// The primitive default means a missing numFound in the input is written back as 0 and
		// never left out.
		jsonGenerator.writeNumberField("numFound", object.numFound);
		if (object.suggestions != null) {
			java.util.List<DoctorSuggestions> lista = object.suggestions;
			jsonGenerator.writeFieldName("suggestions");
			jsonGenerator.writeStartArray();
			for (DoctorSuggestions listItem : lista) {
				// Null entries are dropped, so [d, null, e] is written as [d, e] and can come back
				// shorter than the list it was parsed from.
				if (listItem != null) {
					doctorSuggestionsMapper.serialize(listItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
