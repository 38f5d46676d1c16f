/*
 * Lets the user type a place, queries the location search service on each edit, and returns the
 * tapped place's name to the caller. Every text change cancels the pending request and starts a
 * new one, and a response is applied only if its call is still the latest. The activity and its
 * inner adapter share one list object, so results written into placeList appear after
 * notifyDataSetChanged. Tapping a row finishes with RESULT_OK and the name under the "location"
 * extra.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.RBSSLocationSearchResponse;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.ActivityRbssLocationSearchBinding;
import com.valderix.phoenix.databinding.RowRbssLocationSearchBinding;

import java.util.ArrayList;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class RBSSLocationSearchActivity extends Hilt_RBSSLocationSearchActivity
        implements TextWatcher, SearchAdapter.onSearchClickListener {


    public ActivityRbssLocationSearchBinding binding;
    /**
     * Backing list handed to the adapter by reference in onCreate; it is cleared and refilled in
     * place rather than replaced, so the adapter keeps seeing the current results.
     */
    private ArrayList<RBSSLocationSearchResponse.PlacesBean> placeList = new ArrayList<>();
    /**
     * Latest search request; it is used to cancel the previous request and to drop responses from
     * older calls.
     */
    private Call<RBSSLocationSearchResponse> searchResponseCall;

    Context mContext;
    private RBSSLocationSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRbssLocationSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        mContext = RBSSLocationSearchActivity.this;

        binding.edTxtLocation.addTextChangedListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerVwLocation.setLayoutManager(linearLayoutManager);

        mAdapter = new RBSSLocationSearchAdapter();
        binding.recyclerVwLocation.setAdapter(mAdapter);

        // Passes the same list object, not a copy, so later edits of placeList show up in the
        // adapter.
        mAdapter.setPlaceList(placeList);
        mAdapter.setOnItemClickListener(this);

        binding.recyclerVwLocation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any user drag or fling hides the soft keyboard so more results are visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Utils.hideKeyboard(getCurrentFocus(), mContext);
                }
            }
        });

        binding.edTxtLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event, since results
                // already load as the user types.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(getCurrentFocus(), mContext);
                    return true;
                }
                return false;
            }
        });

        binding.imgVwBack.setOnClickListener(v -> onViewClicked());
    }

    public void onViewClicked() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

        String query = s.toString();
        // Cancels the in-flight request so its answer cannot overwrite the newer query's results;
        // typing "a" then "ab" cancels the "a" call before the "ab" call starts.
        if (searchResponseCall != null) {
            searchResponseCall.cancel();
        }
        // Empty text sends no request and empties the list instead.
        if (s.length() > 0) {
            getSearchResult(query);
        } else {
            placeList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getSearchResult(String srchTxt) {
        Map<String, String> data = new ArrayMap<>();
        data.put("address", srchTxt);
        // Asks the service for at most 15 places.
        data.put("maxResults", "15");
        searchResponseCall = Valderix.getLoganConverterApiService().getLocationRBSS(data);
        searchResponseCall.enqueue(new Callback<RBSSLocationSearchResponse>() {
            @Override
            public void onResponse(Call<RBSSLocationSearchResponse> call, Response<RBSSLocationSearchResponse> response) {
                // Drops answers from cancelled or superseded calls. The identity check also covers
                // a call that was replaced after it had already completed.
                if (call.isCanceled() || call != searchResponseCall) {
                    return;
                }
                RBSSLocationSearchResponse searchResponse = response.body();
                // A null body or missing places keeps the current list, though the adapter is
                // still refreshed.
                if (searchResponse != null) {
                    if (searchResponse.places != null) {
                        placeList.clear();
                        placeList.addAll(searchResponse.places);
                    }
                }
                mAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(Call<RBSSLocationSearchResponse> call, Throwable t) {

            }
        });

    }

    @Override
    public void onSearchDelete(int position) {

    }

    @Override
    public void onItemTapped(int position) {
        Intent i = new Intent();
        // The position indexes the shared placeList, the same list the adapter binds rows from.
        i.putExtra("location", placeList.get(position).name);

        setResult(RESULT_OK, i);
        finish();
    }

    public class RBSSLocationSearchAdapter extends RecyclerView.Adapter<RBSSLocationSearchAdapter.ViewHolder> {
        /**
         * Replaced in onCreate by setPlaceList with the activity's list; this empty list only
         * serves before that call.
         */
        private ArrayList<RBSSLocationSearchResponse.PlacesBean> placeList = new ArrayList<>();
        private SearchAdapter.onSearchClickListener myClickListener;


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowRbssLocationSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RBSSLocationSearchResponse.PlacesBean item = placeList.get(position);
            holder.searchBinding.txtVwLocation.setText(item.name);

            holder.searchBinding.getRoot().setOnClickListener(v -> {
                // Reports the bound position to the listener, which is the activity set through
                // setOnItemClickListener.
                myClickListener.onItemTapped(position);
            });


        }

        @Override
        public int getItemCount() {
            return placeList.size();
        }


        public void setPlaceList(ArrayList<RBSSLocationSearchResponse.PlacesBean> placeList) {
            this.placeList = placeList;

        }

        public void setOnItemClickListener(SearchAdapter.onSearchClickListener onItemClickListener) {
            myClickListener = onItemClickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public RowRbssLocationSearchBinding searchBinding;

            public ViewHolder(@NonNull RowRbssLocationSearchBinding binding) {
                super(binding.getRoot());
                searchBinding = binding;
            }

        }

    }
}
