/*
 * Lists the keyword categories passed in through the "data" extra and opens
 * SearchSelectedCategoryActivity for a tapped category. onCreate reads the parcelable list from
 * the intent and hands it to the inner adapter, which shows each category's name and icon. The
 * layout binding is created in getMainLayout and read in onCreate after super.onCreate, so it must
 * already be inflated by then.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySearchKeywordCategoryBinding;
import com.valderix.phoenix.databinding.RowAllCategoryBinding;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SearchAllCategoryActivity extends Hilt_SearchAllCategoryActivity {
    public ActivitySearchKeywordCategoryBinding binding;

    @Override
    public void initializePresenter() {

    }

    @Override
    protected View getMainLayout() {
        // Stores the binding in a field so onCreate can reach the toolbar, the list and the back
        // icon.
        binding = ActivitySearchKeywordCategoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);

        // A missing extra yields null, and the adapter is then left empty.
        ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> categorySROSList =
                getIntent().getParcelableArrayListExtra("data");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        AllCategoryAdapter adapter = new AllCategoryAdapter(this);
        if (categorySROSList != null)
            adapter.addItems(categorySROSList);
        binding.recyclerVw.setAdapter(adapter);

        binding.imgVwBack.setOnClickListener(v -> onViewClicked());
    }

    public void onViewClicked() {
        onBackPressed();
    }

    public class AllCategoryAdapter extends RecyclerView.Adapter<AllCategoryAdapter.AllCategoryHolder> {

        private Context context;
        private ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> kwdCategorySROs = new ArrayList<>();

        public AllCategoryAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces, so calling it twice shows both lists; it then refreshes
         * every row.
         */
        public void addItems(ArrayList<GetKeywordCategoriesResponse.KwdCategorySROsBean> kwdCategorySROs) {
            this.kwdCategorySROs.addAll(kwdCategorySROs);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AllCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AllCategoryHolder(RowAllCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AllCategoryHolder holder, int position) {

            GetKeywordCategoriesResponse.KwdCategorySROsBean kwdCategorySROsBean = kwdCategorySROs.get(position);
            holder.categoryBinding.txtVwCategoryName.setText(kwdCategorySROsBean.cn);
            // Loads the icon from the bean's icn value into the row, passing ic_background_chat as
            // the default drawable.
            RavenUtils.loadImageThroughPicasso(context, kwdCategorySROsBean.icn, holder.categoryBinding.imgVwCategory, R.drawable.ic_background_chat);


            holder.categoryBinding.getRoot().setOnClickListener(v -> {
                // Started from the adapter's context, the activity itself here, with the tapped
                // category bean under the same "data" key.
                Intent intent = new Intent(context, SearchSelectedCategoryActivity.class);
                intent.putExtra("data", kwdCategorySROsBean);
                context.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return kwdCategorySROs.size();
        }

        class AllCategoryHolder extends RecyclerView.ViewHolder {
            public RowAllCategoryBinding categoryBinding;

            AllCategoryHolder(RowAllCategoryBinding binding) {
                super(binding.getRoot());
                categoryBinding = binding;
            }
        }
    }
}
