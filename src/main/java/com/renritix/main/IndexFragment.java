/*
 * Shows a home index of five text entries; a tap sends an analytics event and then either replaces
 * the activity's container with a dashboard or about screen on the back stack, or opens a store
 * search. An interstitial ad is loaded on creation and reloaded after each close, and it is shown
 * only when About us is chosen and an ad is ready. Drawer selection is shared with Main2Activity
 * through its static idDrawerSelected and navigationView and is reset to home on every resume.
 */
package com.renritix.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SurahMulk.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class IndexFragment extends Fragment implements View.OnClickListener{
    /**
     * Loaded in onCreate and reloaded after every close; only the About us branch of onClick shows
     * it.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Position matters, because onClick maps a view's tag to the id at that position: tag "1"
     * gives R.id.nav_trending and tag "3" gives more apps.
     */
    private int[] arrDrawerItemIds = {R.id.nav_gallery
            , R.id.nav_trending
            , R.id.nav_favs
            , R.id.nav_more_apps
            , R.id.nav_aboutus};
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getContext().getString(R.string.admob_interstitial_dashboard));
        // A new load is requested after each close, so isLoaded can be true again on a later About
        // us tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Sent once per fragment creation, so coming back with Back does not send it again.
        AnalyticSingalton.getInstance(getContext()).sendScreenAnalytics(AnalyticSingalton.INDEX_SCREEN);
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_layout,container,false);
        TextView tvAllVideos = view.findViewById(R.id.tv_videos);
        TextView tvTrending = view.findViewById(R.id.tv_trending);
        TextView tvFavorites = view.findViewById(R.id.tv_favorites);
        TextView tvMoreApps = view.findViewById(R.id.tv_more_apps);
        TextView tvAboutUs = view.findViewById(R.id.tv_about_us);
        // All five labels take the same regular typeface from the shared font singleton.
        tvAllVideos.setTypeface(FontsSingleton.getInstance(getContext()).getFaceRobotoRegular());
        tvTrending.setTypeface(FontsSingleton.getInstance(getContext()).getFaceRobotoRegular());
        tvFavorites.setTypeface(FontsSingleton.getInstance(getContext()).getFaceRobotoRegular());
        tvMoreApps.setTypeface(FontsSingleton.getInstance(getContext()).getFaceRobotoRegular());
        tvAboutUs.setTypeface(FontsSingleton.getInstance(getContext()).getFaceRobotoRegular());
        // All five route to onClick, which tells them apart by tag rather than by view id.
        tvAllVideos.setOnClickListener(this);
        tvTrending.setOnClickListener(this);
        tvFavorites.setOnClickListener(this);
        tvMoreApps.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // This puts the highlight back on the home drawer item after Back pops a pushed screen;
        // navigationView is static and must already be set by Main2Activity.
        Main2Activity.idDrawerSelected = R.id.nav_home;
        Main2Activity.navigationView.setCheckedItem(Main2Activity.idDrawerSelected);
    }
    @Override
    public void onClick(View v) {
        Fragment placeHolder = null;
        // the view's tag is an index into arrDrawerItemIds
        int tag = Integer.parseInt(String.valueOf(v.getTag()));
        // The tag must parse as an integer from 0 to 4; for example, tag "4" gives
        // R.id.nav_aboutus.
        int id = arrDrawerItemIds[tag];
        // The first three branches record the id as the drawer selection and pass it to
        // DashboardFragment, which uses it to choose what to list.
        if (id == R.id.nav_gallery) {
            Main2Activity.idDrawerSelected = id;
            AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.INDEX_CATEGORY
                    ,AnalyticSingalton.INDEX_HOME_EVENT);
            placeHolder = DashboardFragment.newInstance(id);
        } else if (id == R.id.nav_trending) {
            Main2Activity.idDrawerSelected = id;
            AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.INDEX_CATEGORY
                    ,AnalyticSingalton.INDEX_TRENDING_EVENT);
            placeHolder = DashboardFragment.newInstance(id);
        } else if (id == R.id.nav_favs) {
            Main2Activity.idDrawerSelected = id;
            AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.INDEX_CATEGORY
                    ,AnalyticSingalton.INDEX_FAVORITES_EVENT);
            placeHolder = DashboardFragment.newInstance(id);
        } else if (id == R.id.nav_more_apps) {
            AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.INDEX_CATEGORY
                    ,AnalyticSingalton.INDEX_MORE_APPS_EVENT);
            moreApps();
            // Returns early, so no fragment transaction runs and idDrawerSelected keeps its
            // previous value.
            return;
        } else if (id == R.id.nav_aboutus) {
            Main2Activity.idDrawerSelected = id;
            AnalyticSingalton.getInstance(getContext()).sendEventAnalytics(AnalyticSingalton.INDEX_CATEGORY
                    ,AnalyticSingalton.INDEX_ABOUT_US_EVENT);
            placeHolder = AboutusFragment.newInstance();
            // The ad is skipped when none has loaded yet; the fragment replacement below runs
            // either way.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        // Adding to the back stack lets Back return to this index, which runs onResume and resets
        // the selection.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.container,placeHolder)
                .addToBackStack(null)
                .commit();
    }
    private void moreApps(){
        // A market: URI opens the store app on a publisher search instead of a web page.
        String moreAppsLink = "market://search?q=pub:Sample+Studio";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(moreAppsLink));
        startActivity(intent);
    }
}
