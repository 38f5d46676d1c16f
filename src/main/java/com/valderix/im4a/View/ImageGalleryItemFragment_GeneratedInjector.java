/*
 * Declares how the injection component injects an ImageGalleryItemFragment.
 */
package com.valderix.im4a.View;

public interface ImageGalleryItemFragment_GeneratedInjector {
  void injectImageGalleryItemFragment(ImageGalleryItemFragment fragment);
}
