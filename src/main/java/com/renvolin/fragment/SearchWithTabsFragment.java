/*
 * Shows a search screen with three tab pages (videos, tags, account) in a ViewPager under one
 * shared search field. onActivityCreated looks up the views, and every onResume rebuilds the pager
 * adapter, the three child fragments and all the input listeners through setupUpdateUI. It then
 * restores the last term and tab from static GlobalValues fields. Typing, the keyboard search
 * action, the search icon and the cancel button each copy the term into
 * GlobalValues.stringSearchTermGB and pass it to every child page that reports isAdded and
 * isVisible.
 */
package com.renvolin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.ViewPagerAdapterNew;
import com.renvolin.utils.GlobalValues;

public class SearchWithTabsFragment extends Fragment {

    public static final String TAG = "SearchWithTabsFragment";

    /**
     * Kept so the local findViewById helper and the keyboard-hiding call can reach the inflated
     * layout; both need onCreateView to have run first.
     */
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapterNew adapter;

    /**
     * Labels for the custom tab views. setupTabs calls getTabAt for each index, so this array must
     * not be longer than the number of pages added to the adapter.
     */
    private final String[] tabTitles = {"Videos", "Tags", "Account"};
    private SearchByVideosFragment searchByVideosFragment;
    private SearchFragmentNew searchFragment;
    private SearchByAccountFragment searchByAccountFragment;

    private EditText editSearchTerm;
    private TextView textTab;
    private LinearLayout layoutCancel;
    private RelativeLayout layoutSearchIcon;
    private MainActivity mainActivity;
    /**
     * Both listeners are kept so a later onResume can detach the previous instance before adding a
     * new one. Otherwise each resume would stack another listener and fire searches once per
     * stacked copy.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextWatcher searchTextWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container for layout params but attachToRoot false, because the
        // fragment manager attaches the view itself.
        return rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_with_tabs, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HomeFragment.setStopPlaying();
        mainActivity = (MainActivity) getActivity();
        GlobalValues.isVideoNotificationClicked = true;
        // Views are resolved here, and setupUpdateUI uses them from onResume, so this must run
        // before the first resume.
        tabLayout = (TabLayout) findViewById(R.id.layout_search_tabs_container_tablayout);
        viewPager = (ViewPager) findViewById(R.id.layout_search_tabs_container_tab_viewpager);
        editSearchTerm = (EditText) findViewById(R.id.fragment_search_with_tabs_edit_searchTerm);
        layoutCancel = (LinearLayout) findViewById(R.id.fragment_search_with_tabs_layout_cancel);
        layoutSearchIcon = (RelativeLayout) findViewById(R.id.fragment_search_with_tabs_layout_searchIcon);
    }

    /**
     * Builds a new adapter and three new child fragment instances on each call, replacing the
     * earlier references, then wires the pager and every input handler to those new instances.
     */
    private void setupUpdateUI() {

        adapter = new ViewPagerAdapterNew(getChildFragmentManager());

        searchByVideosFragment = new SearchByVideosFragment();
        searchFragment = new SearchFragmentNew();
        searchByAccountFragment = new SearchByAccountFragment();

        adapter.addFragment(searchByVideosFragment, getString(R.string.text_tab_videos));
        adapter.addFragment(searchFragment, getString(R.string.text_tab_tags));
        adapter.addFragment(searchByAccountFragment, getString(R.string.text_tab_account));

        viewPager.setAdapter(adapter);
        // A limit of 3 covers both pages beside the current one, so all three pages stay created
        // and more than one may pass the isAdded and isVisible checks below.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // setupTabs can throw, for example when getTabAt returns null. The exception is only
        // printed, and the tabs keep the plain titles given to the adapter.
        try {
            setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            //this method is called repeatedly when fragments intermediate scroll position changes
            public void onPageScrolled(int i, float v, int i1) {
                Log.e(TAG, "onPageScrolled: ");
            }

            @Override
            public void onPageSelected(int i) {

                Log.e(TAG, "onPageSelected: " + i);
                // The selected index is stored globally so onResume can restore it. For example,
                // leaving while on Account stores 2, and the next resume calls setCurrentItem(2).
                GlobalValues.currentSearchTabFragment = i;
                Log.e("BOSS", "onPageSelected: " + GlobalValues.currentSearchTabFragment);
                Log.e("BOSS", "onVideoUserClicked: " + GlobalValues.isVideoUserClicked);
                adapter.getItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG, "onPageScrollStateChanged: ");
            }
        });

        if (searchTextWatcher != null) {
            editSearchTerm.removeTextChangedListener(searchTextWatcher);
        }
        editSearchTerm.addTextChangedListener(searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted: typing one letter logs 1, and a
                // deletion logs 0.
                Log.e("Search Text", String.valueOf(count));

                // The three checks are independent, so every page that is added and visible gets
                // the term. Here the trailing boolean is true, while the keyboard search path
                // passes false to these same calls.
                if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                    GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                    GlobalValues.isAccountSearchClicked = true;
                    searchByAccountFragment.performOperations(true);
                }
                if (searchFragment.isAdded() && searchFragment.isVisible()) {
                    GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                    GlobalValues.isTagsSearchClicked = true;
                    searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, true);
                }
                if (searchByVideosFragment.isAdded() && searchByVideosFragment.isVisible()) {
                    GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                    searchByVideosFragment.performVideoSearchListAPI(GlobalValues.stringSearchTermGB, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSearchTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Any other action returns
                // false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Failures are ignored. For example, requireContext throws
                    // IllegalStateException if the fragment is no longer attached.
                    try {
                        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    Log.e("BOSS", v.getText().toString() + " is typed");

                    Log.e("1234", "SearchAccount " + searchByAccountFragment.isAdded());
                    // Only a truly empty field skips the search. A term of just spaces, such as "
                    // " (length 1), is still searched.
                    if (editSearchTerm.getText().toString().length() == 0) {
                        Log.e(TAG, "setupUpdateUI: ");
                    } else {
                        if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                            GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                            GlobalValues.isAccountSearchClicked = true;
                            Log.e("BOSS", v.getText().toString() + " perform Search Called");
                            searchByAccountFragment.performOperations(false);
                        }
                        if (searchFragment.isAdded() && searchFragment.isVisible()) {
                            GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                            GlobalValues.isTagsSearchClicked = true;
                            searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, false);
                        }
                        if (searchByVideosFragment.isAdded() && searchByVideosFragment.isVisible()) {
                            GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                            searchByVideosFragment.performVideoSearchListAPI(GlobalValues.stringSearchTermGB, false);
                        }
                    }
                    return true;
                }
                return false;
            }
        });


        // Mirrors the keyboard action, but it does not hide the keyboard, and the account page is
        // searched through performUserSearchListAPI with true instead of performOperations.
        layoutSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchByAccountFragment == null) {
                    Log.e("BOSS", "Search Icon");
                }
                if (editSearchTerm.getText().toString().length() == 0) {
                    Log.e(TAG, "setupUpdateUI: ");
                } else {
                    if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                        GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                        GlobalValues.isAccountSearchClicked = true;
                        searchByAccountFragment.performUserSearchListAPI(GlobalValues.stringSearchTermGB, true);
                    }
                    if (searchFragment.isAdded() && searchFragment.isVisible()) {
                        GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                        GlobalValues.isTagsSearchClicked = true;
                        searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, false);
                    }
                    if (searchByVideosFragment.isAdded() && searchByVideosFragment.isVisible()) {
                        GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                        searchByVideosFragment.performVideoSearchListAPI(GlobalValues.stringSearchTermGB, false);
                    }
                }
            }
        });

        // Does nothing when the field is already empty. Otherwise it clears the field and the
        // global term, then asks the visible pages to search with an empty string.
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (editSearchTerm.getText().toString().length() == 0) {
                    Log.e(TAG, "setupUpdateUI: ");
                } else {
                    // setText triggers the TextWatcher above, so the pages are already called once
                    // with the empty text before the explicit calls below run.
                    editSearchTerm.setText("");
                    GlobalValues.stringSearchTermGB = "";
                    if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                        searchByAccountFragment.performUserSearchListAPI("", true);
                    }
                    if (searchFragment.isAdded() && searchFragment.isVisible()) {
                        searchFragment.performSearch("", true, false);
                    }
                    if (searchByVideosFragment.isAdded() && searchByVideosFragment.isVisible()) {
                        searchByVideosFragment.performVideoSearchListAPI("", true);
                    }
                }
            }
        });

    }

    /**
     * Clears the three global click flags and always returns true.
     */
    private boolean setTabTrue() {
        GlobalValues.isAccountUserClicked = false;
        GlobalValues.isVideoSearchClicked = false;
        GlobalValues.isTagsSearchClicked = false;

        return true;
    }

    /**
     * Synchronized on this fragment instance. If the stored term is non-empty, it puts the term in
     * the field, which also fires the TextWatcher, and then runs the account user search with it.
     * An empty term does nothing.
     */
    private synchronized void performOperations() {
        Log.e("2010", "SearchTabFragment performOperations: ");
        if (!GlobalValues.stringSearchTermGB.isEmpty()) {

            editSearchTerm.setText(GlobalValues.stringSearchTermGB);
            //For User
            GlobalValues.isAccountSearchClicked = true;
            searchByAccountFragment.performUserSearchListAPI(GlobalValues.stringSearchTermGB, true);

        }
    }

    /**
     * Replaces each tab's view with a custom one; the tab at index i gets tabTitles[i].
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setCustomView(prepareTabView(i));
        }

    }

    /**
     * Inflated with a null parent, so the layout's root LayoutParams are not applied until the tab
     * attaches the view.
     */
    private View prepareTabView(int pos) {
        View view = getLayoutInflater().inflate(R.layout.layout_tab, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(tabTitles[pos]);
        Log.e(TAG, "prepareTabView: ");
        return view;
    }

    /**
     * Scopes lookups to rootView, so it returns views only after onCreateView has set rootView.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onResume() {
        // Marks index 1 as the active bottom navigation item while this screen is showing.
        MainActivity.intBottomNavigationItemCurrentlySelected = 1;
        Log.e("BOSS", "isAccountSearchClicked " + GlobalValues.isAccountSearchClicked);
        Log.e("BOSS", "isVideoSearchClicked " + GlobalValues.isVideoSearchClicked);
        Log.e("BOSS", "isTagsSearchClicked " + GlobalValues.isTagsSearchClicked);
        Log.e("BOSS", "CurrentSearchClicked " + GlobalValues.currentSearchTabFragment);

        // Runs on every resume, so the pages and listeners are recreated each time the screen
        // returns.
        setupUpdateUI();
        // Restores only a non-blank term. setText fires the TextWatcher, which searches again on
        // any page that already passes the isAdded and isVisible checks.
        if (GlobalValues.stringSearchTermGB != null && GlobalValues.stringSearchTermGB.trim().length() > 0) {
            editSearchTerm.setText(GlobalValues.stringSearchTermGB);
        }
        // Reopens the tab last stored by onPageSelected.
        viewPager.setCurrentItem(GlobalValues.currentSearchTabFragment);
        (((MainActivity) getContext())).setBottomBG(false, R.id.navigation_discover);

        Log.e("1234", "OnResumed ");

        // super.onResume is called after all the setup above has run.
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e("1234", "OnPaused ");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("1234", "OnDestroy ");
    }
}
