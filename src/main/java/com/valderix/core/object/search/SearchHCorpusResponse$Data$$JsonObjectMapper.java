/*
 * Maps SearchHCorpusResponse.Data, which has no fields. parse returns an empty Data for any JSON
 * object and null for anything else; serialize writes an empty object or nothing at all.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchHCorpusResponse$Data$$JsonObjectMapper extends JsonMapper<SearchHCorpusResponse.Data> {
	@Override
	public SearchHCorpusResponse.Data parse(JsonParser jsonParser) throws IOException {
		SearchHCorpusResponse.Data instance = new SearchHCorpusResponse.Data();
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
			// parseField reads nothing, so every key's value is skipped here, and a nested object
			// or array is passed over whole.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(SearchHCorpusResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
		
	}

	@Override
	public void serialize(SearchHCorpusResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// With writeStartAndEnd true the output is {}; with false nothing is written.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
