/*
 * Hosts a search screen with a text box above a ViewPager whose single page is a Searchchat.
 * setupUpdateUI, run on every onResume, builds the pager and wires the listeners. Typing, the
 * keyboard's search action, the search icon and the cancel button each copy the term into
 * GlobalValues.stringSearchTermGB and call a search method on the visible page. The GlobalValues
 * static fields hold the term and the selected tab between visits, and onResume restores both. The
 * close icon replaces this screen with a new ChatFragment.
 */
package com.renvolin.chat;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.ViewPagerAdapterNew;
import com.renvolin.chat.Fragments.ChatFragment;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.SearchFragmentNew;
import com.renvolin.utils.GlobalValues;

public class chatsearchmain extends Fragment {

    /**
     * Same string that ChatFragment uses as the back-stack name when it opens this screen.
     */
    public static final String TAG = "SearchWithTabsFragment";
    private ViewPagerAdapterNew adapter;
    private MainActivity mainActivity;
    private TabLayout tabLayout;
    EditText editSearchTerm;
    private View rootView;
    private TextView textTab;
    private LinearLayout layoutCancel;
    private RelativeLayout layoutSearchIcon;


    private ViewPager viewPager;
    private SearchFragmentNew searchFragment;
    private Searchchat searchByAccountFragment;
    ImageView edtSedfarch;
    /**
     * Both listeners are kept in fields so setupUpdateUI can remove the earlier ones before adding
     * new ones. Without that, each resume would stack one more copy.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TextWatcher searchWatcher;

    public chatsearchmain() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.searchtabschat,container,false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HomeFragment.setStopPlaying();
        // The hosting activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        GlobalValues.isVideoNotificationClicked = true;

        // onActivityCreated runs after onCreateView, so rootView is already set when the helper
        // looks these views up.
        viewPager = (ViewPager) findViewById(R.id.layout_search_tabs_container_tab_viewpager);

        editSearchTerm = (EditText) findViewById(R.id.fragment_search_with_tabs_edit_searchTerm);
        layoutCancel = (LinearLayout) findViewById(R.id.fragment_search_with_tabs_layout_cancel);
        layoutSearchIcon = (RelativeLayout) findViewById(R.id.fragment_search_with_tabs_layout_searchIcon);
        edtSedfarch = (ImageView) findViewById(R.id.edtSedfarch);
    }

    private void setupUpdateUI() {

        // A new adapter is built on each resume, using the child fragment manager so the pages
        // belong to this fragment.
        adapter = new ViewPagerAdapterNew(getChildFragmentManager());
        searchFragment = new SearchFragmentNew();
        searchByAccountFragment = new Searchchat();
        // The pager holds one page, the Searchchat instance, registered under the account-tab
        // title.
        adapter.addFragment(searchByAccountFragment, getString(R.string.text_tab_account));


        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive when they are off screen.
        viewPager.setOffscreenPageLimit(3);


        // On the first call the field is still null; after that it removes the listener added by
        // the previous resume.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e(TAG, "onPageScrolled: ");
            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: " + position );

                // Stores the selected tab index globally so the next onResume can return to it.
                GlobalValues.currentSearchTabFragment = position;
                Log.e("BOSS", "onPageSelected: " + GlobalValues.currentSearchTabFragment);
                Log.e("BOSS", "onVideoUserClicked: " + GlobalValues.isVideoUserClicked);

                adapter.getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG, "onPageScrollStateChanged: ");
            }
        });


        editSearchTerm.removeTextChangedListener(searchWatcher);
        editSearchTerm.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.e("Search Text", String.valueOf(i2));

                // Live search: every keystroke stores the term and calls performOperations(true),
                // but only when the page is attached and shown.
                if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                    GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                    GlobalValues.isAccountSearchClicked = true;
                    searchByAccountFragment.performOperations(true);
                }
                if (searchFragment.isAdded() && searchFragment.isVisible()) {
                    GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                    searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, true);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clearing the text first also fires the text watcher with an empty term. The screen is
        // then replaced by a new ChatFragment on the back stack.
        edtSedfarch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editSearchTerm.setText("");
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content, new ChatFragment());
                fragmentTransaction.addToBackStack("chatFragment");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });

        editSearchTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed by returning true; other actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Hides the keyboard; any exception is swallowed so the search below still
                    // runs.
                    try {
                        InputMethodManager inputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    } catch (Exception e) {

                    }

                    Log.e("BOSS", v.getText().toString() + " is typed");

                    Log.e("1234", "SearchAccount " + searchByAccountFragment.isAdded());


                    // An empty box starts no search; it only logs.
                    if (editSearchTerm.getText().toString().length() == 0) {
                        Log.e(TAG, "setupUpdateUI: ");
                    } else {

                        if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                            GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                            GlobalValues.isAccountSearchClicked = true;
                            Log.e("BOSS", v.getText().toString() + " perform Search Called");
                            // The keyboard action passes false here, while typing passes true.
                            searchByAccountFragment.performOperations(false);
                        }

                        if (searchFragment.isAdded() && searchFragment.isVisible()) {
                            GlobalValues.stringSearchTermGB = editSearchTerm.getText().toString();
                            searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, false);
                        }

                    }

                    return true;
                }
                return handled;
            }
        });


        // The search icon calls performUserSearchListAPI directly with the stored term, not
        // performOperations.
        layoutSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
                        searchFragment.performSearch(GlobalValues.stringSearchTermGB, true, false);
                    }
                }
            }
        });

        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does nothing when the box is already empty. Otherwise it clears the box,
                // which also fires the text watcher, clears the global term, and reruns the search
                // with an empty term.
                if (editSearchTerm.getText().toString().length() == 0) {
                    Log.e(TAG, "setupUpdateUI: ");
                } else {
                    editSearchTerm.setText("");
                    GlobalValues.stringSearchTermGB = "";

                    if (searchByAccountFragment.isAdded() && searchByAccountFragment.isVisible()) {
                        searchByAccountFragment.performUserSearchListAPI(
                                "", true);
                    }

                    if (searchFragment.isAdded() && searchFragment.isVisible()) {

                        searchFragment.performSearch("", true, false
                        );

                    }
                }
            }
        });

    }


    private boolean setTabTrue() {
        boolean call = false;
        GlobalValues.isAccountUserClicked = false;
        call = true;
        return call;
    }


    private synchronized void performOperations() {
        Log.e("2010", "SearchTabFragment performOperations: ");
        if (!GlobalValues.stringSearchTermGB.isEmpty()) {
            editSearchTerm.setText(GlobalValues.stringSearchTermGB);
            GlobalValues.isAccountSearchClicked = true;
            searchByAccountFragment.performUserSearchListAPI(GlobalValues.stringSearchTermGB, true);
        }

    }

    @Override
    public void onResume() {
        // Marks bottom-navigation item 1 as selected on MainActivity's static field.
        MainActivity.intBottomNavigationItemCurrentlySelected = 1;
        Log.e("BOSS", "isAccountSearchClicked " + GlobalValues.isAccountSearchClicked);
        Log.e("BOSS", "isVideoSearchClicked " + GlobalValues.isVideoSearchClicked);
        Log.e("BOSS", "isTagsSearchClicked " + GlobalValues.isTagsSearchClicked);
        Log.e("BOSS", "CurrentSearchClicked " + GlobalValues.currentSearchTabFragment);

        // This must run before the text and tab are restored below, because it installs the
        // adapter and the watcher. As a result, restoring the text also fires a live search.
        setupUpdateUI();

        // A null or blank stored term leaves the box untouched.
        if (GlobalValues.stringSearchTermGB != null && GlobalValues.stringSearchTermGB.trim().length() > 0) {
            editSearchTerm.setText(GlobalValues.stringSearchTermGB);
        }
        // ViewPager clamps the stored index to the range of pages, so with one page any value
        // selects page 0.
        viewPager.setCurrentItem(GlobalValues.currentSearchTabFragment);

        ((MainActivity) getContext()).setBottomBG(false, R.id.navigation_discover);


        Log.e("1234", "OnResumed ");
        // super.onResume is called only after the screen has been set up again.
        super.onResume();
    }

    @Override
    public void onPause() {

        Log.e("1234", "OnPaused ");
        super.onPause();
    }

    /**
     * Resolves ids under rootView, so it works only after onCreateView has run.
     */
    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("1234", "OnDestroy ");
    }


}
