/*
 * Holds lyric data that Gson fills from JSON. Gson maps each private field to the key given in its
 * @SerializedName, so a field can be renamed freely, but changing an annotation value breaks
 * parsing. The data carries the lyrics as lrc and krc format strings, an offset for the krc text,
 * and a list of sentences. Each sentence has a begin time, a duration, its content and its timed
 * words. Only lrcFormat has a setter; everything else is read-only once parsed.
 */
package lyric.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LyricData {

    @SerializedName(value = "lrc_format")
    private String lrcFormat;



    @SerializedName(value = "krc_format")
    private String krcFormat;


    public String getLrcFormat() {
        return lrcFormat;
    }

    public long getKrcFormatOffset() {
        return krcFormatOffset;
    }



    @SerializedName(value = "krc_format_offset")
    private long krcFormatOffset;

    @SerializedName(value = "lines")
    private List<LyricSentence> lines;

    public List<LyricSentence> getLines() {
        return lines;
    }

    public String getKrcFormat() {
        return krcFormat;
    }

    public void setLrcFormat(String lrcFormat) {
        this.lrcFormat = lrcFormat;
    }

    /**
     * One timed sentence; a key missing from the JSON leaves its long fields at 0 and its String
     * and List fields null.
     */
    public static class LyricSentence {
        @SerializedName(value = "begin_time")
        private long beginTime;
        @SerializedName(value = "duration")
        private long duration;
        @SerializedName(value = "content")
        private String content;
        @SerializedName(value = "words")
        private List<LyricWord> words;

        public long getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public long getDuration() {
            return duration;
        }

        public List<LyricWord> getWords() {
            return words;
        }
    }

    public static class LyricWord {
        @SerializedName(value = "offset")
        private long offset;
        @SerializedName(value = "duration")
        private long duration;
        @SerializedName(value = "word")
        private String word;

        public long getDuration() {
            return duration;
        }

        public long getOffset() {
            return offset;
        }
    }
}
