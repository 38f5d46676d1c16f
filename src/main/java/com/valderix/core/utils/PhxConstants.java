/*
 * Holds shared string keys, a fixed list of health quotes, and a builder that maps search-icon
 * image file names to bundled drawable resource ids. Callers read the string keys and the quotes
 * directly as static data. The icon map is rebuilt from scratch on every call to
 * buildSearchIconsMap, so callers share nothing and no setup has to run first.
 */
package com.valderix.core.utils;

import androidx.collection.ArrayMap;

import com.valderix.phoenix.R;

public class PhxConstants {



	/**
	 * A lookup succeeds only when the writing side and the reading side use exactly the same key
	 * string, case included, so both sides should refer to these fields.
	 */
	public static String EXTRA_IS_DOC_ONLINE = "is_doc_online";
	public static String EXTRA_SHOW_SPECIFIC_BLOCK = "show_specific_block";
	public static String EXTRA_SPECIALITY_NAME = "extra_speciality_name";

	/**
	 * The key values mix snake_case with camelCase, as in "bloodGroup" and "fromConsultScreen".
	 * What must match wherever a key is read is the string value, not the field name.
	 */
	public static String EXTRA_FEED_TYPE = "extra_feed_type";
	public static String EXTRA_PRIME_CONSULTATION_LIST = "prime_consultation_list";
	public static String EXTRA_APPOINTMENT_FLOW_ID = "appointment_flow_id";
	public static String EXTRA_BLOOD_GROUP = "bloodGroup";
	public static String EXTRA_IS_FROM_CONSULT_SCREEN = "fromConsultScreen";
	public static String EXTRA_IS_DOC_SPONSERED = "is_doc_sponsered";
	public static String EXTRA_FROM_MIC_CLICK = "from_mic_click";
	public static String EXTRA_INSTANT_CONSULTATION_LIST = "instant_consultation_list";
	public static String EXTRA_DOCTOR_PROFILE_RESPONSE = "doc_profile_api_response";

	 /**
	  * Holds 32 quotes, so valid indexes run from 0 to 31. An index drawn with
	  * nextInt(healthQuoteList.length) always stays in range, and 31 picks the last quote.
	  */
	 public static final String[] healthQuoteList = new String[]{"To keep the body in good health is a duty... otherwise we shall not be able to keep our mind strong and clear.", "Calm mind brings inner strength and self-confidence, so that's very important for good health.", "Happiness is nothing more than good health and a bad memory.", "To enjoy the glow of good health, you must exercise.", "Good health and good sense are two of life's greatest blessings.", "There's nothing more important than our good health - that's our principal capital asset.", "All the money in the world can't buy you back good health.", "You can't take good health for granted.", "Love is not as important as good health. You cannot be in love if you're not healthy. You can't appreciate it.", "Apart from education, you need good health, and for that, you need to play sports.", "A fit, healthy body—that is the best fashion statement.", "Let food be thy medicine and medicine be thy food.", "Happiness is part of who we are. Joy is the feeling.", "Eat healthily, sleep well, breathe deeply, move harmoniously.", "Respect your body. Eat well. Dance forever.", "Dieting is the only game where you win when you lose!", "You know, all that really matters is that the people you love are happy and healthy. Everything else is just sprinkles on the sundae.", "Natural forces within us are the true healers of disease.", "Health is not valued till sickness comes.", "Hearty laughter is a good way to jog internally without having to go outdoors.", "A healthy outside starts from the inside.", "Cheerfulness is the best promoter of health and is as friendly to the mind as to the body.", "The first wealth is health.", "The wish for healing has always been half of health.", "Treasure the love you receive above all. It will survive long after your good health has vanished.", "The groundwork of all happiness is health.", "Sleep is that golden chain that ties health and our bodies together.", "Investing in health will produce enormous benefits.", "Looking after my health today gives me a better hope for tomorrow.", "Healing is a matter of time, but it is sometimes also a matter of opportunity.", "But the real secret to lifelong good health is actually the opposite: Let your body take care of you.", "Health is not a condition of matter, but of Mind."};

	/**
	 * Returns a new map on every call, so the caller owns it and may change it freely. Keys match
	 * exactly, case and the .png suffix included, so "Periods.png" or "periods" would not find
	 * ic_search_periods. A name that is not in the map gives null from get, and assigning that
	 * straight to an int throws a NullPointerException on unboxing.
	 */
	public static ArrayMap<String, Integer> buildSearchIconsMap() {
		// ArrayMap keeps its keys in sorted hash arrays and finds them by binary search, which
		// suits a small fixed table like these 32 entries.
		ArrayMap<String, Integer> searchIconsMap = new ArrayMap<>();
		searchIconsMap.put("ic_search_psychologist.png", R.drawable.ic_search_psychologist);
		searchIconsMap.put("ic_panchkarma.png", R.drawable.ic_seacrh_panchkarma);
		searchIconsMap.put("ic_acne_treatment.png", R.drawable.ic_search_acne_treatment);
		searchIconsMap.put("ic_search_gynaecologist.png", R.drawable.ic_search_gynaecologist);
		searchIconsMap.put("ic_lasik_surgery.png", R.drawable.ic_search_lasik_surgery);
		searchIconsMap.put("ic_search_homeopathy.png", R.drawable.ic_search_homeopathy);
		// Keys need not map to distinct drawables: this entry and the first one both yield
		// ic_search_psychologist.
		searchIconsMap.put("ic_hair_transplant_48.png", R.drawable.ic_search_psychologist);
		searchIconsMap.put("ic_search_general_physician.png", R.drawable.ic_search_general_physician);
		searchIconsMap.put("ic_search_pregnancy.png", R.drawable.ic_search_pregnancy);
		searchIconsMap.put("ic_search_childcare.png", R.drawable.ic_search_childcare);
		searchIconsMap.put("ic_search_sexologist.png", R.drawable.ic_search_sexologist);
		searchIconsMap.put("ic_search_dietitian_nutritionist.png", R.drawable.ic_search_dietitian_nutritionist);
		searchIconsMap.put("ic_search_premature_ejaculation.png", R.drawable.ic_search_premature_ejaculation);
		searchIconsMap.put("ic_search_diabetes.png", R.drawable.ic_search_diabetes);
		searchIconsMap.put("ic_search_depression.png", R.drawable.ic_search_depression);
		searchIconsMap.put("ic_search_hairfall.png", R.drawable.ic_search_hairfall);
		searchIconsMap.put("ic_search_acne_pimple.png", R.drawable.ic_search_acne_pimple);
		searchIconsMap.put("ic_banner_dentist.png", R.drawable.ic_search_dentist);
		searchIconsMap.put("ic_root_canal_treatment.png", R.drawable.ic_search_root_canal_treatment);
		searchIconsMap.put("ic_knee_pain_treatment.png", R.drawable.ic_search_knee_pain_treatment);
		searchIconsMap.put("ic_search_dermatologist.png", R.drawable.ic_search_dermatologist);
		// Some keys drop the ic_ prefix or use hyphens, and each one must be written exactly as
		// the image name it will be looked up by.
		searchIconsMap.put("cold-cough-fever.png", R.drawable.ic_search_cold_cough_fever);
		searchIconsMap.put("ic_spinal_treatment.png", R.drawable.ic_search_spinal_treatment);
		searchIconsMap.put("ic_laser_hair_removal_48.png", R.drawable.ic_search_laser_hair_removal);
		searchIconsMap.put("erection-problem.png", R.drawable.ic_search_erectionproblem);
		searchIconsMap.put("periods.png", R.drawable.ic_search_periods);
		searchIconsMap.put("weight_loss.png", R.drawable.ic_search_weight_loss);
		searchIconsMap.put("psychiatrist.png", R.drawable.ic_search_psychiatrist);
		searchIconsMap.put("ayurveda.png", R.drawable.ic_search_ayurveda);
		searchIconsMap.put("ic_infertility_treatment.png", R.drawable.ic_search_infertility_treatment);
		searchIconsMap.put("ic_opthamologist_48.png", R.drawable.ic_search_opthamologist);
		searchIconsMap.put("ic_piles_treatment.png", R.drawable.ic_search_piles_treatment);
		return searchIconsMap;
	}
}
