/*
 * Binds one audio chat message to a recycled list row and runs its playback. Binding fills the
 * date and time and the duration label. It then places the bubble left or right, with a background
 * and send-state icon chosen from who sent the message and whether the viewer is the patient. A
 * click on the play button pauses, resumes this holder's existing MediaPlayer, plays a local file
 * through playAudio, or streams the first media item through streamAndPlayAudio. The player, the
 * once-a-second timer and its tick count are per-holder state shared by these paths; completion or
 * release resets them, and the message's played-state value drives the button icon.
 */
package com.valderix.im4a.ViewHolders;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.AudioUtils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;

import java.io.IOException;
import java.util.List;

public class ChatAudioViewHolder extends RecyclerView.ViewHolder {


    View inflatedContentView;
    boolean isFromPatient;
    RelativeLayout.LayoutParams chatLayoutParams;
    ProgressBar mProgressSeekBar;
    RelativeLayout.LayoutParams lPThanksToDoc;
    ImageView buttonPlayPause;
    TextView tvAudioLength;
    RelativeLayout audioChatContainer;

    /**
     * Message whose audio this holder most recently tried to play; the click handler's resume
     * check compares against it, and the prepared and completion callbacks write its played state.
     */
    protected  Message lastRunning;

    TextView tvMessageSentDate, tvMessageSentTime;
    public ImageView ivThanks;
    ImageView ivMessageSentState;
    ImageView ivMakeVisibleToPatient,ivAudioPlayButon;
    ViewStub contentHolderStub;


    /**
     * Inflates the audio cell into the stub once per holder, so inflatedContentView is the bubble
     * that later binds reposition and recolor; the remaining lookups search the whole row, stub
     * content included.
     */
    public ChatAudioViewHolder(View view) {
        super(view);
        contentHolderStub = (ViewStub) view.findViewById(R.id.layout_stub);
        ivMakeVisibleToPatient = (ImageView) view.findViewById(R.id.iv_make_visible_doctor);

        contentHolderStub.setLayoutResource(R.layout.layout_chat_audio_cell);
        inflatedContentView = contentHolderStub.inflate();
        tvMessageSentDate = (TextView) view.findViewById(R.id.tv_chat_message_sent_date);
        tvMessageSentTime = (TextView) view.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) view.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) view.findViewById(R.id.iv_message_send_state);
        ivAudioPlayButon = (ImageView) view.findViewById(R.id.iv_chat_audio_play);
        audioChatContainer = (RelativeLayout) view.findViewById(R.id.layout_audio_message);
        tvAudioLength = (TextView) view.findViewById(R.id.tv_chat_audio_duration);

    }
    Context mContext;

    /**
     * Must run on each bind before any click, since it stores the context the thanks drawables use
     * and installs the play button listener. User type 1 takes the patient path and 0 the doctor
     * path; any other value leaves the bubble with the layout and background from its previous
     * bind.
     */
    public void loadDataIntoUI(ChatAudioViewHolder holder, Message message, Context context, boolean isFromPatient) {

        mContext = context;
        this.isFromPatient = isFromPatient;

        // The length label travels as the container's tag so initiateAudioChatView can read it
        // back from the layout alone.
        holder.audioChatContainer.setTag(holder.tvAudioLength);
        initiateAudioChatView(holder.audioChatContainer, message, mContext);

        ChatUtil.setChatMessageDate(message, tvMessageSentDate);
        ChatUtil.setChatMessageTime(message, tvMessageSentTime);

        initLayoutParams(ivThanks, inflatedContentView);
        int userType = ChatUtil.getUserTypeFromMessage(message);
        // Shown by default; the patient path then hides it, and the doctor path hides it for a
        // doctor viewer unless the message has thanks.
        holder.ivThanks.setVisibility(View.VISIBLE);
        if(userType == 1){
            setMessageFromPatient(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView);
        } else if(userType == 0){
            setmessageFromDoctor(message, ivMessageSentState, ivThanks, isFromPatient, inflatedContentView);
        }
    }

    /**
     * A patient's message is outgoing (right side, msg_out) for a patient viewer and incoming
     * (left side, msg_in) for a doctor viewer; the thanks icon is hidden in both cases.
     */
    private void setMessageFromPatient(Message message, ImageView ivSentState, final ImageView ivThanks, boolean isFromPatient, View inflatedLayout){

        if (isFromPatient) {
            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedLayout);
            showOutGoingMessage(ivThanks, inflatedLayout, chatLayoutParams, lPThanksToDoc);
            // Send state 1 shows the half check on the outgoing background. State 3 shows the
            // arrow and every other value the clock, and these replace the background set just
            // above with the failed one, so the background call must stay after
            // showOutGoingMessage.
            if(message.getMessageSendState()==1){
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.msg_halfcheck);
            }else if (message.getMessageSendState() == 3) {
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.ic_msg_arrow);
                inflatedLayout.setBackgroundResource(R.drawable.msg_send_failed);
            } else if (message.getMessageSendState() == 4) {
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.msg_clock);
                inflatedLayout.setBackgroundResource(R.drawable.msg_send_failed);
            } else{
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.msg_clock);
                inflatedLayout.setBackgroundResource(R.drawable.msg_send_failed);
            }
        } else {
            //showing to doctor

            ivThanks.setVisibility(View.GONE);
            initLayoutParams(ivThanks, inflatedLayout);
            showIncomingMessage(ivThanks, inflatedLayout, chatLayoutParams, lPThanksToDoc);
            // Doctors see no send-state icon on a patient's message.
            ivSentState.setVisibility(View.GONE);
        }
    }

    /**
     * Builds new params objects sized from the views' current ones instead of editing them in
     * place, so a left or right alignment rule added on an earlier bind of this recycled row is
     * not carried over. The results go into fields that the show methods then receive and apply;
     * the 20-pixel side margins space the thanks icon from the bubble.
     */
    private void initLayoutParams(ImageView ivThanks, View inflatedLayout){
        lPThanksToDoc = new RelativeLayout.LayoutParams(ivThanks.getLayoutParams());
        chatLayoutParams = new RelativeLayout.LayoutParams(
                inflatedLayout.getLayoutParams());
        lPThanksToDoc.setMargins(20, 0, 20, 0);

        lPThanksToDoc.addRule(RelativeLayout.CENTER_VERTICAL);
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * Incoming layout: bubble left, thanks icon right, msg_in background. The params passed in
     * should come from initLayoutParams on the same bind so only one of the left and right rules
     * is present.
     */
    private void showIncomingMessage(ImageView ivThanks, View inflatedLayout, RelativeLayout.LayoutParams chatLayoutParams, RelativeLayout.LayoutParams lPThanksToDoc) {
        chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedLayout.setLayoutParams(chatLayoutParams);
        inflatedLayout.setBackgroundResource(R.drawable.msg_in);
    }

    /**
     * Mirror of showIncomingMessage: bubble right, thanks icon left, msg_out background, which
     * callers may then replace with a failed-send background.
     */
    private void showOutGoingMessage(ImageView ivThanks, View inflatedLayout, RelativeLayout.LayoutParams chatLayoutParams, RelativeLayout.LayoutParams lPThanksToDoc) {
        chatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lPThanksToDoc.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        ivThanks.setLayoutParams(lPThanksToDoc);
        inflatedLayout.setLayoutParams(chatLayoutParams);
        inflatedLayout.setBackgroundResource(R.drawable.msg_out);
    }

    /**
     * To set message status read/unread if message is from patient we will set status sent or read
     * if message is from doctor and if it is viewed by doctor at patient side
     */
    private void setmessageFromDoctor(Message message, ImageView ivSentState, final ImageView ivThanks, boolean isFromPatient, View inflatedLayout) {
        // For a patient viewer, the doctor's message is incoming and keeps the thanks icon. The
        // unthanked icon appears only when the message is not already thanked and its thanks count
        // is zero or less; for example, isAlreadyThanked false with a count of 2 still shows the
        // thanked icon.
        if (isFromPatient) {
            //initializing chat message properties
            initLayoutParams(ivThanks, inflatedLayout);
            showIncomingMessage(ivThanks, inflatedLayout, chatLayoutParams, lPThanksToDoc);
            ivSentState.setVisibility(View.GONE);
            ivThanks.setTag(message);
            if (!message.isAlreadyThanked() && message.getThanksCount()<=0) {
                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thank));
            } else {
                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
            }
        } else { //showing to doctor
            // A doctor sees their own message as outgoing, with the thanked icon only when at
            // least one thanks has been received.
            if(message!=null && message.getThanksCount()>0) {
                ivThanks.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_already_thanked));
                ivThanks.setVisibility(View.VISIBLE);
            }else{
                ivThanks.setVisibility(View.GONE);
            }
            initLayoutParams(ivThanks, inflatedLayout);
            showOutGoingMessage(ivThanks, inflatedLayout, chatLayoutParams, lPThanksToDoc);

            // Same send-state mapping as for a patient's message but with no separate case for 4;
            // anything other than 1 and 3 falls to the clock and the failed background.
            if(message.getMessageSendState()==1){
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.msg_halfcheck);
            }else if (message.getMessageSendState() == 3) {
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.ic_msg_arrow);
                inflatedLayout.setBackgroundResource(R.drawable.msg_send_failed);
            } else{
                ivSentState.setVisibility(View.VISIBLE);
                ivSentState.setImageResource(R.drawable.msg_clock);
                inflatedLayout.setBackgroundResource(R.drawable.msg_send_failed);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void initiateAudioChatView(RelativeLayout audioLayout, final Message message, final Context context) {

        // Reads the label that loadDataIntoUI put on the tag; the click listener below also writes
        // to this view.
        TextView tvAudioLength = (TextView) audioLayout.getTag();

        List<MessageMediaDTO> mediaSROs = message.getMediaSROs();
        try {
            // A stored duration on the first media item, in seconds, is formatted by RavenUtils,
            // and zero or less shows 00:00. Without media items the local file is measured
            // instead; with neither, the label keeps its current text.
            if (mediaSROs != null && mediaSROs.size() > 0) {
                if (mediaSROs.get(0).getDuration() > 0)
                    tvAudioLength.setText(RavenUtils.getMMSSDUrationFormatFromSeconds(mediaSROs.get(0).getDuration()));
                else
                    tvAudioLength.setText("00:00");
            } else {
                if (message.getMediaPath() != null)
                    tvAudioLength.setText(String.valueOf(AudioUtils.getAudioTime(message.getMediaPath())));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvAudioLength.setText("00:00");
        }

        buttonPlayPause = (ImageView) audioLayout.findViewById(R.id.iv_chat_audio_play);
        mProgressSeekBar = (ProgressBar) audioLayout.findViewById(R.id.pb_audio_progress);
        // The click handler reads this tag back to choose between local playback and streaming.
        buttonPlayPause.setTag(message.getMediaPath());

        // Only played state 140 shows the play icon; any other value shows pause, so a message
        // left at 151 by an earlier play redraws as playing.
        if (message.getAudioPlayedState() == 140)
            buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
        else
            buttonPlayPause.setImageResource(R.drawable.ic_pause);

        // The listener is replaced on every bind and closes over this bind's message, so a click
        // acts on the message currently shown.
        buttonPlayPause.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                int audioPlayedState = message.getAudioPlayedState();
                // State 151 counts as playing. The label switches from the tick count to the
                // player's position, the timer stops without resetting count, and the state
                // returns to 140 so the next click can resume.
                if (audioPlayedState == 151) {
                    // pause the running audio
                    if (mMediaPlayer != null) {
                        tvAudioLength.setText(AudioUtils.getMMSSDUrationFormat(mMediaPlayer.getCurrentPosition()));
                        mMediaPlayer.pause();
                    }
                    getTimer().cancel();
                    message.setAudioPlayedState(140);
                    buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                } else {
                    String path = (String) v.getTag();
                    // A non-empty path not starting with http is played as a local URI; anything
                    // else, empty or null included, streams the first media item's path.
                    if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                        message.setAudioPlayedState(150);
                        // A nonzero tick count with this message as the last one played means this
                        // holder's player has already played it and was paused, so it resumes
                        // instead of creating a new player.
                        if (count > 0 && mMediaPlayer != null && lastRunning == message) {
                            mMediaPlayer.start();
                            getTimer().start();
                            mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                        } else {
                            // MediaPlayer.create prepares synchronously, so the duration can be
                            // read right after it; a failed create leaves the player null and the
                            // shown duration 0.
                            playAudio(path, context, buttonPlayPause);
                            int duration = mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
                            tvAudioLength.setText(String.valueOf(AudioUtils.getMMSSDUrationFormat(duration)));
                        }
                        if (mMediaPlayer != null)
                            message.setAudioPlayedState(151);
                    } else {
                        List<MessageMediaDTO> mediaSROs = message.getMediaSROs();
                        if (mediaSROs != null && mediaSROs.size() > 0) {
                            // Marked 151 before streaming starts. If streamAndPlayAudio failed and
                            // released the player, the state goes back to 140 so the icon shows
                            // play.
                            message.setAudioPlayedState(151);
                            path = mediaSROs.get(0).getMediaPath();
                            if (count > 0 && mMediaPlayer != null && lastRunning == message) {
                                mMediaPlayer.start();
                                getTimer().start();
                                mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
                            } else {
                                streamAndPlayAudio(path, buttonPlayPause);
                                if (mMediaPlayer == null)
                                    message.setAudioPlayedState(140);
                            }
                        }
                    }
                    // Recorded after every play attempt, even a failed one, so the next click's
                    // resume check and the player callbacks refer to this message.
                    lastRunning = message;
                    buttonPlayPause.setImageResource(message.getAudioPlayedState() == 140 ? R.drawable.ic_play_audio : R.drawable.ic_pause);
                }

            }
        });
        // Recomputed on each bind from the message's current send and played states.
        setAudioProgressbarState(message, mProgressSeekBar);
    }

    @SuppressWarnings("deprecation")
    private void playAudio(String localUri, Context context, final ImageView buttonPlayPause) {
        // A player that is currently playing is stopped, and any earlier player, paused ones
        // included, is then released.
        stopIfRunning(); //To stop previously playing audio
        releasePlayer();
        // MediaPlayer.create returns null when the URI cannot be opened or prepared, which skips
        // all the setup below.
        mMediaPlayer = MediaPlayer.create(context, Uri.parse(localUri));
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
            // Progress is in milliseconds: the maximum is the duration, and each timer tick sets
            // the player's current position.
            mProgressSeekBar.setMax(mMediaPlayer.getDuration());
            getTimer().start();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @SuppressWarnings("deprecation")
                @Override
                public void onPrepared(MediaPlayer mp) {
                    buttonPlayPause.setImageResource(R.drawable.ic_pause);
                    mp.start();
                    int duration = mp.getDuration();

                    mProgressSeekBar.setMax(mMediaPlayer.getDuration());
                    getTimer().start();
                    lastRunning.setAudioPlayedState(151);
                }
            });

            // On completion the player is released and nulled and count reset, so a later click
            // goes through playAudio again rather than the resume path.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {

                        buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                        lastRunning.setAudioPlayedState(140);
                        mp.release();
                        count = 0;
                        mProgressSeekBar.setProgress(0);
                        getTimer().cancel();
                        mMediaPlayer = null;
                        tvAudioLength.setText("00:00");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Unlike stopIfRunning, this also frees a paused or idle player and resets count, so the next
     * playback counts from zero.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        getTimer().cancel();
        count = 0;
    }

    /**
     * Acts only when the player is playing, and leaves count unchanged; a paused player is left
     * for releasePlayer.
     */
    public void stopIfRunning() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            getTimer().cancel();
        }
    }

    /**
     * One player per holder, null whenever nothing is loaded; the click handler, timer and resume
     * check all test for that.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Seconds ticked by the timer for the current audio. It survives pause, so resumed playback
     * keeps counting, and is reset to zero by releasePlayer or completion.
     */
    private int count;
    /**
     * Runs for Long.MAX_VALUE milliseconds, so it ticks once a second until cancelled and onFinish
     * is not reached in practice. The same instance is restarted on every play and resume.
     */
    CountDownTimer audioTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            count++;
            long display = count;

            long newTimeInSeconds = display;
            int totalMinutes = (int) (newTimeInSeconds / 60);
            int hours = totalMinutes / 60;
            int leftMin = totalMinutes % 60;

            // The label shows elapsed ticks rather than player position: count 75 gives 75 / 60 =
            // 1 minute and 75 % 60 = 15, printed as 01:15.
            tvAudioLength.setText(String.format("%02d:%02d", totalMinutes, newTimeInSeconds % 60));
            if (mMediaPlayer != null)
                mProgressSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
        }

        @Override
        public void onFinish() {

        }
    };

    public CountDownTimer getTimer() {
        return audioTimer;
    }

    /**
     * Sets the audio progress bar's indeterminate state from the message's send and played states.
     */
    private void setAudioProgressbarState(Message message, ProgressBar pb) {

        // Send state is checked first, so 2 or 130 makes the bar indeterminate and 120 determinate
        // whatever the played state. Only other send states fall through to the played state,
        // where 151 is indeterminate and everything else determinate.
        if (message.getMessageSendState() == 2)
            pb.setIndeterminate(true);
        else if (message.getMessageSendState() == 120)
            pb.setIndeterminate(false);
        else if (message.getMessageSendState() == 130)
            pb.setIndeterminate(true);
        else if (message.getAudioPlayedState() == 151)
            pb.setIndeterminate(true);
        else if (message.getAudioPlayedState() == 150)
            pb.setIndeterminate(false);
        else
            pb.setIndeterminate(false);
    }

    /**
     * Streams from a remote path. The old player is released first, then a new one is prepared
     * asynchronously, and playback, the pause icon, state 151 and the timer begin only in
     * onPrepared. Any setup exception releases the player again, leaving mMediaPlayer null, which
     * the caller reads as failure.
     */
    protected void streamAndPlayAudio(String path, final ImageView buttonPlayPause) {

        try {
            releasePlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    buttonPlayPause.setImageResource(R.drawable.ic_pause);
                    mp.start();
                    lastRunning.setAudioPlayedState(151);
                    int duration = mp.getDuration();

                    mProgressSeekBar.setMax(mMediaPlayer.getDuration());
                    getTimer().start();
                }
            });

            // Resets the count, progress, icon, state, timer and label the same way playAudio's
            // completion does and drops the player, so the next click streams anew.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    count = 0;
                    mProgressSeekBar.setProgress(0);
                    buttonPlayPause.setImageResource(R.drawable.ic_play_audio);
                    lastRunning.setAudioPlayedState(140);
                    mp.release();
                    getTimer().cancel();
                    mMediaPlayer = null;
                    tvAudioLength.setText("00:00");
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (SecurityException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releasePlayer();
        } catch (IOException e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

}
