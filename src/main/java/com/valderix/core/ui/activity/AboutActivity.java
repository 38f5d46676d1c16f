/*
 * Shows an about page for a search keyword as a vertical list that mixes an optional image row
 * with text sections, plus a pop-up quick menu that jumps to a section. The injected presenter is
 * started with the intent's keyword and calls back through the view methods. setUpQuickMenu builds
 * the menu rows, updateImageAndTittle sets the title and may add an image row, and setAdapterData
 * appends the sections and attaches the adapter. The adapter keeps every row in one list, so
 * positions follow the order those callbacks run in, and quick-menu taps look sections up by code
 * in that same list.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.AboutResponse;
import com.valderix.core.contract.AboutContract;
import com.valderix.core.data.response.about.AboutDataModel;
import com.valderix.core.data.response.about.AboutImageModel;
import com.valderix.core.data.response.about.BaseAboutModel;
import com.valderix.core.presenters.AboutPresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityAboutBinding;
import com.valderix.phoenix.databinding.RowAboutImageBinding;
import com.valderix.phoenix.databinding.RowAboutItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AboutActivity extends Hilt_AboutActivity<AboutPresenter> implements AboutContract.View {

    // view types of the about list items
    private static final int TYPE_WEB_VIEW = 190;
    /**
     * Row type ids that each item's getType result is compared against. Items reporting
     * TYPE_WEB_VIEW are cast to AboutDataModel and TYPE_IMAGE items to AboutImageModel, so those
     * pairings must hold.
     */
    private static final int TYPE_IMAGE = 756;

    /**
     * Assigned only in getMainLayout, so that method must run before any binding access in
     * onCreate or in the presenter callbacks.
     */
    public ActivityAboutBinding binding;
    /**
     * Whether the quick menu card and the tinted background are visible. The quick-search card
     * toggles on it, and only showQuickMenu and hideQuickMenu change it.
     */
    private boolean isQuickMenuShown = false;
    private AboutAdapter adapter;
    /**
     * Keyword from the intent, reused by both analytics events. It becomes null if the intent has
     * no "keyword" extra, because getStringExtra returns null for a missing key.
     */
    private String searchKeyword = "";

    @Inject
    AboutPresenter aboutPresenter;

    @Override
    protected View getMainLayout() {
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(aboutPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpActionBar();
        // The vertical layout manager is set now, but the adapter is attached only in
        // setAdapterData, once the section data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerVwFeed.setLayoutManager(layoutManager);

        // prepare the adapter
        adapter = new AboutAdapter(this);

        // Starts loading the content for the keyword.
        aboutPresenter.start(getIntent().getStringExtra("keyword"));

        searchKeyword = getIntent().getStringExtra("keyword");
        // Analytics
        Map<String, String> aboutPageOpenEvent = new HashMap<>();
        aboutPageOpenEvent.put("Name", searchKeyword);
        aboutPageOpenEvent.put("Source", "SRP Screen");
        AnalyticsManager.sendLocalyticsEvent(this, aboutPageOpenEvent, "About Page");

        // The back arrow goes to onBackPressed. The tinted background and the quick-search card
        // both route through onViewClicked, which dispatches on the view id.
        binding.imgVwBack.setOnClickListener(view -> onBackPress());
        binding.transBg.setOnClickListener(view -> onViewClicked(binding.transBg));
        binding.cardQuickSearch.setOnClickListener(view -> onViewClicked(binding.cardQuickSearch));
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
    }

    public void onBackPress() {
        // This will call the event 'Back'.
        onBackPressed();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Tapping the tinted background only closes the menu, while the quick-search card toggles it
     * based on isQuickMenuShown; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trans_bg:
                hideQuickMenu();
                break;
            case R.id.card_quick_search:
                if (isQuickMenuShown) {
                    hideQuickMenu();
                } else {
                    showQuickMenu();
                }
                break;
        }
    }

    /**
     * This will close quick menu and disable tinted background.
     */
    private void hideQuickMenu() {
        binding.transBg.setVisibility(View.GONE);
        binding.cardQuickLayout.setVisibility(View.GONE);
        isQuickMenuShown = false;
    }

    /**
     * This method will open the quick menu which is a card view with ListVw on top of the content
     * It'll also enable background screen color tint.
     */
    private void showQuickMenu() {
        binding.transBg.setVisibility(View.VISIBLE);
        binding.cardQuickLayout.setVisibility(View.VISIBLE);
        isQuickMenuShown = true;
    }

    /**
     * Does nothing for a null or empty list, so the quick-search card keeps the visibility the
     * layout gives it. Otherwise it shows the card and inflates one row per entry, with the entry
     * name converted from HTML to plain text and trimmed. Rows are appended to the container, so
     * calling this a second time adds a further set after the first.
     */
    @Override
    public void setUpQuickMenu(final List<AboutResponse.TableContentSROBean> tableContentSRO) {
        if (tableContentSRO != null && tableContentSRO.size() > 0) {
            binding.cardQuickSearch.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < tableContentSRO.size(); i++) {
                final View layout = inflater.inflate(R.layout.row_about_quick_menu, null, false);
                ((CustomFontTextView) layout.findViewById(R.id.txtVw_name)).setText(Html.fromHtml(tableContentSRO.get(i).name).toString().trim());
                // Copied to a final local so each click listener captures the index of its own
                // entry.
                final int finalI = i;
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The code of the clicked menu item is fetched and then its position within
                        // the adapter is checked. Base on that, the recycler view is scrolled.
                        int positionByCode = adapter.getPositionByCode(tableContentSRO.get(finalI).code);
                        // A result of -1 means no text section has that code, so the list does not
                        // scroll. The menu still closes, and the event is sent with Position 0 (-1
                        // + 1). When a section is found, the list scrolls to it and the app bar
                        // collapses with animation.
                        if (positionByCode >= 0) {
                            binding.recyclerVwFeed.getLayoutManager().scrollToPosition(positionByCode);
                            binding.appbarMain.setExpanded(false, true);
                        }
                        hideQuickMenu();

                        // Analytics
                        Map<String, String> aboutPageOpenEvent = new HashMap<>();
                        aboutPageOpenEvent.put("Name", searchKeyword);
                        aboutPageOpenEvent.put("Position", String.valueOf(positionByCode + 1));
                        AnalyticsManager.sendLocalyticsEvent(AboutActivity.this, aboutPageOpenEvent, "About Quick Menu Tapped");
                    }
                });
                binding.lnrLytQuickMenuContent.addView(layout);
            }
        }
    }

    /**
     * The image is added as a list row rather than shown in the header view, which is set hidden
     * in both branches. An empty path or the text "null" adds no row. The row goes at the current
     * end of the list, so it comes first only if this runs before setAdapterData. The title is set
     * and the app bar made fully opaque on every call.
     */
    @Override
    public void updateImageAndTittle(String imagePath, String tittle) {
        // load images and titles.
        if (!TextUtils.isEmpty(imagePath) && !imagePath.equalsIgnoreCase("null")) {
            binding.imageVwTopic.setVisibility(View.GONE);
            AboutImageModel aboutImageModel = new AboutImageModel();
            aboutImageModel.imagePath = imagePath;
            //-- it will send AboutImageModel Object to adapter
            adapter.addData(aboutImageModel);
        } else {
            binding.imageVwTopic.setVisibility(View.GONE);
        }
        binding.txtVwTitle.setText(tittle);
        binding.appbarMain.setAlpha(1);
    }

    /**
     * Wraps each section in an AboutDataModel and appends it, then attaches the adapter and hides
     * the progress bar. Because the adapter is attached only here, rows added earlier become
     * visible along with these. The data list must be non-null, since the loop iterates it
     * directly.
     */
    @Override
    public void setAdapterData(List<AboutResponse.DetailedSROBean.DataBeanX> data) {
        // It will iterate all the data objects and will directly add it to the adapter.
        for (AboutResponse.DetailedSROBean.DataBeanX nested : data) {
            // It will send AboutDataModel Object to adapter
            AboutDataModel aboutDataModel = new AboutDataModel();
            aboutDataModel.data = nested;
            adapter.addData(aboutDataModel);
        }
        binding.recyclerVwFeed.setAdapter(adapter);
        binding.progBarFeed.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holder for the image row; it keeps the row binding so onBindViewHolder can reach
     * imageVwTopic.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public RowAboutImageBinding imageBinding;

        public ImageViewHolder(RowAboutImageBinding imageBinding) {
            super(imageBinding.getRoot());
            this.imageBinding = imageBinding;
        }
    }

    public class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        /**
         * Single list backing both row types. Rows are only ever appended, and list index i is
         * adapter position i.
         */
        private List<BaseAboutModel> dataBeanList = new ArrayList<>();

        public AboutAdapter(Context context) {
            this.context = context;
        }

        public void addData(BaseAboutModel data) {
            // it will add data from activity to adapter
            if (data != null) {
                dataBeanList.add(data);
            }
        }

        /**
         * Linear scan that returns the first text row whose data code equals the given code,
         * ignoring case, or -1 if none does. Example: with rows [image, section A, section B] and
         * a code matching B, the result is 2, because the image row counts toward positions.
         */
        public int getPositionByCode(String code) {
            // it will return position based on code for a Quick Menu click.
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getType() == TYPE_WEB_VIEW) {
                    if (((AboutDataModel) dataBeanList.get(i)).data.code.equalsIgnoreCase(code)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's own getType drives both onCreateViewHolder and the casts in
            // onBindViewHolder.
            return dataBeanList.get(position).getType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                // this switch will check which type of data is available.
                // if it's a text item then it'll go to ViewHolder
                // if it's an image then it'll go to ImageViewHolder.
                case TYPE_WEB_VIEW:
                    return new ViewHolder(RowAboutItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false));
                case TYPE_IMAGE:
                    return new ImageViewHolder(RowAboutImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SpannableStringBuilder stringBuilder;
            // Switches on the holder's view type, which came from the same row's getType. That
            // keeps the casts aligned: ViewHolder with AboutDataModel, and ImageViewHolder with
            // AboutImageModel.
            switch (viewHolder.getItemViewType()) {
                case TYPE_WEB_VIEW:
                    // The heading image is set to GONE when the section has no image, so a
                    // recycled holder does not keep the previous row's picture.
                    AboutResponse.DetailedSROBean.DataBeanX data = ((AboutDataModel) dataBeanList.get(position)).data;
                    // set image if there is any image data.
                    if (!TextUtils.isEmpty(data.image)) {
                        ((ViewHolder) viewHolder).aboutItemBinding.imageHeading.setVisibility(View.VISIBLE);
                        RavenUtils.loadImageThroughPicasso(context,
                                data.image, ((ViewHolder) viewHolder).aboutItemBinding.imageHeading, R.drawable.ic_loading_healthfeed);

                    } else {
                        ((ViewHolder) viewHolder).aboutItemBinding.imageHeading.setVisibility(View.GONE);
                    }
                    // set title
                    ((ViewHolder) viewHolder).aboutItemBinding.txtVwHeading.setText(Html.fromHtml(data.title).toString().trim());
                    // set html data in the content text view, without trailing line breaks
                    stringBuilder = (SpannableStringBuilder) Html.fromHtml(data.desc);
                    // Strips every trailing newline left by the HTML conversion. Example:
                    // "Intro\n\n" becomes "Intro", and a description made only of newlines becomes
                    // empty. The cast above relies on fromHtml returning a SpannableStringBuilder,
                    // and LinkMovementMethod afterwards makes links in the text tappable.
                    while (stringBuilder.length() > 0 && stringBuilder.charAt(stringBuilder.length() - 1) == '\n') {
                        stringBuilder = stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    }
                    ((ViewHolder) viewHolder).aboutItemBinding.txtVwContent.setText(stringBuilder);
                    ((ViewHolder) viewHolder).aboutItemBinding.txtVwContent.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case TYPE_IMAGE:
                    // Repeats the empty-or-"null" path check and hides the image view when it
                    // fails, so a recycled holder shows no stale picture.
                    AboutImageModel aboutImageModel = ((AboutImageModel) dataBeanList.get(position));
                    if (!TextUtils.isEmpty(aboutImageModel.imagePath) && !aboutImageModel.imagePath.equalsIgnoreCase("null")) {
                        RavenUtils.loadImageThroughPicasso(context, aboutImageModel.imagePath, ((ImageViewHolder) viewHolder).imageBinding.imageVwTopic, R.drawable.ic_loading_healthfeed);
                        ((ImageViewHolder) viewHolder).imageBinding.imageVwTopic.setVisibility(View.VISIBLE);
                    } else {
                        ((ImageViewHolder) viewHolder).imageBinding.imageVwTopic.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        /**
         * Holder for a text section row, keeping its binding for the heading image, title and
         * content views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public RowAboutItemBinding aboutItemBinding;

            public ViewHolder(RowAboutItemBinding aboutItemBinding) {
                super(aboutItemBinding.getRoot());
                this.aboutItemBinding = aboutItemBinding;
            }
        }
    }

}
