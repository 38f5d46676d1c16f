package scratch;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager2.widget.ViewPager2;
import com.valderix.AppRun;
import com.valderix.core.ui.activity.SplashActivity;
import com.valderix.phoenix.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedShots {
    @BeforeClass
    public static void server() { AppRun.startServer(); }

    static void shot(Activity a, String name) {
        AppRun.snapshot(a, new File("target/screens/x-" + name + ".png"));
        System.out.println("== " + name + " " + a.getClass().getSimpleName() + " " + AppRun.visibleTexts(a));
    }

    @Test
    public void home() {
        AppRun run = new AppRun();
        Activity home = run.signIn("9800000006");
        for (Activity a : run.screens) if (a.getClass().getSimpleName().equals("HomeScreenActivity")) home = a;
        shot(home, "home0");
        ViewPager2 p = home.findViewById(R.id.homeViewPager);
        p.setCurrentItem(1, false); run.settle(3000); shot(home, "home1");
        p.setCurrentItem(2, false); run.settle(3000); shot(home, "home2");
    }

    @Test
    public void search() {
        AppRun run = new AppRun();
        Activity search = run.launch(com.valderix.core.ui.activity.NewSearchActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.valderix.core.ui.activity.NewSearchActivity.class));
        run.settle(2000);
        shot(search, "search0");
        ((android.widget.EditText) search.findViewById(R.id.searchVw_speciality)).setText("fever");
        run.settle(3000);
        shot(search, "search1");
    }

    @Test
    public void maps() {
        AppRun run = new AppRun();
        Activity maps = run.launch(com.valderix.core.ui.activity.MapsActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.valderix.core.ui.activity.MapsActivity.class));
        run.settle(2000);
        shot(maps, "maps");
        Activity loc = run.launch(com.valderix.core.ui.activity.SearchLocationActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.valderix.core.ui.activity.SearchLocationActivity.class));
        ((android.widget.EditText) loc.findViewById(R.id.edTxt_location)).setText("Sak");
        run.settle(3000);
        shot(loc, "loc");
    }

    @Test
    public void today() {
        AppRun run = new AppRun();
        Activity home = run.signIn("9800000007");
        for (Activity a : run.screens) if (a.getClass().getSimpleName().equals("HomeScreenActivity")) home = a;
        ViewPager2 p = home.findViewById(R.id.homeViewPager);
        p.setCurrentItem(2, false); run.settle(3000);
        androidx.recyclerview.widget.RecyclerView l = home.findViewById(R.id.recyclerVw_feed);
        System.out.println("== items " + l.getAdapter().getItemCount() + " children " + l.getChildCount() + " h " + l.getHeight());
        shot(home, "today0");
        System.out.println("== vp children " + p.getChildCount() + " rv parent " + l.getParent() + " attached " + l.isAttachedToWindow());
        for (int i = 0; i < 5; i++) { l.scrollBy(0, 300); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        System.out.println("== items " + l.getAdapter().getItemCount() + " children " + l.getChildCount() + " h " + l.getHeight());
        shot(home, "today1");
        System.out.println("== vp children " + p.getChildCount() + " rv parent " + l.getParent() + " attached " + l.isAttachedToWindow()+ " cur " + p.getCurrentItem());
        android.view.View frag = (android.view.View) l.getParent().getParent().getParent();
        for (android.view.View v = l; v != null && v != p; v = (android.view.View) v.getParent()) System.out.println("== up " + v.getClass().getSimpleName() + " h=" + v.getHeight());
        android.view.ViewGroup lin = (android.view.ViewGroup) frag.getParent();
        for (int i = 0; i < lin.getChildCount(); i++) { android.view.View c = lin.getChildAt(i); System.out.println("== lin " + c.getClass().getSimpleName() + " h=" + c.getHeight() + " vis=" + c.getVisibility()); if (c instanceof android.view.ViewGroup) for (int j = 0; j < ((android.view.ViewGroup) c).getChildCount(); j++) { android.view.View d = ((android.view.ViewGroup) c).getChildAt(j); System.out.println("==    " + d.getClass().getSimpleName() + " h=" + d.getHeight() + " vis=" + d.getVisibility()); if (d instanceof android.view.ViewGroup) for (int k = 0; k < ((android.view.ViewGroup) d).getChildCount(); k++) { android.view.View e = ((android.view.ViewGroup) d).getChildAt(k); System.out.println("==      " + e.getClass().getSimpleName() + " h=" + e.getHeight() + " vis=" + e.getVisibility() + " " + e.getLayoutParams().height); } } }
        dump(home.findViewById(R.id.homeViewPager), "");
    }

    static void dump(android.view.View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v.getHeight() > 30 || ind.length() > 12) System.out.println("== " + ind + v.getClass().getSimpleName() + " " + id + " h=" + v.getHeight() + " y=" + v.getTop() + " vis=" + v.getVisibility() + " bg=" + v.getBackground());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void details() {
        AppRun run = new AppRun();
        Activity home = run.signIn("9800000017");
        for (Activity a : run.screens) if (a.getClass().getSimpleName().equals("HomeScreenActivity")) home = a;
        ViewPager2 p = home.findViewById(R.id.homeViewPager);
        p.setCurrentItem(1, false); run.settle(3000);
        androidx.recyclerview.widget.RecyclerView l = home.findViewById(R.id.recyclerVw_healthFeed);
        for (int i = 0; i < 3; i++) { l.scrollBy(0, 200); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        shot(home, "feedscrolled");
        l.getChildAt(0).performClick();
        Activity tip = run.settle(3000);
        shot(tip, "tip");
        home.findViewById(R.id.img_bookmark).performClick();
        Activity bm = run.settle(3000);
        shot(bm, "bookmarks");
        p.setCurrentItem(2, false); run.settle(3000);
        androidx.recyclerview.widget.RecyclerView t = home.findViewById(R.id.recyclerVw_feed);
        for (int i = 0; i < 3; i++) { t.scrollBy(0, 200); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
        home.getWindow().getDecorView().requestLayout(); run.settle(500);
        shot(home, "todayscrolled");
        for (android.view.View v = home.findViewById(R.id.txt_toolbar_tittle); v != null && !(v instanceof androidx.viewpager2.widget.ViewPager2); v = (android.view.View) v.getParent()) { int[] xy = new int[2]; v.getLocationInWindow(xy); System.out.println("== tb " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " m " + v.getMeasuredWidth() + "x" + v.getMeasuredHeight() + " lp " + v.getLayoutParams().getClass().getSimpleName() + " at " + xy[0] + "," + xy[1] + " vis " + v.getVisibility() + " alpha " + v.getAlpha()); }
        t.getChildAt(0).findViewById(R.id.layout_root).performClick();
        Activity story = run.settle(3000);
        shot(story, "story");
    }

    @Test
    public void viewmore() {
        AppRun run = new AppRun();
        Activity home = run.signIn("9800000013");
        for (Activity a : run.screens) if (a.getClass().getSimpleName().equals("HomeScreenActivity")) home = a;
        ViewPager2 p = home.findViewById(R.id.homeViewPager);
        p.setCurrentItem(1, false); run.settle(3000);
        find(home.getWindow().getDecorView());
        shot(home, "vm");
    }
    static void find(android.view.View v) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals("View More")) {
            android.graphics.Rect r = new android.graphics.Rect(); boolean b = v.getGlobalVisibleRect(r);
            System.out.println("== VM " + b + " " + r + " shown " + v.isShown() + " " + v.getWidth() + "x" + v.getHeight());
            for (android.view.View x = v; x.getParent() instanceof android.view.View; x = (android.view.View) x.getParent()) System.out.println("==   " + x.getClass().getSimpleName() + " " + x.getLeft() + "," + x.getTop() + " " + x.getWidth() + "x" + x.getHeight() + " sx " + x.getScrollX());
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i));
    }
}
