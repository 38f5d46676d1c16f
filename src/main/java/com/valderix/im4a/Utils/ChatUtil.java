package com.valderix.im4a.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.DialogPaidConversation;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.PaymentWebViewActivity;
import com.valderix.im4a.View.videocall.NewVideoCallActivity;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.widget.PopupMenuCompat;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * The chat's working parts: building messages and the requests that send them (text through
 * reply/private/conversation, media by first uploading the file), the requests of a conversation
 * (messages, mark as paid, close, payment history), the audio and video consultation steps, and
 * the file helpers for picked images, documents and recordings.
 */
public class ChatUtil {

    private static final String TAG = "ChatUtil";

    // region state and display

    public static boolean isNetworkAvailable(Context context) {
        return RavenUtils.isConnected(context);
    }

    /**
     * 1 for a message from the patient, 0 for one from the doctor, -1 when the sender is unknown.
     */
    public static int getUserTypeFromMessage(Message message) {
        String fromType = message.getFromType();
        if ("patient".equalsIgnoreCase(fromType)) {
            return 1;
        }
        if ("doctor".equalsIgnoreCase(fromType)) {
            return 0;
        }
        return -1;
    }

    /**
     * "Today", "Yesterday" or the date, e.g. "Mon, Jan 05, 2026".
     */
    public static void setChatMessageDate(Message message, TextView textView) {
        Date created = new Date(message.getCreated());
        if (Utils.isToday(created)) {
            textView.setText("Today");
        } else if (Utils.isYesterday(created)) {
            textView.setText("Yesterday");
        } else {
            textView.setText(new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).format(created));
        }
    }

    public static void setChatMessageTime(Message message, TextView textView) {
        textView.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(message.getCreated())));
    }

    // endregion

    // region messages and requests

    /**
     * A new outgoing message, not yet sent: local id, kind, text, file and image, created now.
     */
    public static Message sendMessage(boolean isFromPatient, String sid, String dataType, String body,
                                      String mediaPath, Bitmap imageData, String withContactUid) {
        Message message = new Message();
        message.setMessageSid(sid);
        message.setCode(sid);
        message.setDataType(dataType);
        message.setBody(body);
        message.setMediaPath(mediaPath);
        message.setImageData(imageData);
        message.setMessageType("CHAT");
        message.setFromType(isFromPatient ? "patient" : "doctor");
        message.setToContactUid(withContactUid);
        message.setCreated(System.currentTimeMillis());
        message.setMessageSendState(mediaPath == null ? 2 : 4);
        return message;
    }

    /**
     * The request of a conversation named by builderName, carrying the conversation's code under
     * codeParam and its code type.
     */
    public static RequestBuilder getRequestBuilder(boolean isFromPatient, String codeParam, String codeType,
                                                   String builderName, String code) {
        int apiType;
        switch (builderName) {
            case "get_conversation_message_builder":
                apiType = 1012;
                break;
            case "add_conversation_message_builder":
                apiType = 1011;
                break;
            case "mark_conversation_as_paid":
                apiType = 1014;
                break;
            case "mark_conversation_closed":
                apiType = 1004;
                break;
            case "get_patient_payment_history":
                apiType = 1016;
                break;
            default:
                throw new IllegalArgumentException("unknown chat request " + builderName);
        }
        RequestBuilder builder = new RequestBuilder(apiType, "tag_api_" + builderName);
        Map<String, String> params = new ArrayMap<>();
        if (codeParam != null && code != null) {
            params.put(codeParam, code);
        }
        if (codeType != null) {
            params.put("codeType", codeType);
        }
        params.put("isFromPatient", String.valueOf(isFromPatient));
        builder.setExtraParameters(params);
        return builder;
    }

    private static RequestBuilder withParams(RequestBuilder builder, Map<String, String> params) {
        RequestBuilder copy = new RequestBuilder(builder.getApiType(), "tag_api_" + builder.getApiType());
        Map<String, String> all = new ArrayMap<>();
        if (builder.getExtraParameters() != null) {
            all.putAll(builder.getExtraParameters());
        }
        all.putAll(params);
        copy.setExtraParameters(all);
        return copy;
    }

    private static Context appContext() {
        return (Context) ImRegister.getAppInstance();
    }

    /**
     * Sends a text message; the reply, with the message's sid, is broadcast as "1011".
     */
    public static void hitApiToSendMessage(Message message, RequestBuilder builder, String code, String codeParam,
                                           String messageCode, ApiDataReceiveCallback receiver) {
        Map<String, String> params = new ArrayMap<>();
        params.put("sid", message.getMessageSid());
        params.put("content", message.getBody());
        params.put("dataType", message.getDataType());
        if (codeParam != null && code != null) {
            params.put(codeParam, code);
        }
        if (!TextUtils.isEmpty(messageCode)) {
            params.put("messageCode", messageCode);
        }
        ApiController.getInstance().hitApi(withParams(builder, params), receiver, appContext());
    }

    /**
     * Sends a message whose file was uploaded: the upload's reply (mediaPath, mediaType, mimeType,
     * source, duration) becomes the message's media and goes with the message. Gives the message.
     */
    public static Message hitApiToSendMessageWithAttachment(Message message, JSONObject uploadData, RequestBuilder builder,
                                                            String code, String codeParam, String messageCode,
                                                            ApiDataReceiveCallback receiver) {
        MessageMediaDTO media = new MessageMediaDTO();
        media.setMediaPath(uploadData.optString("mediaPath", message.getMediaPath()));
        media.setMediaType(uploadData.optString("mediaType", mediaTypeOf(message.getDataType())));
        media.setMimeType(uploadData.optString("mimeType", RavenUtils.getMimeType(message.getMediaPath())));
        media.setSource(uploadData.optString("source", "mobile"));
        media.setDuration(uploadData.optInt("duration"));
        ArrayList<MessageMediaDTO> medias = new ArrayList<>();
        medias.add(media);
        message.setMediaSROs(medias);

        Map<String, String> params = new ArrayMap<>();
        params.put("sid", message.getMessageSid());
        params.put("content", message.getBody() == null ? "" : message.getBody());
        params.put("dataType", message.getDataType());
        params.put("mediaPath", media.getMediaPath());
        params.put("mediaType", media.getMediaType());
        if (media.getMimeType() != null) params.put("mimeType", media.getMimeType());
        params.put("source", media.getSource());
        params.put("duration", String.valueOf(media.getDuration()));
        if (codeParam != null && code != null) {
            params.put(codeParam, code);
        }
        if (!TextUtils.isEmpty(messageCode)) {
            params.put("messageCode", messageCode);
        }
        ApiController.getInstance().hitApi(withParams(builder, params), receiver, appContext());
        return message;
    }

    private static String mediaTypeOf(String dataType) {
        if ("message_image_type".equalsIgnoreCase(dataType)) return "image";
        if ("message_audio_type".equalsIgnoreCase(dataType)) return "audio";
        if ("message_video_type".equalsIgnoreCase(dataType)) return "video";
        return "file";
    }

    /**
     * Uploads the message's file; the reply, with the message's sid, reaches the receiver as
     * request 2004.
     */
    public static void uploadChatData(ApiDataReceiveCallback receiver, String path, Message message) {
        RequestBuilder builder = new RequestBuilder(2004, "tag_api_upload_chat_data");
        Map<String, String> params = new ArrayMap<>();
        params.put("imagePath", path);
        params.put("sid", message.getMessageSid());
        builder.setExtraParameters(params);
        Call<String> call = ImRegister.getAppInstance().getApiFromType(builder);
        if (call != null) {
            NetworkManager.getDataFromApi(call, receiver, 2004);
        }
    }

    /**
     * Runs a conversation request (mark as paid, close); the reply is broadcast under the
     * request's type. For marking as paid, the item's amount and what it is for go along.
     */
    public static void hitApi(DialogPaidConversation.PaymentForItem item, RequestBuilder builder, boolean isFromPatient,
                              String conversationCode, String withContactUid) {
        if (builder == null) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        if (conversationCode != null) params.put("conversationCode", conversationCode);
        if (withContactUid != null) params.put("contactUid", withContactUid);
        if (item != null) {
            params.put("paymentFor", item.getPaymentForItemName());
            params.put("amount", String.valueOf(item.getPaymentAmountAsked()));
        }
        ApiController.getInstance().hitApi(withParams(builder, params), null, appContext());
    }

    public static void startPayment(FragmentChat fragment, String paymentUrl) {
        Intent intent = new Intent(fragment.getActivity(), PaymentWebViewActivity.class);
        intent.putExtra("paymentURL", paymentUrl);
        intent.putExtra("is_from_patient", true);
        fragment.startActivity(intent);
    }

    // endregion

    // region audio and video consultation

    /**
     * The chat's call details plus the first message's code and the other person's uid and name.
     */
    public static Bundle getVideoAudioExtraBundle(Bundle extras, Message firstMessage, boolean isFromPatient, Contact withConversation) {
        Bundle bundle = new Bundle();
        if (extras != null) {
            bundle.putAll(extras);
        }
        bundle.putBoolean("is_from_patient", isFromPatient);
        if (firstMessage != null) {
            bundle.putString("messageCode", firstMessage.getCode());
        }
        if (withConversation != null) {
            bundle.putString("contact_uid", withConversation.getUid());
            bundle.putString("subscriber_name", withConversation.getDisplayName());
            bundle.putString("contact_pic_url", withConversation.getPicUrl());
        }
        return bundle;
    }

    /**
     * Asks the server what to do for the chosen consultation ("V" video, "A" audio); its answer
     * comes to the activity as request 2023 and leads to takeaudioVideoNextAction.
     */
    public static void getAudioVideoStatus(String consultationType, Bundle bundle, MessageActivity activity) {
        RequestBuilder builder = new RequestBuilder(2023, "tag_api_audio_video_next_action");
        Map<String, String> params = new ArrayMap<>();
        params.put("consultationType", consultationType);
        putIfPresent(params, "conversationCode", bundle.getString("conversationCode"));
        putIfPresent(params, "appointmentCode", bundle.getString("appointment_code"));
        putIfPresent(params, "messageCode", bundle.getString("messageCode"));
        builder.setExtraParameters(params);
        Call<String> call = ImRegister.getAppInstance().getApiFromType(builder);
        if (call != null) {
            NetworkManager.getDataFromApi(call, activity, 2023);
        }
    }

    private static void putIfPresent(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    /**
     * Takes the next step of a consultation: "VCN" starts the video call, "ACN" asks for the
     * audio call, "RCD" opens rescheduling and "SCH" the time slots.
     */
    public static void takeaudioVideoNextAction(MessageActivity activity, String action, Bundle bundle) {
        if (action == null) {
            return;
        }
        switch (action) {
            case "VCN": {
                Intent intent = new Intent(activity, NewVideoCallActivity.class);
                intent.putExtra("bundle_extra_information", bundle);
                activity.startActivity(intent);
                break;
            }
            case "ACN": {
                RequestBuilder builder = new RequestBuilder(2013, "tag_api_make_audio_call");
                Map<String, String> params = new ArrayMap<>();
                putIfPresent(params, "conversationCode", bundle.getString("conversationCode"));
                putIfPresent(params, "messageCode", bundle.getString("messageCode"));
                builder.setExtraParameters(params);
                Call<String> call = ImRegister.getAppInstance().getApiFromType(builder);
                if (call != null) {
                    NetworkManager.getDataFromApi(call, activity, 2013);
                    RavenUtils.showToast(activity, "You will get a call shortly");
                }
                break;
            }
            case "RCD":
            case "SCH": {
                Intent intent = new Intent(activity, VideoSchedulerActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("fragmentTypeEnum", "RCD".equals(action)
                        ? VideoSchedulerActivity.FragmentTypeEnum.RESCHEDULE_FRAGMENT
                        : VideoSchedulerActivity.FragmentTypeEnum.SHOW_TIME_SLOTS);
                activity.startActivity(intent);
                break;
            }
            default:
                Log.w(TAG, "no consultation step " + action);
        }
    }

    /**
     * The doctor's consultation menu: video and audio call when enabled, and scheduling when
     * the conversation has an appointment. A choice goes to the activity's onVideoOptionSelected.
     */
    public static void showDoctorConsultOptions(final MessageActivity activity, View anchor, boolean hasAppointment,
                                                boolean isVideoEnabled, boolean isVoiceEnabled) {
        PopupMenuCompat menu = PopupMenuCompat.newInstance(activity, anchor);
        menu.getMenu().add(Menu.NONE, 5000, 0, "Video consultation").setEnabled(isVideoEnabled);
        menu.getMenu().add(Menu.NONE, 5001, 1, "Audio consultation").setEnabled(isVoiceEnabled);
        if (hasAppointment) {
            menu.getMenu().add(Menu.NONE, 5002, 2, "Reschedule");
        }
        menu.setOnMenuItemClickListener(item -> {
            Bundle bundle = new Bundle();
            if (item.getItemId() == 5000) {
                bundle.putString("consultationType", "V");
                activity.onVideoOptionSelected(bundle);
            } else if (item.getItemId() == 5001) {
                bundle.putString("consultationType", "A");
                activity.onVideoOptionSelected(bundle);
            } else if (item.getItemId() == 5002) {
                takeaudioVideoNextAction(activity, "RCD", bundle);
            }
            return true;
        });
        menu.show();
    }

    // endregion

    // region files

    /**
     * The file path behind a content or file uri; content that has no path of its own is copied
     * into the app's cache and that copy's path is given.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no data column for " + uri, e);
        }
        return copyToCache(context, uri, null);
    }

    /**
     * The folder for new chat files: audio recordings, images or documents.
     */
    public static String getPath(boolean isImage, boolean isAudio, boolean isDocument) {
        String type = isAudio ? Environment.DIRECTORY_MUSIC : isImage ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOCUMENTS;
        return type + File.separator + "Valderix";
    }

    /**
     * A new audio entry in the media store, in the given folder, for a recording to be written.
     */
    public static Uri addAudioFileToContentProvider(Context context, String name, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".aac");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/aac");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        return context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Copies a picked document into the app's cache under its own name and gives the copy's path.
     */
    public static String createPdfFile(Uri uri, Context context) {
        return copyToCache(context, uri, ".pdf");
    }

    private static String copyToCache(Context context, Uri uri, String defaultExtension) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) name = cursor.getString(index);
                if (name != null) name = new File(name).getName();
            }
        } catch (Exception e) {
            Log.w(TAG, "no name for " + uri, e);
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis() + (defaultExtension == null ? "" : defaultExtension);
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "could not copy " + uri, e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Writes the image as a smaller JPEG into the app's cache and gives its path: the picture is
     * decoded at 1/sampleSize of its size (1 when sampleSize is 0) and, with keepQuality false,
     * saved at quality 70 instead of 90. Gives the original path when it can't be decoded.
     */
    public static String compressImage(String path, boolean keepQuality, int sampleSize, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File file = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, keepQuality ? 90 : 70, out);
        } catch (Exception e) {
            Log.e(TAG, "could not compress " + path, e);
            return path;
        }
        return file.getAbsolutePath();
    }

    /**
     * Adds the image to the device's pictures.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "valderix_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            RavenUtils.showToast(context, "Could not save the image");
            return;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            RavenUtils.showToast(context, "Image saved");
        } catch (Exception e) {
            Log.e(TAG, "could not save image", e);
            RavenUtils.showToast(context, "Could not save the image");
        }
    }

    // endregion
}
