/*
 * Reads and writes UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean, one entry of a
 * minSROs list. parseField maps each known key to a string, an int, a boolean, or a mediaList
 * built by the MediaListBean mapper. parentCode is the exception and is held as a plain Object,
 * whatever JSON shape arrives. serialize emits the same keys in alphabetical order, always
 * including answerCount, bookMarked and thanked and leaving out null references. Keys not listed
 * are ignored.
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

public final class UniversalSearchResponse$HealthStoryDetailedSROsBean$MinSROsBean$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean> {
	private static final JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean> COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean.class);
	/**
	 * The library's mapper for plain Object, used for parentCode because that field has no fixed
	 * type.
	 */
	private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
	
	@Override
	public UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean instance = new UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object value, such as a null element inside a minSROs array, produces null here,
		// and the caller stores that null in its list.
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
	 * Each branch reads the value the parser currently sits on, since parse has already stepped
	 * past the field name.
	 */
	public void parseField(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("answerCount".equals(fieldName)) {
			// getValueAsInt gives 0 for JSON null and 1 or 0 for true or false. A numeric string
			// such as "7" is parsed to 7, and a fraction such as 3.9 is truncated to 3.
			instance.answerCount = jsonParser.getValueAsInt();
		} else if ("body".equals(fieldName)) {
			instance.body = jsonParser.getValueAsString(null);
		} else if ("bookMarked".equals(fieldName)) {
			instance.bookMarked = jsonParser.getValueAsBoolean();
		} else if ("city".equals(fieldName)) {
			instance.city = jsonParser.getValueAsString(null);
		} else if ("code".equals(fieldName)) {
			instance.code = jsonParser.getValueAsString(null);
		} else if ("deepLinkUrl".equals(fieldName)) {
			instance.deepLinkUrl = jsonParser.getValueAsString(null);
		} else if ("docPicUrl".equals(fieldName)) {
			instance.docPicUrl = jsonParser.getValueAsString(null);
		} else if ("mediaList".equals(fieldName)) {
			// Same list rule as elsewhere: only a JSON array builds a list, any other value leaves
			// mediaList null, and non-object elements become null entries.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean> collection = new ArrayList<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean value = COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection.add(value);
				}
				instance.mediaList = collection;
			} else {
				instance.mediaList = null;
			}
		} else if ("name".equals(fieldName)) {
			instance.name = jsonParser.getValueAsString(null);
		} else if ("namePrefix".equals(fieldName)) {
			instance.namePrefix = jsonParser.getValueAsString(null);
		} else if ("parentCode".equals(fieldName)) {
			// The value goes through the Object mapper instead of being coerced to a string, so a
			// number, object or array is stored in the shape it arrived in.
			instance.parentCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("speciality".equals(fieldName)) {
			instance.speciality = jsonParser.getValueAsString(null);
		} else if ("thanked".equals(fieldName)) {
			instance.thanked = jsonParser.getValueAsBoolean();
		} else if ("title".equals(fieldName)) {
			instance.title = jsonParser.getValueAsString(null);
		} else if ("type".equals(fieldName)) {
			instance.type = jsonParser.getValueAsString(null);
		} else if ("userName".equals(fieldName)) {
			instance.userName = jsonParser.getValueAsString(null);
		}
	}
	
	public void serialize(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// answerCount, bookMarked and thanked are primitives, so they are written even at 0 or
		// false. After a reparse, a missing count and a zero count look the same.
		jsonGenerator.writeNumberField("answerCount", object.answerCount);
		String body = object.body;
		if (body != null) {
			jsonGenerator.writeStringField("body", body);
		}
		jsonGenerator.writeBooleanField("bookMarked", object.bookMarked);
		String city = object.city;
		if (city != null) {
			jsonGenerator.writeStringField("city", city);
		}
		String code = object.code;
		if (code != null) {
			jsonGenerator.writeStringField("code", code);
		}
		String deepLinkUrl = object.deepLinkUrl;
		if (deepLinkUrl != null) {
			jsonGenerator.writeStringField("deepLinkUrl", deepLinkUrl);
		}
		String docPicUrl = object.docPicUrl;
		if (docPicUrl != null) {
			jsonGenerator.writeStringField("docPicUrl", docPicUrl);
		}
		List<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean> mediaList = object.mediaList;
		if (mediaList != null) {
			jsonGenerator.writeFieldName("mediaList");
			jsonGenerator.writeStartArray();
			// Null media entries are skipped, so the written array can be shorter than the list.
			for (UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean media : mediaList) {
				if (media != null) {
					COM_VALDERIX_CORE_APIRESPONSE_UNIVERSALSEARCHRESPONSE_HEALTHSTORYDETAILEDSROSBEAN_MINSROSBEAN_MEDIALISTBEAN__JSONOBJECTMAPPER.serialize(media, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		String name = object.name;
		if (name != null) {
			jsonGenerator.writeStringField("name", name);
		}
		String namePrefix = object.namePrefix;
		if (namePrefix != null) {
			jsonGenerator.writeStringField("namePrefix", namePrefix);
		}
		Object parentCode = object.parentCode;
		// A null parentCode is left out entirely rather than written as JSON null.
		if (parentCode != null) {
			jsonGenerator.writeFieldName("parentCode");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(parentCode, jsonGenerator, true);
		}
		String speciality = object.speciality;
		if (speciality != null) {
			jsonGenerator.writeStringField("speciality", speciality);
		}
		jsonGenerator.writeBooleanField("thanked", object.thanked);
		String title = object.title;
		if (title != null) {
			jsonGenerator.writeStringField("title", title);
		}
		String type = object.type;
		if (type != null) {
			jsonGenerator.writeStringField("type", type);
		}
		String userName = object.userName;
		if (userName != null) {
			jsonGenerator.writeStringField("userName", userName);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
