/*
 * View binding for the auth layout: bind finds a LoadingButton and two EditText fields under the
 * LinearLayout root and exposes them to the screen's code. inflate builds the tree from the layout
 * resource, attaches it if asked, then binds it. Any missing child stops binding with an exception
 * naming its id.
 */
package com.norvivel.zysx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bolan.android.international.R;
import com.norvivel.zysx.widget.LoadingButton;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnAuth;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etIdNumber;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnAuth,
      @NonNull EditText etFullName, @NonNull EditText etIdNumber) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etFullName = etFullName;
    this.etIdNumber = etIdNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of the inflated root, so attaching is
    // left to the next step and bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the error path below with id still set to the view
    // not found, e.g. a missing et_full_name is reported even though btn_auth was found.
    missingId: {
      id = R.id.btn_auth;
      LoadingButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the binding is non-null.
      return new ActivityAuthBinding((LinearLayout) rootView, btnAuth, etFullName, etIdNumber);
    }
    // Only reachable through a break; id names the first of the three ids that had no matching
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
