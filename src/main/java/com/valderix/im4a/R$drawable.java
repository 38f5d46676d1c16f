/*
 * Compile-time int constants, one per drawable resource, in ascending order with distinct values.
 * Because they are constant variables, a changed value only reaches code that references it once
 * that code is recompiled.
 */
package com.valderix.im4a;

public final class R$drawable {

    public static final int ab_logo = 2131230726;

    public static final int animated_progress_bar = 2131230821;

    public static final int bg_caldroid_selected_circle = 2131230833;

    public static final int bg_clinic_thumb_grey = 2131230849;

    /**
     * The values jump here from 2131230849 to 2131231032, a step of 183, so neighbours in this
     * list cannot be found by adding a fixed offset.
     */
    public static final int drawable_transparent_image_bg = 2131231032;

    public static final int ic_already_thanked = 2131231157;

    public static final int ic_audio_consult = 2131231169;

    public static final int ic_baseline_bluetooth_audio_24 = 2131231199;

    public static final int ic_call_default_avatar = 2131231217;

    public static final int ic_camera_swap = 2131231225;

    public static final int ic_chat_consult = 2131231235;

    public static final int ic_file_excel = 2131231318;

    public static final int ic_file_other = 2131231319;

    /**
     * ic_file_excel, ic_file_other, ic_file_pdf and ic_file_word run from 2131231318 to 2131231321
     * one after another. Code that picks one should still name the constant rather than add an
     * offset, since nothing here fixes that spacing.
     */
    public static final int ic_file_pdf = 2131231320;

    public static final int ic_file_word = 2131231321;

    public static final int ic_front_cam_enabled = 2131231328;

    public static final int ic_item_disconnect_call = 2131231370;

    public static final int ic_item_message = 2131231371;

    public static final int ic_item_pick_call = 2131231372;

    public static final int ic_loading_healthfeed = 2131231379;

    public static final int ic_loudspeakeroff = 2131231384;

    public static final int ic_loudspeakeron = 2131231385;

    public static final int ic_msg_arrow = 2131231418;

    public static final int ic_msg_arrow_gray = 2131231419;

    public static final int ic_mute_no_toggle = 2131231428;

    /**
     * ic_mute_off (2131231429) and ic_mute_on (2131231430) are separate constants one apart, and
     * switching between them means selecting the field. ic_loudspeakeroff and ic_loudspeakeron
     * follow the same pattern at 2131231384 and 2131231385.
     */
    public static final int ic_mute_off = 2131231429;

    public static final int ic_mute_on = 2131231430;

    public static final int ic_notification_valderix = 2131231467;

    public static final int ic_notification_missed_call = 2131231468;

    public static final int ic_notification_ongoing_call = 2131231470;

    public static final int ic_paid = 2131231504;

    public static final int ic_pause = 2131231508;

    public static final int ic_perm_audio = 2131231513;

    public static final int ic_perm_camera = 2131231515;

    public static final int ic_perm_contacts = 2131231516;

    public static final int ic_perm_location = 2131231517;

    public static final int ic_perm_sms = 2131231518;

    public static final int ic_perm_storage = 2131231519;

    public static final int ic_person = 2131231520;

    public static final int ic_play_audio = 2131231525;

    public static final int ic_record = 2131231558;

    public static final int ic_report_white_hollow = 2131231569;

    public static final int ic_send_now = 2131231616;

    public static final int ic_speaker_no_toggle = 2131231632;

    public static final int ic_thank = 2131231654;

    public static final int ic_user_avatar = 2131231672;

    public static final int ic_video_consult = 2131231679;

    public static final int ic_video_disabled = 2131231680;

    public static final int ic_video_enabled = 2131231682;

    public static final int ic_video_no_toggle = 2131231686;

    /**
     * The msg_ constants run from msg_clock at 2131231776 to msg_send_failed at 2131231781, but
     * 2131231777 is skipped, so their positions do not map directly to values.
     */
    public static final int msg_clock = 2131231776;

    public static final int msg_halfcheck = 2131231778;

    public static final int msg_in = 2131231779;

    public static final int msg_out = 2131231780;

    public static final int msg_send_failed = 2131231781;

    public static final int selector_radio_red = 2131231898;

    public static final int selector_write_answer = 2131231923;
}
