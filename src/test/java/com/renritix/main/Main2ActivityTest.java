/*
 * Drives the launcher activity under Robolectric and checks what each index entry opens. Each test
 * starts a fresh Main2Activity resolved through the package's launch intent. It clicks an entry,
 * idles the main looper, then reads the container fragment, the drawer's checked entry and
 * Main2Activity's static selection. Analytics hits are checked through the lines the Tracker class
 * logs under the tag Tracker. The interstitial is checked through the close callback that
 * InterstitialAd here fires straight from show.
 */
package com.renritix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.SurahMulk.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Main2Activity activity;
    private FragmentManager fragments;

    @Before
    public void launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.SurahMulk");
        // Guards that the launcher entry really is Main2Activity, so the tests cover the screen a
        // user first sees.
        assertEquals(Main2Activity.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so IndexFragment is
        // attached before any test runs.
        activity = Robolectric.buildActivity(Main2Activity.class, launcher).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    private Fragment open(int entryId) {
        activity.findViewById(entryId).performClick();
        // Click handlers commit fragment transactions asynchronously; idling runs them before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return fragments.findFragmentById(R.id.container);
    }

    private void assertIndexWithHomeChecked() {
        assertTrue(fragments.findFragmentById(R.id.container) instanceof IndexFragment);
        assertEquals(R.id.nav_home, Main2Activity.navigationView.getCheckedItem().getItemId());
    }

    private static void assertHitSent(String hit) {
        // Each message is a key-sorted parameter map, so expected hit strings list their keys in
        // alphabetical order.
        List<String> sent = ShadowLog.getLogsForTag("Tracker").stream().map(item -> item.msg).toList();
        assertTrue(sent.toString(), sent.contains(hit));
    }

    private void assertDashboard(Fragment shown, String title) {
        assertTrue(shown instanceof DashboardFragment);
        assertEquals(title, ((TextView) shown.getView()).getText().toString());
        // Exactly one back-stack entry: the index stays beneath the list, and back pops the list.
        assertEquals(1, fragments.getBackStackEntryCount());
    }

    @Test
    public void startShowsIndexInRobotoWithHomeChecked() {
        assertIndexWithHomeChecked();
        TextView tvAllVideos = activity.findViewById(R.id.tv_videos);
        assertEquals(FontsSingleton.getInstance(activity).getFaceRobotoRegular(), tvAllVideos.getTypeface());
        assertHitSent("{&cd=Index Screen, &t=screenview, &tid=UA-XXXXXXXX-X}");
    }

    @Test
    public void allVideosOpensGalleryAndBackReturnsHome() {
        assertDashboard(open(R.id.tv_videos), "All Videos");
        assertEquals(R.id.nav_gallery, Main2Activity.idDrawerSelected);
        assertHitSent("{&ea=Index All Video Clicked, &ec=Index Items, &t=event, &tid=UA-XXXXXXXX-X}");

        // Popping the dashboard must bring the index back and check the home entry again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertIndexWithHomeChecked();
    }

    @Test
    public void trendingOpensTrendingList() {
        assertDashboard(open(R.id.tv_trending), "Trending");
    }

    @Test
    public void favoritesOpensFavoritesList() {
        assertDashboard(open(R.id.tv_favorites), "Favorites");
        assertEquals(R.id.nav_favs, Main2Activity.idDrawerSelected);
        assertHitSent("{&ea=Index Favorites Clicked, &ec=Index Items, &t=event, &tid=UA-XXXXXXXX-X}");
    }

    @Test
    public void moreAppsOpensMarketSearchAndStays() {
        open(R.id.tv_more_apps);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:Sample+Studio", market.getDataString());
        assertIndexWithHomeChecked();
        assertHitSent("{&ea=Index More Apps Clicked, &ec=Index Items, &t=event, &tid=UA-XXXXXXXX-X}");
    }

    @Test
    public void aboutUsShowsLoadedInterstitialAndAboutText() {
        IndexFragment index = (IndexFragment) fragments.findFragmentById(R.id.container);
        // A one-element array lets the anonymous listener set a flag the test reads afterwards.
        final boolean[] adShown = {false};
        // onAdClosed runs synchronously inside show here, so the flag proves the ad was shown
        // during the click itself.
        index.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adShown[0] = true;
            }
        });

        Fragment shown = open(R.id.tv_about_us);
        assertTrue(shown instanceof AboutusFragment);
        assertEquals(activity.getString(R.string.about_text), ((TextView) shown.getView()).getText().toString());
        assertTrue(adShown[0]);
        assertEquals(R.id.nav_aboutus, Main2Activity.idDrawerSelected);
        assertHitSent("{&ea=Index About Us Clicked, &ec=Index Items, &t=event, &tid=UA-XXXXXXXX-X}");
    }
}
