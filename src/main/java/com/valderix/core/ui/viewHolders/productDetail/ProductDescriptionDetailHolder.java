/*
 * Shows a product's HTML description in a WebView by wrapping the model's markup in a page whose
 * inline style loads a bundled Roboto-Light font from the app assets and sets the link colour and
 * body typography. The style also limits images to the view width. JavaScript is turned off before
 * the page is loaded.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.text.TextUtils;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionDetailModel;
import com.valderix.phoenix.databinding.RowProductDescriptionDetailBinding;

public class ProductDescriptionDetailHolder extends BaseProductDetailHolder {
    public RowProductDescriptionDetailBinding binding;

    public ProductDescriptionDetailHolder(RowProductDescriptionDetailBinding binding) {

        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        ProductDescriptionDetailModel productDescriptionDetailModel = (ProductDescriptionDetailModel) baseProductDetailModel;
        // A null model or empty description returns early, leaving whatever page the WebView last
        // loaded.
        if (productDescriptionDetailModel == null || TextUtils.isEmpty(productDescriptionDetailModel.productDescriptionDetail))
            return;
        String html = "<head>\n" + "    <style>\n"
                + "    @font-face {\n"
                + "            font-family: 'Roboto-Light';\n"
                + "            src: url('file:///android_asset/fonts/Roboto-Light.ttf');\n"
                + "    }\n"
                + "    \n"
                + "    a       {color:#C82506; text-decoration:none}\n"
                + "    body {font-family: 'Roboto-Light' !important; font-size: 16px; padding: 0 8px; line-height: 1.3; letter-spacing: .01em; color: #000000 !important; display: block; padding: 0 8px; vertical-align: top}img{max-width:100%}"
                + "    </style>\n"
                + "</head>\n"
                + "<body>"
                + productDescriptionDetailModel.productDescriptionDetail
                + "</body></html>";


        binding.webVwProductDetail.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webVwProductDetail.getSettings().setJavaScriptEnabled(false);
        // The built markup is loaded directly as UTF-8 HTML with no base URL and no history URL.
        binding.webVwProductDetail.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
