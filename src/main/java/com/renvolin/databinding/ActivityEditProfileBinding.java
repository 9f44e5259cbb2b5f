/*
 * Binds the views of the activity_edit_profile layout to typed fields: the back button, the save
 * button, seven text inputs, a camera image and title elements under a RelativeLayout root.
 * inflate builds the layout and passes its root to bind. bind searches for each required id in
 * order, stores the views through the private constructor, and throws with the resource name of
 * the first id it cannot find. getRoot gives back the root for display or attachment.
 */
package com.renvolin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvolin.R;

/**
 * The fields are final and set once in the constructor, so every field stays non-null for the life
 * of the binding.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backarrowEditprofile;

  @NonNull
  public final Button btnSaveData;

  /**
   * Each EditText field is declared with that exact class, so the layout element with the matching
   * id must be an EditText or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText edtBioEEdit;

  @NonNull
  public final EditText edtInstaEEdit;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtNameEEdit;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtUseridEEdit;

  @NonNull
  public final EditText edtYoutubEEdit;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout layoutimg;

  @NonNull
  public final View linesp;

  /**
   * screenTitle comes from the id screen_title and is a TextView, while screentitle below comes
   * from the id screentitle and is a LinearLayout; the two names differ only in case, so mixing
   * them up in calling code compiles but reaches the wrong view.
   */
  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final LinearLayout screentitle;

  @NonNull
  public final TextView tvTC;

  /**
   * Private, and called only from bind once every lookup has succeeded; the EditText parameters
   * are positional and share one type, so their order must match the call in bind.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backarrowEditprofile, @NonNull Button btnSaveData,
      @NonNull EditText edtBioEEdit, @NonNull EditText edtInstaEEdit, @NonNull EditText edtLastName,
      @NonNull EditText edtNameEEdit, @NonNull EditText edtUserName,
      @NonNull EditText edtUseridEEdit, @NonNull EditText edtYoutubEEdit,
      @NonNull ImageView ivCamera, @NonNull LinearLayout layoutimg, @NonNull View linesp,
      @NonNull TextView screenTitle, @NonNull LinearLayout screentitle, @NonNull TextView tvTC) {
    this.rootView = rootView;
    this.backarrowEditprofile = backarrowEditprofile;
    this.btnSaveData = btnSaveData;
    this.edtBioEEdit = edtBioEEdit;
    this.edtInstaEEdit = edtInstaEEdit;
    this.edtLastName = edtLastName;
    this.edtNameEEdit = edtNameEEdit;
    this.edtUserName = edtUserName;
    this.edtUseridEEdit = edtUseridEEdit;
    this.edtYoutubEEdit = edtYoutubEEdit;
    this.ivCamera = ivCamera;
    this.layoutimg = layoutimg;
    this.linesp = linesp;
    this.screenTitle = screenTitle;
    this.screentitle = screentitle;
    this.tvTC = tvTC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the inflater builds LayoutParams for the root
    // but returns the root itself; the add below runs only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the root stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break leaves the block it names the missing view.
    // For example, if only iv_camera is absent, the nine lookups before it succeed, and the break
    // leaves id equal to R.id.iv_camera.
    missingId: {
      id = R.id.backarrow_editprofile;
      ImageButton backarrowEditprofile = ViewBindings.findChildViewById(rootView, id);
      if (backarrowEditprofile == null) {
        break missingId;
      }

      id = R.id.btnSaveData;
      Button btnSaveData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveData == null) {
        break missingId;
      }

      id = R.id.edt_bio_e_edit;
      EditText edtBioEEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtBioEEdit == null) {
        break missingId;
      }

      id = R.id.edt_insta_e_edit;
      EditText edtInstaEEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtInstaEEdit == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_name_e_edit;
      EditText edtNameEEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtNameEEdit == null) {
        break missingId;
      }

      // The id edt_user_Name maps to the field edtUserName; calling code uses the field, but the
      // layout must keep this exact id.
      id = R.id.edt_user_Name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edt_userid_e_edit;
      EditText edtUseridEEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtUseridEEdit == null) {
        break missingId;
      }

      id = R.id.edt_youtub_e_edit;
      EditText edtYoutubEEdit = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubEEdit == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layoutimg;
      LinearLayout layoutimg = ViewBindings.findChildViewById(rootView, id);
      if (layoutimg == null) {
        break missingId;
      }

      id = R.id.linesp;
      View linesp = ViewBindings.findChildViewById(rootView, id);
      if (linesp == null) {
        break missingId;
      }

      // Both title ids must be present; a layout that keeps only one of them fails here or at the
      // next lookup.
      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.screentitle;
      LinearLayout screentitle = ViewBindings.findChildViewById(rootView, id);
      if (screentitle == null) {
        break missingId;
      }

      id = R.id.tvTC;
      TextView tvTC = ViewBindings.findChildViewById(rootView, id);
      if (tvTC == null) {
        break missingId;
      }

      // Reached only after every lookup returns non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, backarrowEditprofile,
          btnSaveData, edtBioEEdit, edtInstaEEdit, edtLastName, edtNameEEdit, edtUserName,
          edtUseridEEdit, edtYoutubEEdit, ivCamera, layoutimg, linesp, screenTitle, screentitle,
          tvTC);
    }
    // Turns the failing numeric id into a readable package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
