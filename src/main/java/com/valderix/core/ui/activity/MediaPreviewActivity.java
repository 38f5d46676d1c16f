/*
 * Shows a preview of one media item received as the "mediaSRO" extra and sends it back with a
 * caption. setUpView picks the picture source by media type. It prefers the remote path from
 * getRmp as a URI, falling back to a MediaStore video ID or a local image file. The floating
 * button returns RESULT_OK with the item and the caption text, while the cross closes without
 * setting a result.
 */
package com.valderix.core.ui.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityMediaPreviewBinding;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MediaPreviewActivity extends Hilt_MediaPreviewActivity {

    public ActivityMediaPreviewBinding binding;
    /**
     * Null when the extra is missing; the send button is then hidden, so the result path is not
     * offered.
     */
    private MediaSRO mediaSRO;

    @Override
    protected View getMainLayout() {
        binding = ActivityMediaPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null) && bundle.containsKey("mediaSRO")) {
            mediaSRO = (MediaSRO) bundle.getSerializable("mediaSRO");
            setUpView();
        } else {
            // Without an item there is nothing to send, so the send button and caption field are
            // hidden.
            binding.floatingActionButton.hide();
            binding.editMedia.setVisibility(View.GONE);
        }

        binding.floatingActionButton.setOnClickListener(view -> onFloatingActionButtonClicked());
        binding.imageMedia.setOnClickListener(view -> onImageMediaClicked());
        binding.imageCross.setOnClickListener(view -> onImageCrossClicked());
    }

    private void setUpView() {
        binding.floatingActionButton.show();
        Uri uri = null;
        binding.lnrLytPdf.setVisibility(View.GONE);
        // Types are compared ignoring case; any other type leaves the image untouched and only the
        // PDF panel hidden.
        if ("video".equalsIgnoreCase(mediaSRO.getMediaType())) {
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            } else {
                // getSource must hold a numeric MediaStore ID here, for example "42" gives the
                // video content URI ending in /42; a non-numeric value throws
                // NumberFormatException.
                uri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        Long.parseLong(mediaSRO.getSource())
                );
            }
            binding.imageVideoIcon.setVisibility(View.VISIBLE);
            // The play icon is shown first; when uri is set, the load at the end targets the same
            // view and replaces it.
            Picasso.with(this)
                    .load(R.drawable.ic_video_play)
                    .placeholder(R.drawable.ic_loading_healthfeed)
                    .fit()
                    .centerCrop()
                    .into(binding.imageMedia);
        } else if ("image".equalsIgnoreCase(mediaSRO.getMediaType())) {
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            } else if (!TextUtils.isEmpty(mediaSRO.getMediaPath())) {
                // A local file is loaded straight away without a placeholder, and uri stays null
                // so no second load follows.
                Picasso.with(this)
                        .load(new File(mediaSRO.getMediaPath()))
                        .fit()
                        .centerCrop()
                        .into(binding.imageMedia);
            }
            binding.imageVideoIcon.setVisibility(View.GONE);
        } else if ("PDF".equalsIgnoreCase(mediaSRO.getMediaType())) {
            if (!TextUtils.isEmpty(mediaSRO.getRmp())) {
                uri = Uri.parse(mediaSRO.getRmp());
            }
            // PDFs show their name in a text panel; the image gets content only if a remote path
            // was given.
            binding.lnrLytPdf.setVisibility(View.VISIBLE);
            binding.txtVwPdf.setText(mediaSRO.getName());
            binding.imageMedia.setVisibility(View.VISIBLE);
            binding.imageVideoIcon.setVisibility(View.GONE);
        }
        if (uri != null) {
            Picasso.with(this)
                    .load(uri)
                    .placeholder(R.drawable.ic_loading_healthfeed)
                    .fit()
                    .centerCrop()
                    .into(binding.imageMedia);
        }
    }

    public void onImageMediaClicked() {

    }

    /**
     * Closing without setResult leaves the caller with RESULT_CANCELED.
     */
    public void onImageCrossClicked() {
        finish();
    }

    public void onFloatingActionButtonClicked() {
        Intent output = new Intent();
        output.putExtra("mediaSRO", mediaSRO);
        // The caption is the text field's current content, empty if nothing was typed.
        output.putExtra("caption", binding.editMedia.getText().toString());
        setResult(RESULT_OK, output);
        finish();
    }
}
