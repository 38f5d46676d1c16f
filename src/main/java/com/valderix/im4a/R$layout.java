/*
 * Maps each layout resource name to a fixed int ID, which callers pass to Android's resource and
 * inflation APIs; the class has no state, methods or call order beyond the values themselves. Each
 * field is a public static final int with a literal initializer, so it is a compile-time constant
 * that javac copies into every class that reads it. Values rise strictly from top to bottom, so no
 * two fields in the class share an ID.
 */
package com.valderix.im4a;

/**
 * Declared final so it cannot be subclassed; it serves only as a namespace for the constants
 * below, which are read by static field access.
 */
public final class R$layout
{
    /**
     * Because the value is inlined at compile time, changing this number alone does not change
     * classes already compiled against it; they keep the old literal until they are rebuilt.
     */
    public static final int activity_chat_activty = 2131558445;
    public static final int activity_doctor_patient_history = 2131558458;
    public static final int activity_incoming_call = 2131558468;
    public static final int activity_new_video_call = 2131558486;
    public static final int activity_payment_webview = 2131558495;
    public static final int activity_question_detail = 2131558502;
    public static final int activity_question_response_enter = 2131558504;
    public static final int activity_video_call = 2131558533;
    public static final int activity_video_schedule = 2131558535;
    public static final int activity_video_stream = 2131558536;
    public static final int activity_webview = 2131558537;
    public static final int activity_youtube = 2131558538;
    public static final int additional_info_spinner_item = 2131558539;
    public static final int dialog_agreed_users = 2131558598;
    public static final int dialog_checkbox = 2131558606;
    public static final int dialog_custom_rationale = 2131558609;
    public static final int dialog_generic = 2131558613;
    public static final int dialog_imageview = 2131558618;
    public static final int dialog_need_help_nux = 2131558620;
    public static final int dialog_paid_conversation = 2131558626;
    public static final int dialog_rate_valderix = 2131558631;
    public static final int dialog_video_feedback = 2131558641;
    public static final int fragment_chat = 2131558662;
    public static final int fragment_video_scheduler = 2131558708;
    public static final int image_gallery = 2131558718;
    public static final int image_galley_item_fragment = 2131558719;
    /**
     * IDs are not consecutive: layout_base_chat_cell is 2131558730 and layout_bulleted_dialog is
     * 2131558734, a gap of 4, so one layout ID cannot be reached from another by adding an offset.
     */
    public static final int layout_base_chat_cell = 2131558730;
    public static final int layout_bulleted_dialog = 2131558734;
    public static final int layout_bulleted_dialog_header = 2131558735;
    public static final int layout_chat_audio_cell = 2131558737;
    public static final int layout_chat_image_cell = 2131558738;
    public static final int layout_chat_system_message = 2131558739;
    public static final int layout_chat_text_message = 2131558740;
    public static final int layout_chat_video_message = 2131558741;
    public static final int layout_dialog_end_video_chat = 2131558749;
    public static final int layout_dialog_generic_listview = 2131558750;
    public static final int layout_doctor_patient_history_item_private = 2131558757;
    public static final int layout_doctor_patient_history_item_public = 2131558758;
    public static final int layout_fragment_video_schedule_status = 2131558778;
    public static final int layout_list_item_bullet = 2131558787;
    public static final int layout_list_item_question_response_new = 2131558797;
    public static final int layout_list_item_type_2_columns = 2131558798;
    public static final int layout_list_item_user = 2131558801;
    public static final int layout_no_answer_consults = 2131558803;
    public static final int layout_patient_conversation_list_item = 2131558806;
    public static final int layout_spinner_dropdown_item = 2131558819;
    public static final int player_controls_demo = 2131558916;
    public static final int right_aligned_spinner_item = 2131558925;
    public static final int row_clinic_thumb = 2131558950;
    public static final int row_doc_minimal = 2131558961;
    /**
     * As constant expressions, these IDs may appear as case labels in a switch over an int layout
     * ID, which a non-final field would not allow.
     */
    public static final int row_dummy_spinner = 2131558969;
    public static final int row_key_value_pairs = 2131559017;
    public static final int row_message_action = 2131559039;
    public static final int row_private_consult = 2131559081;
    public static final int row_simple_checkbox = 2131559150;
}
