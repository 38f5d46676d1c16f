/*
 * Fills a doctor profile row from the person bean in the model: picture through a Picasso helper,
 * display name, speciality, popularity score and rating count. When the model or its person bean
 * is null, the views are left as they were, so a recycled row can keep earlier values.
 */
package com.valderix.core.ui.viewHolders.storyDetail;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.data.response.storyDetail.BaseStoryDetailModel;
import com.valderix.core.data.response.storyDetail.StoryDoctorInfoModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowStoryDetailDoctorInfoBinding;

public class StoryDoctorInfoHolder extends RecyclerView.ViewHolder {

    public RowStoryDetailDoctorInfoBinding binding;
    private Context context;

    public StoryDoctorInfoHolder(RowStoryDetailDoctorInfoBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;

    }

    public void loadDataIntoUi(BaseStoryDetailModel model) {
        StoryDoctorInfoModel storyDoctorInfoModel = (StoryDoctorInfoModel) model;
        if(storyDoctorInfoModel!=null){
            GetStoryFeedResponse.TabStoriesBean.PersonBean personBean = storyDoctorInfoModel.personBean;
            // Only the person bean is used; no other field of the model is read.
            if(personBean != null) {
                RavenUtils.loadImageThroughPicasso(context,
                        personBean.profilePic,
                        binding.imgVwDoctor,R.drawable.ic_loading_healthfeed);
                // A prefix P and name N give "P N" with one space between; with an empty prefix
                // only the name is shown, with no leading space.
                if(!TextUtils.isEmpty(storyDoctorInfoModel.personBean.prefix)) {
                    binding.txtVwDoctorName.setText(storyDoctorInfoModel.personBean.prefix +" "+storyDoctorInfoModel.personBean.name);
                } else {
                    binding.txtVwDoctorName.setText(storyDoctorInfoModel.personBean.name);
                }
                // Speciality is set without an empty check, so a null or empty value clears the
                // text.
                binding.txtVwDoctorTitle.setText(storyDoctorInfoModel.personBean.speciality);
                // An empty popScore clears the text; otherwise "92" is shown as "92%".
                if(!TextUtils.isEmpty(storyDoctorInfoModel.personBean.popScore)){
                    binding.txtVwRatingsCount.setText(storyDoctorInfoModel.personBean.popScore +"%");
                } else {
                    binding.txtVwRatingsCount.setText("");
                }
                // An empty rating clears the text; otherwise "45" is shown as "(45
                // Ratings)".
                if(!TextUtils.isEmpty(storyDoctorInfoModel.personBean.rating)){
                    binding.txtVwRatingNumber.setText("("+storyDoctorInfoModel.personBean.rating +" Ratings"+")");
                } else {
                    binding.txtVwRatingNumber.setText("");
                }
            }

        }
    }
}
