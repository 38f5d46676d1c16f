/*
 * Declares the search response that the SearchHCorpusResponse mappers read and write. It holds two
 * lists of HCorpus, an empty Data object and nested doctor and clinic suggestion groups, on top of
 * the fields from BaseResponseModel.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Model class corresponding to the response of the search hCorpus API.
 */
@JsonObject
public class SearchHCorpusResponse extends BaseResponseModel {
	@JsonField(name = "suggestedProfilesDTO")
	public SuggestedProfilesDTO suggestedProfilesDTO;

	@JsonField(name = "data")
	public Data data;

	@JsonField(name = "hCorpus")
	public List<HCorpus> hCorpus;

	/**
	 * Same element type as hCorpus and parsed the same way, but read from its own key.
	 */
	@JsonField(name = "medicines")
	public List<HCorpus> medicines;

	@JsonObject
	public static class SuggestedProfilesDTO {
		@JsonField(name = "doctorProfiles")
		public DoctorProfiles doctorProfiles;

		@JsonField(name = "clinicProfiles")
		public ClinicProfiles clinicProfiles;

		@JsonObject
		public static class DoctorProfiles {
			/**
			 * A primitive, so an absent key leaves 0, and 0 is still written back out.
			 */
			@JsonField(name = "numFound")
			public int numFound;

			@JsonField(name = "suggestions")
			public List<DoctorSuggestions> suggestions;
		}

		@JsonObject
		public static class ClinicProfiles {
			@JsonField(name = "numFound")
			public int numFound;

			@JsonField(name = "suggestions")
			public List<ClinicSuggestions> suggestions;
		}
	}

	@JsonObject
	public static class Data {
	}
}
