/*
 * Binds the document picker's list, search field, clear image, main layout and permission-declined
 * text from a source view into DocumentPickerActivity fields. Every text change in the search
 * field, including text set from code, is forwarded to onTextChange with the field's full current
 * text. Debounced taps on the clear image go to onViewClicked. The watcher and the two wired views
 * are kept so unbind can remove exactly what was added, and unbind works only once.
 */
package com.valderix.core.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class DocumentPickerActivity_ViewBinding implements Unbinder {
    private DocumentPickerActivity target;
    private View editTextSearchView;
    /**
     * The same watcher instance must be passed to removeTextChangedListener, so it is stored
     * rather than recreated.
     */
    private TextWatcher editTextSearchWatcher;
    private View imageVwClearClickView;

    public DocumentPickerActivity_ViewBinding(DocumentPickerActivity target, View source) {
        this.target = target;

        target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.editText_search, "field 'editTextSearch' and method 'onTextChange'");
        target.editTextSearch = Utils.castView(view, R.id.editText_search, "field 'editTextSearch'", EditText.class);
        editTextSearchView = view;
        editTextSearchWatcher = new TextWatcher() {
            // onTextChanged receives the whole current text, so typing "ab" calls onTextChange
            // with "a" and then with "ab"; start, before and count are ignored.
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onTextChange(text);
            }

            // Only the during-change callback is used; these two are required by TextWatcher and
            // do nothing.
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
        };
        ((TextView) view).addTextChangedListener(editTextSearchWatcher);
        // Unlike the text watcher, the clear image's listener is debounced, so rapid repeat taps
        // reach onViewClicked once.
        view = Utils.findRequiredView(source, R.id.imageVw_clear, "field 'imageVw_clear' and method 'onViewClicked'");
        target.imageVw_clear = Utils.castView(view, R.id.imageVw_clear, "field 'imageVw_clear'", ImageView.class);
        imageVwClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.lnrLytMain = Utils.findRequiredViewAsType(source, R.id.lnrLyt_main, "field 'lnrLytMain'", LinearLayout.class);
        target.txtPermissionDeclined = Utils.findRequiredViewAsType(source, R.id.txtPermissionDeclined, "field 'txtPermissionDeclined'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        DocumentPickerActivity target = this.target;
        // A second unbind throws here rather than failing later on the nulled watcher and view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerVwItems = null;
        target.editTextSearch = null;
        target.imageVw_clear = null;
        target.lnrLytMain = null;
        target.txtPermissionDeclined = null;

        ((TextView) editTextSearchView).removeTextChangedListener(editTextSearchWatcher);
        // The listener is removed before the references are dropped; nulling them first would lose
        // the view it was added to.
        editTextSearchWatcher = null;
        editTextSearchView = null;

        imageVwClearClickView.setOnClickListener(null);
        imageVwClearClickView = null;
    }
}
