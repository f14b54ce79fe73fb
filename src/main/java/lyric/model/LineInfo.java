/*
 * Holds one lyric line: its text, start time, duration and per-word timings; toString prints
 * everything except the timings.
 */
package lyric.model;

import java.util.List;

public class LineInfo {
    public String content;
    public long start;
    public long duration;
    public List<WordTiming> wordTimings;

    @Override
    public String toString() {
        return "LineInfo{" +
                "content='" + content + '\'' +
                ", start=" + start +
                ", duration=" + duration +
                '}';
    }


}
