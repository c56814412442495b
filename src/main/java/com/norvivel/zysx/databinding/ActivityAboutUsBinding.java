/*
 * View binding for the about-us layout: inflate turns the layout resource into a view tree, and
 * bind looks up four required TextViews under its LinearLayout root and keeps them as public
 * fields. bind is the only path to an instance. It throws a NullPointerException naming the first
 * missing view id, so callers get either a fully populated binding or an exception.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFunctionIntro;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRelevantLicenses;

  @NonNull
  public final TextView tvServiceAgreement;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFunctionIntro,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRelevantLicenses,
      @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.tvFunctionIntro = tvFunctionIntro;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRelevantLicenses = tvRelevantLicenses;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's own root and uses parent only to build
    // its layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the one that failed;
    // lookups stop at the first miss.
    missingId: {
      id = R.id.tv_function_intro;
      TextView tvFunctionIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionIntro == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_relevant_licenses;
      TextView tvRelevantLicenses = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevantLicenses == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, tvFunctionIntro, tvPrivacyPolicy,
          tvRelevantLicenses, tvServiceAgreement);
    }
    // Turns the numeric id into its resource name so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
