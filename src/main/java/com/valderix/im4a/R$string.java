/*
 * Maps each string resource name to a fixed int ID, which callers hand to Android's resource
 * lookups to fetch the localized text; the class holds nothing but these values. Every field is a
 * compile-time constant, so its literal is copied into each class that reads it, and it can also
 * serve as a switch case label. The values rise strictly from top to bottom, which keeps every ID
 * in the class distinct, though they are not contiguous. Only the declaration links a name to its
 * value, so the ID alone does not show the text or any format arguments behind it.
 */
package com.valderix.im4a;

/**
 * Final and holding only static fields, so it works purely as a namespace; no instance is needed
 * to read any ID.
 */
public final class R$string
{
    /**
     * The leading underscore is part of the identifier as declared, so callers must spell it
     * _disconnect_the_call exactly.
     */
    public static final int _disconnect_the_call = 2131951625;
    public static final int agree = 2131951697;
    /**
     * Neighbouring names do not mean neighbouring IDs: agree is 2131951697 and agreed is
     * 2131951699, so agree + 1 gives 2131951698, which matches no field in this class.
     */
    public static final int agreed = 2131951699;
    public static final int appointment_has_been_cancelled = 2131951780;
    public static final int appointment_has_been_successfully_booked = 2131951781;
    public static final int appointment_has_been_successfully_rescheduled = 2131951782;
    public static final int are_you_sure_you_want_to_cancel_this_transaction = 2131951789;
    public static final int are_you_sure_you_want_to_cancel_video = 2131951790;
    public static final int attempting_to_book_appointment = 2131951821;
    public static final int attempting_to_cancel_appointment = 2131951822;
    /**
     * audio (2131951824) and video (2131953191) are single-word labels whose IDs sit far apart,
     * because each one is placed by its own name rather than beside the related call strings.
     */
    public static final int audio = 2131951824;
    public static final int book_audio_appointment = 2131951845;
    public static final int book_video_appointment = 2131951848;
    public static final int booked_appointment = 2131951849;
    public static final int call_connected = 2131951862;
    public static final int call_disconnected = 2131951863;
    public static final int call_will_begin_shortly = 2131951866;
    public static final int cancel_video_appointment = 2131951871;
    public static final int choose_file = 2131951890;
    public static final int confirm = 2131951950;
    public static final int confirm_audio_call = 2131951951;
    public static final int confirm_video_call = 2131951952;
    public static final int connected_to_the_patient = 2131951956;
    public static final int consultation_closed = 2131951974;
    public static final int conversation_closed_successfully = 2131951983;
    public static final int conversation_history = 2131951984;
    public static final int conversation_marked_as_paid_successfully = 2131951985;
    public static final int current_state = 2131951990;
    public static final int delete_conversation = 2131952002;
    public static final int disable_patient_replies = 2131952021;
    public static final int do_you_want_to_send_this_audio_message = 2131952035;
    public static final int doctor_is_reviewing_your_question = 2131952043;
    public static final int doctors_agree = 2131952050;
    public static final int document_downloaded = 2131952056;
    public static final int download_in_progress = 2131952067;
    public static final int download_started = 2131952068;
    public static final int enable_patient_replies = 2131952093;
    public static final int file = 2131952179;
    public static final int follow_up = 2131952192;
    public static final int go_back = 2131952232;
    public static final int i_think_you_will_find_the_question = 2131952293;
    public static final int image = 2131952299;
    public static final int in_order_to_make_this_call_allow_valderix_to_access_microphone = 2131952305;
    public static final int in_order_to_make_this_video_call_allow_valderix_to_access_microphone_and_camera = 2131952306;
    public static final int kindly_pay_to_doctor = 2131952319;
    /**
     * Fields are ordered by value rather than strictly by name: valderix (2131952353) sits between
     * kindly_pay_to_doctor (2131952319) and make_payment (2131952374) because its ID falls between
     * theirs.
     */
    public static final int valderix = 2131952353;
    public static final int make_payment = 2131952374;
    public static final int marked_as_visible = 2131952380;
    public static final int maximum_file_upload_size_limit = 2131952411;
    public static final int message = 2131952418;
    public static final int message_copied = 2131952419;
    /**
     * Whether this text takes format arguments cannot be read from the ID; the int only selects
     * the resource, and any placeholders belong to the string resource it selects.
     */
    public static final int mins_sec = 2131952424;
    public static final int missed_video_call = 2131952426;
    public static final int no = 2131952503;
    public static final int no_internet_connection = 2131952517;
    public static final int not_now = 2131952550;
    public static final int ok = 2131952565;
    public static final int on = 2131952568;
    public static final int one_doctor_agrees = 2131952574;
    public static final int one_view = 2131952579;
    public static final int open_gallery = 2131952583;
    public static final int patient_has_been_blocked = 2131952600;
    public static final int patient_payment_history = 2131952603;
    public static final int payment = 2131952608;
    public static final int please_press_and_hold_to_send = 2131952652;
    public static final int please_provide_info = 2131952653;
    public static final int please_wait = 2131952665;
    public static final int posting_reply = 2131952672;
    public static final int rate_ur_private_conversation = 2131952708;
    public static final int rate_your_doctor = 2131952709;
    public static final int rate_your_patient = 2131952711;
    public static final int rectangle = 2131952732;
    public static final int request_was_completed_successfully = 2131952750;
    public static final int rs = 2131952756;
    public static final int schedule_audio_call = 2131952767;
    /**
     * The _enabled and _non_enabled variants here, and in the video and want_to_schedule groups
     * below, are separate IDs, here 2131952768 and 2131952769, which happen to be adjacent; code
     * that picks one by name keeps working if either value changes, while code that adds 1 to the
     * first would not.
     */
    public static final int schedule_audio_call_scheduled_enabled = 2131952768;
    public static final int schedule_audio_call_scheduled_non_enabled = 2131952769;
    public static final int schedule_video_call = 2131952771;
    public static final int schedule_video_call_scheduled_enabled = 2131952772;
    public static final int schedule_video_call_scheduled_non_enabled = 2131952773;
    public static final int select_a_audio_time_slot = 2131952800;
    public static final int select_a_video_time_slot = 2131952802;
    public static final int select_image = 2131952812;
    public static final int send_mail = 2131952827;
    public static final int sent_via_valderix = 2131952831;
    public static final int settings = 2131952833;
    /**
     * Fields sharing the str_ prefix form their own alphabetical run from 2131952907 to
     * 2131953046; the prefix is only part of the name and gives these IDs no different behaviour.
     */
    public static final int str_api_server_error = 2131952907;
    public static final int str_app_based_text = 2131952908;
    public static final int str_audio_call_reschedule = 2131952909;
    public static final int str_audio_call_scheduled_patient_sne = 2131952910;
    public static final int str_audio_call_scheduled_with = 2131952911;
    public static final int str_audio_schedule_platforms = 2131952912;
    public static final int str_bad_video_quality = 2131952913;
    public static final int str_cancel_video_appointment = 2131952914;
    public static final int str_client_connected_without_stream_received = 2131952915;
    public static final int str_client_joined_call = 2131952916;
    public static final int str_conversation_pending_approval = 2131952917;
    /**
     * str_default_video_action_bar_title is 2131952920, three past
     * str_conversation_pending_approval at 2131952917, another gap showing that alphabetical
     * neighbours need not have adjacent IDs.
     */
    public static final int str_default_video_action_bar_title = 2131952920;
    public static final int str_dialog_mark_as_paid = 2131952921;
    public static final int str_doctor_extra_scheduling_info = 2131952922;
    public static final int str_doctor_notification_conversation_closed = 2131952923;
    public static final int str_doctor_notification_payment_completed = 2131952924;
    public static final int str_doctor_notification_payment_requested = 2131952925;
    public static final int str_guideline_dialog_header = 2131952949;
    public static final int str_guideline_dialog_title = 2131952950;
    public static final int str_in_person_consutlation = 2131952954;
    public static final int str_no_payment_amount_added = 2131952965;
    public static final int str_no_response_from_doctor = 2131952966;
    public static final int str_patient_notification_conversation_closed = 2131952967;
    public static final int str_patient_notification_payment_completed = 2131952968;
    public static final int str_patient_notification_payment_requested = 2131952969;
    public static final int str_patient_notification_recommend_doc = 2131952970;
    public static final int str_pay_no_doctor_replies = 2131952973;
    public static final int str_pay_with_doctor_replies = 2131952974;
    public static final int str_question_reply_count = 2131952985;
    public static final int str_question_share_subject = 2131952989;
    public static final int str_question_topic = 2131952991;
    /**
     * The five guideline items run from 2131952994 through 2131952998 with no gap, so item_n
     * equals item_1 + n - 1 for n from 1 to 5 as declared; referring to each one by name, for
     * example through an array of these constants, still works if any single value shifts.
     */
    public static final int str_response_guideline_item_1 = 2131952994;
    public static final int str_response_guideline_item_2 = 2131952995;
    public static final int str_response_guideline_item_3 = 2131952996;
    public static final int str_response_guideline_item_4 = 2131952997;
    public static final int str_response_guideline_item_5 = 2131952998;
    public static final int str_send_prescription = 2131952999;
    /**
     * Here the run breaks: str_send_prescription is 2131952999 but str_stream_dropped_from_client
     * is 2131953003, a gap of 4, so offset arithmetic carried past the guideline items lands on
     * IDs that no field in this class holds.
     */
    public static final int str_stream_dropped_from_client = 2131953003;
    public static final int str_tip_consultation_fee = 2131953009;
    public static final int str_title_add_response = 2131953010;
    public static final int str_title_question_detail = 2131953011;
    public static final int str_video_available_soon = 2131953031;
    public static final int str_video_call_between = 2131953032;
    public static final int str_video_call_confirmation_hold = 2131953033;
    public static final int str_video_call_initiated = 2131953034;
    public static final int str_video_call_payment_info = 2131953035;
    public static final int str_video_call_reschedule = 2131953036;
    public static final int str_video_call_scheduled_patient_sne = 2131953037;
    public static final int str_video_call_scheduled_with = 2131953038;
    public static final int str_video_push_background_sub_title = 2131953044;
    public static final int str_video_push_background_title = 2131953045;
    public static final int str_video_schedule_platforms = 2131953046;
    public static final int submit_feedback = 2131953050;
    public static final int submitting_your_feedback = 2131953054;
    public static final int take_picture = 2131953065;
    public static final int thank_you = 2131953094;
    public static final int thank_you_for_sharing_your_feedback = 2131953095;
    public static final int there_was_an_error = 2131953115;
    public static final int there_was_some_error_in_sending_prescription = 2131953117;
    public static final int this_will_delete_the_conversation_permanently = 2131953121;
    public static final int to_attach_a_file_allow_valderix = 2131953128;
    public static final int to_send_an_audio_message_allow_valderix = 2131953135;
    public static final int upload_prescription = 2131953182;
    public static final int user = 2131953185;
    public static final int video = 2131953191;
    public static final int views = 2131953212;
    public static final int want_to_schedule_audio_call_scheduled_enabled = 2131953217;
    public static final int want_to_schedule_audio_call_scheduled_non_enabled = 2131953218;
    public static final int want_to_schedule_video_call_scheduled_enabled = 2131953219;
    public static final int want_to_schedule_video_call_scheduled_non_enabled = 2131953220;
    /**
     * yes (2131953263) and no (2131952503) are far apart, because the IDs follow name order within
     * the main run rather than pairing related answers.
     */
    public static final int yes = 2131953263;
    public static final int you_have_already_ask_the_patient_for_payment = 2131953276;
    public static final int you_have_missed_call = 2131953277;
    public static final int you_have_requested_the_doctor_for_audio_call = 2131953285;
    /**
     * The largest ID in this class, 2131953286, is still below Integer.MAX_VALUE (2147483647), so
     * every value here is a positive int and fits without overflow.
     */
    public static final int you_have_requested_the_doctor_for_video_call_between = 2131953286;
}
