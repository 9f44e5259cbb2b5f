/*
 * Binds the activity_profile_gifts layout to typed, final fields: a ConstraintLayout root and ten
 * children, among them a Material TabLayout and an androidx ViewPager. Either inflate overload
 * creates the layout and passes its root to bind, and bind may also wrap a root inflated
 * elsewhere. bind resolves the ten ids in the order the fields are declared and throws a
 * NullPointerException naming the first id it cannot find. Adding or renaming a view in the layout
 * therefore means updating the field, the constructor and the lookup together.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;

public final class ActivityProfileGiftsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backarrowEditprofile;

    @NonNull
    public final ConstraintLayout constraintClick;

    @NonNull
    public final TextView fragmentSettingUserName;

    @NonNull
    public final LinearLayout l1;

    @NonNull
    public final View linesp1;

    @NonNull
    public final TextView redeem;

    @NonNull
    public final LinearLayout screentitle;

    /**
     * The tab strip and the pager below are only referenced here; this class does not link them,
     * for example through TabLayout.setupWithViewPager.
     */
    @NonNull
    public final TabLayout tabLayoutGift;

    @NonNull
    public final LinearLayout tabll;

    /**
     * This is the older androidx.viewpager ViewPager, which takes a PagerAdapter, not the
     * ViewPager2 bound in ActivityPlayVideoBinding.
     */
    @NonNull
    public final ViewPager viewPagerGift;

    /**
     * Private, so instances come only from bind, which supplies every argument as a view found
     * under the root.
     */
    private ActivityProfileGiftsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backarrowEditprofile,
            @NonNull ConstraintLayout constraintClick,
            @NonNull TextView fragmentSettingUserName, @NonNull LinearLayout l1,
            @NonNull View linesp1, @NonNull TextView redeem, @NonNull LinearLayout screentitle,
            @NonNull TabLayout tabLayoutGift, @NonNull LinearLayout tabll,
            @NonNull ViewPager viewPagerGift) {
        this.rootView = rootView;
        this.backarrowEditprofile = backarrowEditprofile;
        this.constraintClick = constraintClick;
        this.fragmentSettingUserName = fragmentSettingUserName;
        this.l1 = l1;
        this.linesp1 = linesp1;
        this.redeem = redeem;
        this.screentitle = screentitle;
        this.tabLayoutGift = tabLayoutGift;
        this.tabll = tabll;
        this.viewPagerGift = viewPagerGift;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileGiftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileGiftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root layout params for the parent's type
        // even though it is not attached. Attaching happens below, so root is never replaced by
        // the parent.
        View root = inflater.inflate(R.layout.activity_profile_gifts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileGiftsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is assigned before each search, so after a break it holds the id that failed.
            // With the first nine views present and viewPager_gift absent, all nine lookups run
            // and the error names viewPager_gift.
            id = R.id.backarrow_editprofile;
            ImageButton backarrowEditprofile = ViewBindings.findChildViewById(rootView, id);
            if (backarrowEditprofile == null) {
                break missingId;
            }

            id = R.id.constraint_click;
            // constraint_click is a second ConstraintLayout inside the root; it is found by id
            // among the root's descendants, not taken from the root itself.
            ConstraintLayout constraintClick = ViewBindings.findChildViewById(rootView, id);
            if (constraintClick == null) {
                break missingId;
            }

            id = R.id.fragment_setting_userName;
            TextView fragmentSettingUserName = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingUserName == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.linesp1;
            View linesp1 = ViewBindings.findChildViewById(rootView, id);
            if (linesp1 == null) {
                break missingId;
            }

            id = R.id.redeem;
            TextView redeem = ViewBindings.findChildViewById(rootView, id);
            if (redeem == null) {
                break missingId;
            }

            id = R.id.screentitle;
            LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
            if (screentitle == null) {
                break missingId;
            }

            id = R.id.tabLayout_gift;
            TabLayout tabLayoutGift = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutGift == null) {
                break missingId;
            }

            id = R.id.tabll;
            LinearLayout tabll = ViewBindings.findChildViewById(rootView, id);
            if (tabll == null) {
                break missingId;
            }

            id = R.id.viewPager_gift;
            ViewPager viewPagerGift = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerGift == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new ActivityProfileGiftsBinding((ConstraintLayout) rootView, backarrowEditprofile,
                    constraintClick, fragmentSettingUserName, l1, linesp1, redeem, screentitle,
                    tabLayoutGift, tabll, viewPagerGift);
        }
        // Only a break reaches here; getResourceName converts the numeric id into the readable
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
