/*
 * Keeps screen selections and ad bookkeeping in a ViewModel, so they outlive configuration changes
 * of the screen that owns it. Each setting pairs a final default with an m-prefixed working copy
 * that the constructor seeds from it, and the getters and setters touch only the working copies.
 * Lists are handed out by reference, so callers that add to them change this model's state
 * directly.
 */
package com.solnerex.db.base;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class UIViewModel extends ViewModel {
   private int selectedPosition;
   private final List<NativeAd> nativeAdList;
   /**
    * Starts as the same instance as nativeAdList, so adds made through the getter reach both until
    * setMNativeAdList swaps in another list.
    */
   private List<NativeAd> mNativeAdList;
   private final int nativeAdCount;
   private int mNativeAdCount;
   private final List<String> selectedTagList;
   /**
    * Final and without a setter: callers change the selected tags by mutating the returned list,
    * never by replacing it.
    */
   private final List<String> mSelectedTagList;
   private int mSelectedPosition;
   private final String selectedModel;
   private String mSelectedModel;
   private final int bannerAdCountModel;
   private int mBannerAdCountModel;
   private final String selectedStyle;
   private String mSelectedStyle;
   private final int bannerAdCountStyle;
   private int mBannerAdCountStyle;

   public final List<NativeAd> getMNativeAdList() {
      return this.mNativeAdList;
   }

   public final void setMNativeAdList(List<NativeAd> mNativeAdList) {
      this.mNativeAdList = mNativeAdList;
   }

   public final int getMNativeAdCount() {
      return this.mNativeAdCount;
   }

   public final void setMNativeAdCount(int mNativeAdCount) {
      this.mNativeAdCount = mNativeAdCount;
   }

   public final List<String> getMSelectedTagList() {
      return this.mSelectedTagList;
   }

   public final int getMSelectedPosition() {
      return this.mSelectedPosition;
   }

   public final void setMSelectedPosition(int mSelectedPosition) {
      this.mSelectedPosition = mSelectedPosition;
   }

   public final String getMSelectedModel() {
      return this.mSelectedModel;
   }

   public final void setMSelectedModel(String mSelectedModel) {
      this.mSelectedModel = mSelectedModel;
   }

   public final int getMBannerAdCountModel() {
      return this.mBannerAdCountModel;
   }

   public final void setMBannerAdCountModel(int mBannerAdCountModel) {
      this.mBannerAdCountModel = mBannerAdCountModel;
   }

   public final String getMSelectedStyle() {
      return this.mSelectedStyle;
   }

   public final void setMSelectedStyle(String mSelectedStyle) {
      this.mSelectedStyle = mSelectedStyle;
   }

   public final int getMBannerAdCountStyle() {
      return this.mBannerAdCountStyle;
   }

   public final void setMBannerAdCountStyle(int mBannerAdCountStyle) {
      this.mBannerAdCountStyle = mBannerAdCountStyle;
   }

   public UIViewModel() {
      this.nativeAdList = new ArrayList<>();
      this.mNativeAdList = this.nativeAdList;
      this.nativeAdCount = 3;
      this.mNativeAdCount = this.nativeAdCount;
      this.selectedTagList = new ArrayList<>();
      this.mSelectedTagList = this.selectedTagList;
      // selectedPosition still holds Java's int default of 0 here, so the working position starts
      // at 0.
      this.mSelectedPosition = this.selectedPosition;
      // Strings start empty rather than null, so callers can read them without a null check; each
      // count starts at 3.
      this.selectedModel = "";
      this.mSelectedModel = "";
      this.bannerAdCountModel = 3;
      this.mBannerAdCountModel = 3;
      this.selectedStyle = "";
      this.mSelectedStyle = "";
      this.bannerAdCountStyle = 3;
      this.mBannerAdCountStyle = 3;
   }
}
