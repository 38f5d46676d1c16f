/*
 * Shows the home-search about card: an optional keyword image, the description as plain text and a
 * read-more label, with taps forwarded to a read-more callback.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchAbout;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowSearchAboutBinding;

public class SearchAboutHolder extends BaseHomeSearchHolder {


    public RowSearchAboutBinding binding;
    private Context context;
    private AboutReadMoreClick aboutReadMoreClick;


    /**
     * The click listeners are set once here because they do not depend on the bound model; both
     * the read-more row and the content text call onReadMoreClick.
     */
    public SearchAboutHolder(RowSearchAboutBinding binding, Context context, AboutReadMoreClick aboutReadMoreClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.aboutReadMoreClick = aboutReadMoreClick;
        binding.lnrLytReadMore.setOnClickListener(view -> {
            onReadMoreClick();
        });
        binding.txtVwContent.setOnClickListener(view -> {
            onReadMoreClick();
        });

    }

    /**
     * The model must be a HomeSearchAbout; the image is hidden unless its path is non-empty and
     * not the literal text "null".
     */
    public void loadDataIntoUi(BaseHomeSearchModel model) {

        HomeSearchAbout homeSearchAbout = (HomeSearchAbout) model;
        if (!TextUtils.isEmpty(homeSearchAbout.kwdImgPath) && !homeSearchAbout.kwdImgPath.equalsIgnoreCase("null")) {
            RavenUtils.loadImageThroughPicasso(context, homeSearchAbout.kwdImgPath, binding.image, R.drawable.ic_loading_healthfeed);
            binding.image.setVisibility(View.VISIBLE);
        } else
            binding.image.setVisibility(View.GONE);
        // toString drops the HTML styling and leaves only the text.
        binding.txtVwContent.setText(Html.fromHtml(homeSearchAbout.kwdDesc).toString());
        // rm decides only whether the read-more label is shown.
        if (homeSearchAbout.rm) binding.txtVwReadMore.setVisibility(View.VISIBLE);
        else binding.txtVwReadMore.setVisibility(View.GONE);

    }

    public void onReadMoreClick() {

        aboutReadMoreClick.onAboutReadMoreClick();

    }


    public interface AboutReadMoreClick {
        void onAboutReadMoreClick();
    }

}
