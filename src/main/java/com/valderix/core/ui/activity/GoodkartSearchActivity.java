/*
 * Runs a text search screen. Every edit in the search box goes to presenter.search, and pressing
 * the keyboard's search action sends the trimmed text to presenter.searchWord, or shows a toast
 * when that text is empty. The presenter answers through addItems, showNoResultLayout and
 * showGettingDataProgressBar, which switch between the results list and a no-results message.
 * Tapping a result hands its deep link to presenter.openDeepLink.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.GoodkartSearchContract;
import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.ui.adapter.GoodkartSearchAdapter;
import com.valderix.core.ui.viewHolders.GoodkartSearch.GoodkartSearchItemHolder;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityGoodkartSearchBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class GoodkartSearchActivity extends Hilt_GoodkartSearchActivity<GoodkartSearchPresenter> implements GoodkartSearchContract.View, GoodkartSearchItemHolder.SearchClickListener {

    /**
     * Injected by Hilt during super.onCreate, so it is null before that call.
     */
    @Inject
    GoodkartSearchPresenter presenter;

    @Inject
    GoodkartSearchAdapter adapter;

    public ActivityGoodkartSearchBinding binding;

    @Override
    protected View getMainLayout() {
        binding = ActivityGoodkartSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpUI();
        // The presenter starts after the adapter and listeners are in place, so early results land
        // in a wired list. getExtras() may be null if the intent had no extras.
        presenter.start(getIntent().getExtras());
        binding.imgVwBackPressed.setOnClickListener(view -> onViewClicked());
        // The watcher is registered after presenter.start, so only edits made from this point
        // reach presenter.search.
        setTextWatcher();
    }

    private void setTextWatcher() {
        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every change, including deletions down to an empty string, so the
                // presenter receives "" when the box is cleared. No trimming happens on this path.
                presenter.search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setUpUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewSearch.setLayoutManager(layoutManager);
        binding.recyclerViewSearch.setItemAnimator(new DefaultItemAnimator());
        adapter.setSearchClickListener(this);
        binding.recyclerViewSearch.setAdapter(adapter);
        // Focus is requested before asking for the keyboard, because showSoftInput acts on the
        // focused field. On API levels below 23 the keyboard is not requested explicitly.
        binding.editTextSearch.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.editTextSearch, InputMethodManager.SHOW_IMPLICIT);
        }
        binding.editTextSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            // Only the search action is consumed, and returning false for other actions lets the
            // default editor handling run. For example, input "  " trims to empty and shows the
            // toast, while " shoes " sends "shoes".
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String search = binding.editTextSearch.getText().toString().trim();
                if (search.length() > 0) {
                    presenter.searchWord(search);
                } else {
                    Utils.showToast(this, getString(R.string.please_enter_text_to_search));
                }
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public void onViewClicked() {
        // Hides the keyboard first so it does not stay open over the previous screen.
        Utils.hideKeyboard(binding.imgVwBackPressed, GoodkartSearchActivity.this);
        onBackPressed();
    }

    @Override
    public void showNoResultLayout() {
        binding.recyclerViewSearch.setVisibility(View.GONE);
        binding.txtVwNoResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGettingDataProgressBar(boolean show) {
        // Uses alpha rather than visibility, so the bar keeps its place in the layout and only
        // turns transparent.
        if (show)
            binding.progressGettingData.setAlpha(1);
        else
            binding.progressGettingData.setAlpha(0);
    }

    @Override
    public void addItems(ArrayList<BaseGoodkartSearchModel> list, boolean clear) {
        // Undoes showNoResultLayout before adding, so results always come back into view. The
        // clear flag is passed to the adapter unchanged.
        binding.recyclerViewSearch.setVisibility(View.VISIBLE);
        binding.txtVwNoResults.setVisibility(View.GONE);
        adapter.addItems(list, clear);
    }

    @Override
    public void onSearchItemClick(String mDeeplink) {
        // The row's deep link string goes to the presenter unchanged.
        presenter.openDeepLink(mDeeplink);
    }
}
