/*
 * Abstract base for the song slots binding: the constructor receives views of the layout in id
 * order and keeps twenty-one of them as public fields, seven kinds of view with three of each.
 * There is no inflate method in this class; an instance comes from data binding, which the module
 * mapper serves only when the root tag is layout/home_song_fragment_0. setFragment is left to a
 * subclass.
 */
package com.belrotix.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrotix.home.ui.SongFragment;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of home_song_fragment: three song slots (suffix none, 1 and 2), each with cover,
 * playing animation, play button, title, tag and singer.
 */
public abstract class HomeSongFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibPlay;

  @NonNull
  public final ImageView ibPlay1;

  @NonNull
  public final ImageView ibPlay2;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final LottieAnimationView lavPlay;

  @NonNull
  public final LottieAnimationView lavPlay1;

  @NonNull
  public final LottieAnimationView lavPlay2;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Parameters follow alphabetical id order. A subclass must pass views in that order, and since
   * many share a type, a swap still compiles but puts the wrong view in a field.
   */
  public HomeSongFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImg, CardView cvImg1, CardView cvImg2, LinearLayout flLine, ImageView ibPlay,
      ImageView ibPlay1, ImageView ibPlay2, ImageView ivFilm, ImageView ivFilm1,
      ImageView ivFilm2, ShapeableImageView ivImg, ShapeableImageView ivImg1,
      ShapeableImageView ivImg2, LottieAnimationView lavPlay, LottieAnimationView lavPlay1,
      LottieAnimationView lavPlay2, LinearLayout llTab, RelativeLayout rlTab1,
      RelativeLayout rlTab2, RelativeLayout rlTab3, TextView tvContent, TextView tvContent1,
      TextView tvContent2, TextView tvTag, TextView tvTag1, TextView tvTag2, TextView tvTitle,
      TextView tvTitle1, TextView tvTitle2) {
    // _localFieldCount tells the base how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibPlay = ibPlay;
    this.ibPlay1 = ibPlay1;
    this.ibPlay2 = ibPlay2;
    this.ivImg = ivImg;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.lavPlay = lavPlay;
    this.lavPlay1 = lavPlay1;
    this.lavPlay2 = lavPlay2;
    // The tab fields count from 1 to 3, while the other field groups use no suffix, then 1 and 2.
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * No fragment field is declared here, so keeping or using the fragment is up to the subclass.
   */
  public abstract void setFragment(@Nullable SongFragment fragment);
}
