/*
 * Reads and writes UniversalSearchResponse.HealthStoryDetailedSROsBean, one entry of the
 * response's healthStoryDetailedSROs list. parseField keeps desc, dn, icn and type as strings and
 * builds minSROs element by element with the MinSROsBean mapper. serialize writes the same keys
 * back in alphabetical order, leaving out nulls. Unknown keys are dropped rather than passed on,
 * and isTip is never read or written.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UniversalSearchResponse$HealthStoryDetailedSROsBean$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean> {
	/**
	 * Element mapper for minSROs, resolved once and shared by every call.
	 */
	private static final JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.class);
	
	/**
	 * Returns null when the current value is not a JSON object; otherwise it returns a new bean
	 * with each recognised key filled and every other key skipped.
	 */
	@Override
	public UniversalSearchResponse.HealthStoryDetailedSROsBean parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse.HealthStoryDetailedSROsBean instance = new UniversalSearchResponse.HealthStoryDetailedSROsBean();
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

	/**
	 * Names outside the five below match no branch, so their values are discarded by the
	 * skipChildren call in parse.
	 */
	public void parseField(UniversalSearchResponse.HealthStoryDetailedSROsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("desc".equals(fieldName)) {
			instance.desc = jsonParser.getValueAsString(null);
		} else if ("dn".equals(fieldName)) {
			instance.dn = jsonParser.getValueAsString(null);
		} else if ("icn".equals(fieldName)) {
			instance.icn = jsonParser.getValueAsString(null);
		} else if ("minSROs".equals(fieldName)) {
			// A JSON array becomes a new list, while null, a string or an object sets minSROs to
			// null. Non-object elements become null entries, so [1, {}] yields a list of null
			// followed by a bean.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> collection = new ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean value = COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.minSROs = collection;
			} else {
				instance.minSROs = null;
			}
		} else if ("type".equals(fieldName)) {
			instance.type = jsonParser.getValueAsString(null);
		}
	}
	
	public void serialize(UniversalSearchResponse.HealthStoryDetailedSROsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		String desc = object.desc;
		if (desc != null) {
			jsonGenerator.writeStringField("desc", desc);
		}
		String dn = object.dn;
		if (dn != null) {
			jsonGenerator.writeStringField("dn", dn);
		}
		String icn = object.icn;
		if (icn != null) {
			jsonGenerator.writeStringField("icn", icn);
		}
		List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> minSROs = object.minSROs;
		if (minSROs != null) {
			jsonGenerator.writeFieldName("minSROs");
			jsonGenerator.writeStartArray();
			// Null entries are left out, so the written array can be shorter than the list.
			for (UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean minSRO : minSROs) {
				if (minSRO != null) {
					COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN__JSONOBJECTMAPPER.serialize(minSRO, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		String type = object.type;
		if (type != null) {
			jsonGenerator.writeStringField("type", type);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
