/*
 * Converts SearchHCorpusResponse to and from JSON using Jackson streaming tokens. Each nested
 * value goes to a LoganSquare mapper held in a static field. parse walks the object's keys and
 * hands each one to parseField, which fills the four own fields and passes any other key to the
 * BaseResponseModel mapper. serialize writes the own fields first and then lets the parent mapper
 * add its fields inside the same object.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SearchHCorpusResponse$$JsonObjectMapper extends JsonMapper<SearchHCorpusResponse> {
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<HCorpus> hCorpusMapper = LoganSquare.mapperFor(HCorpus.class);
	private static final JsonMapper<SearchHCorpusResponse.Data> dataMapper = LoganSquare.mapperFor(SearchHCorpusResponse.Data.class);
	private static final JsonMapper<SearchHCorpusResponse.SuggestedProfilesDTO> suggestedProfilesDTOMapper = LoganSquare.mapperFor(SearchHCorpusResponse.SuggestedProfilesDTO.class);
	
	@Override
	public SearchHCorpusResponse parse(JsonParser jsonParser) throws IOException {
		SearchHCorpusResponse instance = new SearchHCorpusResponse();
		// A new parser has no current token yet, so one is read first; a parser already positioned
		// by an enclosing mapper is used as it is.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value that is not an object, such as null or an array, is skipped whole and gives
		// null rather than an empty instance.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any value parseField left unread, such as an object under a key that nothing
			// handles; after a value is consumed the parser sits on an end token and this call
			// does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(SearchHCorpusResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("data".equals(fieldName)) {
			instance.data = dataMapper.parse(jsonParser);
		} else if ("hCorpus".equals(fieldName)) {
			// Only an array fills the list; any other value, JSON null included, sets the field to
			// null, and an object value is then skipped by the loop in parse.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<HCorpus> collection1 = new java.util.ArrayList<HCorpus>();
				// Every element goes through the HCorpus mapper and whatever it returns is added,
				// so the list keeps the array's order and length.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					HCorpus collection1Item = hCorpusMapper.parse(jsonParser);
					collection1.add(collection1Item);
				}
				instance.hCorpus = collection1;
			} else {
				instance.hCorpus = null;
			}
		} else if ("medicines".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				java.util.List<HCorpus> collection1 = new java.util.ArrayList<HCorpus>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					HCorpus collection1Item = hCorpusMapper.parse(jsonParser);
					collection1.add(collection1Item);
				}
				instance.medicines = collection1;
			} else {
				instance.medicines = null;
			}
		} else if ("suggestedProfilesDTO".equals(fieldName)) {
			instance.suggestedProfilesDTO = suggestedProfilesDTOMapper.parse(jsonParser);
		} else {
			// Every key not named above goes to the parent mapper for the BaseResponseModel
			// fields.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public void serialize(SearchHCorpusResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			dataMapper.serialize(object.data, jsonGenerator, true);
		}
		// Null fields are left out entirely and null list items are dropped, so a list holding [a,
		// null, b] is written as [a, b].
		if (object.hCorpus != null) {
			java.util.List<HCorpus> lista = object.hCorpus;
			jsonGenerator.writeFieldName("hCorpus");
			jsonGenerator.writeStartArray();
			for (HCorpus listItem : lista) {
				if (listItem != null) {
					hCorpusMapper.serialize(listItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.medicines != null) {
			java.util.List<HCorpus> lista = object.medicines;
			jsonGenerator.writeFieldName("medicines");
			jsonGenerator.writeStartArray();
			for (HCorpus listItem : lista) {
				if (listItem != null) {
					hCorpusMapper.serialize(listItem, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.suggestedProfilesDTO != null) {
			jsonGenerator.writeFieldName("suggestedProfilesDTO");
			suggestedProfilesDTOMapper.serialize(object.suggestedProfilesDTO, jsonGenerator, true);
		}
		// Passing false keeps the parent's fields inside this object instead of opening a second
		// one, and this call has to come before writeEndObject.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
