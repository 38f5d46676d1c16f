/*
 * Converts between JSON and UniversalSearchResponse on Jackson's streaming parser and generator.
 * parse opens the object and passes each field to parseField. parseField reads scalar fields
 * straight from the parser, hands nested objects and array elements to the mappers held in the
 * static fields, and sends any other name to the BaseResponseModel mapper. serialize writes the
 * same keys in alphabetical order, each list as a JSON array of its non-null entries, and then
 * lets the base mapper add its own fields. The static mappers are looked up once and shared by
 * every call.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.search.HCorpus;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UniversalSearchResponse$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse> {
	/**
	 * Base-class mapper. parseField hands it every unmatched name, and serialize calls it last
	 * with writeStartAndEnd false so the parent's fields go inside this same object, before the
	 * closing brace.
	 */
	private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
	private static final JsonMapper<HCorpus> COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(HCorpus.class);
	private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
	private static final JsonMapper<UniversalSearchResponse.StripSROs> COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_STRIPSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(UniversalSearchResponse.StripSROs.class);
	private static final JsonMapper<UniversalSearchResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UniversalSearchResponse.DataBean.class);
	private static final JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean> COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UniversalSearchResponse.HealthStoryDetailedSROsBean.class);
	
	/**
	 * Returns null instead of an object when the current value is not a JSON object, such as JSON
	 * null or an array. An array is skipped whole so the caller's parser stays in step. A fresh
	 * parser has no current token yet, hence the single nextToken first.
	 */
	@Override
	public UniversalSearchResponse parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse instance = new UniversalSearchResponse();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each turn starts on a field name, steps onto its value and lets parseField consume it.
		// skipChildren then jumps over any object or array left unread, such as an unknown key's
		// value. It does nothing after a nested mapper has already stopped on the value's end
		// token.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	/**
	 * The parser must already sit on the value, not the name. Matching is exact and
	 * case-sensitive, and a repeated key overwrites the earlier value.
	 */
	public void parseField(UniversalSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("abtPgExists".equals(fieldName)) {
			// getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true",
			// and false for everything else, JSON null included.
			instance.abtPgExists = jsonParser.getValueAsBoolean();
		} else if ("data".equals(fieldName)) {
			instance.data = COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("healthStoryDetailedSROs".equals(fieldName)) {
			// Only a JSON array builds a list; any other value sets the field to null. The element
			// mapper returns null for non-object elements, so [null, {}] yields a two-entry list
			// whose first entry is null.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean> collection = new ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UniversalSearchResponse.HealthStoryDetailedSROsBean value = COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.healthStoryDetailedSROs = collection;
			} else {
				instance.healthStoryDetailedSROs = null;
			}
		} else if ("keywordsDTO".equals(fieldName)) {
			// The JSON key "keywordsDTO" fills the field keywordsDto, whose capitalisation
			// differs.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<HCorpus> collection = new ArrayList<HCorpus>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					HCorpus value = COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.keywordsDto = collection;
			} else {
				instance.keywordsDto = null;
			}
		} else if ("kwdDesc".equals(fieldName)) {
			// getValueAsString(null) gives null for JSON null, objects and arrays, and the text of
			// any other scalar, so the number 5 becomes "5".
			instance.kwdDesc = jsonParser.getValueAsString(null);
		} else if ("kwdImgPath".equals(fieldName)) {
			instance.kwdImgPath = jsonParser.getValueAsString(null);
		} else if ("rm".equals(fieldName)) {
			instance.rm = jsonParser.getValueAsBoolean();
		} else if ("stripSROs".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UniversalSearchResponse.StripSROs> collection = new ArrayList<UniversalSearchResponse.StripSROs>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UniversalSearchResponse.StripSROs value = COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_STRIPSROS__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.stripSROs = collection;
			} else {
				instance.stripSROs = null;
			}
		} else if ("swanConfiguration".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					SwanConfiguration value = COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.swanConfiguration = collection;
			} else {
				instance.swanConfiguration = null;
			}
		} else if ("wLink".equals(fieldName)) {
			instance.wLink = jsonParser.getValueAsString(null);
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}
	
	/**
	 * With writeStartAndEnd false the caller owns the surrounding braces, and these fields are
	 * written into its already open object.
	 */
	public void serialize(UniversalSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Booleans are written even when false. References are written only when non-null, so
		// absent strings and lists read back as null.
		jsonGenerator.writeBooleanField("abtPgExists", object.abtPgExists);
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
		}
		List<UniversalSearchResponse.HealthStoryDetailedSROsBean> healthStoryDetailedSROs = object.healthStoryDetailedSROs;
		if (healthStoryDetailedSROs != null) {
			jsonGenerator.writeFieldName("healthStoryDetailedSROs");
			jsonGenerator.writeStartArray();
			// Null entries are skipped, so a list [null, x] is written as a one-element array.
			for (UniversalSearchResponse.HealthStoryDetailedSROsBean healthStory : healthStoryDetailedSROs) {
				if (healthStory != null) {
					COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN__JSONOBJECTMAPPER.serialize(healthStory, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<HCorpus> keywordsDto = object.keywordsDto;
		if (keywordsDto != null) {
			jsonGenerator.writeFieldName("keywordsDTO");
			jsonGenerator.writeStartArray();
			for (HCorpus corpus : keywordsDto) {
				if (corpus != null) {
					COM_VALDERIX_CORE_OBJECT_SEARCH_HCORPUS__JSONOBJECTMAPPER.serialize(corpus, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		String kwdDesc = object.kwdDesc;
		if (kwdDesc != null) {
			jsonGenerator.writeStringField("kwdDesc", kwdDesc);
		}
		String kwdImgPath = object.kwdImgPath;
		if (kwdImgPath != null) {
			jsonGenerator.writeStringField("kwdImgPath", kwdImgPath);
		}
		jsonGenerator.writeBooleanField("rm", object.rm);
		List<UniversalSearchResponse.StripSROs> stripSROs = object.stripSROs;
		if (stripSROs != null) {
			jsonGenerator.writeFieldName("stripSROs");
			jsonGenerator.writeStartArray();
			for (UniversalSearchResponse.StripSROs strip : stripSROs) {
				if (strip != null) {
					COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_STRIPSROS__JSONOBJECTMAPPER.serialize(strip, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		List<SwanConfiguration> swanConfiguration = object.swanConfiguration;
		if (swanConfiguration != null) {
			jsonGenerator.writeFieldName("swanConfiguration");
			jsonGenerator.writeStartArray();
			for (SwanConfiguration configuration : swanConfiguration) {
				if (configuration != null) {
					COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(configuration, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		String wLink = object.wLink;
		if (wLink != null) {
			jsonGenerator.writeStringField("wLink", wLink);
		}
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
