package com.example.module_music.ui.lyric;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed LRC lyric: its tags and its timed sentences.
 */
public class Lrc {
    private String title;
    private String artist;
    private String album;
    private String author;
    private String creator;
    /**
     * The offset tag in ms.
     */
    private int offset;
    private final List<Sentence> sentenceList = new ArrayList<>();

    public void addSentence(String content, long fromTime) {
        sentenceList.add(new Sentence(content, fromTime));
    }

    /**
     * The list itself, in the order added until sorted.
     */
    public List<Sentence> getSentenceList() {
        return sentenceList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * One line of the lyric and the time (ms) it starts; sentences sort by that time.
     */
    public static class Sentence implements Comparable<Sentence> {
        private final String content;
        private final long fromTime;

        public Sentence(String content, long fromTime) {
            this.content = content;
            this.fromTime = fromTime;
        }

        public String getContent() {
            return content;
        }

        public long getFromTime() {
            return fromTime;
        }

        @Override
        public int compareTo(Sentence other) {
            return Long.compare(fromTime, other.fromTime);
        }
    }
}
