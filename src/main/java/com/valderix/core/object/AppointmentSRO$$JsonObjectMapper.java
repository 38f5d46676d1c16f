/*
 * Converts AppointmentSRO objects to and from JSON for LoganSquare, using Jackson's streaming
 * parser and generator. parse checks that the input is an object, then walks its tokens one key at
 * a time and hands each value to parseField. parseField matches the key name and calls the
 * matching setter. serialize writes the fields back under the same key names, so its output can be
 * parsed again.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AppointmentSRO$$JsonObjectMapper extends JsonMapper<AppointmentSRO> {
	@Override
	public AppointmentSRO parse(JsonParser jsonParser) throws IOException {
		// The instance is created before the token check, so for non-object input it is simply
		// dropped.
		AppointmentSRO instance = new AppointmentSRO();
		// A fresh parser has no current token yet, so it is moved once. A parser that a caller has
		// already placed on START_OBJECT is left where it is, so that object is not skipped.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any value other than an object, such as a JSON null or an array, is skipped whole and
		// gives null. Callers must handle a null result.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// Each pass starts on a FIELD_NAME token. The name is read first, then the parser steps
		// onto the value that parseField reads.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If the value is an object or array that parseField did not consume, for example
			// under an unknown key, this moves past its end so the next nextToken lands on the
			// following key. For scalar values it does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(AppointmentSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Keys that match no branch are ignored and their fields keep their defaults. The order of
		// keys in the input does not matter. getValueAsString(null) gives null for a JSON null or
		// a non-scalar value.
		if ("appointmentId".equals(fieldName)) {
			instance.setAppointmentId(jsonParser.getValueAsString(null));
		} else if ("appointmentMode".equals(fieldName)) {
			instance.setAppointmentMode(jsonParser.getValueAsString(null));
		} else if ("clAddress".equals(fieldName)) {
			instance.setClAddress(jsonParser.getValueAsString(null));
		} else if ("clCity".equals(fieldName)) {
			instance.setClCity(jsonParser.getValueAsString(null));
		} else if ("clId".equals(fieldName)) {
			// getValueAsInt converts where it can, so "clId": "12" gives 12. A null, or text that
			// is not a number, gives 0.
			instance.setClId(jsonParser.getValueAsInt());
		} else if ("clLat".equals(fieldName)) {
			instance.setClLat(jsonParser.getValueAsString(null));
		} else if ("clLong".equals(fieldName)) {
			instance.setClLong(jsonParser.getValueAsString(null));
		} else if ("clName".equals(fieldName)) {
			instance.setClName(jsonParser.getValueAsString(null));
		} else if ("clState".equals(fieldName)) {
			instance.setClState(jsonParser.getValueAsString(null));
		} else if ("clinicSlug".equals(fieldName)) {
			instance.setClinicSlug(jsonParser.getValueAsString(null));
		} else if ("distance".equals(fieldName)) {
			// getValueAsDouble accepts numbers or numeric text; anything else gives 0.0.
			instance.setDistance(jsonParser.getValueAsDouble());
		} else if ("doctorId".equals(fieldName)) {
			instance.setDoctorId(jsonParser.getValueAsString(null));
		} else if ("doctorName".equals(fieldName)) {
			instance.setDoctorName(jsonParser.getValueAsString(null));
		} else if ("doctorNameInitials".equals(fieldName)) {
			instance.setDoctorNameInitials(jsonParser.getValueAsString(null));
		} else if ("doctorNamePrefix".equals(fieldName)) {
			instance.setDoctorNamePrefix(jsonParser.getValueAsString(null));
		} else if ("doctorProfilePic".equals(fieldName)) {
			instance.setDoctorProfilePic(jsonParser.getValueAsString(null));
		} else if ("doctorUsername".equals(fieldName)) {
			instance.setDoctorUsername(jsonParser.getValueAsString(null));
		} else if ("end".equals(fieldName)) {
			instance.setEnd(jsonParser.getValueAsLong());
		} else if ("feedbackAlreadyGiven".equals(fieldName)) {
			// getValueAsBoolean gives true for true, for a non-zero integer or for the text
			// "true", and false otherwise.
			instance.setFeedbackAlreadyGiven(jsonParser.getValueAsBoolean());
		} else if ("ggCode".equals(fieldName)) {
			instance.setGgCode(jsonParser.getValueAsString(null));
		} else if ("patientId".equals(fieldName)) {
			instance.setPatientId(jsonParser.getValueAsInt());
		} else if ("patientName".equals(fieldName)) {
			instance.setPatientName(jsonParser.getValueAsString(null));
		} else if ("price".equals(fieldName)) {
			instance.setPrice(jsonParser.getValueAsDouble());
		} else if ("relation".equals(fieldName)) {
			instance.setRelation(jsonParser.getValueAsString(null));
		} else if ("rfAppointmentCode".equals(fieldName)) {
			instance.setRfAppointmentCode(jsonParser.getValueAsString(null));
		} else if ("start".equals(fieldName)) {
			instance.setStart(jsonParser.getValueAsLong());
		} else if ("status".equals(fieldName)) {
			instance.setStatus(jsonParser.getValueAsString(null));
		} else if ("type".equals(fieldName)) {
			instance.setType(jsonParser.getValueAsString(null));
		}
	}

	@Override
	public void serialize(AppointmentSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// With writeStartAndEnd false, only the fields are written, so a caller can add them to an
		// object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// A null string field is left out entirely. Parsing then leaves that field null, so nulls
		// survive a round trip.
		if (object.getAppointmentId() != null) {
			jsonGenerator.writeStringField("appointmentId", object.getAppointmentId());
		}
		if (object.getAppointmentMode() != null) {
			jsonGenerator.writeStringField("appointmentMode", object.getAppointmentMode());
		}
		if (object.getClAddress() != null) {
			jsonGenerator.writeStringField("clAddress", object.getClAddress());
		}
		if (object.getClCity() != null) {
			jsonGenerator.writeStringField("clCity", object.getClCity());
		}
		// Primitive fields have no null state and are always written, even when 0 or false. Output
		// therefore always contains clId, distance, end, feedbackAlreadyGiven, patientId, price
		// and start.
		jsonGenerator.writeNumberField("clId", object.getClId());
		if (object.getClLat() != null) {
			jsonGenerator.writeStringField("clLat", object.getClLat());
		}
		if (object.getClLong() != null) {
			jsonGenerator.writeStringField("clLong", object.getClLong());
		}
		if (object.getClName() != null) {
			jsonGenerator.writeStringField("clName", object.getClName());
		}
		if (object.getClState() != null) {
			jsonGenerator.writeStringField("clState", object.getClState());
		}
		if (object.getClinicSlug() != null) {
			jsonGenerator.writeStringField("clinicSlug", object.getClinicSlug());
		}
		jsonGenerator.writeNumberField("distance", object.getDistance());
		if (object.getDoctorId() != null) {
			jsonGenerator.writeStringField("doctorId", object.getDoctorId());
		}
		if (object.getDoctorName() != null) {
			jsonGenerator.writeStringField("doctorName", object.getDoctorName());
		}
		if (object.getDoctorNameInitials() != null) {
			jsonGenerator.writeStringField("doctorNameInitials", object.getDoctorNameInitials());
		}
		if (object.getDoctorNamePrefix() != null) {
			jsonGenerator.writeStringField("doctorNamePrefix", object.getDoctorNamePrefix());
		}
		if (object.getDoctorProfilePic() != null) {
			jsonGenerator.writeStringField("doctorProfilePic", object.getDoctorProfilePic());
		}
		if (object.getDoctorUsername() != null) {
			jsonGenerator.writeStringField("doctorUsername", object.getDoctorUsername());
		}
		jsonGenerator.writeNumberField("end", object.getEnd());
		jsonGenerator.writeBooleanField("feedbackAlreadyGiven", object.isFeedbackAlreadyGiven());
		if (object.getGgCode() != null) {
			jsonGenerator.writeStringField("ggCode", object.getGgCode());
		}
		jsonGenerator.writeNumberField("patientId", object.getPatientId());
		if (object.getPatientName() != null) {
			jsonGenerator.writeStringField("patientName", object.getPatientName());
		}
		jsonGenerator.writeNumberField("price", object.getPrice());
		if (object.getRelation() != null) {
			jsonGenerator.writeStringField("relation", object.getRelation());
		}
		if (object.getRfAppointmentCode() != null) {
			jsonGenerator.writeStringField("rfAppointmentCode", object.getRfAppointmentCode());
		}
		jsonGenerator.writeNumberField("start", object.getStart());
		if (object.getStatus() != null) {
			jsonGenerator.writeStringField("status", object.getStatus());
		}
		if (object.getType() != null) {
			jsonGenerator.writeStringField("type", object.getType());
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
