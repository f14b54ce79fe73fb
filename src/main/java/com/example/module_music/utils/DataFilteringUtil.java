package com.example.module_music.utils;

import com.example.module_music.model.ktv.SongCopyrightInfo;
import com.example.module_music.model.ktv.TopSongInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DataFilteringUtil {


    /**
     * Example: entries A (lyric 1, channel 3) and B (lyric 0) leave only A in the info's list and
     * return {A=3}. ConcurrentHashMap rejects null keys and values, so a null song id or channel
     * throws NullPointerException.
     */
    public static ConcurrentHashMap<String, Integer> songCopyrightChannelFilter(SongCopyrightInfo info){
        ConcurrentHashMap<String, Integer> channel = null  ;
        List<SongCopyrightInfo.CopyrightDTO> copyright = info.getCopyright();
        if (copyright != null && copyright.size() != 0) {
            channel = new ConcurrentHashMap<>();
            Iterator<SongCopyrightInfo.CopyrightDTO> iterator = copyright.iterator();
            while (iterator.hasNext()){
                SongCopyrightInfo.CopyrightDTO next = iterator.next();
                if ( next.getSubright().getSongLyric() == 0 ){
                    iterator.remove();
                }else {
                    channel.put(next.getSongId(),next.getSubright().getChannel());
                }
            }
        }
        return channel;
    }

    /**
     * Same removal pass as the channel filter, but it collects only the surviving ids in list
     * order, and duplicate ids are kept.
     */
    public  static List<String> songCopyrightInfoFilter(SongCopyrightInfo info){
        List<String>  list = null ;
        List<SongCopyrightInfo.CopyrightDTO> copyright = info.getCopyright();
        if( copyright != null && copyright.size() != 0){
            list = new ArrayList<>() ;
            Iterator<SongCopyrightInfo.CopyrightDTO> iterator = copyright.iterator();
            while (iterator.hasNext()){
                SongCopyrightInfo.CopyrightDTO next = iterator.next();
                if ( next.getSubright().getSongLyric() == 0 ){
                    iterator.remove();
                }else {
                    list.add(next.getSongId());
                }
            }
        }
        return list ;
    }

    /**
     * Returns a new TopSongInfo carrying the input total and the same songs list instance, not a
     * copy. Returns null when there are no songs.
     */
    public static TopSongInfo topSongAddChannel(TopSongInfo info, ConcurrentHashMap<String, Integer> channel){
        List<TopSongInfo.SongsDTO> songs = info.getSongs();
        if ( songs != null && songs.size() != 0 ){
            for (int i=0;i<songs.size();i++){
                TopSongInfo.SongsDTO songsDTO = songs.get(i);
                TopSongInfo.CopyrightData copyright = null ;
                copyright = new TopSongInfo.CopyrightData() ;
            }
            TopSongInfo info1 = new TopSongInfo() ;
            info1.setTotal(info.getTotal());
            info1.setSongs(songs);
            return info1 ;
        }
        return null ;
    }

    public static TopSongInfo topSongInfoFilter(TopSongInfo info){
        List<TopSongInfo.SongsDTO> songs = info.getSongs();
        if ( songs != null && songs.size() != 0 ){
            Iterator<TopSongInfo.SongsDTO> iterator = songs.iterator();
            while ( iterator.hasNext() ){
                TopSongInfo.SongsDTO next = iterator.next();
                if (next.getCopyright().getSongLyric() == 0) {
                    iterator.remove();
                }
            }
            TopSongInfo info1 = new TopSongInfo() ;
            info1.setTotal(info.getTotal());
            info1.setSongs(songs);
            return info1 ;
        }
        return null ;
    }

}
