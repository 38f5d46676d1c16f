/*
 * Declares the single method that injects dependencies into a DialogBulletedList.
 */
package com.valderix.im4a.View;

public interface DialogBulletedList_GeneratedInjector {
  void injectDialogBulletedList(DialogBulletedList dialogBulletedList);
}
