/*
 * Stand-in for custom_popup.ActionItem (a quick-action popup library that is missing from the source and
 * served by no registry). One item of a QuickAction: a title and an icon.
 */
package custom_popup;

import android.graphics.drawable.Drawable;

public class ActionItem {

    private String title;
    private Drawable icon;

    public ActionItem() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }
}
