/*
 * Stand-in for custom_popup.QuickAction (a quick-action popup library that is missing from the source and
 * served by no registry). A PopupWindow below an anchor view that lists its ActionItems (icon and title);
 * a tap on an item reports the item's position to the OnActionItemClickListener.
 */
package custom_popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction {

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout track;
    private final List<ActionItem> items = new ArrayList<>();
    private OnActionItemClickListener itemClickListener;
    private View anchor;
    private boolean animateTrack;
    private int animStyle;

    public interface OnActionItemClickListener {
        void onItemClick(int pos);
    }

    public QuickAction(Context context) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(LinearLayout.VERTICAL);
        track.setBackgroundColor(Color.WHITE);
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(ActionItem item) {
        final int pos = items.size();
        items.add(item);
        TextView row = new TextView(context);
        row.setText(item.getTitle());
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setCompoundDrawablePadding(pad);
        if (item.getIcon() != null) {
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        }
        row.setClickable(true);
        row.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(pos);
        });
        track.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        this.anchor = anchor;
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }

    public View getAnchorView() {
        return anchor;
    }

    /** The animation mode of the popup (which side it grows from); the plain popup keeps it only. */
    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void animateTrack(boolean animateTrack) {
        this.animateTrack = animateTrack;
    }
}
