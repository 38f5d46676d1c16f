/*
 * Holds integer identifiers, one per named constant, that other code can use to pick out a UI
 * element by id, for example when looking a view up or matching a selected item. The class has no
 * behaviour and no mutable state. Every member is a public static final int set from a literal, so
 * each is a compile-time constant that the compiler copies into any class that reads it. Because
 * of that copying, a changed value here reaches callers only when they are recompiled as well. The
 * values rise strictly in declaration order, each is distinct, and none is zero or negative.
 */
package com.valderix.im4a;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static. The
 * `$` is a legal identifier character, so callers refer to the class by this exact name. The 258
 * constants span 2131361870 to 2131365025, a range of 3156 integers, so the values are sparse.
 * Nothing should step through them by adding one or assume that an id is its predecessor plus one.
 */
public final class R$id
{
    /**
     * The smallest value in the class. Since every value is distinct, any set of these constants
     * can be case labels of one switch without a duplicate-label compile error. Case labels need
     * constant expressions, and a static final int with a literal initialiser is one.
     */
    public static final int action_block_patient = 2131361870;
    public static final int action_chat_with_us = 2131361874;
    public static final int action_close_conversation = 2131361876;
    public static final int action_mute_conversation = 2131361890;
    public static final int action_report_issue = 2131361897;
    public static final int action_settings = 2131361901;
    /**
     * This constant and the next two hold 2131361908, 2131361909 and 2131361910, one apart.
     * Neighbouring declarations elsewhere are not always one apart, so a range test over ids would
     * only hold where the numbers happen to line up.
     */
    public static final int action_view_patient_additional_data = 2131361908;
    public static final int action_view_patient_history = 2131361909;
    public static final int action_view_patient_payment_history = 2131361910;
    /**
     * The value jumps from 2131361910 to 2131361991 here, a gap of 81 unused integers between
     * neighbours. Gaps like this are why a value between two ids need not belong to any constant
     * in this class.
     */
    public static final int basetab_button_back = 2131361991;
    public static final int basetab_textview_header = 2131361993;
    public static final int btn_accept_paid_conversation = 2131362053;
    public static final int btn_bookAppointment = 2131362080;
    public static final int btn_closed_agreed_dialog = 2131362086;
    public static final int btn_continue = 2131362088;
    public static final int btn_cta = 2131362089;
    public static final int btn_dialog_dismiss = 2131362092;
    public static final int btn_feedback = 2131362095;
    public static final int btn_image_action = 2131362106;
    public static final int btn_ok = 2131362117;
    public static final int btn_one = 2131362118;
    public static final int btn_schedule = 2131362129;
    public static final int btn_share = 2131362134;
    public static final int btn_two = 2131362147;
    /**
     * This constant and the four after it form the consecutive run 2131362160 to 2131362164. The
     * following constant then skips to 2131362168.
     */
    public static final int button_cancel = 2131362160;
    public static final int button_chat_audio = 2131362161;
    public static final int button_chat_audio_icon = 2131362162;
    public static final int button_chat_upload = 2131362163;
    public static final int button_clinic_image_viewer_done = 2131362164;
    public static final int button_done = 2131362168;
    public static final int button_like_no_thanks = 2131362169;
    public static final int button_like_yes = 2131362170;
    public static final int button_remind_me_later = 2131362175;
    public static final int calendar1 = 2131362187;
    /**
     * The next constant is 2131362421, 143 above this one's 2131362278, which is one of the widest
     * gaps between neighbours in the class.
     */
    public static final int checkbox = 2131362278;
    public static final int divider_view = 2131362421;
    public static final int doctor_image_alias_profile = 2131362428;
    public static final int doctor_image_alias_text_dialog = 2131362433;
    /**
     * This constant and the next two are consecutive, 2131362568 to 2131362570, and the constant
     * after them skips to 2131362572. The compiler does not tie a name to its value, so mistyping
     * one of these numbers would silently point a name at a neighbouring element.
     */
    public static final int et_doctor_payment_amount = 2131362568;
    public static final int et_valderix_payment_amount = 2131362569;
    public static final int et_patient_payment_amount = 2131362570;
    public static final int et_question_response_content = 2131362572;
    public static final int event_log = 2131362575;
    public static final int fragment_chat_container = 2131362636;
    public static final int fragment_container = 2131362637;
    public static final int frmLyt_am_checkbox = 2131362648;
    public static final int frmLyt_avatar = 2131362650;
    public static final int frmLyt_clinicThumb = 2131362657;
    public static final int glow_pad_view = 2131362675;
    public static final int headerView_tv_question_detail = 2131362705;
    public static final int header_text = 2131362708;
    public static final int ib_audio_state = 2131362725;
    public static final int ib_connection_state = 2131362726;
    public static final int ib_video_state = 2131362727;
    /**
     * This constant and the next are 2131362750 and 2131362751. They are separate ids, so code
     * matching one will never match the other.
     */
    public static final int imageView = 2131362750;
    public static final int imageView2 = 2131362751;
    public static final int imageVw_profile = 2131362762;
    public static final int imgVw = 2131362781;
    public static final int imgVw_avatar = 2131362795;
    public static final int imgVw_callerImage = 2131362802;
    public static final int imgVw_cancel = 2131362803;
    public static final int imgVw_chatImage = 2131362808;
    public static final int imgVw_clinicThumb = 2131362815;
    public static final int imgVw_consultationType = 2131362822;
    public static final int imgVw_headerImage = 2131362850;
    public static final int imgVw_icon = 2131362853;
    public static final int imgVw_multiIcon = 2131362865;
    public static final int imgVw_online = 2131362873;
    public static final int imgVw_videoThumb = 2131362918;
    public static final int imv_view_list_item_question_response_profile_image = 2131362954;
    public static final int ivDownloadLogo = 2131362979;
    public static final int iv_chat_audio_play = 2131362996;
    public static final int iv_chat_image_cell = 2131362997;
    public static final int iv_chat_options = 2131362998;
    public static final int iv_client_no_stream = 2131363000;
    public static final int iv_clinic_image_item = 2131363001;
    public static final int iv_doc_profile_pic = 2131363004;
    public static final int iv_doctor_action_reply = 2131363007;
    public static final int iv_doctor_action_share = 2131363009;
    public static final int iv_doctor_profile_pic_dialog = 2131363012;
    public static final int iv_initiate_video_chat = 2131363018;
    /**
     * The values stay strictly increasing here, 2131363023 then 2131363024, even though the names
     * do not follow alphabetical order. Ordering by value and ordering by name are not
     * interchangeable.
     */
    public static final int iv_valderix_transparent_logo = 2131363023;
    public static final int iv_make_visible_doctor = 2131363024;
    public static final int iv_message_data_info = 2131363025;
    public static final int iv_message_send_state = 2131363028;
    public static final int iv_overflow_menu = 2131363030;
    public static final int iv_patient_profile_pic = 2131363033;
    public static final int iv_patient_profile_pic_public = 2131363035;
    public static final int iv_subscriber = 2131363039;
    public static final int iv_thanks_doctor = 2131363041;
    public static final int layout_agree_reply = 2131363058;
    public static final int layout_alias_drawable_relative_dialog = 2131363062;
    public static final int layout_audio_message = 2131363068;
    public static final int layout_bottom_options = 2131363070;
    public static final int layout_root = 2131363132;
    public static final int layout_stub = 2131363139;
    public static final int layout_user_details = 2131363141;
    public static final int linear_content_no_stream = 2131363158;
    public static final int linear_controller_options = 2131363159;
    public static final int listView_chat_messages = 2131363193;
    public static final int ll_answer_agree_count = 2131363215;
    public static final int lnrLyt_buttons = 2131363255;
    public static final int lnrLyt_chexckBoxes = 2131363259;
    public static final int lnrLyt_clinicImages = 2131363262;
    public static final int lnrLyt_helpful = 2131363302;
    public static final int lnrLyt_notHelpful = 2131363316;
    public static final int lnrLyt_okay = 2131363319;
    public static final int lnrLyt_strips = 2131363350;
    public static final int lnrLyt_timeSlots = 2131363356;
    public static final int lnrLyt_videoScheduler = 2131363361;
    public static final int lv_agreed_users = 2131363381;
    public static final int lv_bulleted_list = 2131363383;
    public static final int lv_doctor_patient_history = 2131363385;
    public static final int lv_generic = 2131363389;
    public static final int lv_question_details = 2131363392;
    /**
     * Its value, 2131363506, differs from the constant named toolbar further down (2131364137). A
     * comparison against one of the two never matches an element carrying the other id.
     */
    public static final int my_toolbar = 2131363506;
    public static final int pause_button = 2131363583;
    public static final int pb_audio_progress = 2131363592;
    public static final int play_button = 2131363599;
    public static final int progBar_chatImage = 2131363625;
    public static final int progBar_image = 2131363636;
    public static final int progBar_timeSlots = 2131363647;
    public static final int progrBar_image = 2131363649;
    public static final int progressBar_payment = 2131363655;
    /**
     * This constant and the next seven run from 2131363658 to 2131363672 with small gaps of one to
     * three. They are close in number but each is a distinct id.
     */
    public static final int progress_connecting_to_session = 2131363658;
    public static final int progress_get_doctor_chats = 2131363659;
    public static final int progress_gettingData = 2131363661;
    public static final int progress_load_agreed_users = 2131363664;
    public static final int progress_load_doctor_patient_history = 2131363665;
    public static final int progress_load_generic_items = 2131363667;
    public static final int progress_load_more_doctor_patient_history = 2131363669;
    public static final int progress_load_question_details = 2131363672;
    public static final int publisher_video_view_container = 2131363678;
    public static final int relLyt_actionMessage = 2131363792;
    public static final int relLyt_chat = 2131363799;
    public static final int relLyt_minimalDoc = 2131363815;
    public static final int relLyt_nameInitials = 2131363816;
    public static final int relLyt_txtPicInitials = 2131363832;
    public static final int relLyt_txtPicInitials_patient = 2131363833;
    public static final int relLyt_txtPicInitials_patient_public = 2131363834;
    public static final int relative_dialog_paid_inner = 2131363842;
    public static final int relative_header_details = 2131363849;
    public static final int relative_subscriber_view = 2131363859;
    public static final int scrollVw_checkBox = 2131363920;
    public static final int scrollVw_timeSlot = 2131363925;
    public static final int skip_to_text = 2131363987;
    public static final int spn_patient_payment_for = 2131364013;
    public static final int state_text = 2131364026;
    /**
     * This constant and the next three hold the four consecutive values 2131364034 to 2131364037.
     */
    public static final int style_chromeless = 2131364034;
    public static final int style_default = 2131364035;
    public static final int style_minimal = 2131364036;
    public static final int style_radio_group = 2131364037;
    public static final int supereme_layout = 2131364045;
    public static final int surfView = 2131364047;
    /**
     * These three hold 2131364087, 2131364089 and 2131364090. The trailing digit in a name does
     * not follow the value, because 2131364088 is skipped between the first and second.
     */
    public static final int textView = 2131364087;
    public static final int textView2 = 2131364089;
    public static final int textView3 = 2131364090;
    public static final int text_view_no_internet = 2131364120;
    public static final int toolbar = 2131364137;
    public static final int tv_answer_action_agree = 2131364203;
    public static final int tv_answer_agree_count_question_detail = 2131364206;
    public static final int tv_answer_content = 2131364209;
    public static final int tv_answer_details_posted_date = 2131364213;
    public static final int tv_bullet_item = 2131364225;
    public static final int tv_bulleted_dialog_header = 2131364226;
    /**
     * This constant and the ten after it form a run of eleven consecutive values, 2131364227 to
     * 2131364237. The constant that follows the run jumps to 2131364242.
     */
    public static final int tv_button_continue = 2131364227;
    public static final int tv_button_disconnect = 2131364228;
    public static final int tv_call_confirmation_info = 2131364229;
    public static final int tv_call_reschedule = 2131364230;
    public static final int tv_chat_audio_duration = 2131364231;
    public static final int tv_chat_audio_timing = 2131364232;
    public static final int tv_chat_message = 2131364233;
    public static final int tv_chat_message_sent_date = 2131364234;
    public static final int tv_chat_message_sent_time = 2131364235;
    public static final int tv_chat_system_message = 2131364236;
    public static final int tv_chat_text_message_content = 2131364237;
    public static final int tv_content_no_stream = 2131364242;
    public static final int tv_dialog_title = 2131364245;
    public static final int tv_doctor_alias_text = 2131364247;
    public static final int tv_doctor_extra_scheduling_info = 2131364252;
    public static final int tv_doctor_name = 2131364253;
    public static final int tv_doctor_name_list_item = 2131364254;
    public static final int tv_doctor_speciality_and_date = 2131364257;
    public static final int tv_doctor_speciality_list_item = 2131364258;
    /**
     * This constant and the next four are consecutive, 2131364273 to 2131364277.
     */
    public static final int tv_generic_action_cancel = 2131364273;
    public static final int tv_generic_action_continue = 2131364274;
    public static final int tv_generic_dialog_content = 2131364275;
    public static final int tv_generic_item_label = 2131364276;
    public static final int tv_generic_item_value = 2131364277;
    public static final int tv_history_last_message = 2131364282;
    public static final int tv_history_last_message_agree_public = 2131364283;
    public static final int tv_history_last_message_public = 2131364284;
    public static final int tv_history_last_message_views_public = 2131364285;
    /**
     * The values climb 2131364290, 2131364292, 2131364293, 2131364295 and 2131364298 across these
     * declarations. Like the rest of the class, the spacing is uneven and carries no meaning code
     * should rely on.
     */
    public static final int tv_valderix_notification = 2131364290;
    public static final int tv_valderix_reply = 2131364292;
    public static final int tv_valderix_reply_public = 2131364293;
    public static final int tv_valderix_reply_top = 2131364295;
    public static final int tv_patient_aksed_date = 2131364298;
    public static final int tv_patient_aksed_date_public = 2131364299;
    public static final int tv_patient_name = 2131364301;
    public static final int tv_patient_name_public = 2131364302;
    public static final int tv_question_content = 2131364315;
    public static final int tv_question_content_public = 2131364316;
    public static final int tv_question_details_topics = 2131364318;
    public static final int tv_question_extra_topics = 2131364319;
    public static final int tv_question_posted_by_details = 2131364320;
    public static final int tv_question_reply_count = 2131364321;
    public static final int tv_request_alternate_option = 2131364324;
    public static final int tv_request_state = 2131364325;
    public static final int tv_request_timing = 2131364326;
    public static final int tv_skip_decide_later = 2131364332;
    public static final int tv_spinnner_simple_item = 2131364337;
    public static final int tv_subscriber_details = 2131364339;
    public static final int tv_videoDuration = 2131364345;
    public static final int tv_videoSize = 2131364346;
    public static final int txVw_checkBoxHint = 2131364350;
    public static final int txtVw_Initials = 2131364375;
    public static final int txtVw_body = 2131364414;
    public static final int txtVw_callDetail = 2131364421;
    public static final int txtVw_callDuration = 2131364422;
    public static final int txtVw_cancel = 2131364423;
    public static final int txtVw_checkBox = 2131364429;
    public static final int txtVw_clinicCity = 2131364434;
    public static final int txtVw_clinicName = 2131364438;
    public static final int txtVw_ctaDescription = 2131364459;
    public static final int txtVw_date = 2131364464;
    public static final int txtVw_divider = 2131364477;
    public static final int txtVw_docEducation = 2131364483;
    public static final int txtVw_docInitialsAlias = 2131364486;
    public static final int txtVw_docName = 2131364487;
    public static final int txtVw_extraImgCount = 2131364510;
    public static final int txtVw_header = 2131364526;
    public static final int txtVw_headerDescription = 2131364527;
    public static final int txtVw_key = 2131364550;
    /**
     * Its value, 2131364581, sits 31 above the previous constant and 19 below the next. Locating a
     * constant by value therefore needs an exact match, not arithmetic from a nearby one.
     */
    public static final int txtVw_noData = 2131364581;
    public static final int txtVw_ok = 2131364600;
    public static final int txtVw_otherDetail = 2131364610;
    public static final int txtVw_patientInitialsAlias = 2131364620;
    public static final int txtVw_patientInitialsAlias_public = 2131364621;
    public static final int txtVw_peopleHelped = 2131364626;
    public static final int txtVw_rateOtherPerson = 2131364668;
    public static final int txtVw_ratingsCount = 2131364676;
    public static final int txtVw_scheduleCall = 2131364693;
    public static final int txtVw_selectTimeSlot = 2131364702;
    public static final int txtVw_senderName = 2131364705;
    public static final int txtVw_speciality = 2131364718;
    public static final int txtVw_spinner = 2131364720;
    public static final int txtVw_subtitle = 2131364733;
    public static final int txtVw_textInfo = 2131364746;
    public static final int txtVw_title = 2131364752;
    public static final int txtVw_value = 2131364767;
    /**
     * Its value, 2131364919, is 152 above the previous constant's 2131364767. That is the widest
     * gap between neighbouring values in the class.
     */
    public static final int txv_view_list_item_question_response_initials = 2131364919;
    public static final int video_chooser = 2131364943;
    public static final int view_pager_clinic_gallery = 2131364964;
    public static final int vw_divider = 2131364986;
    public static final int webView_payment = 2131365007;
    public static final int webview = 2131365011;
    /**
     * The largest value in the class. It is 16118622 below Integer.MAX_VALUE (2147483647), so
     * every value here fits in an int and stays positive. Neither 0 nor -1 appears among these
     * ids, so either can mark "no id" without clashing with an entry here.
     */
    public static final int youtube_view = 2131365025;
}
