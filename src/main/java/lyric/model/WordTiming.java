/*
 * Start time and duration of one character within a lyric line.
 */
package lyric.model;

public class WordTiming {
    public long start;      // 字开始时间
    public long duration;   // 字持续时间
}
