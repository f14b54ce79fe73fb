// Stand-in for the app's backend (can't be had here): the song catalog shared by the backend and the KTV
// catalog answers: search, charts, lyrics (timed lines, LRC text, KRC-style text) and file URLs.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {

    final StandInData data;

    Catalog(StandInData data) {
        this.data = data;
    }

    /** Songs whose name, singer, album or type contains the keyword; an empty keyword matches none. */
    List<StandInData.SongItem> search(String keyword) {
        List<StandInData.SongItem> found = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return found;
        }
        for (StandInData.SongItem s : data.songs) {
            if (contains(s.musicName, key) || contains(s.singerName, key) || contains(s.albumName, key)
                    || contains(s.type, key)) {
                found.add(s);
            }
        }
        // best match first: name hits before singer/album/type hits, then by plays
        found.sort(Comparator.comparing((StandInData.SongItem s) -> contains(s.musicName, key) ? 0 : 1)
                .thenComparing(s -> -s.plays));
        return found;
    }

    /** Songs of a type (by name or id), in the data set's order. */
    List<StandInData.SongItem> byType(String type) {
        List<StandInData.SongItem> found = new ArrayList<>();
        String name = type == null ? "" : type.trim();
        for (StandInData.TypeItem t : data.types) {
            if (t.typeId.equals(name)) {
                name = t.typeName;
            }
        }
        for (StandInData.SongItem s : data.songs) {
            if (s.inType(name)) {
                found.add(s);
            }
        }
        return found;
    }

    StandInData.ChartItem chart(String topId) {
        for (StandInData.ChartItem c : data.charts) {
            if (c.topId.equals(topId)) {
                return c;
            }
        }
        return null;
    }

    /** The songs of a chart in chart order. */
    List<StandInData.SongItem> chartSongs(StandInData.ChartItem chart) {
        List<StandInData.SongItem> songs = new ArrayList<>();
        for (StandInData.SongItem s : data.songs) {
            if (chart.type == null || s.inType(chart.type)) {
                songs.add(s);
            }
        }
        if ("released".equals(chart.sort)) {
            songs.sort(Comparator.comparing((StandInData.SongItem s) -> s.released).reversed()
                    .thenComparing(s -> -s.plays));
        } else {
            songs.sort(Comparator.comparing(s -> -s.plays));
        }
        return songs;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1 || size < 1) {
            return new ArrayList<>();
        }
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    static String audioUrl(String base, StandInData.SongItem s) {
        return base + "/files/song/" + s.musicId + ".mp3";
    }

    static String coverUrl(String base, StandInData.SongItem s) {
        return base + "/files/cover/" + s.musicId + ".png";
    }

    // ---- lyrics: the lines spread evenly over the song ----

    static final class Line {
        long begin;
        long duration;
        String content;
    }

    static List<Line> lines(StandInData.SongItem s) {
        List<Line> lines = new ArrayList<>();
        int n = s.lyrics.size();
        if (n == 0) {
            return lines;
        }
        long total = Media.durationMillis(s.seconds);
        long slot = total / (n + 1);
        for (int i = 0; i < n; i++) {
            Line line = new Line();
            // the first line starts after one slot of prelude
            line.begin = slot * (i + 1);
            line.duration = slot - 200;
            line.content = s.lyrics.get(i);
            lines.add(line);
        }
        return lines;
    }

    static String lrc(StandInData.SongItem s) {
        StringBuilder sb = new StringBuilder();
        sb.append("[ti:").append(s.musicName).append("]\n[ar:").append(s.singerName).append("]\n");
        for (Line line : lines(s)) {
            sb.append(timeTag(line.begin)).append(line.content).append('\n');
        }
        return sb.toString();
    }

    /** The verbatim lyric: lines with their words (characters) timed inside each line. */
    static Map<String, Object> krc(StandInData.SongItem s) {
        List<Object> lines = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        text.append("[ti:").append(s.musicName).append("]\n[ar:").append(s.singerName).append("]\n[offset:0]\n");
        for (Line line : lines(s)) {
            List<Object> words = new ArrayList<>();
            int count = line.content.codePointCount(0, line.content.length());
            long each = count == 0 ? 0 : line.duration / count;
            text.append('[').append(line.begin).append(',').append(line.duration).append(']');
            int at = 0;
            for (int i = 0; i < count; i++) {
                int next = line.content.offsetByCodePoints(at, 1);
                String word = line.content.substring(at, next);
                at = next;
                words.add(Http.obj("offset", each * i, "duration", each, "word", word));
                text.append('<').append(each * i).append(',').append(each).append(",0>").append(word);
            }
            text.append('\n');
            lines.add(Http.obj("begin_time", line.begin, "duration", line.duration, "content", line.content,
                    "words", words));
        }
        return Http.obj("krc_format", text.toString(), "krc_format_offset", 0, "lines", lines);
    }

    private static String timeTag(long millis) {
        return String.format(Locale.ROOT, "[%02d:%02d.%02d]", millis / 60000, (millis / 1000) % 60, (millis % 1000) / 10);
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key);
    }
}
