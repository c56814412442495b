/*
 * Binds the inflated activity_store_register layout to typed references. inflate turns the layout
 * resource into a view tree, and bind finds twelve required descendants under its ScrollView root
 * and passes them to the private constructor. Both inflate overloads end in bind, which is the
 * only caller of that constructor, so every instance holds views found in a single tree. If a
 * child is missing, construction stops with a NullPointerException naming that child's resource. A
 * root that is not a ScrollView fails the cast with a ClassCastException instead.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.LabelLayout;
import com.norvivel.zysx.widget.SelectPictureView;

/**
 * Instances exist only through bind because the constructor is private, and the public fields are
 * final, so a binding stays tied to the tree it was built from.
 */
public final class ActivityStoreRegisterBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the same concrete type that bind
   * casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContactInfo;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etStoreBriefIntro;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final SelectPictureView layoutBusinessLicense;

  @NonNull
  public final SelectPictureView layoutFullPic;

  @NonNull
  public final SelectPictureView layoutHeader;

  @NonNull
  public final LabelLayout layoutLabel;

  @NonNull
  public final RecyclerView recyclerViewPics;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloseStoreTime;

  @NonNull
  public final TextView tvOpenStoreTime;

  /**
   * Stores references only and checks nothing, so the non-null promise on each field rests on bind
   * having rejected any missing view first.
   */
  private ActivityStoreRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText etContactInfo,
      @NonNull EditText etDetailAddress, @NonNull EditText etStoreBriefIntro,
      @NonNull EditText etStoreName, @NonNull SelectPictureView layoutBusinessLicense,
      @NonNull SelectPictureView layoutFullPic, @NonNull SelectPictureView layoutHeader,
      @NonNull LabelLayout layoutLabel, @NonNull RecyclerView recyclerViewPics,
      @NonNull TextView tvAddress, @NonNull TextView tvCloseStoreTime,
      @NonNull TextView tvOpenStoreTime) {
    this.rootView = rootView;
    this.etContactInfo = etContactInfo;
    this.etDetailAddress = etDetailAddress;
    this.etStoreBriefIntro = etStoreBriefIntro;
    this.etStoreName = etStoreName;
    this.layoutBusinessLicense = layoutBusinessLicense;
    this.layoutFullPic = layoutFullPic;
    this.layoutHeader = layoutHeader;
    this.layoutLabel = layoutLabel;
    this.recyclerViewPics = recyclerViewPics;
    this.tvAddress = tvAddress;
    this.tvCloseStoreTime = tvCloseStoreTime;
    this.tvOpenStoreTime = tvOpenStoreTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's own root rather
    // than the parent. Without that, bind would try to cast the parent to ScrollView. A non-null
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_store_register, parent, false);
    // attachToParent set to true requires a non-null parent, because with a null parent this
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so that after a break it holds the id that came back null.
    // For example, if et_store_name is absent, the first three lookups succeed and id is
    // R.id.et_store_name when the break fires. The message then names et_store_name even if later
    // views are missing too.
    missingId: {
      id = R.id.et_contact_info;
      EditText etContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (etContactInfo == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_store_brief_intro;
      EditText etStoreBriefIntro = ViewBindings.findChildViewById(rootView, id);
      if (etStoreBriefIntro == null) {
        break missingId;
      }

      id = R.id.et_store_name;
      EditText etStoreName = ViewBindings.findChildViewById(rootView, id);
      if (etStoreName == null) {
        break missingId;
      }

      id = R.id.layout_business_license;
      SelectPictureView layoutBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessLicense == null) {
        break missingId;
      }

      id = R.id.layout_full_pic;
      SelectPictureView layoutFullPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullPic == null) {
        break missingId;
      }

      id = R.id.layout_header;
      SelectPictureView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_label;
      LabelLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view_pics;
      RecyclerView recyclerViewPics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPics == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_close_store_time;
      TextView tvCloseStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStoreTime == null) {
        break missingId;
      }

      id = R.id.tv_open_store_time;
      TextView tvOpenStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStoreTime == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all twelve lookups succeed, so a missing child is
      // reported ahead of a wrong root type.
      return new ActivityStoreRegisterBinding((ScrollView) rootView, etContactInfo, etDetailAddress,
          etStoreBriefIntro, etStoreName, layoutBusinessLicense, layoutFullPic, layoutHeader,
          layoutLabel, recyclerViewPics, tvAddress, tvCloseStoreTime, tvOpenStoreTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
