/*
 * Supplies the gift tabs as fragments for a pager: this week's gifts at position 0 and all gifts
 * at position 1. Each fragment receives the same user id in its arguments under the key "userID".
 */
package com.renvolin.gifts;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GiftAdapter extends FragmentPagerAdapter {

    private final Context myContext;
    int totalTabs;
    String objectId;

    String receiverProfile, receiverName;

    public GiftAdapter(final Context context, FragmentManager fragmentManager,
                       int totalTabs, String userID) {
        super(fragmentManager);
        myContext = context;
        // The tab count comes from the caller. getItem builds fragments only for positions 0 and 1
        // and returns null for any other position.
        this.totalTabs = totalTabs;
        objectId = userID;
    }


    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment and new arguments, so the two tabs never share a
        // Bundle.
        switch (position) {
            case 0:
                Thisweek_gifts_fragment thisweek_gifts_fragment = new Thisweek_gifts_fragment();

                Bundle args1 = new Bundle();
                args1.putString("userID", objectId);
                thisweek_gifts_fragment.setArguments(args1);

                return thisweek_gifts_fragment;

            case 1:
                All_gifts_fragment allgiftsfragment = new All_gifts_fragment();

                Bundle args2 = new Bundle();
                args2.putString("userID", objectId);
                allgiftsfragment.setArguments(args2);
                return allgiftsfragment;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
}
