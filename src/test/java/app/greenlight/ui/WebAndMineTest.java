/*
 * Checks the web tab and the rows of the mine tab. Each WebView must have JavaScript and DOM
 * storage on, a WebViewClient set, and the expected URL as its last load. For each row, the intent
 * the click started is fed into a freshly built activity, and that activity's WebView is checked
 * the same way. For asset pages the asset file is also read to find its heading.
 */
package app.greenlight.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.greenlight.databinding.FragmentWebBinding;
import app.greenlight.databinding.GreenlightFragmentMineBinding;

import com.soltato.bound.activity.MainActivity;
import com.soltato.bound.web.IcpActivity;
import com.soltato.bound.web.PrivacyActivity;
import com.soltato.bound.web.UserActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebAndMineTest {
    private static void assertSetUpAndLoaded(WebView web, String url) {
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // The shadow records the client and the last URL passed to loadUrl; nothing is fetched.
        assertNotNull(shadowOf(web).getWebViewClient());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logTabSetsItsWebViewUpThenLoadsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 of getTabPages must be the WebFragment, and its binding holds the WebView.
        WebView web = ((FragmentWebBinding) ((WebFragment) main.getTabPages().get(2)).getBinding()).web;
        assertSetUpAndLoaded(web, "https://pages.example/update_frontend_service/index?infoId=YOUR_INFO_ID");
    }

    private static void assertRowOpens(MainActivity main, View row, Class<? extends Activity> screen, String url, String heading) throws Exception {
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The activity is built with the captured intent, so any extras the row put on it reach
        // the page.
        Activity page = Robolectric.buildActivity(screen, next).setup().get();
        // The WebView is taken as the first child of android.R.id.content, so each page must set
        // the WebView itself as its content view.
        assertSetUpAndLoaded((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0), url);
        if (heading != null) {
            try (InputStream in = page.getAssets().open(url.substring(url.lastIndexOf('/') + 1))) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(heading));
            }
        }
    }

    @Test
    public void mineRowsOpenThePrivacyPolicyTheUserAgreementAndTheIcpLookup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GreenlightFragmentMineBinding b = (GreenlightFragmentMineBinding) ((MineFragment) main.getTabPages().get(3)).getBinding();
        assertRowOpens(main, b.llPrivacyAgreement, PrivacyActivity.class, "file:///android_asset/privacy.html", "<h2>隐私政策</h2>");
        assertRowOpens(main, b.llUserAgreement, UserActivity.class, "file:///android_asset/user.html", "<h2>用户协议</h2>");
        // The third URL is not an asset, so a null heading skips the file read.
        assertRowOpens(main, b.llIcp, IcpActivity.class, "https://beian.miit.gov.cn/", null);
    }
}
