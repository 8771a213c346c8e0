/*
 * Binds the activity_login layout: host, port, user name and password fields, a secured-connection
 * switch, login, save and cancel labels, a settings icon, two containers and an included progress
 * bar. Both inflate overloads inflate the layout and hand its root to bind. bind resolves each
 * required child by id in a fixed order. It returns a fully populated holder or throws, naming the
 * first id not found. The root is cast to RelativeLayout, so the layout's root must be one.
 */
package com.jalriza.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalriza.locator.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also exposed as relativeLayoutBaseActivity.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etHost;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etUserName;

  /**
   * Wraps the included progress-bar layout through GeneralProgressBarBinding.bind, so callers
   * reach its inner views through this field.
   */
  @NonNull
  public final GeneralProgressBarBinding includeGeneralProgressBarLayout;

  @NonNull
  public final LinearLayout initialSetupContainer;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout loginContainer;

  /**
   * Not a separate child but the root itself, cast in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBaseActivity;

  @NonNull
  public final Switch switchSecuredConnection;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSave;

  /**
   * Private: instances come only from bind, after every required view has resolved. No field here
   * is ever null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHost,
      @NonNull EditText etPassword, @NonNull EditText etPort, @NonNull EditText etUserName,
      @NonNull GeneralProgressBarBinding includeGeneralProgressBarLayout,
      @NonNull LinearLayout initialSetupContainer, @NonNull ImageView ivSettings,
      @NonNull LinearLayout loginContainer, @NonNull RelativeLayout relativeLayoutBaseActivity,
      @NonNull Switch switchSecuredConnection, @NonNull TextView tvCancel, @NonNull TextView tvLogin,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etHost = etHost;
    this.etPassword = etPassword;
    this.etPort = etPort;
    this.etUserName = etUserName;
    this.includeGeneralProgressBarLayout = includeGeneralProgressBarLayout;
    this.initialSetupContainer = initialSetupContainer;
    this.ivSettings = ivSettings;
    this.loginContainer = loginContainer;
    this.relativeLayoutBaseActivity = relativeLayoutBaseActivity;
    this.switchSecuredConnection = switchSecuredConnection;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form: no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards gives the same result as attaching during
    // inflation. It requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order, and the first null breaks out. That order decides which id
    // the error reports when several views are absent.
    missingId: {
      id = R.id.etHost;
      EditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPort;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.includeGeneralProgressBarLayout;
      View includeGeneralProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeGeneralProgressBarLayout == null) {
        break missingId;
      }
      // Built immediately after the included view passes its null check.
      GeneralProgressBarBinding binding_includeGeneralProgressBarLayout = GeneralProgressBarBinding.bind(includeGeneralProgressBarLayout);

      id = R.id.initialSetupContainer;
      LinearLayout initialSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialSetupContainer == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // No lookup, so id is untouched. A root that is not a RelativeLayout fails here with
      // ClassCastException instead of the missing-view message.
      RelativeLayout relativeLayoutBaseActivity = (RelativeLayout) rootView;

      id = R.id.switchSecuredConnection;
      Switch switchSecuredConnection = ViewBindings.findChildViewById(rootView, id);
      if (switchSecuredConnection == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twelve required lookups succeeded. The root is passed twice, as
      // rootView and as relativeLayoutBaseActivity.
      return new ActivityLoginBinding((RelativeLayout) rootView, etHost, etPassword, etPort,
          etUserName, binding_includeGeneralProgressBarLayout, initialSetupContainer, ivSettings,
          loginContainer, relativeLayoutBaseActivity, switchSecuredConnection, tvCancel, tvLogin,
          tvSave);
    }
    // id holds the last required view looked up, the one that came back null. For example:
    // "Missing required view with ID: com.jalriza.locator:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is thrown as a NullPointerException, so bind never hands back a partial holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
