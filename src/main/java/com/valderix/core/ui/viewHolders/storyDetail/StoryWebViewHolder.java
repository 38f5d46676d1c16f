/*
 * Renders story HTML inside a WebView row, choosing the full or the short content from the model's
 * showFullContent flag. The chosen text is wrapped in a fixed style block that declares a bundled
 * Roboto font face, grey 16-pixel body text with 1.5 line height, red links without underline and
 * images capped at the view width. It is then loaded as UTF-8 HTML with no base URL and JavaScript
 * turned off.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.data.response.storyDetail.StoryWebViewModel;
import com.valderix.phoenix.databinding.RowStoryDetailWebviewBinding;

public class StoryWebViewHolder extends RecyclerView.ViewHolder {

    public RowStoryDetailWebviewBinding binding;

    public StoryWebViewHolder(RowStoryDetailWebviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Cache mode is set once per holder, so every page loaded into this WebView skips the HTTP
        // cache.
        binding.webVwStory.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void loadDataIntoUi(BaseStoryDetailModel model) {

        StoryWebViewModel storyWebViewModel = (StoryWebViewModel) model;
        if (storyWebViewModel != null) {
            // Replaced in both branches below; the two templates differ only in which content
            // field fills the body.
            String text = "";
            if (storyWebViewModel.showFullContent) {
                text = "<head>\n" +
                        " <style>\n" +
                        " @font-face {\n" +
                        " font-family: 'Roboto-Regular';\n" +
                        " src: url('file:///android_asset/fonts/Roboto-Regular.ttf');\n" +
                        " }\n" +
                        " \n" +
                        " a {color:#C82506; text-decoration:none}\n" +
                        " body {font-family: 'Roboto-Regular' !important; font-size: 16px; padding: 0 8px; line-height: 1.5; letter-spacing: .01em; color: #8A8A8A !important; display: block; padding: 0 8px; vertical-align: top}img{max-width:100%}\n" +
                        " body p span {font-size: 16px !important; color: #8A8A8A !important; font-family: 'Roboto-Regular' !important; line-height: 1.5 !important} </style>\n" +
                        "</head>\n" +
                        "<body>" + storyWebViewModel.fullContent + "</body></html>";
            } else {
                text = "<head>\n" +
                        " <style>\n" +
                        " @font-face {\n" +
                        " font-family: 'Roboto-Regular';\n" +
                        " src: url('file:///android_asset/fonts/Roboto-Regular.ttf');\n" +
                        " }\n" +
                        " \n" +
                        " a {color:#C82506; text-decoration:none}\n" +
                        " body {font-family: 'Roboto-Regular' !important; font-size: 16px; padding: 0 8px; line-height: 1.5; letter-spacing: .01em; color: #8A8A8A !important; display: block; padding: 0 8px; vertical-align: top}img{max-width:100%}\n" +
                        " body p span {font-size: 16px !important; color: #8A8A8A !important; font-family: 'Roboto-Regular' !important; line-height: 1.5 !important} </style>\n" +
                        "</head>\n" +
                        "<body>" + storyWebViewModel.smallContent + "</body></html>";
            }
            // These settings are reapplied on every bind before loading, so the content is decoded
            // as UTF-8 and any script in it does not run.
            binding.webVwStory.getSettings().setDefaultTextEncodingName("utf-8");
            binding.webVwStory.getSettings().setJavaScriptEnabled(false);
            // With a null base URL the page is treated as about:blank, so relative links and image
            // paths in the content cannot resolve against a server.
            binding.webVwStory.loadDataWithBaseURL(null,
                    text,
                    "text/html",
                    "UTF-8",
                    null);

        }
    }
}
