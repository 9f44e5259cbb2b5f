/*
 * Binds fragment_chat, whose ConstraintLayout root holds ten required views, among them an
 * ImageButton, a RecyclerView, a ScrollView, a de.hdodenhof CircleImageView and a
 * ShimmerFrameLayout from com.facebook.shimmer. inflate creates the tree and passes the root to
 * bind. bind resolves the ten ids one by one in the order of the constructor parameters, and
 * builds the holder only when all of them resolve. The first miss ends the search and is reported
 * by name.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvolin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backarrowChat;

  @NonNull
  public final RecyclerView chatRecycleList;

  @NonNull
  public final ScrollView chatdetail;

  /**
   * This is the de.hdodenhof CircleImageView, a different class from
   * com.renvolin.view.CircleImageView. The lookup casts to this type, so the layout must use this
   * class.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final View linesp1;

  @NonNull
  public final RelativeLayout mainAppBar;

  @NonNull
  public final ImageView plus;

  /**
   * Typed TextView, so an EditText or any other TextView subclass under search_edittext binds;
   * code that needs subclass methods must cast it.
   */
  @NonNull
  public final TextView searchEdittext;

  /**
   * Holds the ShimmerFrameLayout found under shimmerViewContainer_chat; the binding only stores it
   * and starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerChat;

  @NonNull
  public final TextView textView3;

  /**
   * Eleven parameters, root first, then the ten children in the order bind finds them; adding a
   * view to the layout means extending this list, the fields and the lookups together.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backarrowChat, @NonNull RecyclerView chatRecycleList,
      @NonNull ScrollView chatdetail, @NonNull CircleImageView circleImageView,
      @NonNull View linesp1, @NonNull RelativeLayout mainAppBar, @NonNull ImageView plus,
      @NonNull TextView searchEdittext, @NonNull ShimmerFrameLayout shimmerViewContainerChat,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.backarrowChat = backarrowChat;
    this.chatRecycleList = chatRecycleList;
    this.chatdetail = chatdetail;
    this.circleImageView = circleImageView;
    this.linesp1 = linesp1;
    this.mainAppBar = mainAppBar;
    this.plus = plus;
    this.searchEdittext = searchEdittext;
    this.shimmerViewContainerChat = shimmerViewContainerChat;
    this.textView3 = textView3;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing ViewBinding.getRoot's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and must be added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup walks the root's children again from the first, so the work grows with the number
   * of required ids times the size of the tree.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.backarrow_chat;
      ImageButton backarrowChat = ViewBindings.findChildViewById(rootView, id);
      if (backarrowChat == null) {
        break missingId;
      }

      id = R.id.chatRecycleList;
      RecyclerView chatRecycleList = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycleList == null) {
        break missingId;
      }

      id = R.id.chatdetail;
      ScrollView chatdetail = ViewBindings.findChildViewById(rootView, id);
      if (chatdetail == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.linesp1;
      View linesp1 = ViewBindings.findChildViewById(rootView, id);
      if (linesp1 == null) {
        break missingId;
      }

      id = R.id.main_app_bar;
      RelativeLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      TextView searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer_chat;
      ShimmerFrameLayout shimmerViewContainerChat = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerChat == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout sits outside the null checks; a root of another class
      // passes every lookup and then throws ClassCastException here.
      return new FragmentChatBinding((ConstraintLayout) rootView, backarrowChat, chatRecycleList,
          chatdetail, circleImageView, linesp1, mainAppBar, plus, searchEdittext,
          shimmerViewContainerChat, textView3);
    }
    // If the shimmer container is missing and everything before it is present, the message is
    // built from R.id.shimmerViewContainer_chat, and textView3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
