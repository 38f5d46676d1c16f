/*
 * Shows a row's testimonials as a horizontally paged carousel that scrolls by itself, for use in
 * the gold membership list. On each bind, the holder rebuilds the page list of the single adapter
 * it owns, one TestimonialFragment per usable testimonial, and attaches that adapter to the pager.
 * Auto-scroll is started only on the first bind that has testimonials, and the page styling is set
 * once at construction.
 */
package com.valderix.core.ui.viewHolders

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel
import com.valderix.core.data.response.goldMembership.ShieldTestimonialModel
import com.valderix.core.ui.fragment.TestimonialFragment
import com.valderix.core.ui.viewHolders.goldMembership.BaseGoldMembershipHolder
import com.valderix.core.utils.kotlin.autoScroll
import com.valderix.phoenix.databinding.RowAutoscrollViewpagerBinding
import dagger.hilt.android.internal.managers.FragmentComponentManager

class AutoScrollingTestimonialHolder(
    private val mContext: Context,
    private val itemBinding: RowAutoscrollViewpagerBinding
) : BaseGoldMembershipHolder(itemBinding.root) {

    private var viewPager: ViewPager2 = itemBinding.viewPager
    private var testimonials: MutableList<GeMembershipSubsInfoResponse.InfoBean.Testimonial> =
        ArrayList()

    private val adapter = CustomPagerAdapter()
    /**
     * Stays true for the life of the holder, so rebinding does not start a second auto-scroll on
     * the same pager.
     */
    private var autoScrollStarted = false

    init {

        viewPager.apply {
            // With clipping off and 90 px of padding on each side, parts of the neighbouring pages
            // show beside the current one, with a 20 px margin between pages; keeping two pages
            // offscreen on each side keeps those neighbours built.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
            setPadding(90, 0, 90, 0)
            setPageTransformer(MarginPageTransformer(20))
        }
    }

    /**
     * Models of other types, and null or empty testimonial lists, are ignored, leaving the pager
     * as it was.
     */
    override fun loadDataIntoUi(baseShieldModel: BaseGoldMembershipModel) {
        if (baseShieldModel is ShieldTestimonialModel) {
            val shieldTestimonialModel: ShieldTestimonialModel = baseShieldModel
            if (shieldTestimonialModel.testimonials != null) {
                if (!shieldTestimonialModel.testimonials.isEmpty()) {
                    this.testimonials = shieldTestimonialModel.testimonials
                    adapter.clearFragments()
                    for (i in testimonials.indices) {
                        val testimonial = testimonials[i]
                        // Testimonials with an empty name or review get no page, so the page count
                        // can be lower than the list size.
                        if (testimonial.name.isNotEmpty() && testimonial.review.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putParcelable("testimonial", testimonial)
                            val testimonialFragment: Fragment = TestimonialFragment()
                            testimonialFragment.arguments = bundle
                            // The adapter lives as long as the holder, so its pages are cleared
                            // before each call adds them.
                            adapter.addFragment(testimonialFragment)
                        }
                    }

                    viewPager.adapter = adapter
                    if (!autoScrollStarted) {
                        autoScrollStarted = true
                        viewPager.autoScroll(
                            8000, FragmentComponentManager.findActivity(mContext) as Activity
                        )
                    }

                }
            }
        }
    }

    /**
     * mContext must be a FragmentActivity or wrap one (a Hilt fragment's views have a wrapper of
     * their activity). Any other context throws when the holder is built, because the adapter is
     * created at construction.
     */
    inner class CustomPagerAdapter : FragmentStateAdapter(FragmentComponentManager.findActivity(mContext) as FragmentActivity) {

        private val mFragmentList = ArrayList<Fragment>()

        override fun getItemCount(): Int {
            return mFragmentList.size
        }

        /**
         * Hands back the stored instance rather than building a new one, so the page at each
         * position is the fragment added for it.
         */
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }

        fun clearFragments() {
            mFragmentList.clear()
        }
    }
}
