/*
 * Binds the fragment_home layout, a ConstraintLayout root with fifteen required children. These
 * are a Lottie animation, three TextView and Button pairs for following, for-you and language, a
 * ViewPager2, no-data and live containers, and several image and layout views. inflate builds the
 * tree and sends its root to bind, which looks up the children one by one in a fixed order. The
 * binding is built only when every lookup succeeds, so each public field is non-null for the
 * binding's life; the first missing ID ends the search with a NullPointerException naming it.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.renvolin.R;

@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library, so the app needs that dependency for
   * inflation to create this view.
   */
  @NonNull
  public final LottieAnimationView animateToStart;

  @NonNull
  public final Button chat11;

  @NonNull
  public final ImageView chathead;

  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout lang;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final RelativeLayout rlNoDataFound;

  /**
   * Each label TextView is paired with a Button carrying the _btn ID suffix; the two are separate
   * views and bind requires both.
   */
  @NonNull
  public final TextView textFollowing;

  @NonNull
  public final Button textFollowingBtn;

  @NonNull
  public final TextView textForYou;

  @NonNull
  public final Button textForYouBtn;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final Button textLanguageBtn;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Arguments arrive in the same order bind looks them up; swapping two of the same type, such as
   * two Buttons, would compile but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animateToStart, @NonNull Button chat11,
      @NonNull ImageView chathead, @NonNull LinearLayout dialog, @NonNull ImageView ivNoDataImage,
      @NonNull LinearLayout lang, @NonNull RelativeLayout rlLive,
      @NonNull RelativeLayout rlNoDataFound, @NonNull TextView textFollowing,
      @NonNull Button textFollowingBtn, @NonNull TextView textForYou, @NonNull Button textForYouBtn,
      @NonNull TextView textLanguage, @NonNull Button textLanguageBtn,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.animateToStart = animateToStart;
    this.chat11 = chat11;
    this.chathead = chathead;
    this.dialog = dialog;
    this.ivNoDataImage = ivNoDataImage;
    this.lang = lang;
    this.rlLive = rlLive;
    this.rlNoDataFound = rlNoDataFound;
    this.textFollowing = textFollowing;
    this.textFollowingBtn = textFollowingBtn;
    this.textForYou = textForYou;
    this.textForYouBtn = textForYouBtn;
    this.textLanguage = textLanguage;
    this.textLanguageBtn = textLanguageBtn;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout parameters,
    // and the conditional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so that, after any break, it holds the ID that came
    // back null.
    int id;
    missingId: {
      id = R.id.animateToStart;
      LottieAnimationView animateToStart = ViewBindings.findChildViewById(rootView, id);
      if (animateToStart == null) {
        break missingId;
      }

      id = R.id.chat11;
      Button chat11 = ViewBindings.findChildViewById(rootView, id);
      if (chat11 == null) {
        break missingId;
      }

      id = R.id.chathead;
      ImageView chathead = ViewBindings.findChildViewById(rootView, id);
      if (chathead == null) {
        break missingId;
      }

      id = R.id.dialog;
      LinearLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.ivNoDataImage;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.lang;
      LinearLayout lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      // Field names drop the underscores of their IDs: rl_live becomes rlLive, and
      // textFollowing_btn becomes textFollowingBtn.
      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.rlNoDataFound;
      RelativeLayout rlNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataFound == null) {
        break missingId;
      }

      id = R.id.textFollowing;
      TextView textFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textFollowing == null) {
        break missingId;
      }

      id = R.id.textFollowing_btn;
      Button textFollowingBtn = ViewBindings.findChildViewById(rootView, id);
      if (textFollowingBtn == null) {
        break missingId;
      }

      id = R.id.textForYou;
      TextView textForYou = ViewBindings.findChildViewById(rootView, id);
      if (textForYou == null) {
        break missingId;
      }

      id = R.id.textForYou_btn;
      Button textForYouBtn = ViewBindings.findChildViewById(rootView, id);
      if (textForYouBtn == null) {
        break missingId;
      }

      id = R.id.textLanguage;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.textLanguage_btn;
      Button textLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageBtn == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the return only if it succeeds, so the throw
      // below never follows a full set of views.
      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when the inflated root is
      // another type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, animateToStart, chat11, chathead,
          dialog, ivNoDataImage, lang, rlLive, rlNoDataFound, textFollowing, textFollowingBtn,
          textForYou, textForYouBtn, textLanguage, textLanguageBtn, viewPager2);
    }
    // For example, if chathead were absent, the search would stop after chat11 and the message
    // would end in id/chathead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
