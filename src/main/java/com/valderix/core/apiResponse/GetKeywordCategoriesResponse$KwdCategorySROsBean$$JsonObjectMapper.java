/*
 * Converts one keyword category between JSON and KwdCategorySROsBean. parse loops over the
 * object's keys, and parseField sets the three strings and builds the data list with the DataBeanX
 * mapper held in a static field. serialize writes back only the fields that are not null. Keys
 * other than cn, data, icn and img are dropped, because there is no superclass mapper to hand them
 * to.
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

public final class GetKeywordCategoriesResponse$KwdCategorySROsBean$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean> {
	private static final JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX> COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.class);

	public GetKeywordCategoriesResponse.KwdCategorySROsBean parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse.KwdCategorySROsBean instance = new GetKeywordCategoriesResponse.KwdCategorySROsBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Non-object input such as JSON null yields null, and that null is what the enclosing list
		// receives for this element.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the body of any unknown key that holds an object or array, since parseField
			// leaves it untouched.
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse.KwdCategorySROsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("cn".equals(fieldName)) {
			// getValueAsString(null) returns text for numbers and booleans too, and null for a
			// JSON null, object or array.
			instance.cn = jsonParser.getValueAsString(null);
		} else if ("data".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX> collection1 = new ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX>();
				// Example: [{"dn":"a"}, null] gives a two-element list whose second entry is null.
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX item1;
					item1 = COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX__JSONOBJECTMAPPER.parse(jsonParser);
					collection1.add(item1);
				}
				instance.data = collection1;
			} else {
				// Anything other than an array, including JSON null, leaves data null.
				instance.data = null;
			}
		} else if ("icn".equals(fieldName)) {
			instance.icn = jsonParser.getValueAsString(null);
		} else if ("img".equals(fieldName)) {
			instance.img = jsonParser.getValueAsString(null);
		}
	}

	public void serialize(GetKeywordCategoriesResponse.KwdCategorySROsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.cn != null) {
			jsonGenerator.writeStringField("cn", object.cn);
		}
		List<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX> collection3 = object.data;
		if (collection3 != null) {
			jsonGenerator.writeFieldName("data");
			jsonGenerator.writeStartArray();
			for (GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX element3 : collection3) {
				// Null entries are not written, so the two-element example above comes back out as
				// a one-element array.
				if (element3 != null) {
					COM_VALDERIX_CORE_APIRESPONSE_GETKEYWORDCATEGORIESRESPONSE_KWDCATEGORYSROSBEAN_DATABEANX__JSONOBJECTMAPPER.serialize(element3, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.icn != null) {
			jsonGenerator.writeStringField("icn", object.icn);
		}
		if (object.img != null) {
			jsonGenerator.writeStringField("img", object.img);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
