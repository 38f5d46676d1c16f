/*
 * Shows one keyword category, received as the "data" intent extra, as a flat two-level list.
 * convertToModel walks the category's data entries and emits each entry as a header row, followed
 * by one row for each keyword in it. The nested adapter then styles each row by that header flag.
 * Tapping a keyword row opens NewSearchResultActivity with that keyword, while header rows ignore
 * taps. The binding is built in getMainLayout and is used from onCreate onward.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.ActivitySearchSelectedCategoryBinding;
import com.valderix.phoenix.databinding.RowSelectedCategoryBinding;

import java.util.ArrayList;

public class SearchSelectedCategoryActivity extends Hilt_SearchSelectedCategoryActivity {
    /**
     * Flattened rows in display order; only convertToModel fills it, and the adapter receives a
     * copy.
     */
    private ArrayList<Model> modelArrayList = new ArrayList<>();
    private GetKeywordCategoriesResponse.KwdCategorySROsBean kwdCategorySROsBean;
    private SelectedCategoryAdapter adapter;
    /**
     * Null until getMainLayout inflates it; every later method reads views through it.
     */
    public ActivitySearchSelectedCategoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is read right after super.onCreate, so getMainLayout must already have run
        // inside it; otherwise this line throws NullPointerException.
        setSupportActionBar(binding.toolbar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        // The adapter must exist before convertToModel runs, because that method passes the rows
        // to it.
        adapter = new SelectedCategoryAdapter(this);
        kwdCategorySROsBean = getIntent().getParcelableExtra("data");
        // Without the extra, the title keeps its layout value and the list never gets an adapter,
        // so it stays empty.
        if (kwdCategorySROsBean != null) {
            binding.txtVwTitle.setText(kwdCategorySROsBean.cn);
            convertToModel();
        }
        binding.imgVwBack.setOnClickListener(view -> onViewClicked());

    }
    @Override
    protected View getMainLayout() {
        binding=ActivitySearchSelectedCategoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    public void onViewClicked() {
        onBackPressed();
    }

    private void convertToModel() {
        // Assumes data and each entry's kwdInSROs are non-null lists. Example: entries A (keywords
        // x, y) and B (no keywords) become rows A, x, y, B.
        for (GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX dataBeanX : kwdCategorySROsBean.data) {
            Model model = new Model();
            model.dn = dataBeanX.dn;
            // Header rows carry only a display name; kwd stays null, and only keyword rows read
            // it.
            model.isSubcategory = false;
            modelArrayList.add(model);
            for (GetKeywordCategoriesResponse.KwdCategorySROsBean.DataBeanX.KwdInSROsBean kwdInSROsBean : dataBeanX.kwdInSROs) {
                Model model1 = new Model();
                model1.dn = kwdInSROsBean.dn;
                model1.kwd = kwdInSROsBean.kwd;
                model1.isSubcategory = true;
                modelArrayList.add(model1);
            }
        }
        // addItems copies the rows, so later edits to modelArrayList are not shown unless addItems
        // is called again.
        adapter.addItems(modelArrayList);
        binding.recyclerVw.setAdapter(adapter);
    }

    @Override
    public void initializePresenter() {

    }

    /**
     * One list row: isSubcategory false marks a header, and true marks a keyword row that also
     * carries kwd.
     */
    public class Model {
        public String dn, kwd;
        public boolean isSubcategory;
    }

    public class SelectedCategoryAdapter extends RecyclerView.Adapter<SelectedCategoryAdapter.SelectedCategoryHolder> {
        private ArrayList<Model> modelArrayList = new ArrayList<>();
        private Context context;

        public SelectedCategoryAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the whole list rather than appending, then asks for a full rebind.
         */
        public void addItems(ArrayList<Model> modelArrayList) {
            this.modelArrayList.clear();
            this.modelArrayList.addAll(modelArrayList);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SelectedCategoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RowSelectedCategoryBinding rowSelectedCategoryBinding = RowSelectedCategoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new SelectedCategoryHolder(rowSelectedCategoryBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectedCategoryHolder holder, int position) {

            final Model model = modelArrayList.get(position);

            holder.categoryBinding.txtVwCategoryName.setText(model.dn);
            // Fresh params are built on each bind, and both branches set typeface, size and both
            // margins, because recycled holders would otherwise keep a previous row's style.
            // Header: bold 15sp, text indent 20px, divider indent 60px. Keyword: regular 14sp,
            // 60px, 120px.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Divider height is 1dp converted to pixels, while the margins below are raw pixel
            // values.
            LinearLayout.LayoutParams dividerParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(1, context));
            if (!model.isSubcategory) {
                holder.categoryBinding.txtVwCategoryName.setTypeface(Typeface.DEFAULT_BOLD);
                textParams.setMargins(20, 0, 0, 0);
                holder.categoryBinding.txtVwCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.categoryBinding.txtVwCategoryName.setLayoutParams(textParams);
                dividerParms.setMargins(60, 0, 0, 0);
                holder.categoryBinding.viewDivider.setLayoutParams(dividerParms);
            } else {
                holder.categoryBinding.txtVwCategoryName.setTypeface(Typeface.DEFAULT);
                textParams.setMargins(60, 0, 0, 0);
                holder.categoryBinding.txtVwCategoryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.categoryBinding.txtVwCategoryName.setLayoutParams(textParams);
                dividerParms.setMargins(120, 0, 0, 0);
                holder.categoryBinding.viewDivider.setLayoutParams(dividerParms);
            }

            // Set on every bind so the listener sees this row's model; on header rows the click
            // does nothing.
            holder.categoryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.isSubcategory) {
                        Intent intent = new Intent(context, NewSearchResultActivity.class);
                        Bundle bundle = new Bundle();
                        // The display name goes under the speciality-name key and the keyword
                        // under "search_category".
                        bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, model.dn);
                        bundle.putString("search_category", model.kwd);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return modelArrayList.size();
        }

        /**
         * Holds the row binding so each bind reaches the text and divider views directly.
         */
        class SelectedCategoryHolder extends RecyclerView.ViewHolder {
            public RowSelectedCategoryBinding categoryBinding;

            SelectedCategoryHolder(RowSelectedCategoryBinding rowSelectedCategoryBinding) {
                super(rowSelectedCategoryBinding.getRoot());
                this.categoryBinding = rowSelectedCategoryBinding;
            }
        }
    }
}
