/*
 * Shows one quiz image as a full-width row whose height is half the screen width, with the image
 * fetched through a Picasso helper.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.content.Context;
import android.widget.LinearLayout;

import com.valderix.core.data.response.quiz.BaseQuizModel;
import com.valderix.core.data.response.quiz.QuizImageModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowQuizImageBinding;

public class ImageHolder extends BaseQuizHolder {

    public RowQuizImageBinding binding;
    private Context context;

    public ImageHolder(RowQuizImageBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void loadDataIntoUi(BaseQuizModel model) {
        QuizImageModel quizImageModel = (QuizImageModel) model;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // For a 1080-pixel-wide screen this gives a 1080 by 540 image; the size is applied on
        // every bind, before the null check below.
        int height = width / 2;
        binding.imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        // A null model leaves the sized view without a new image request.
        if (quizImageModel != null) {
            RavenUtils.loadImageThroughPicasso(context,
                    quizImageModel.imagePath,
                    binding.imageView,
                    R.drawable.ic_loading_healthfeed);
        }
    }
}
