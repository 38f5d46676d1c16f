/*
 * Declares how the injection component injects an ImageGalleryActivity.
 */
package com.valderix.im4a.View;

public interface ImageGalleryActivity_GeneratedInjector {
  void injectImageGalleryActivity(ImageGalleryActivity activity);
}
