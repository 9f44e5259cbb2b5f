/*
 * Supplies the two pages of a follow screen: page 0 is a FollowingFragment and page 1 a
 * FollowersFragment. Each page receives the same objectId in its arguments under
 * GlobalValues.constKeyObjectId.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvolin.fragment.FollowersFragment;
import com.renvolin.fragment.FollowingFragment;
import com.renvolin.utils.GlobalValues;

public class FollowFollowerAdepter extends FragmentPagerAdapter {
    Context context;
    /**
     * Page count reported to the pager; only positions 0 and 1 produce a fragment.
     */
    int totalTabs;
    String objectId;

    public FollowFollowerAdepter(FragmentManager fragmentManager, Context context, int totalTabs,String objectId) {
        super(fragmentManager);
        this.context = context;
        this.totalTabs = totalTabs;
        this.objectId = objectId;
    }

    @Override
    public Fragment getItem(int position) {
        Log.i("TAG",""+position);
        switch (position) {
            case 1:
                FollowersFragment followersFragment = new FollowersFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString(GlobalValues.constKeyObjectId,objectId);
                followersFragment.setArguments(bundle1);

                return followersFragment;  // fragment position 1
            case 0:
                FollowingFragment followingFragment = new FollowingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString(GlobalValues.constKeyObjectId,objectId);
                followingFragment.setArguments(bundle2);
                return followingFragment;  // fragment position 0

            // Any position other than 0 or 1 gets null, so totalTabs must not exceed 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
