/*
 * Describes a bundled song by id, name, singer and file name. An assets path is built from the
 * file name, a suffix chosen by type, and an extension.
 */
package com.example.module_music.model;

public class SongInfo {
    /**
     * These format strings are for callers; the constructor takes the extension as a parameter and
     * does not read them.
     */
    public final static String MUSIC_FORMAT_MP3 = "mp3";
    public final static String LYRICS_FORMAT = "lrc";
    private int mSongId;
    private String mSongName;
    private String mSinger;
    private String mFileName;
    /**
     * Public and not final, so other code can overwrite the built path; getFileAssetsPath returns
     * whatever the field holds.
     */
    public String mFileAssetsPath;
    //1 原唱，其他为伴奏
    private int mType;

    public SongInfo(int id,String songName,String singer, String fileName,String fileExtension,int type){
        mSongId = id;
        mSongName = songName;
        mSinger = singer;
        mFileName = fileName;
        mType  = type;
        // Only type 1 picks the 原唱 suffix, and any other value picks 伴奏. For file name "a",
        // extension "mp3" and type 1, the path is "a-原唱.mp3".
        if(mType == 1){
            mFileAssetsPath = mFileName + "-原唱."+ fileExtension;
        }else{
            mFileAssetsPath = mFileName + "-伴奏."+ fileExtension;
        }
    }

    public String getFileAssetsPath(){
        return mFileAssetsPath;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getSinger() {
        return mSinger;
    }

    public int getSongId() {
        return mSongId;
    }

    public String getSongName() {
        return mSongName;
    }

    public int getType() {
        return mType;
    }

}
