/*
 * Parses LRC lyric text from a file, stream or string into an Lrc object, and formats millisecond
 * times as mm:ss. Each entry point reads line by line and passes every line to parseLine. That
 * method either expands the line's timestamps into sentences or hands it to parseLyricInfo for
 * [tag:value] metadata, and the entry point then sorts the collected sentences.
 */
package com.example.module_music.ui.lyric;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LrcHelper {
    private final static String TAG = "LrcHelpe";

    private static final String TIME_REGEX = "\\[(\\d{2}):(\\d{2})\\.(\\d{2})]";

    private static final String LINE_REGEX = "((\\[\\d{2}:\\d{2}\\.\\d{2}])+)(.*)";


    private static final String TAG_OFFSET = "offset";
    private static final String TAG_TITLE = "ti";
    private static final String TAG_ARTIST = "ar";
    private static final String TAG_ALBUM = "al";
    private static final String TAG_AUTHOR = "au";
    private static final String TAG_CREATOR = "by";
    private static final String CHARSET = "utf-8";

    /**
     * Unknown tags are dropped silently. An offset that is not an integer after trimming is logged
     * and leaves the current offset unchanged, so [offset:+500] becomes 500 while [offset:abc] is
     * ignored.
     */
    private static void addLyricInfo(String tag, String content, Lrc lrc) {
        // 保存歌词信息
        switch (tag) {
            case TAG_OFFSET:
                try {
                    lrc.setOffset(Integer.valueOf(content.trim()));
                } catch (NumberFormatException e) {
                    Log.e(TAG, "invalid offset: " + content);
                }
                break;
            case TAG_TITLE:
                lrc.setTitle(content);
                break;
            case TAG_ARTIST:
                lrc.setArtist(content);
                break;
            case TAG_ALBUM:
                lrc.setAlbum(content);
                break;
            case TAG_AUTHOR:
                lrc.setAuthor(content);
                break;
            case TAG_CREATOR:
                lrc.setCreator(content);
                break;
        }
    }

    private static String adjustFormat(int digital) {
        // 格式调整：1->01; 10->10
        return digital < 10 ? ("0" + digital) : (digital + "");
    }

    public static String formatTime(long ms) {
        // 将时间戳转换为00:00的格式
        int min = (int) (ms / (1000 * 60));
        // Minutes are not wrapped at 60, and adjustFormat pads only values below 10, so 125000 ms
        // gives 02:05 and 6000000 ms gives 100:00.
        int second = (int) ((ms / 1000) % 60);
        return adjustFormat(min) + ":" + adjustFormat(second);
    }

    private static void parseLine(String line, Lrc lrc) {

        if (TextUtils.isEmpty(line)) {
            return;
        }
        line = line.trim();
        // 毫秒部分允许任意位数
        Matcher lineMatcher = Pattern.compile("((\\[\\d\\d:\\d+\\.\\d+])+)(.*)").matcher(line);
        if (!lineMatcher.matches()) {
            // 不含时间戳的lrc数据
            LrcHelper.parseLyricInfo(line, lrc);
            return;
        }

        // 获取时间标签
        String times = lineMatcher.group(1);
        // 获取歌词内容
        String content = lineMatcher.group(3);
        // 去除时间标签，时间标签和歌词内容分别匹配
        Matcher timeMatcher = Pattern.compile("\\[(\\d\\d):(\\d+)\\.(\\d+)]").matcher(times);
        // A line with several tags yields one sentence per tag with the same text, so
        // [00:10.00][00:20.00]hi adds hi at 10000 and at 20000 ms.
        while (timeMatcher.find()) {
            // 1:获取[]中的时间字符串
            long min = Long.parseLong(timeMatcher.group(1));
            long second = Long.parseLong(timeMatcher.group(2));
            String millisecondsRaw = timeMatcher.group(3);


            // 毫秒时补长到三位数，转换单位都是ms
            int length = millisecondsRaw.length();
            // Two fraction digits are hundredths and are scaled by 10; other lengths are taken as
            // milliseconds. So [01:02.50] gives 60000 + 2000 + 500 = 62500 ms, the same as
            // [01:02.500].
            int millisecond = length == 2 ? 10 : 1;
            long sentenceTime = min * 60 * 1000 + second * 1000 * 1 + Long.parseLong(millisecondsRaw) * millisecond;

            // 2:添加lrc
            lrc.addSentence(content, sentenceTime);
        }
    }


    /**
     * The try-with-resources closes the stream; null is returned only when opening or closing
     * fails, after the error is logged.
     */
    public static Lrc parseLyric(File in, String charset) {

        // 获取file对应的输入流
        try (InputStream bis = new FileInputStream(in)) {
            // 解析
            return parseLyric(bis, charset);

        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * The caller keeps ownership of in: it is read to the end but not closed here. On a read
     * error, the error is logged and the sentences parsed so far are returned unsorted.
     */
    public static Lrc parseLyric(InputStream in, String charset) {
        Lrc lrc = new Lrc();
        BufferedReader bin;
        try {
            // 获取输入流
            bin = new BufferedReader(new InputStreamReader(in, charset));
            String temp;
            // 解析
            while ((temp = bin.readLine()) != null) {
                LrcHelper.parseLine(temp, lrc);
            }
            // 歌词内容按歌词的时间戳排序
            Collections.sort(lrc.getSentenceList());

        } catch (IOException e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        return lrc;
    }

    public static Lrc parseLyric(String in, String charset) {

        ByteArrayInputStream bis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        Lrc lrc = new Lrc();

        try {
            // 获取字符串对应的输入流
            bis = new ByteArrayInputStream(in.getBytes(charset));
            isr = new InputStreamReader(bis, charset);
            br = new BufferedReader(isr);
            String temp = null;
            // 解析
            while ((temp = br.readLine()) != null) {
                LrcHelper.parseLine(temp, lrc);
            }
            // 歌词内容按歌词的时间戳排序
            Collections.sort(lrc.getSentenceList());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (br != null)
                    br.close();
                if (bis != null)
                    bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lrc;
    }

    private static void parseLyricInfo(String line, Lrc lrc) {

        // Tag names must be lowercase letters, and the value runs to the closing bracket at the
        // end of the line, so [ti:Song] sets the title to Song.
        Matcher infoMatcher = Pattern.compile("\\[([a-z]+):(.*)]").matcher(line);
        while (infoMatcher.matches()) {
            LrcHelper.addLyricInfo(infoMatcher.group(1), infoMatcher.group(2), lrc);
            break;
        }
    }
}
