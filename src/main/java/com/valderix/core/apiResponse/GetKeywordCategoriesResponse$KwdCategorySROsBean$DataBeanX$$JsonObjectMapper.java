/*
 * Reads and writes DataBeanX, one group inside a keyword category: a string dn and a list of
 * KwdInSROsBean entries parsed through the mapper kept in a static field. parse drives the key
 * loop, parseField dispatches on each key, and serialize mirrors it while leaving out null fields.
 * Only dn and kwdInSROs are recognised, and other keys are skipped without error.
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

public final class GetKeywordCategoriesResponse$KwdCategorySROsBean$DataBeanX$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX> {
	private static final JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean> COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX_KWDINSROSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean.class);

	public GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX instance = new GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON null or any non-object value returns null, which the category mapper then stores
		// as a null list element.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Moves past an unread object or array under an unknown key, or under dn when it holds
			// one.
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("dn".equals(fieldName)) {
			instance.dn = jsonParser.getValueAsString(null);
		} else if ("kwdInSROs".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean> collection1 = new ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean>();
				// Elements keep their array order. A non-object element is stored as null.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean item1;
					item1 = COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX_KWDINSROSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.kwdInSROs = collection1;
			} else {
				// A null or non-array value leaves the list null rather than empty.
				instance.kwdInSROs = null;
			}
		}
	}

	public void serialize(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.dn != null) {
			jsonGenerator.writeStringField("dn", object.dn);
		}
		List<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean> collection2 = object.kwdInSROs;
		// A null list leaves the key out entirely, while an empty list writes "kwdInSROs":[].
		if (collection2 != null) {
			jsonGenerator.writeFieldName("kwdInSROs");
			jsonGenerator.writeStartArray();
			for (GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean element2 : collection2) {
				// Null entries are dropped here, so the written array can be shorter than the
				// list.
				if (element2 != null) {
					COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX_KWDINSROSBEAN__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
