/*
 * Binds the view_payment_card layout to typed fields. inflate creates the layout detached, adds it
 * to the parent only when asked, and passes the root to bind. bind finds the NFC flag icon, the
 * scanning progress bar, the transparent backing view and the web view by id, in that order, and
 * stops at the first one missing with a NullPointerException naming that id. The root
 * ConstraintLayout fills two fields, the binding root and llEmbeddedPaymentLayout.
 */
package com.cybefen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybefen.sdk.R;

public final class ViewPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icNFCFlag;

  @NonNull
  public final ProgressBar icNFCScanningProgress;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout llEmbeddedPaymentLayout;

  @NonNull
  public final View viewNFCTransparentBack;

  @NonNull
  public final WebView webView;

  private ViewPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icNFCFlag, @NonNull ProgressBar icNFCScanningProgress,
      @NonNull ConstraintLayout llEmbeddedPaymentLayout, @NonNull View viewNFCTransparentBack,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.icNFCFlag = icNFCFlag;
    this.icNFCScanningProgress = icNFCScanningProgress;
    this.llEmbeddedPaymentLayout = llEmbeddedPaymentLayout;
    this.viewNFCTransparentBack = viewNFCTransparentBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the returned
    // view the layout's own root.
    View root = inflater.inflate(R.layout.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.icNFCFlag;
      AppCompatImageView icNFCFlag = rootView.findViewById(id);
      if (icNFCFlag == null) {
        break missingId;
      }

      id = R.id.icNFCScanningProgress;
      ProgressBar icNFCScanningProgress = rootView.findViewById(id);
      if (icNFCScanningProgress == null) {
        break missingId;
      }

      // No findViewById here: the root itself is this layout, so it can never be missing; the cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout llEmbeddedPaymentLayout = (ConstraintLayout) rootView;

      id = R.id.viewNFCTransparentBack;
      View viewNFCTransparentBack = rootView.findViewById(id);
      if (viewNFCTransparentBack == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ViewPaymentCardBinding((ConstraintLayout) rootView, icNFCFlag,
          icNFCScanningProgress, llEmbeddedPaymentLayout, viewNFCTransparentBack, webView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
