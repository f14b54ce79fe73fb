/*
 * Loads circular avatar images from a fixed table of sixteen drawable resources, and formats
 * numbered labels for rooms, hosts and audience members. A lazily created singleton owns the
 * table. Avatars are keyed by the string form of an index into it: getAvatar produces a key, and
 * displayImageByAvatar or getImageByAvatar map it back. Unparsable or out-of-range keys fall back
 * to the first entry. The static helpers pad a random or given number to three digits inside a
 * label.
 */
package com.example.module_music.utils;

import android.widget.ImageView;

import com.example.module_music.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Locale;
import java.util.Random;

public class GlideImageLoader {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile GlideImageLoader mInstance;

    private GlideImageLoader() {
    }
    public static GlideImageLoader getInstance(){
        if(mInstance == null){
            synchronized(GlideImageLoader.class){
                if(mInstance == null){
                    mInstance = new GlideImageLoader();
                }
            }
        }
        return mInstance;
    }
    /**
     * Loads a resource id center-cropped and then circle-cropped, with Glide's disk cache turned
     * off.
     */
    private void displayImage(int url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url).centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }
    private int[] res = {
            R.mipmap.user1,
            R.mipmap.user2,
            R.mipmap.user3,
            R.mipmap.user4,
            R.mipmap.user5,
            R.mipmap.user6,
            R.mipmap.user7,
            R.mipmap.user8,
            R.mipmap.user9,
            R.mipmap.user10,
            R.mipmap.user11,
            R.mipmap.user12,
            R.mipmap.user13,
            R.mipmap.user14,
            R.mipmap.user15,
            R.mipmap.user16
    };

    /**
     * Gives 0 to 999, which matches the %03d padding of the label helpers; for example 7 is
     * formatted as 007.
     */
    public static int getKTVRandomNum(){
        return (int) (Math.random()*1000);
    };

    public static String getKTVRandomHostName(int  num){
        return String.format(Locale.ENGLISH,"房主 %03d",num);
    };
    public static String getKTVRandomRoomName(int num){
        return String.format(Locale.ENGLISH,"在线KTV房间 %03d",num);
    };

    public static String getKTVRandomAudienceName(){
        int num = (int) (Math.random()*1000);
        return String.format(Locale.ENGLISH,"观众 %03d",num);
    };

    /**
     * Example: "3" shows res[3]. "20" is out of range and "abc" throws NumberFormatException, and
     * both show res[0].
     */
    public void displayImageByAvatar(String v, ImageView imageView) {
        int id = res[0];
        try {
            int i = Integer.parseInt(v);
            if (i >= 0 && i < res.length) {
                id = res[i];
            }
            displayImage(id, imageView);
        } catch (Exception e) {
            displayImage(res[0], imageView);
        }
    }

    /**
     * Same mapping as displayImageByAvatar, but returns the resource id. A parse failure is
     * printed and res[0] is returned.
     */
    public int getImageByAvatar(String key) {
        int id = res[0];
        try {
            int i = Integer.parseInt(key);
            if (i >= 0 && i < res.length) {
                id = res[i];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns a random index from 0 to 15 as a string, which the two lookup methods accept as a
     * key.
     */
    public String getAvatar() {
        Random random = new Random();
        int i = random.nextInt(res.length);
        return String.valueOf(i);
    }

    /**
     * Parses the last three characters as a number. For example, a name ending in 042 gives 42 %
     * 24 = 18, so results range from 0 to 23. Names shorter than three characters, or ending in
     * non-digits, throw.
     */
    public static String getAvatarByUserName(String username) {
        String numberName = username.substring(username.length() - 3);
        int v = Integer.parseInt(numberName);
        int i = v % 24;
        return String.valueOf(i);
    }

}
