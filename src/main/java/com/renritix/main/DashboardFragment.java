/*
 * Shows one list screen whose only content is a title: the title of the drawer entry whose id the
 * fragment was created with. The id travels in the arguments, and the title is read from
 * Main2Activity's static drawer view, which must already be set.
 */
package com.renritix.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DashboardFragment extends Fragment {
    private static final String ARG_DRAWER_ID = "drawer_id";

    /**
     * drawerId is the drawer entry of the list to show: nav_gallery, nav_trending or nav_favs.
     */
    public static DashboardFragment newInstance(int drawerId) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_DRAWER_ID, drawerId);
        // Kept in arguments rather than a field, so a fragment the system rebuilds still knows its
        // entry.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list's title is the one its drawer entry shows.
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(Main2Activity.navigationView.getMenu()
                .findItem(getArguments().getInt(ARG_DRAWER_ID)).getTitle());
        return tvTitle;
    }
}
