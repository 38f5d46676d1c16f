/*
 * Lists picked media files in a RecyclerView and filters them by name prefix. Two lists are kept:
 * originalMediaSROList holds every item ever added, and mediaSROList holds what is shown. addItems
 * appends to both and then runs the filter with an empty constraint. That filter's publishResults
 * refills the shown list from the full list and notifies the view.
 */
package com.valderix.core.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.utils.FileUtils;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.phoenix.databinding.RowDocumentPickerBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentPickerAdapter extends RecyclerView.Adapter<DocumentPickerAdapter.DocumentViewHolder> implements Filterable {

	private List<MediaSRO> mediaSROList = new ArrayList<>();
	private MyClickListener myClickListener;
	private List<MediaSRO> originalMediaSROList = new ArrayList<>();
	private DocumentPickerFilter documentPickerFilter;
	/**
	 * Formats dates with the device's default locale and default date style.
	 */
	private SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.DEFAULT);
	public void addItems(ArrayList<MediaSRO> items) {
		mediaSROList.addAll(items);
		originalMediaSROList.addAll(items);
		// Re-running the filter with an empty constraint resets the shown list to all items and
		// clears any name filter that was active.
		getFilter().filter("");
	}

	@NonNull
	@Override
	public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The click listener is handed over when each holder is made, so setMyClickListener has to
		// be called before rows are created for them to report clicks.
		return new DocumentViewHolder(RowDocumentPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), myClickListener);
	}

	@Override
	public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
		MediaSRO documentSRO = mediaSROList.get(position);
		holder.pickerBinding.txtVwName.setText(documentSRO.getName());
		setDescription(documentSRO, holder);
	}

	private void setDescription(MediaSRO mediaSRO, DocumentViewHolder documentViewHolder) {
		final File file = new File(mediaSRO.getMediaPath());
		StringBuilder stringBuilder = new StringBuilder();
		// Text is the file size, a bullet, then the date added. When the date is zero or negative,
		// only the size and the bullet remain. The date is stored in seconds and multiplied by
		// 1000 to get the milliseconds Date expects.
		stringBuilder.append(FileUtils.getReadableFileSize((int) file.length()));
		stringBuilder.append(" \u2022 ");
		if (mediaSRO.getDateAdded() > 0) {
			stringBuilder.append(simpleDateFormat.format(new Date(mediaSRO.getDateAdded() * 1000)));
		}
		documentViewHolder.pickerBinding.txtVwDescription.setText(stringBuilder);
	}

	@Override
	public int getItemCount() {
		return mediaSROList.size();
	}

	static class DocumentViewHolder extends RecyclerView.ViewHolder {

		RowDocumentPickerBinding pickerBinding;

		DocumentViewHolder(RowDocumentPickerBinding binding, MyClickListener listener) {
			super(binding.getRoot());
			pickerBinding = binding;
			// getAdapterPosition can return NO_POSITION (-1) while the adapter updates;
			// getItemAtPosition returns null for that value.
			binding.getRoot().setOnClickListener(v -> {
				if (listener != null)
					listener.onItemClick(getAdapterPosition(), v);
			});

		}
	}

	public void setMyClickListener(MyClickListener myClickListener) {
		this.myClickListener = myClickListener;
	}

	public MediaSRO getItemAtPosition(int position) {
		// Returns null for any index outside the shown list, which is the filtered list, not the
		// full one.
		return (position >= 0 && position < getItemCount()) ? mediaSROList.get(position) : null;
	}

	@Override
	public Filter getFilter() {
		if (documentPickerFilter == null) {
			// Created once and given the same list object as originalMediaSROList, so items from
			// later addItems calls are seen by later filter runs.
			documentPickerFilter = new DocumentPickerFilter(this, originalMediaSROList);
		}
		return documentPickerFilter;
	}

	private static class DocumentPickerFilter extends Filter {

		private final DocumentPickerAdapter adapter;

		private final List<MediaSRO> originalList;

		private DocumentPickerFilter(DocumentPickerAdapter Adapter, List<MediaSRO> originalList) {
			super();
			this.adapter = Adapter;
			this.originalList = originalList;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// filteredList is a new list on every run and handed to publishResults, which copies it
			// into the adapter's list.
			final List<MediaSRO> filteredList = new ArrayList<>();
			final FilterResults results = new FilterResults();
			// An empty constraint keeps every item. A non-empty one is lowercased, trimmed and
			// matched as a name prefix, skipping items with empty names and items already added
			// (by equals). A constraint of only spaces trims to empty, so it keeps every item with
			// a non-empty name.
			if (constraint.length() == 0) {
				filteredList.addAll(originalList);
			} else {
				String filterPattern = constraint.toString().toLowerCase().trim();
				for (final MediaSRO mediaSRO : originalList)
					if (!TextUtils.isEmpty(mediaSRO.getName()) && mediaSRO.getName().toLowerCase().startsWith(filterPattern))
						if (!filteredList.contains(mediaSRO))
							filteredList.add(mediaSRO);
			}
			results.values = filteredList;
			results.count = filteredList.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Filter runs performFiltering on a worker thread and this method on the main thread;
			// here the shown list is cleared, refilled and the whole view refreshed.
			adapter.mediaSROList.clear();
			adapter.mediaSROList.addAll((ArrayList<MediaSRO>) results.values);
			adapter.notifyDataSetChanged();
		}
	}
}
