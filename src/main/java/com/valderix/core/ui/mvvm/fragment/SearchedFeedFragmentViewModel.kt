/*
 * Loads a searched health feed one page at a time and splices sponsored ads into each page before
 * exposing it through LiveData. A caller first passes launch arguments to setData, and optionally
 * setFilter, then calls loadMore. That builds a paged query, and a successful feed response is
 * filtered by story type. If the response carries ad slot configuration, a second request fetches
 * ads that are inserted into the same page list. feedList is shared by all of these steps and is
 * cleared at the start of each loadMore, so the list posted to mFeedList holds only the latest
 * page, while the last feed response is kept for setLoadMore.
 */
package com.valderix.core.ui.mvvm.fragment

import android.os.Bundle
import android.util.Log
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valderix.core.Valderix
import com.valderix.core.apiResponse.AdContentResponse
import com.valderix.core.apiResponse.HealthFeedResponse
import com.valderix.core.data.response.home.SwanConfiguration
import com.valderix.core.`object`.HealthFeed
import com.valderix.core.`object`.SponsoredContent
import com.valderix.core.utils.ValderixLogger
import com.valderix.core.utils.PhxConstants
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchedFeedFragmentViewModel: ViewModel() {

    /**
     * Last response passed to manageParsedFeedResponse; setLoadMore reads its raw story count, so
     * it must be stored before setLoadMore runs.
     */
    private var healthFeedResponse: HealthFeedResponse? = null

    private var mFilter: String? = null

    private var adCount = 0

    /**
     * Set to the opposite of the isSearchResult extra, so tags are sent only when that extra is
     * false or absent.
     */
    private var sendTags: Boolean = true

    private var mSearchedKeyWord: String? = null

    lateinit var sponsoredContent: SponsoredContent

    private var tags: Array<String>? = null

    /**
     * Offset of the next page request; starting at -10 means a first loadMore(false) requests
     * start=0, and loadMore(true) also resets it to 0.
     */
    private var apiStartCount: Int = -10

    /**
     * The page being built: filtered stories first, then ads inserted. The same ArrayList instance
     * is posted every time, so an observer holding it sees it cleared by the next loadMore.
     */
    private val feedList = ArrayList<HealthFeed>()

    private val _isFeedExist = MutableLiveData<Boolean>(true)

    /**
     * Gate for getAllHealthFeeds: while it is false no request is sent. It starts true and is
     * later driven by setLoadMore.
     */
    private val _mLoadMore = MutableLiveData<Boolean>(true)

    private val _source = MutableLiveData<String>()

    private val _mFeedList = MutableLiveData<ArrayList<HealthFeed>>()

    private val _impr = MutableLiveData<String>()

    private val _isSticky = MutableLiveData<Boolean>()

    val mLoadMore: LiveData<Boolean>
        get() = _mLoadMore

    val mFeedList: LiveData<ArrayList<HealthFeed>>
        get() = _mFeedList

    val impr: LiveData<String>
        get() = _impr

    val isSticky: LiveData<Boolean>
        get() = _isSticky

    val isFeedExist: LiveData<Boolean>
        get() = _isFeedExist

    fun setData(bundle: Bundle?) {
        // Each value is read only when its key is present, so a missing key keeps the earlier or
        // default value instead of resetting it.
        if (bundle == null) return
        if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
            mSearchedKeyWord = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME)

        if (bundle.containsKey(PhxConstants.EXTRA_FEED_TYPE))
            mFilter = bundle.getString(PhxConstants.EXTRA_FEED_TYPE)

        if (bundle.containsKey("isSearchResult")) {
            sendTags = !(bundle.getBoolean("isSearchResult"))
        }

        if (bundle.containsKey("tagsList")) {
            val tagList = bundle.getStringArray("tagsList")
            tags = tagList
        }
    }

    fun setFilter(mFilter: String) {
        this.mFilter = mFilter
    }

    /**
     * true restarts paging, putting the offset and ad count back to 0 and reopening the gate;
     * false advances the offset by one page of 10. Either way feedList is emptied first, so each
     * call yields a fresh page.
     */
    fun loadMore(isLoadMore: Boolean) {
        feedList.clear()
        if(isLoadMore) {
            apiStartCount = 0
            adCount = 0
            // Set synchronously rather than posted so that the gate check in getAllHealthFeeds,
            // which runs right after, already sees true; this requires a main-thread call.
            _mLoadMore.value = true
        } else {
            apiStartCount += 10
        }
        getAllHealthFeeds()
    }

    private fun getAllHealthFeeds() {
        // Once a page has returned fewer than 10 stories the gate is false, and the call sends
        // nothing and posts nothing.
        if(mLoadMore.value==true) {
            val keywordList = ArrayMap<String, String>()
            keywordList.put("start", apiStartCount.toString())
            keywordList.put("maxResults", "10")

            if (!mSearchedKeyWord.isNullOrEmpty()) {
                keywordList.put("keyword", mSearchedKeyWord!!)
            }

            if (!mFilter.isNullOrEmpty()) {
                keywordList.put("storyTypeUrl", mFilter!!)
            }

            if (sendTags) {
                val tagList = tags
                if (tagList != null) {
                    val n = tagList.size
                    if (n != 0) {
                        for (i in 0 until n) {
                            val tag = tagList[i]
                            // Tags go out as indexed keys, e.g. [a, b] becomes tags[0]=a and
                            // tags[1]=b.
                            keywordList.put("tags[$i]", tag)
                        }
                    }
                }
            }

            val all = Valderix.getLoganConverterApiService().getSearchedFeeds(keywordList)
            all.enqueue(object : Callback<HealthFeedResponse> {

                override fun onResponse(call: Call<HealthFeedResponse>, response: Response<HealthFeedResponse>) {
                    if (response.isSuccessful) {
                        val isSuccess = response.body()?.status?.code== 200
                        if (isSuccess) {
                            manageParsedFeedResponse(response.body())
                        } else {
                            // On a non-200 status, an HTTP error or a failure, the just-cleared,
                            // empty feedList is posted and setLoadMore is not called, so the gate
                            // keeps its value.
                            _mFeedList.postValue(feedList)
                        }
                    } else {
                        _mFeedList.postValue(feedList)
                    }
                }

                override fun onFailure(call: Call<HealthFeedResponse>, t: Throwable) {
                    ValderixLogger.d("onFailure called")
                    _mFeedList.postValue(feedList)
                }
            })
        }
    }

    private fun manageParsedFeedResponse(healthFeedResponse: HealthFeedResponse?) {
        this.healthFeedResponse = healthFeedResponse

        try {
            if (healthFeedResponse != null && healthFeedResponse.data != null && healthFeedResponse.data!!.healthStories != null) {
                for (sro in healthFeedResponse.data!!.healthStories!!) {
                    // Only stories whose type matches one of these codes, ignoring case, are kept;
                    // dropped stories still count toward the raw size that setLoadMore checks.
                    if (sro.type.equals("HT", true) ||
                        sro.type.equals("QnA", true) ||
                        sro.type.equals("QZ", true) ||
                        sro.type.equals("DYN", true) ||
                        sro.type.equals("RD", true) ||
                        sro.type.equals("RP", true) ||
                        sro.type.equals("SP", true) ||
                        sro.type.equals("PV", true) ||
                        sro.type.equals("ATS", true)) {
                        feedList.add(sro)
                    }
                }
            }
            Log.d("RequestX", "feedList posted and feedList.size = ${feedList.size}")
            _isFeedExist.postValue(healthFeedResponse?.data?.isFeedExist==true)
        } catch (ex: Exception) {
            // The finally block still runs after an exception here, so the page goes on to be
            // posted or sent for ads with whatever stories were added.
            ex.printStackTrace()
        } finally {
            //Call swan server to fetch sponsored ads
            if (healthFeedResponse?.data?.swanConfiguration?.isNotEmpty() == true) {
                val list1 = ArrayList<String>()
                if (healthFeedResponse?.data!!.keywords!=null && healthFeedResponse?.data!!.keywords!!.size>0) {
                    list1.addAll(healthFeedResponse?.data!!.keywords!!)
                }
                // The response keywords, if any, are forwarded and become keywords[i] parameters
                // of the ad request.
                fetchSponsoredFromServer(healthFeedResponse?.data!!.swanConfiguration!!, list1)
            } else {
                // Without slot configuration the filtered page is posted directly and the paging
                // gate updated.
                _mFeedList.postValue(feedList)
                setLoadMore()
            }
        }
    }

    private fun fetchSponsoredFromServer(swanConfigurationList: List<SwanConfiguration>, list1: List<String>) {
        Log.d("RequestX", "fetch started")

        val queryMap =  ArrayMap<String, String?>()
        for ((i, swanConfig) in swanConfigurationList.withIndex()) {
            queryMap["spcDTO[$i].posNums"] = swanConfig.posNums
            queryMap["spcDTO[$i].posType"] = swanConfig.posType
            queryMap["spcDTO[$i].pageType"] = swanConfig.pageType
            // The plain pageType key is overwritten on every pass, so it ends up holding the last
            // configuration's page type, while source and each ad's pageType use the first one.
            queryMap["pageType"] = swanConfig.pageType
        }

        if(list1.isNotEmpty()) {
            for((i,item) in list1.withIndex()) {
                queryMap["keywords[$i]"] = item
            }
        }

        if(swanConfigurationList.isNotEmpty()) {
            _source.postValue("MA-${swanConfigurationList[0].pageType}")
            queryMap["source"] = "MA-${swanConfigurationList[0].pageType}"
        }

        val getV3Call = Valderix.getLoganConverterApiService().getV3SponsoredContent(queryMap)
        getV3Call.enqueue(object: Callback<AdContentResponse> {
            override fun onResponse(call: Call<AdContentResponse>, response: Response<AdContentResponse>) {
                try {
                    if(response.isSuccessful) {
                        val isSwan2C = response.body()?.status?.code==200
                        if(isSwan2C) {
                            val isDataValid = (response.body()?.adContents!=null && response.body()?.adContents?.isNotEmpty()==true)
                            if(isDataValid) {
                                // adCount holds the ads placed for earlier pages; this batch's
                                // ads are added to it once they are placed.
                                var addedAds = 0
                                for(sponsoredFeed in response.body()?.adContents!!) {
                                    sponsoredFeed?.pageType = swanConfigurationList[0].pageType
                                    // If an element is null or not a SponsoredContent this cast
                                    // throws, and the catch below posts the list with the ads
                                    // placed so far.
                                    val impr: String? = (sponsoredFeed as SponsoredContent).extPixels?.getIMPR()
                                    if(!impr.isNullOrEmpty()) {
                                        // A later ad's non-empty impression value replaces an
                                        // earlier one in impr.
                                        _impr.postValue(impr)
                                    }
                                    if("Strip".equals(sponsoredFeed.getPosType(), true)) {
                                        if(sponsoredFeed.isSticky) {
                                            _isSticky.postValue(sponsoredFeed.isSticky)
                                            // A sticky strip ad is only reported through isSticky;
                                            // continue keeps it out of the list and out of
                                            // addedAds.
                                            continue
                                        } else {
                                            sponsoredFeed.type = "SR"
                                        }
                                    } else if("STORY-HF".equals(sponsoredFeed.getPosType(), true)) {
                                        sponsoredFeed.type = "CAROUSEL"
                                    }
                                    Log.d("RequestX", "feedList.size = ${feedList.size}")
                                    // feedList holds only this page, so the page-relative
                                    // position is the insertion index; the fragment appends the
                                    // page after the earlier pages and their ads. If the list has
                                    // that many items or fewer, the ad is appended at the end
                                    // instead, so add() never gets an index past the end.
                                    if (feedList.size > sponsoredFeed.getPosition()) {
                                        // For example, with 10 stories an ad at position 3 lands
                                        // at index 3 and shifts the old items 3 to 9 down one; a
                                        // following ad at position 12 then sees 11 items and is
                                        // appended at index 11.
                                        feedList.add(sponsoredFeed.getPosition(), sponsoredFeed)
                                    } else {
                                        feedList.add(sponsoredFeed)
                                    }
                                    addedAds++
                                }
                                adCount += addedAds
                                Log.d("RequestX", "swan posted")
                                _mFeedList.postValue(feedList)
                                setLoadMore()
                            } else {
                                _mFeedList.postValue(feedList)
                                setLoadMore()
                            }
                        } else {
                            _mFeedList.postValue(feedList)
                            setLoadMore()
                        }
                    } else {
                        _mFeedList.postValue(feedList)
                        setLoadMore()
                    }
                } catch(ex: Exception) {
                    ex.printStackTrace()
                    _mFeedList.postValue(feedList)
                    setLoadMore()
                }
            }
            // When the ad request fails, the page of stories alone is posted.
            override fun onFailure(call: Call<AdContentResponse>, t: Throwable) {
                _mFeedList.postValue(feedList)
                setLoadMore()
            }
        })
    }

    /**
     * Another page is allowed when the last response returned at least 10 raw stories, the
     * requested page size: 10 stories with 3 filtered out keep loading on, while 7 stories turn it
     * off. If no stories list came back, the gate is left as it was.
     */
    fun setLoadMore() {
        if(healthFeedResponse?.data?.healthStories!=null) {
            _mLoadMore.postValue(healthFeedResponse?.data?.healthStories!!.size>=10)
        }
    }
}
