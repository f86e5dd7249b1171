/*
 * Two checks on MainActivity. The tab test compares each tab's custom view with the activity's own
 * lists of titles, normal and selected icons, and the two colours, before and after the last tab
 * is selected. It also checks that swiping the pager is off. The usage-access test sets the app-op
 * mode in the AppOpsManager shadow, then reads AppConfig.INSTANCE.getHasPermission after create
 * and after a ResultCallback fires.
 */
package com.soltato.bound.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chicanabhor.abject.R;
import com.google.android.material.tabs.TabLayout;

import app.config.AppConfig;
import app.usage.ResultCallback;
import app.usage.UsageAccessDenied;
import app.usage.UsageAccessGranted;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static void assertTab(MainActivity main, TabLayout tabs, int position, boolean selected) {
        TabLayout.Tab tab = tabs.getTabAt(position);
        TextView text = tab.getCustomView().findViewById(R.id.tab_text);
        ImageView icon = tab.getCustomView().findViewById(R.id.tab_icon);
        assertEquals(main.getTabTitles().get(position), text.getText().toString());
        // The colour resource is resolved to an int and compared with the text's current colour.
        assertEquals(main.getColor(selected ? R.color.main_tab_color_selected : R.color.main_tab_color_normal), text.getCurrentTextColor());
        int expectedIcon = (selected ? main.getSelectedTabIcons() : main.getNormalTabIcons()).get(position);
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared by resource rather than by pixels.
        assertEquals(expectedIcon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fourTabsShowTheirTitlesAndSwapIconAndColourOnSelection() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", main.getTabTitles().get(0));
        // With user input off, selecting a tab is the only way to change page.
        assertFalse(pager.isUserInputEnabled());
        assertTab(main, tabs, 0, true);
        assertTab(main, tabs, 3, false);

        tabs.getTabAt(3).select();
        // Selecting tab 3 must move the pager to item 3.
        assertEquals(3, pager.getCurrentItem());
        assertTab(main, tabs, 3, true);
        assertTab(main, tabs, 0, false);
    }

    @Test
    public void usageAccessIsCheckedAtStartAndAgainOnReturnFromSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Only create runs, so the first permission check has to happen by onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(AppConfig.INSTANCE.getHasPermission() instanceof UsageAccessDenied);

        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The callback is built and called directly with Unit, as the return from settings would
        // call it, so no settings screen is opened.
        new ResultCallback(main).onActivityResult(Unit.INSTANCE);
        assertTrue(AppConfig.INSTANCE.getHasPermission() instanceof UsageAccessGranted);
    }
}
