/*
 * Shows a searchable list of specialities and symptoms. With no query it lists recent searches
 * from the database, followed by default blocks parsed from the issue-spec JSON in preferences. A
 * non-empty query replaces those rows with keyword matches from the server. Rows reach
 * mSearchedList from buildSpecialityArrays, the filter or the server callback, and
 * refreshRecyclerView hands that list to the adapter, whose taps and deletes come back through
 * this class. Callers set a listener to receive selections and scroll events, and call
 * filterSpeciality only after onActivityCreated has created the filter, adapter and database
 * helper.
 */
package com.valderix.core.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import butterknife.BindView;

import com.valderix.core.Valderix;
import com.valderix.core.R;
import com.valderix.core.adapter.SearchAdapter;
import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.IssueSpecList;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.SpecialitySymptom;
import com.valderix.core.object.UniversalSearch;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchSpecialityFragment extends BaseFragment implements SearchAdapter.onSearchClickListener {
    private SpecialitySymptomSearchListener mSpecialitySymptomSearchListener;
    Context mContext;
    private SearchFilter mSearchFilter;
    public String mSearchcategory ;
    SearchAdapter mAdapter;
    @BindView(R.id.recyclerVw_search)
    RecyclerView recyclerVw_search;
    private ArrayList<UniversalSearch> initialSearchList = new ArrayList<>();
    /**
     * Positions from onItemTapped and onSearchDelete index into this list. After
     * buildSpecialityArrays it is the same object as initialSearchList, not a copy.
     */
    public ArrayList<UniversalSearch> mSearchedList = new ArrayList<>();
    DBAdapter dbAdapter;
    /**
     * When true, recent searches are fetched for mSearchcategory, and if that category is
     * non-empty only default blocks of the same type are added.
     */
    public boolean showSpecificDefaultBlock = false;
    public boolean isDocIndependentLocationSearch = false;
    private int noOfRecentSearch = 0;
    /**
     * Holds the text of the latest filterSpeciality call; the server callback drops any response
     * for other text.
     */
    private String mLatestSearchText = "";
    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent component) {

    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_search_speciality;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        dbAdapter = new DBAdapter(mContext);
        mSearchFilter = new SearchFilter();
        mAdapter = new SearchAdapter(mContext, false);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVw_search.setLayoutManager(llm);

        recyclerVw_search.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // loadDataIntoUI returns early while mAdapter is null, so the adapter has to be created
        // and attached before this first load.
        loadDataIntoUI();
        recyclerVw_search.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging or settling notifies the listener; a change to idle does not.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (mSpecialitySymptomSearchListener != null) {
                        mSpecialitySymptomSearchListener.onRecyclerViewScrolled();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadDataIntoUI() {
        if (mAdapter == null)
            return;

        buildSpecialityArrays();
        refreshRecyclerView();
    }

    private void buildSpecialityArrays() {
        // Each rebuild starts from an empty list. Because mSearchedList may be this same object,
        // the shown rows are emptied too until the list is refilled below.
        initialSearchList.clear();
        ArrayList<UniversalSearch> recentSearches;
        if(showSpecificDefaultBlock)
            recentSearches = dbAdapter.getTopThreeRecentSearches(mSearchcategory);
        else
            recentSearches = dbAdapter.getTopThreeRecentSearches(null);

        // The Recent Searches header is added only when there is at least one recent entry, so an
        // empty history adds no rows.
        if (recentSearches.size() > 0) {
            UniversalSearch recentSearchHeader = getRecentSearchHeader();
            initialSearchList.add(recentSearchHeader);
            initialSearchList.addAll(recentSearches);
        }
        noOfRecentSearch = recentSearches.size();

        String issueSpecString = AppPreferences.getIssueSpecJSON(mContext);
        List<IssueSpecList> issueSpecList = IssueSpecList.getIssueSpecArray(issueSpecString);
        for (int i = 0; i < issueSpecList.size(); i++) {
            IssueSpecList issueSpec = issueSpecList.get(i);
            // With a non-empty category and showSpecificDefaultBlock set, only blocks whose type
            // equals the category, ignoring case, are added; otherwise every block is added. For
            // example, two recent searches plus one block of three entries, one of them View More,
            // give six rows: a header, two recents, the block header and two entries.
            if(!TextUtils.isEmpty(mSearchcategory) && showSpecificDefaultBlock) {
                if (mSearchcategory.equalsIgnoreCase(issueSpec.type)) {
                    addDefaultSearchArray(issueSpec);
                }
            }
            else
                addDefaultSearchArray(issueSpec);
        }

        // The shown list becomes the built list itself, so it tracks initialSearchList until a
        // filter or server result replaces it.
        mSearchedList = initialSearchList;
    }

    private void addDefaultSearchArray(IssueSpecList issueSpec) {
        // A block starts with a header row of view type 0 titled from issueSpec.t. Its entries
        // follow as view type 1 with group type 1, unlike server matches, which use group type 4.
        UniversalSearch headerSearch = new UniversalSearch();
        headerSearch.setName(issueSpec.t);
        headerSearch.setViewType(0);
        initialSearchList.add(headerSearch);
        for (int j = 0; j < issueSpec.issueSpec.size(); j++) {
            // Every entry gets a row but a "View More" one, which SearchPresenter leaves out too.
            if("View More".equalsIgnoreCase(issueSpec.issueSpec.get(j).getName()))
                continue;

            UniversalSearch s = new UniversalSearch();
            SearchEntity entity = issueSpec.issueSpec.get(j);
            s.setName(entity.getName());
            s.setIcon(entity.getIcon());
            s.setSubType(entity.getType());
            s.setGroupType(1);
            s.setViewType(1);
            initialSearchList.add(s);
        }
    }

    private void refreshRecyclerView() {
        if (mAdapter != null) {
            mAdapter.setSearchedList(mSearchedList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemTapped(int position) {
        // Any failure here, such as no listener having been set or a position outside
        // mSearchedList, is printed and the tap is ignored.
        try {
            UniversalSearch searchedItem = mSearchedList.get(position);
            mSpecialitySymptomSearchListener.onItemSelected(searchedItem);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private UniversalSearch getRecentSearchHeader() {
        UniversalSearch recentSearchHeader = new UniversalSearch();
        recentSearchHeader.setName("Recent Searches");
        recentSearchHeader.setViewType(0);
        return recentSearchHeader;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rows are rebuilt on resume only when the current list is non-empty, so an empty list
            // left by a query with no matches is not replaced by the default rows.
            if (mAdapter != null && recyclerVw_search != null && mSearchedList.size() > 0) {

                loadDataIntoUI();


            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onSearchDelete(int position) {
        // The recent entry is deleted by its displayed name. This lookup sits outside the try, so
        // an out-of-range position throws here before any reload.
        dbAdapter.deleteRecentSearchedItem(mSearchedList.get(position).getName());
        try {
            loadDataIntoUI();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void filterSpeciality(String searchedText) {
        // A fresh empty list replaces the shown one before the filter runs. searchedText must not
        // be null, since its length is read below.
        mSearchedList = new ArrayList<>();
        mLatestSearchText = searchedText;
        mSearchFilter.filter(searchedText);
        // Only non-empty text is sent to the server. Clearing the query therefore brings back the
        // default rows through the filter, without a request.
        if(searchedText.length()>0) {
            getSpecialitySymptomsFromServer(searchedText);
        }
    }

    private void getSpecialitySymptomsFromServer(final String searchedText) {
        Map<String, String> requestParams = new HashMap<>();
        Utils.addInitialParamsToMap(mContext, requestParams);

        requestParams.put("keyword", searchedText);
        requestParams.put("maxResults", "10");
        requestParams.put("ss", "true");

        // sType narrows the search to the current category and is sent only when that category is
        // non-empty.
        if(!TextUtils.isEmpty(mSearchcategory)) {
            requestParams.put("sType", mSearchcategory);
        }
        Call<String> getSymptomsAPI = Valderix.getApiService().searchSymptom(requestParams);
        getSymptomsAPI.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Responses can arrive out of order. For example, if "ca" and then "car" are sent,
                // a late reply for "ca" no longer matches mLatestSearchText and is discarded.
                if (!searchedText.equals(mLatestSearchText))
                    return;
                try {
                    // A successful response replaces the shown list with the parsed matches. An
                    // unsuccessful one still refreshes the adapter with whatever list is current.
                    if (response.isSuccessful()) {
                        mSearchedList = new ArrayList<UniversalSearch>();
                        ValderixLogger.d("getSymptomsFromServer", response.body());
                        JSONObject jsSymptoms = new JSONObject(response.body());
                        // getJSONArray throws when hCorpus is absent; the catch prints it and
                        // skips the refresh.
                        JSONArray symptomArray = jsSymptoms.getJSONArray("hCorpus");

                        if (symptomArray != null && symptomArray.length()>0) {
                            for (int i = 0; i < symptomArray.length(); i++) {
                                UniversalSearch search = new UniversalSearch();
                                JSONObject searchObj = symptomArray.getJSONObject(i);
                                String result = searchObj.getString("keyWord");
                                search.setName(result);
                                search.setViewType(1);
                                // Type SPCL maps to the speciality subtype, TRTMNT to the literal
                                // TREATMENT, and any other value to symptoms.
                                if (searchObj.getString("type").equalsIgnoreCase("SPCL")) {
                                    search.setSubType(SpecialitySymptom.SPECIALITY);
                                } else if (searchObj.getString("type").equalsIgnoreCase("TRTMNT")) {
                                    search.setSubType("TREATMENT");
                                } else {
                                    search.setSubType(SpecialitySymptom.SYMPTOMS);
                                }
                                search.setGroupType(4);
                                mSearchedList.add(search);
                            }
                        }
                    }
                    refreshRecyclerView();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    public void setSpecialitySymptomSearchListener(SpecialitySymptomSearchListener listner) {
        mSpecialitySymptomSearchListener = listner;
    }

    public interface SpecialitySymptomSearchListener {
        void onItemSelected(UniversalSearch s);
        void onRecyclerViewScrolled();
    }

    class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filteredResult = new FilterResults();
            try {
                ArrayList<UniversalSearch> filteredSpecialitySymptoms = new ArrayList<>();
                // A non-empty constraint gives an empty result, so only the server reply can fill
                // rows for a query. An empty or null constraint gives initialSearchList itself,
                // which brings back the default rows.
                if (constraint != null && constraint.length() > 0) {
                    filteredResult.count = filteredSpecialitySymptoms.size();
                    filteredResult.values = filteredSpecialitySymptoms;
                } else {
                    filteredResult.count = initialSearchList.size();
                    filteredResult.values = initialSearchList;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return filteredResult;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filteredResults) {
            try {
                // Filter calls this on the main thread after performFiltering. If no values were
                // set, for example because performFiltering threw, the default rows are shown
                // instead.
                mSearchedList = (ArrayList<UniversalSearch>) filteredResults.values;
                if(mSearchedList == null)
                    mSearchedList = initialSearchList;
                refreshRecyclerView();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
