/*
 * Builds its layout in code: a padded title with the user name, a tab strip, and a pager that
 * fills the remaining height. Tabs and pager are linked both ways, so a swipe moves the tab and a
 * tab tap moves the page. Pages come from FollowFollowerAdepter for the user in the object-id
 * extra.
 */
package com.renvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.adapter.FollowFollowerAdepter;
import com.renvolin.utils.GlobalValues;

/**
 * Following and followers tabs of a user; the "following" extra picks the first tab (0 or 1).
 */
public class FollowAndFollowerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels; at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(padding, padding, padding, padding);
        title.setText(getIntent().getStringExtra("userName"));
        TabLayout tabLayout = new TabLayout(this);
        ViewPager viewPager = new ViewPager(this);
        // The pager gets an id so the fragment manager has a container to place its pages in.
        viewPager.setId(View.generateViewId());
        layout.addView(title);
        layout.addView(tabLayout);
        layout.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);

        tabLayout.addTab(tabLayout.newTab().setText("Following"));
        tabLayout.addTab(tabLayout.newTab().setText("Followers"));
        // The count 2 matches the two tabs added above.
        viewPager.setAdapter(new FollowFollowerAdepter(getSupportFragmentManager(), this, 2,
                getIntent().getStringExtra(GlobalValues.constKeyObjectId)));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Opens on tab 0, Following, unless the extra is 1 for Followers.
        viewPager.setCurrentItem(getIntent().getIntExtra("following", 0));
    }
}
