/*
 * Reads and writes UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean,
 * one entry of a mediaList array. path, rmp and type are read as strings. content, downloadPath,
 * duration and subTitle instead go through the library's Object mapper and keep whatever JSON
 * shape arrives. serialize writes the non-null fields in alphabetical key order, and unknown keys
 * are ignored on parse.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UniversalSearchResponse$HealthStoryDetailedSROsBean$MinSROsBean$MediaListBean$$JsonObjectMapper extends JsonMapper<UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean> {
	/**
	 * One Object mapper instance serves all four loosely typed fields.
	 */
	private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
	
	@Override
	public UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean parse(JsonParser jsonParser) throws IOException {
		UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean instance = new UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean();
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
	 * The four Object-typed fields accept any JSON value without conversion, so duration can hold
	 * a number in one response and a string in another.
	 */
	public void parseField(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("content".equals(fieldName)) {
			instance.content = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("downloadPath".equals(fieldName)) {
			instance.downloadPath = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("duration".equals(fieldName)) {
			instance.duration = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("path".equals(fieldName)) {
			// The string fields coerce instead: a number becomes its text, while an object or
			// array becomes null.
			instance.path = jsonParser.getValueAsString(null);
		} else if ("rmp".equals(fieldName)) {
			instance.rmp = jsonParser.getValueAsString(null);
		} else if ("subTitle".equals(fieldName)) {
			instance.subTitle = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
		} else if ("type".equals(fieldName)) {
			instance.type = jsonParser.getValueAsString(null);
		}
	}
	
	public void serialize(UniversalSearchResponse.HealthStoryDetailedSROsBean.MinSROsBean.MediaListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		Object content = object.content;
		// Object fields are written as a field name followed by a call to the Object mapper, since
		// their JSON type is only known at run time.
		if (content != null) {
			jsonGenerator.writeFieldName("content");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(content, jsonGenerator, true);
		}
		Object downloadPath = object.downloadPath;
		if (downloadPath != null) {
			jsonGenerator.writeFieldName("downloadPath");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(downloadPath, jsonGenerator, true);
		}
		Object duration = object.duration;
		if (duration != null) {
			jsonGenerator.writeFieldName("duration");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(duration, jsonGenerator, true);
		}
		String path = object.path;
		if (path != null) {
			jsonGenerator.writeStringField("path", path);
		}
		String rmp = object.rmp;
		if (rmp != null) {
			jsonGenerator.writeStringField("rmp", rmp);
		}
		Object subTitle = object.subTitle;
		if (subTitle != null) {
			jsonGenerator.writeFieldName("subTitle");
			COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(subTitle, jsonGenerator, true);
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
