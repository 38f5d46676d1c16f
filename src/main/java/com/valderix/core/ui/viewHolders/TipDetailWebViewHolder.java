/*
 * Renders a tip's HTML body in a WebView. The constructor turns off caching and JavaScript once,
 * and loadDataIntoUi wraps the given fragment in a styled header and closing tags before loading
 * it.
 */
package com.valderix.core.ui.viewHolders;

import android.webkit.WebSettings;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.databinding.RowTipDetailWebViewBinding;

public class TipDetailWebViewHolder extends RecyclerView.ViewHolder {

    RowTipDetailWebViewBinding binding;

    public TipDetailWebViewHolder(RowTipDetailWebViewBinding webViewBinding) {
        super(webViewBinding.getRoot());
        this.binding = webViewBinding;
        binding.webVwTipDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webVwTipDetail.getSettings().setJavaScriptEnabled(false);
    }

    public void loadDataIntoUi(String text) {

        // The inline style sets the body font, size, spacing and link colour and limits images to
        // the view width, so a fragment with no styling of its own still fits the row.
        String heading = "<head>\n" +
                "    <style>\n" +
                "    @font-face {\n" +
                "            font-family: 'Roboto-Light';\n" +
                "            src: url('file:///android_asset/fonts/Roboto-Light.ttf');\n" +
                "    }\n" +
                "    \n" +
                "    a       {color:#C82506; text-decoration:none}\n" +
                "    body    {font-family: 'Roboto-Light', serif; font-size: 16px; padding: 0 8px; line-height: 2.0; letter-spacing: .01em; color: #000000; display: block; padding: 0 8px; vertical-align: top}img{max-width:100%}\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>";
        String ending = "</body></html>";
        text = heading + text + ending;
        binding.webVwTipDetail.getSettings().setDefaultTextEncodingName("utf-8");
        // The data is loaded with a null base URL and an explicit UTF-8 encoding, and each call
        // replaces whatever the view showed before.
        binding.webVwTipDetail.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }
}
