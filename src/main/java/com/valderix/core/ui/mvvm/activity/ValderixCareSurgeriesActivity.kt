/*
 * Lists surgeries in a three-column grid that is filtered as the user types in the search field.
 * onCreate wires the adapter, the grid, the search watcher and the click handlers, then asks the
 * view model for the full list. The view model's surgeriesList and apiLoading live data feed the
 * adapter and the progress bar through setUpObservers. Tapping a surgery opens its deep link
 * through an ACTION_VIEW intent, with the speciality name, type and display name added as extras.
 */
package com.valderix.core.ui.mvvm.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager

import com.valderix.core.data.response.lybratecaresurgeries.BaseValderixCareModel
import com.valderix.core.data.response.lybratecaresurgeries.ValderixCareSurgeriesModel
import com.valderix.core.ui.adapter.ValderixCareAdapter
import com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel
import com.valderix.core.utils.PhxConstants
import com.valderix.phoenix.databinding.ActivityValderixCareBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ValderixCareSurgeriesActivity : Hilt_ValderixCareSurgeriesActivity() {

    private lateinit var binding: ActivityValderixCareBinding
    private val viewModel: ValderixCareSurgeriesViewModel by viewModels()
    private lateinit var adapter: ValderixCareAdapter
    /**
     * Holds the pending search launch, so each new keystroke can cancel the one before it.
     */
    private var currentJob: Job? = null

    override fun getMainLayout(): View {
        binding = ActivityValderixCareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.myToolbar)
        adapter = ValderixCareAdapter()

        setUpObservers()
        // Three spans per row. Normal items take one span each, so three of them sit side by side.
        val gridLayoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // Header and no-data rows take all 3 spans, so each fills a whole row.
                    // Everything else takes 1 span.
                    adapter.getItemViewType(position) == BaseValderixCareModel.TYPE_HEADER ||
                            adapter.getItemViewType(position) == BaseValderixCareModel.TYPE_NO_DATA -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
            }

        }
        binding.rvValderixCare.layoutManager = gridLayoutManager
        binding.rvValderixCare.adapter = adapter
        binding.layoutSearchToolbar.imgVwBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutSearchToolbar.etSearch.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // When the text is empty, the cross fades out, and the filter still runs with an
                // empty query.
                if (s == null) return
                when {
                    s.length > 0 -> {
                        binding.layoutSearchToolbar.ivCross.animate().alpha(1f).setDuration(200)
                            .start()
                    }
                    else -> {
                        binding.layoutSearchToolbar.ivCross.animate().alpha(0f).setDuration(200)
                            .start()
                    }
                }

                // Debounce typing before filtering the list
                currentJob?.cancel()
                // The job runs on lifecycleScope, so it is cancelled along with the activity. Only
                // text left unchanged for 500 ms reaches getFilteredList.
                currentJob = lifecycleScope.launch {
                    delay(500L)
                    viewModel.getFilteredList(s.toString())
                }
            }

        })

        binding.layoutSearchToolbar.ivCross.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the cross and refilters with
            // an empty query.
            binding.layoutSearchToolbar.etSearch.setText("")
        }

        adapter.setOnSurgeryClickListener {
            handleSurgeryClickEvent(it)
        }

        adapter.setOnRetryClicked {
            viewModel.getAllSurgeries()
        }

        // Starts the first load. The retry handler above repeats this same call.
        viewModel.getAllSurgeries()
    }

    private fun setUpObservers() {
        viewModel.surgeriesList.observe(this) {
            // The items are copied into a new ArrayList because AsyncListDiffer ignores a
            // submitList call with the list instance it already holds.
            it?.let { it ->
                adapter.differ.submitList(ArrayList<BaseValderixCareModel>().apply { addAll(it) })
            }
        }
        viewModel.apiLoading.observe(this) {
            showOrHideProgressBar(it)
        }
    }

    private fun showOrHideProgressBar(flag: Boolean) {
        if (flag)
            binding.progressBar.visibility = View.VISIBLE
        else
            binding.progressBar.visibility = View.GONE
    }

    private fun handleSurgeryClickEvent(surgeriesModal: ValderixCareSurgeriesModel) {
        // If parsing fails or no activity can handle the intent, the error is only logged and
        // nothing opens.
        try {
            val newIntent = Intent(Intent.ACTION_VIEW, Uri.parse(surgeriesModal.dLink))
            val bundle = Bundle()
            // Last path segment of the deep link, up to the query string
            val specialityName = surgeriesModal.dLink.run {
                // For example, a link ending in "/surgeries/cardiology?src=app" gives
                // "cardiology". A link with no '?' makes indexOf return -1, so substring throws
                // and the catch block handles it.
                substring(lastIndexOf("/") + 1, indexOf('?'))
            }
            bundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, specialityName)
            Log.d(
                    "RequestX",
                    "specialityName = $specialityName and type = ${surgeriesModal.type} and name = ${surgeriesModal.name}"
            )
            // The surgery's type and name travel with the speciality name as plain string extras.
            bundle.putString("search_category", surgeriesModal.type)
            bundle.putString("specialityDisplayName", surgeriesModal.name)
            newIntent.putExtras(bundle)
            startActivity(newIntent)
        } catch (e: Exception) {
            Log.d("SFP_Exception ", e.toString())
        }

    }

}
