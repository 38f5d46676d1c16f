/*
 * Shows a tabbed feed for one search keyword as five pages of the same feed fragment, each given a
 * copy of the launching intent's extras plus its own feed type. In onCreate, the binding must
 * already be inflated by getMainLayout before the toolbar is set. The intent is then read into the
 * shared bundle and the toolbar title before setUpPager copies that bundle into each tab. Opening
 * the screen sends a "Feed Tab Viewed" analytics event, and tapping the title opens a new search
 * with the current keyword.
 */
package com.valderix.core.ui.mvvm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valderix.core.ui.activity.NewSearchActivity
import com.valderix.core.ui.adapter.CustomTabPagerAdapter
import com.valderix.core.ui.mvvm.fragment.SearchedFeedFragmentKt
import com.valderix.core.utils.AnalyticsManager
import com.valderix.core.utils.PhxConstants
import com.valderix.im4a.Utils.RavenUtils
import com.valderix.phoenix.R
import com.valderix.phoenix.databinding.ActivitySearchTabBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchTabActivity : Hilt_SearchTabActivity() {

    private lateinit var binding: ActivitySearchTabBinding

    /**
     * Holds the intent extras and is the template copied into every tab's arguments, so it must be
     * filled before setUpPager runs.
     */
    private val bundle: Bundle = Bundle()
    private var pagerAdapter: CustomTabPagerAdapter? = null
    /**
     * Tab index from "selectedTab", defaulting to 0 (the All tab); the pager has pages 0 to 4.
     */
    private var currentItem = 0
    private var isSearchResult = false
    /**
     * Stays null when the speciality-name extra is absent.
     */
    private var searchKeyword: String? = null

    override fun getMainLayout(): View {
        binding = ActivitySearchTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initializePresenter() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.myToolbar)

        pagerAdapter = CustomTabPagerAdapter(this)
        getDataFromIntent()
        setUpPager()

        binding.layoutSearchToolbar.imgVwBack.setOnClickListener{ onIvBackClicked() }
        binding.layoutSearchToolbar.editTittle.setOnClickListener{ onEditTitleClicked() }
    }

    private fun getDataFromIntent() {
        // Copies the extras, so later puts such as showFilter change only this bundle and not the
        // intent.
        if (intent?.extras!=null) bundle.putAll(intent.extras)
        currentItem = intent.getIntExtra("selectedTab",0)
        isSearchResult = intent.getBooleanExtra("isSearchResult",false)

        if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
            searchKeyword = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME)

        val keyword = searchKeyword
        // An empty keyword, or the literal text "null" in any case, leaves the toolbar title
        // unchanged.
        if(!TextUtils.isEmpty(keyword) && !keyword.equals("null", ignoreCase = true)) {
            if(keyword != null) {
                // Hyphens become spaces before formatting, e.g. "heart-surgery" becomes "heart
                // surgery".
                val keyword1 = if(keyword.contains("-"))
                    keyword.replace("-", " ")
                else keyword
                val formattedString: String = RavenUtils.getFormattedString(keyword1)
                val spannable =
                    SpannableStringBuilder(formattedString + " " + this.getString(R.string.in_feed))
                // The bold span runs from 0 to the formatted keyword's length, so only the keyword
                // is bold, not the space or the in_feed text.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    formattedString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.layoutSearchToolbar.editTittle.text = spannable
            }

        }
        val map: MutableMap<String, String?> = HashMap()
        // Sends the raw keyword, which may be null or still contain hyphens, not the formatted
        // title text.
        map["Name"] = keyword
        map["Source"] = if(isSearchResult) "SRP Screen" else "Search Screen"

        AnalyticsManager.sendLocalyticsEvent((this), map, "Feed Tab Viewed")
    }

    private fun setUpPager(){
        // Set on the shared bundle before any copy, so every tab receives showFilter = false.
        bundle.putBoolean("showFilter",false)

        val allFeedFragment = SearchedFeedFragmentKt()
        val allFeedBundle = Bundle()
        allFeedBundle.putAll(bundle)
        // The All tab uses an empty feed type. Tabs are added in the order All, questions, tips,
        // videos, quizzes, which fixes the indices that currentItem selects.
        allFeedBundle.putString(PhxConstants.EXTRA_FEED_TYPE,"")
        allFeedFragment.arguments = allFeedBundle
        pagerAdapter?.addFrag(allFeedFragment, getString(R.string.all))

        val qnasFragment = SearchedFeedFragmentKt()
        val qnasBundle = Bundle()
        qnasBundle.putAll(bundle)
        qnasBundle.putString(PhxConstants.EXTRA_FEED_TYPE,"questions")
        qnasFragment.arguments = qnasBundle
        pagerAdapter?.addFrag(qnasFragment, getString(R.string.qnas))

        val tipsFragment = SearchedFeedFragmentKt()
        val tipsBundle = Bundle()
        tipsBundle.putAll(bundle)
        tipsBundle.putString(PhxConstants.EXTRA_FEED_TYPE,"tips")
        tipsFragment.arguments = tipsBundle
        pagerAdapter?.addFrag(tipsFragment, getString(R.string.tips))

        val videoFragment = SearchedFeedFragmentKt()
        val videoBundle = Bundle()
        videoBundle.putAll(bundle)
        videoBundle.putString(PhxConstants.EXTRA_FEED_TYPE,"videos")
        videoFragment.arguments = videoBundle
        pagerAdapter?.addFrag(videoFragment, getString(R.string.videos))

        val quizFragment = SearchedFeedFragmentKt()
        val quizBundle = Bundle()
        quizBundle.putAll(bundle)
        quizBundle.putString(PhxConstants.EXTRA_FEED_TYPE,"quizzes")
        quizFragment.arguments = quizBundle
        pagerAdapter?.addFrag(quizFragment, getString(R.string.quizzes))

        binding.viewPager.adapter = pagerAdapter
        // With five pages, a limit of 4 keeps every page alive next to any selected one.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.currentItem = currentItem
        // Tab labels come from the adapter's page titles in the order the fragments were added.
        TabLayoutMediator(binding.tabLayout, binding.viewPager,
            { tab, position -> tab.text = pagerAdapter?.getPageTitle(position) }).attach()
        reduceViewPagerDragSensitivity()
    }

    /**
     * Uses reflection on private fields to multiply the inner RecyclerView's touch slop by 4. For
     * example, a slop of 8 px becomes 32 px, so a drag must travel further before the pager takes
     * it. If a field is missing or inaccessible, the exception is printed and the default
     * sensitivity stays.
     */
    private fun reduceViewPagerDragSensitivity() {
        try {
            val recyclerViewField =
                ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView =
                recyclerViewField[binding.viewPager] as RecyclerView
            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField[recyclerView] as Int
            // Multiplies the current value, so each further call would raise the slop again.
            touchSlopField[recyclerView] = touchSlop * 4
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun onIvBackClicked() {
        onBackPressed()
    }

    private fun onEditTitleClicked() {
        val newSearchIntent = Intent(this, NewSearchActivity::class.java)
        // Passes the raw searchKeyword, which may be null or hyphenated.
        newSearchIntent.putExtra("searchKeyword", searchKeyword)
        startActivity(newSearchIntent)
    }

    companion object {
    }
}
