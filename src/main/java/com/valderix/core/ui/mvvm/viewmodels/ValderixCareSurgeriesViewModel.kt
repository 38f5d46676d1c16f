/*
 * Loads a surgery catalogue from the search-categories endpoint, flattens it into header and
 * surgery rows, and serves that list and keyword-filtered views of it through LiveData.
 * getAllSurgeries must run first, since getFilteredList only filters the rows it left in
 * surgeryArrayList. Each path without usable rows appends a no-data row and posts the list, and
 * the loading flag is reset on both response and failure.
 */
package com.valderix.core.ui.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valderix.core.apiResponse.StoryTabFeedResponse
import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareHeaderModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareSurgeriesModel
import com.valderix.core.data.response.lybratecaresurgeries.NoDataModel
import com.valderix.core.retrofit.ApiService
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ValderixCareSurgeriesViewModel(private val apiService: ApiService) : ViewModel() {


    /**
     * Full result of the last load and source of every filter; it is posted itself, so observers
     * may hold this same instance.
     */
    private val surgeryArrayList: MutableList<BaseValderixCareModel> = ArrayList()
    private val _apiLoading = MutableLiveData<Boolean>(false)
    private val _surgeriesList = MutableLiveData<List<BaseValderixCareModel>>()
    val apiLoading: LiveData<Boolean> = _apiLoading
    val surgeriesList: MutableLiveData<List<BaseValderixCareModel>> = _surgeriesList

    fun getAllSurgeries() {
        // Clearing first stops rows from an earlier load piling up with the new ones.
        surgeryArrayList.clear()
        _apiLoading.postValue(true)
        val callFeed: Call<StoryTabFeedResponse> =
            apiService.getSearchCategories(emptyMap())
        callFeed.enqueue(object : Callback<StoryTabFeedResponse> {
            override fun onResponse(
                call: Call<StoryTabFeedResponse>,
                response: Response<StoryTabFeedResponse>
            ) {
                _apiLoading.postValue(false)
                // Both the HTTP status and the status code in the body must show success; a null
                // body or a null code counts as failure and leads to the no-data row.
                if (response.isSuccessful
                        .and(response.body()?.status?.code?.equals(200) ?: false)
                ) {
                    response.body()?.let {
                        parseResponse(it)
                        _surgeriesList.postValue(surgeryArrayList)
                    }
                } else {
                    addNoData()
                }
            }

            override fun onFailure(call: Call<StoryTabFeedResponse>, t: Throwable) {
                addNoData()
                _apiLoading.postValue(false)
            }
        })
    }

    /**
     * Headers and no-data rows always pass; surgery rows pass when their name contains the
     * keyword, ignoring case. With [header "Ortho", "Knee Replacement", "Hip Replacement"], "knee"
     * gives [header "Ortho", "Knee Replacement"], while "xyz" matches no surgery and yields one
     * "No disease found" header. An empty keyword reposts the full list.
     */
    fun getFilteredList(keyWord: String) {
        viewModelScope.launch {
            var foundAnything = false
            val filteredList: MutableList<BaseValderixCareModel>
            if (keyWord.isNotEmpty()) {
                filteredList = surgeryArrayList.filter { model ->
                    (model as? ValderixCareSurgeriesModel)?.let {
                        it.name.contains(keyWord, true).also { res ->
                            if (res)
                                foundAnything = true
                        }
                    } ?: true
                }.toMutableList()

                if (!foundAnything) {
                    val noDataModel = ValderixCareHeaderModel("No disease found", "")
                    filteredList.clear()
                    filteredList.add(noDataModel)
                }
                _surgeriesList.postValue(filteredList)
            } else {
                _surgeriesList.postValue(surgeryArrayList)
            }
        }
    }


    /**
     * Reads only KEYWORD_WIDGET feed items, ignoring case. Each bean adds a header row when dn and
     * type are set, then a surgery row for each child with a name and dLink, provided the bean has
     * a type; imgPath may be null. Rows missing a required field are dropped.
     */
    private fun parseResponse(response: StoryTabFeedResponse?) {
        response?.feedSRO?.feedItems?.let {
            for (feedItem in it)
                if (feedItem.type.equals("KEYWORD_WIDGET", ignoreCase = true) &&
                    feedItem.tkwdsBeans != null
                ) {
                    for (keyWords in feedItem.tkwdsBeans!!) {

                        //parsing headers

                        if (keyWords.dn != null && keyWords.type != null) {
                            val headerModel = ValderixCareHeaderModel(
                                keyWords.dn,
                                keyWords.type
                            )
                            surgeryArrayList.add(headerModel)
                        }
                        keyWords.hpKeywords?.let { keys ->
                            if (keys.isNotEmpty()) {
                                for (keywordsChild in keys) {
                                    if (keywordsChild.name != null && keywordsChild.dLink != null
                                        && keyWords.type != null
                                    ) {
                                        val keyWordsModel = ValderixCareSurgeriesModel(
                                            keywordsChild.name,
                                            keywordsChild.dLink,
                                            keyWords.type,
                                            keywordsChild.imgPath
                                        )
                                        surgeryArrayList.add(keyWordsModel)
                                    }
                                }
                            }
                        }
                    }
                }
        }

        // A null response, or one that yields no rows, gets a no-data row here.
        if (surgeryArrayList.isEmpty()) addNoData()
    }


    /**
     * Appends to the current list rather than replacing it, then posts the list at once.
     */
    private fun addNoData() {
        val noDataModel = NoDataModel("No data available", "Retry Now")
        surgeryArrayList.add(noDataModel)
        _surgeriesList.postValue(surgeryArrayList)

    }

}
