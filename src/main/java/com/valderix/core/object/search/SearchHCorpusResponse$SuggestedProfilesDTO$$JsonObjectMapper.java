/*
 * Maps SuggestedProfilesDTO to and from JSON, passing its clinicProfiles and doctorProfiles values
 * to their own mappers. parse reads each key, hands it to parseField, then skips anything left
 * unread. Keys other than these two are ignored, because there is no parent mapper to fall back
 * on.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchHCorpusResponse$SuggestedProfilesDTO$$JsonObjectMapper extends JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO> {
	private static final JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles> clinicProfilesMapper = LoganSquare.mapperFor(SearchHCorpusResponse.SuggestedProfilesDTO.ClinicProfiles.class);
	private static final JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles> doctorProfilesMapper = LoganSquare.mapperFor(SearchHCorpusResponse.SuggestedProfilesDTO.DoctorProfiles.class);
	
	@Override
	public SearchHCorpusResponse.SuggestedProfilesDTO parse(JsonParser jsonParser) throws IOException {
		SearchHCorpusResponse.SuggestedProfilesDTO instance = new SearchHCorpusResponse.SuggestedProfilesDTO();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A value that is not an object, JSON null included, gives null instead of an empty DTO.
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
	public void parseField(SearchHCorpusResponse.SuggestedProfilesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("clinicProfiles".equals(fieldName)) {
			instance.clinicProfiles = clinicProfilesMapper.parse(jsonParser);
		} else if ("doctorProfiles".equals(fieldName)) {
			// Unknown keys match no branch here, and the skipChildren call in parse then discards
			// their object or array values.
			instance.doctorProfiles = doctorProfilesMapper.parse(jsonParser);
		}
	}

	@Override
	public void serialize(SearchHCorpusResponse.SuggestedProfilesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Each nested object is written only when it is non-null, always with clinicProfiles
		// before doctorProfiles, whatever order the input used.
		if (object.clinicProfiles != null) {
			jsonGenerator.writeFieldName("clinicProfiles");
			clinicProfilesMapper.serialize(object.clinicProfiles, jsonGenerator, true);
		}
		if (object.doctorProfiles != null) {
			jsonGenerator.writeFieldName("doctorProfiles");
			doctorProfilesMapper.serialize(object.doctorProfiles, jsonGenerator, true);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
