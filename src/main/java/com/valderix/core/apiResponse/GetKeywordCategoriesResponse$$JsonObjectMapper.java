/*
 * Maps GetKeywordCategoriesResponse to and from JSON with LoganSquare over a Jackson streaming
 * parser. parse walks the top-level object one key at a time and hands each value to parseField.
 * parseField fills the four fields declared here through the nested mappers and passes any other
 * key to the HealthFeed mapper. serialize writes those fields and then lets the HealthFeed mapper
 * append its own fields to the same object. The nested mappers are looked up once into static
 * fields and shared by every call.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HealthFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetKeywordCategoriesResponse$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse> {
	/**
	 * Mapper of the superclass: it receives every key this class does not claim, and its serialize
	 * call adds the inherited fields.
	 */
	private static final JsonMapper<HealthFeed> parentObjectMapper = LoganSquare.mapperFor(HealthFeed.class);
	private static final JsonMapper<GetKeywordCategoriesResponse.Status> COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetKeywordCategoriesResponse.Status.class);
	private static final JsonMapper<GetKeywordCategoriesResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetKeywordCategoriesResponse.DataBean.class);
	private static final JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean> COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetKeywordCategoriesResponse.KwdCategorySROsBean.class);

	public GetKeywordCategoriesResponse parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse instance = new GetKeywordCategoriesResponse();
		// A fresh parser has no current token yet, so it is moved onto the first one before the
		// object check.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Anything but an object, such as a JSON null or an array, is skipped whole and yields
		// null rather than an empty response.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Steps from the key onto its value, so parseField always starts on the value token.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If parseField left a nested object or array unread, for example under a key the
			// parent mapper also ignores, this jumps to its end so the next nextToken lands on a
			// key. On a scalar or an already closed container it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("data".equals(fieldName)) {
			instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
		} else if ("kwdCategorySROs".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> collection1 = new ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean>();
				// Each element goes through the bean mapper. An element that is not an object
				// comes back null and is still added, so the list length equals the array length.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GetKeywordCategoriesResponse.KwdCategorySROsBean item1;
					item1 = COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.kwdCategorySROs = collection1;
			} else {
				// A JSON null or any value other than an array leaves the list null, not empty.
				instance.kwdCategorySROs = null;
			}
		} else if ("sid".equals(fieldName)) {
			instance.sid = jsonParser.getValueAsString(null);
		} else if ("status".equals(fieldName)) {
			instance.status = COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
		} else {
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	public void serialize(GetKeywordCategoriesResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
		}
		List<GetKeywordCategoriesResponse.KwdCategorySROsBean> collection2 = object.kwdCategorySROs;
		if (collection2 != null) {
			jsonGenerator.writeFieldName("kwdCategorySROs");
			jsonGenerator.writeStartArray();
			for (GetKeywordCategoriesResponse.KwdCategorySROsBean element2 : collection2) {
				if (element2 != null) {
					COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.sid != null) {
			jsonGenerator.writeStringField("sid", object.sid);
		}
		if (object.status != null) {
			jsonGenerator.writeFieldName("status");
			COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
		}
		// Passing false stops the parent mapper from opening a second object, so the inherited
		// fields join this one. It runs last, so those fields follow sid and status in the output.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
