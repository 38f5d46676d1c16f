/*
 * Shows a searchable list of PDF files found on the device and returns the one the user taps to
 * the caller. onCreate builds the adapter first, then starts loading, either directly on Android
 * 10 and later or through DocumentPickerActivityPermissionsDispatcher's storage-permission check
 * on older versions. The scan runs on a background executor and its results reach the adapter on
 * the main thread. Typing filters the adapter, and a refused permission swaps the list for a
 * message.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.ui.adapter.DocumentPickerAdapter;
import com.valderix.core.ui.adapter.MyClickListener;
import com.valderix.core.utils.FileUtils;
import com.valderix.core.utils.SlideInItemAnimator;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.phoenix.databinding.ActivityDocumentPickerBinding;

import java.util.ArrayList;

public class DocumentPickerActivity extends Hilt_DocumentPickerActivity implements MyClickListener {

    private ActionBar supportActionBar;
    /**
     * Created in setUpFeedView; the search watcher, the background load callback and onItemClick
     * all read it.
     */
    private DocumentPickerAdapter documentPickerAdapter;
    public ActivityDocumentPickerBinding binding;

    @Override
    protected View getMainLayout() {
        // Assigns binding, which onCreate and every handler use afterwards.
        binding = ActivityDocumentPickerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(Html.fromHtml("<font color='#000000'>Select PDF</font>"));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // Must come before loading and the text watcher, since both call into
        // documentPickerAdapter and would find it null otherwise.
        setUpFeedView();
        // Starts in the list state; onStoragePermissionDenied is the only shown path that swaps
        // these two views.
        binding.lnrLytMain.setVisibility(View.VISIBLE);
        binding.txtPermissionDeclined.setVisibility(View.GONE);
        // From API 29 no write permission is requested; below that the dispatcher either loads at
        // once or asks and waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadDocumentsWithoutWritePermission();
        } else {
            DocumentPickerActivityPermissionsDispatcher.loadDocumentsWithWritePermissionWithCheck(this);
        }
        binding.imageVwClear.setOnClickListener(v -> onViewClicked());
        setTextWatcher();
    }

    private void setTextWatcher() {
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChange(s);
            }
        });
    }


    /**
     * Each change reapplies the adapter filter with the whole current text; the clear icon shows
     * only while the text is non-empty, so deleting the last character hides it.
     */
    public void onTextChange(CharSequence s) {
        documentPickerAdapter.getFilter().filter(s);
        if (s.length() > 0) {
            binding.imageVwClear.setVisibility(View.VISIBLE);
        } else {
            binding.imageVwClear.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed, by going back; any other item returns false without
        // consulting super.
        boolean onItemSelected = false;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            onItemSelected = true;
        }
        return onItemSelected;
    }

    void loadDocumentsWithWritePermission() {
        loadDocumentsFromStorage();
    }

    void loadDocumentsWithoutWritePermission() {
        loadDocumentsFromStorage();
    }

    public void loadDocumentsFromStorage() {

        // The device scan runs off the main thread, and the result is posted to the main looper
        // because the RecyclerView's adapter may only change there.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            final ArrayList<MediaSRO> mediaSROS = FileUtils.getAllPdfFromDevice(DocumentPickerActivity.this);
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null or empty scan leaves the list untouched, with no error shown.
                if (mediaSROS != null && !mediaSROS.isEmpty()) {
                    documentPickerAdapter.addItems(mediaSROS);
                }

            });
        });
    }

    public void onStoragePermissionDenied() {
        binding.lnrLytMain.setVisibility(View.GONE);
        binding.txtPermissionDeclined.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores others.
        DocumentPickerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    private void setUpFeedView() {
        documentPickerAdapter = new DocumentPickerAdapter();
        documentPickerAdapter.setMyClickListener(this);
        binding.recyclerVwItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        binding.recyclerVwItems.setAdapter(documentPickerAdapter);
    }

    @Override
    public void onItemClick(int position, View view) {
        MediaSRO data = documentPickerAdapter.getItemAtPosition(position);
        data.getMediaType();
        Intent resultIntent = new Intent();
        // The chosen MediaSRO goes back under the selectedDocument extra with RESULT_OK, and
        // finish() closes the picker so the result is delivered.
        resultIntent.putExtra("selectedDocument", data);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();

    }

    /**
     * Setting empty text fires onTextChanged, which resets the filter and hides this icon.
     */
    public void onViewClicked() {
        binding.editTextSearch.setText("");
    }
}
