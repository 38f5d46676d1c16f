/*
 * Reads and writes KwdInSROsBean, the innermost keyword entry with two strings, dn and kwd. parse
 * consumes one object key by key and keeps only those two. serialize writes each one only when it
 * is not null, so a value that is missing or null in the input is also missing in the output.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetKeywordCategoriesResponse$KwdCategorySROsBean$DataBeanX$KwdInSROsBean$$JsonObjectMapper extends JsonMapper<GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean> {
	public GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean parse(JsonParser jsonParser) throws IOException {
		GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean instance = new GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			// Non-object input gives null, and the group mapper then stores that null in its list.
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Neither field takes a container, so an object or array under any key, dn and kwd
			// included, is skipped here, and getValueAsString has already set that field to null.
			jsonParser.skipChildren();
		}
		return instance;
	}

	public void parseField(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("dn".equals(fieldName)) {
			instance.dn = jsonParser.getValueAsString(null);
		} else if ("kwd".equals(fieldName)) {
			instance.kwd = jsonParser.getValueAsString(null);
		}
	}

	public void serialize(GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.dn != null) {
			jsonGenerator.writeStringField("dn", object.dn);
		}
		if (object.kwd != null) {
			jsonGenerator.writeStringField("kwd", object.kwd);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
