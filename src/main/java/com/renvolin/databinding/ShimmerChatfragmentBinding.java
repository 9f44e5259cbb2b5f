/*
 * Wraps an inflated shimmer_chatfragment view tree and keeps direct references to fifteen of its
 * descendants, so callers use fields instead of searching by id. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order, then
 * either builds the holder or throws, naming the first id it could not find. The constructor is
 * private and every field is final, so a holder only comes from a successful bind and always
 * points at the tree it was bound to.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning the top LinearLayout from getRoot.
 */
public final class ShimmerChatfragmentBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to LinearLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field name is its view id converted to camel case, for example time_text_layout1
   * becomes timeTextLayout1; a1 through a4 keep their ids unchanged.
   */
  @NonNull
  public final RelativeLayout a1;

  @NonNull
  public final RelativeLayout a2;

  @NonNull
  public final RelativeLayout a3;

  @NonNull
  public final RelativeLayout a4;

  /**
   * Nine CircleImageView fields follow, one for each id from circleImageViewUserImage_shimmer
   * through circleImageViewUserImage_shimmer8. Each is non-null once bind returns, because bind
   * throws rather than store a missing view.
   */
  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer1;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer2;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer3;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer4;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer5;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer6;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer7;

  @NonNull
  public final CircleImageView circleImageViewUserImageShimmer8;

  @NonNull
  public final TextView timeTextLayout1;

  @NonNull
  public final ImageView userSingleOnlineIcon;

  /**
   * Stores the references it is given and checks none of them, so the non-null guarantee comes
   * entirely from bind.
   */
  private ShimmerChatfragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout a1,
      @NonNull RelativeLayout a2, @NonNull RelativeLayout a3, @NonNull RelativeLayout a4,
      @NonNull CircleImageView circleImageViewUserImageShimmer,
      @NonNull CircleImageView circleImageViewUserImageShimmer1,
      @NonNull CircleImageView circleImageViewUserImageShimmer2,
      @NonNull CircleImageView circleImageViewUserImageShimmer3,
      @NonNull CircleImageView circleImageViewUserImageShimmer4,
      @NonNull CircleImageView circleImageViewUserImageShimmer5,
      @NonNull CircleImageView circleImageViewUserImageShimmer6,
      @NonNull CircleImageView circleImageViewUserImageShimmer7,
      @NonNull CircleImageView circleImageViewUserImageShimmer8, @NonNull TextView timeTextLayout1,
      @NonNull ImageView userSingleOnlineIcon) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.circleImageViewUserImageShimmer = circleImageViewUserImageShimmer;
    this.circleImageViewUserImageShimmer1 = circleImageViewUserImageShimmer1;
    this.circleImageViewUserImageShimmer2 = circleImageViewUserImageShimmer2;
    this.circleImageViewUserImageShimmer3 = circleImageViewUserImageShimmer3;
    this.circleImageViewUserImageShimmer4 = circleImageViewUserImageShimmer4;
    this.circleImageViewUserImageShimmer5 = circleImageViewUserImageShimmer5;
    this.circleImageViewUserImageShimmer6 = circleImageViewUserImageShimmer6;
    this.circleImageViewUserImageShimmer7 = circleImageViewUserImageShimmer7;
    this.circleImageViewUserImageShimmer8 = circleImageViewUserImageShimmer8;
    this.timeTextLayout1 = timeTextLayout1;
    this.userSingleOnlineIcon = userSingleOnlineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Root layout attributes that need a parent's
   * LayoutParams are therefore not applied, and the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ShimmerChatfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerChatfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Inflating with attachment on would return parent instead of
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.shimmer_chatfragment, parent, false);
    // When attachToParent is true, parent must be non-null, because the add is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned holder wraps root, not parent, whether or not root was attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout; otherwise the cast in the final constructor call
   * throws ClassCastException.
   */
  @NonNull
  public static ShimmerChatfragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the labeled block.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below, with id
    // still holding the lookup that failed. For example, if a1 and a2 exist but a3 does not, the
    // block exits at the a3 check, the message names a3's id, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.a1;
      // findChildViewById returns whatever type the local variable declares. A view of the wrong
      // class under the right id therefore fails with ClassCastException on this assignment, not
      // with the missing-view message.
      RelativeLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      RelativeLayout a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      RelativeLayout a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      RelativeLayout a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      // The shimmer image lookups run in numeric order, so if both shimmer4 and shimmer7 are
      // missing, only shimmer4 is reported.
      id = R.id.circleImageViewUserImage_shimmer;
      CircleImageView circleImageViewUserImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer1;
      CircleImageView circleImageViewUserImageShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer1 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer2;
      CircleImageView circleImageViewUserImageShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer2 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer3;
      CircleImageView circleImageViewUserImageShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer3 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer4;
      CircleImageView circleImageViewUserImageShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer4 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer5;
      CircleImageView circleImageViewUserImageShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer5 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer6;
      CircleImageView circleImageViewUserImageShimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer6 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer7;
      CircleImageView circleImageViewUserImageShimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer7 == null) {
        break missingId;
      }

      id = R.id.circleImageViewUserImage_shimmer8;
      CircleImageView circleImageViewUserImageShimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewUserImageShimmer8 == null) {
        break missingId;
      }

      id = R.id.time_text_layout1;
      TextView timeTextLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTextLayout1 == null) {
        break missingId;
      }

      id = R.id.userSingleOnlineIcon;
      ImageView userSingleOnlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSingleOnlineIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ShimmerChatfragmentBinding((LinearLayout) rootView, a1, a2, a3, a4,
          circleImageViewUserImageShimmer, circleImageViewUserImageShimmer1,
          circleImageViewUserImageShimmer2, circleImageViewUserImageShimmer3,
          circleImageViewUserImageShimmer4, circleImageViewUserImageShimmer5,
          circleImageViewUserImageShimmer6, circleImageViewUserImageShimmer7,
          circleImageViewUserImageShimmer8, timeTextLayout1, userSingleOnlineIcon);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form so the
    // message is readable. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that handles a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
