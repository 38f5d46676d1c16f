/*
 * Shows a single testimonial card built from a testimonial object passed in the fragment
 * arguments. onCreate reads the argument first, onCreateView inflates the row layout, and
 * onViewCreated then copies name, city, review, rating and initials into the views.
 */
package com.valderix.core.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse
import com.valderix.core.utils.kotlin.getInitial
import com.valderix.phoenix.databinding.RowShieldTestimonialLayoutBinding

class TestimonialFragment : Fragment() {

    private var binding: RowShieldTestimonialLayoutBinding? = null
    private var testimonial: GeMembershipSubsInfoResponse.InfoBean.Testimonial? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromBundle()
    }

    private fun getDataFromBundle() {
        arguments?.run {
            // The key is checked first so a missing argument leaves testimonial null; every view
            // then shows null text rather than failing.
            if (containsKey("testimonial")){
                testimonial = getParcelable("testimonial")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RowShieldTestimonialLayoutBinding.inflate(inflater, container!!, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    private fun setUpUi() {
        binding?.apply {
            tvName.text = testimonial?.name
            tvCity.text = testimonial?.city
            tvContent.text = testimonial?.review
            rvRating.apply {
                // A missing testimonial or rating falls back to 1, so the bar never shows zero
                // stars.
                rating = testimonial?.rating?.toFloat() ?: 1f
                setActivated(false)
            }
            tvInitials.text = testimonial?.name.getInitial()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh layout pass each time the fragment becomes visible again.
        binding?.root?.requestLayout()
    }
}
