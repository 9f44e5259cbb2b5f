/*
 * Shows the videos for one hashtag in two swipeable tabs, "Popular" and "All", each backed by its
 * own fragment. onCreate only inflates the layout and looks up the views. The pager, tabs and
 * listeners are built in setupUpdateUI, which runs from onResume, so they are rebuilt each time
 * the screen comes back to the foreground. The hashtag arrives as an intent extra and is copied
 * into GlobalValues.hashTagString, where the tab fragments can read it. Both the back arrow and
 * the system back button set GlobalValues.isProfileMenuSelected before the activity finishes.
 */
package com.renvolin.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.adapter.ViewPagerAdapterNew;
import com.renvolin.fragment.AllVideosHashTagFragment;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.PopularVideoHashTagFragment;
import com.renvolin.utils.GlobalValues;

public class HashTagTabsActivity extends AppCompatActivity {
    public static final String TAG = "HashTagsTabsFragment";

    private TabLayout tabLayoutHashTagVideos;
    private ViewPager viewPagerHashTagVideos;
    /**
     * Titles for the custom tab views, indexed by tab position; setupTabs asks for one tab per
     * entry, and the adapter adds exactly two pages to match.
     */
    private final String[] tabTitles = new String[]{"Popular", "All"};
    private View rootView;
    private MainActivity mainActivity;

    private TextView tvHashTagName;
    private ImageView ivBack;

    private String hashTagString;
    private PopularVideoHashTagFragment popularVideoHashTagFragment;
    private AllVideosHashTagFragment allVideoHashTagFragment;

    private ViewPagerAdapterNew adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_hashtag_tabs);
        HomeFragment.setStopPlaying();
        tvHashTagName = findViewById(R.id.fragment_hashtag_tabs_text_hashTagName);
        ivBack = findViewById(R.id.fragment_hashtag_tabs_iv_back);
        tabLayoutHashTagVideos = findViewById(R.id.layout_hashtag_tabs_container_tablayout);
        viewPagerHashTagVideos = findViewById(R.id.layout_hashtag_tabs_container_tab_viewpager);
    }

    /**
     * Runs on every resume: it reads the hashtag, builds a new adapter with fresh Popular and All
     * fragments, wires the tabs, and replaces the page-change listener.
     */
    private void setupUpdateUI() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            hashTagString = bundle.getString(GlobalValues.constKeyHashTagString);
        }
        tvHashTagName.setText(hashTagString);
        // The value is read back from the TextView rather than from hashTagString, so a missing
        // extra stores an empty string instead of null.
        GlobalValues.hashTagString = tvHashTagName.getText().toString();
        adapter = new ViewPagerAdapterNew(getSupportFragmentManager());
        popularVideoHashTagFragment = new PopularVideoHashTagFragment();
        allVideoHashTagFragment = new AllVideosHashTagFragment();
        adapter.addFragment(popularVideoHashTagFragment, getString(R.string.text_tab_popular));
        adapter.addFragment(allVideoHashTagFragment, getString(R.string.text_tab_all));
        viewPagerHashTagVideos.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewPagerHashTagVideos.setOffscreenPageLimit(2);
        // The tabs are created from the adapter's pages, so this call must come after setAdapter;
        // setupTabs then swaps in the custom tab views.
        tabLayoutHashTagVideos.setupWithViewPager(viewPagerHashTagVideos);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalValues.isProfileMenuSelected = true;
                HashTagTabsActivity.this.finish();
            }
        });
        // A failure while building the custom tab views is printed and skipped, so the tabs keep
        // their default look.
        try {
            setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pager instance survives across resumes, so the previous listener is removed first;
        // without this, a new listener would be added on every resume.
        if (pageChangeListener != null) {
            viewPagerHashTagVideos.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e(TAG, "onPageScrolled: ");
            }
            @Override
            public void onPageSelected(int i) {
                Log.e(TAG, "onPageSelected: " + i);
                adapter.getItem(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e(TAG, "onPageScrollStateChanged: ");
            }
        };
        viewPagerHashTagVideos.addOnPageChangeListener(pageChangeListener);
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayoutHashTagVideos.getTabAt(i).setCustomView(prepareTabView(i));
        }
    }

    private View prepareTabView(int pos) {
        View view = getLayoutInflater().inflate(R.layout.layout_hashtag_tab, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(tabTitles[pos]);
        Log.e(TAG, "prepareTabView: ");
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GlobalValues.isProfileMenuSelected = true;
        finish();
    }

    @Override
    public void onResume() {
        // The UI is built before the superclass resume runs.
        setupUpdateUI();
        Log.e("1234", "OnResumed ");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e("1234", "OnPaused ");
        super.onPause();
    }

}
