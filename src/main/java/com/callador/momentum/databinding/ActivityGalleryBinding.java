/*
 * Gives typed access to the gallery layout's root LinearLayout, a TouchImageView, a small
 * ImageView and a loading ProgressBar. Both inflate overloads inflate R.layout.activity_gallery
 * and then call bind. bind looks up each child by id and, if any is missing, throws an exception
 * naming the first id it could not find.
 */
package com.callador.momentum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callador.momentum.R;
import com.callador.momentum.legacy.utils.TouchImageView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView galleryActyImageViewPhoto;

  @NonNull
  public final ImageView galleryActyImageViewPhotoSmall;

  @NonNull
  public final ProgressBar galleryActyProgressBarLoading;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView galleryActyImageViewPhoto,
      @NonNull ImageView galleryActyImageViewPhotoSmall,
      @NonNull ProgressBar galleryActyProgressBarLoading) {
    this.rootView = rootView;
    this.galleryActyImageViewPhoto = galleryActyImageViewPhoto;
    this.galleryActyImageViewPhotoSmall = galleryActyImageViewPhotoSmall;
    this.galleryActyProgressBarLoading = galleryActyProgressBarLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the other overload never touches the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs, so attaching is done by hand afterwards. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block; a binding is returned only when all
    // three views are found.
    missingId: {
      id = R.id.galleryActy_ImageViewPhoto;
      TouchImageView galleryActyImageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (galleryActyImageViewPhoto == null) {
        break missingId;
      }

      id = R.id.galleryActy_ImageViewPhotoSmall;
      ImageView galleryActyImageViewPhotoSmall = ViewBindings.findChildViewById(rootView, id);
      if (galleryActyImageViewPhotoSmall == null) {
        break missingId;
      }

      id = R.id.galleryActy_progressBarLoading;
      ProgressBar galleryActyProgressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (galleryActyProgressBarLoading == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ActivityGalleryBinding((LinearLayout) rootView, galleryActyImageViewPhoto,
          galleryActyImageViewPhotoSmall, galleryActyProgressBarLoading);
    }
    // Example: if galleryActy_ImageViewPhotoSmall is absent, id still holds that id, and its full
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
