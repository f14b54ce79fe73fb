// Stand-in for the app's backend (can't be had here): the small data set the stand-in servers ship.
// Songs (with their KTV catalog ids, lyrics, play counts), song types, charts, banners, home icons, ads,
// app versions, search words, tasks and weather stations. All names and lyrics are made up for the stand-in.
// Types marked "listed": false are the collections the app asks for by name ("起播分类", "搜索播放") but
// that are not shown as tabs. Songs are short silent clips (their length is "seconds").
package standin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

final class StandInData {

    static final class SongItem {
        String musicId;
        String ktvSongId;
        String musicName;
        String singerName;
        String albumId;
        String albumName;
        /** The type name; also the Song's musicType. */
        String type;
        /** Further collections the song belongs to. */
        List<String> also = new ArrayList<>();
        int seconds;
        long plays;
        String released;
        /** Copyright channel of the KTV catalog. */
        int channel;
        /** 0: may not be sung with lyrics in KTV (instrumental). */
        int ktvLyric;
        List<String> lyrics = new ArrayList<>();

        boolean inType(String name) {
            return name.equals(type) || also.contains(name);
        }
    }

    static final class TypeItem {
        String typeId;
        String typeName;
        String typeRemark;
        boolean listed;
    }

    static final class ChartItem {
        String topId;
        String name;
        /** "plays" or "released" (newest first). */
        String sort;
        /** Only songs of this type, when set. */
        String type;
    }

    static final class BannerItem {
        int bannerId;
        String position;
        int sort;
        String image;
        String forwardUrl;
    }

    static final class IconItem {
        int iconId;
        int iconPosition;
        String iconSort;
        String preIconName;
        String aftIconName;
        String iconLable;
        String linkUrl;
    }

    static final class AdItem {
        int adId;
        String adName;
        int adType;
        String adSource;
        int adSort;
        String renderingStyle;
        String regDay;
        String adPosition;
        String otherPosition;
        int showMaxTimesDay;
    }

    static final class VersionItem {
        int versionId;
        String appVersion;
        String updateDescription;
        int forceUpdate;
        int startVersion;
        int endVersion;
        String startTime;
        String endTime;
    }

    static final class SearchWordItem {
        int searchId;
        String keyword;
        String searchLabel;
        /** 2: recommended, otherwise hot. */
        int searchConfigType;
        int searchSort;
        /** The page the word is configured for (searchModel query). */
        int searchModel;
        String remark;
    }

    static final class TaskItem {
        int taskId;
        String taskName;
        String taskDesc;
        /** TaskVO task type (11 songs, 12 sign-in, 13 minutes, 16 shares ...). */
        int taskType;
        /** The list the task is shown in (the taskType query of task/getList). */
        int listType;
        int target;
        int prizeType;
        int prize;
        String buttonDesc;
        String jumpLink;
    }

    static final class StationItem {
        String code;
        String city;
        String province;
    }

    List<SongItem> songs;
    List<TypeItem> types;
    List<ChartItem> charts;
    List<BannerItem> banners;
    List<IconItem> icons;
    List<AdItem> ads;
    List<VersionItem> versions;
    List<SearchWordItem> searchWords;
    List<TaskItem> tasks;
    List<StationItem> stations;

    static StandInData load() {
        return new Gson().fromJson(JSON, StandInData.class);
    }

    SongItem song(String musicId) {
        for (SongItem s : songs) {
            if (s.musicId.equals(musicId)) {
                return s;
            }
        }
        return null;
    }

    SongItem ktvSong(String ktvSongId) {
        for (SongItem s : songs) {
            if (s.ktvSongId.equals(ktvSongId)) {
                return s;
            }
        }
        return null;
    }

    private static final String JSON = """
        {
          "types": [
            {"typeId": "1", "typeName": "流行歌曲", "typeRemark": "正在流行的歌", "listed": true},
            {"typeId": "2", "typeName": "经典老歌", "typeRemark": "听了很多年的歌", "listed": true},
            {"typeId": "3", "typeName": "轻音乐", "typeRemark": "没有歌词的纯音乐", "listed": true},
            {"typeId": "4", "typeName": "民谣", "typeRemark": "一把吉他唱出的故事", "listed": true},
            {"typeId": "5", "typeName": "起播分类", "typeRemark": "播放页没有歌时的默认列表", "listed": false},
            {"typeId": "6", "typeName": "搜索播放", "typeRemark": "搜索页的默认列表", "listed": false},
            {"typeId": "7", "typeName": "每日推荐", "typeRemark": "首页的每日推荐", "listed": false}
          ],
          "songs": [
            {"musicId": "1001", "ktvSongId": "32186249", "musicName": "晴天的风", "singerName": "林一舟",
             "albumId": "201", "albumName": "风的方向", "type": "流行歌曲", "also": ["起播分类", "搜索播放"],
             "seconds": 36, "plays": 9800, "released": "2023-05-12", "channel": 1, "ktvLyric": 1,
             "lyrics": ["推开窗是晴天的风", "吹散了昨夜的梦", "我把心事写在云中", "等你抬头看见我"]},
            {"musicId": "1002", "ktvSongId": "68180932", "musicName": "海边的信", "singerName": "苏晚",
             "albumId": "202", "albumName": "潮汐", "type": "流行歌曲", "also": ["每日推荐"],
             "seconds": 42, "plays": 7600, "released": "2024-02-20", "channel": 1, "ktvLyric": 1,
             "lyrics": ["海浪带走一封信", "写着没说出口的话", "如果你在沙滩捡到它", "请替我读给晚霞"]},
            {"musicId": "1003", "ktvSongId": "54856959", "musicName": "夜航", "singerName": "陈远",
             "albumId": "203", "albumName": "夜航", "type": "流行歌曲", "also": ["搜索播放"],
             "seconds": 39, "plays": 8800, "released": "2024-06-01", "channel": 2, "ktvLyric": 1,
             "lyrics": ["城市的灯一盏盏熄灭", "我在夜里独自起飞", "穿过云层去见黎明", "把孤单留在身后"]},
            {"musicId": "1004", "ktvSongId": "104535890", "musicName": "星光小路", "singerName": "林一舟",
             "albumId": "201", "albumName": "风的方向", "type": "流行歌曲", "also": ["起播分类"],
             "seconds": 33, "plays": 5400, "released": "2023-05-12", "channel": 1, "ktvLyric": 1,
             "lyrics": ["沿着星光的小路", "走回小时候的家", "门前那棵老槐树", "还在等我说句话"]},
            {"musicId": "1005", "ktvSongId": "32056435", "musicName": "老街的灯", "singerName": "周慕白",
             "albumId": "204", "albumName": "旧城记", "type": "经典老歌", "also": ["起播分类"],
             "seconds": 45, "plays": 12000, "released": "1998-09-01", "channel": 1, "ktvLyric": 1,
             "lyrics": ["老街的灯还亮着", "照着青石板的路", "当年一起走过的人", "如今散落在何处"]},
            {"musicId": "1006", "ktvSongId": "104878080", "musicName": "月下故人", "singerName": "何青",
             "albumId": "205", "albumName": "月下", "type": "经典老歌", "also": ["每日推荐"],
             "seconds": 40, "plays": 6900, "released": "2001-03-15", "channel": 2, "ktvLyric": 1,
             "lyrics": ["月光洒满了窗台", "想起远方的故人", "一杯清茶慢慢凉", "思念却越来越深"]},
            {"musicId": "1007", "ktvSongId": "28047200", "musicName": "旧时光", "singerName": "周慕白",
             "albumId": "204", "albumName": "旧城记", "type": "经典老歌", "also": ["搜索播放"],
             "seconds": 37, "plays": 10400, "released": "1998-09-01", "channel": 1, "ktvLyric": 1,
             "lyrics": ["翻开泛黄的相册", "回到那段旧时光", "我们笑得那么傻", "以为永远不会长大"]},
            {"musicId": "1008", "ktvSongId": "254309011", "musicName": "雨后花园", "singerName": "安然乐团",
             "albumId": "206", "albumName": "静物", "type": "轻音乐",
             "seconds": 30, "plays": 4300, "released": "2022-04-08", "channel": 1, "ktvLyric": 0, "lyrics": []},
            {"musicId": "1009", "ktvSongId": "260921435", "musicName": "清晨的钢琴", "singerName": "安然乐团",
             "albumId": "206", "albumName": "静物", "type": "轻音乐",
             "seconds": 32, "plays": 5100, "released": "2022-04-08", "channel": 1, "ktvLyric": 0, "lyrics": []},
            {"musicId": "1010", "ktvSongId": "53859701", "musicName": "云端漫步", "singerName": "许岚",
             "albumId": "207", "albumName": "云端", "type": "轻音乐",
             "seconds": 34, "plays": 3900, "released": "2024-09-09", "channel": 2, "ktvLyric": 0, "lyrics": []},
            {"musicId": "1011", "ktvSongId": "115034746", "musicName": "远方的麦田", "singerName": "陈远",
             "albumId": "208", "albumName": "远方", "type": "民谣", "also": ["每日推荐"],
             "seconds": 41, "plays": 6100, "released": "2023-10-10", "channel": 1, "ktvLyric": 1,
             "lyrics": ["风吹过远方的麦田", "金黄铺满了天边", "背上吉他去流浪", "把歌唱给路过的人"]},
            {"musicId": "1012", "ktvSongId": "265347807", "musicName": "南方小镇", "singerName": "何青",
             "albumId": "209", "albumName": "南方", "type": "民谣", "also": ["起播分类"],
             "seconds": 38, "plays": 7200, "released": "2024-03-03", "channel": 2, "ktvLyric": 1,
             "lyrics": ["南方小镇下着小雨", "屋檐滴落着回忆", "石桥边的那把伞", "还撑在我心里"]}
          ],
          "charts": [
            {"topId": "8888", "name": "总榜", "sort": "plays"},
            {"topId": "8889", "name": "热歌榜", "sort": "plays"},
            {"topId": "8890", "name": "新歌榜", "sort": "released"},
            {"topId": "8891", "name": "流行榜", "sort": "plays", "type": "流行歌曲"},
            {"topId": "8892", "name": "经典榜", "sort": "plays", "type": "经典老歌"}
          ],
          "banners": [
            {"bannerId": 1, "position": "1", "sort": 1, "image": "banner-1",
             "forwardUrl": "/music/song/type/?typeName=经典老歌"},
            {"bannerId": 2, "position": "1", "sort": 2, "image": "banner-2",
             "forwardUrl": "http://h5.settings.example:30191/"}
          ],
          "icons": [
            {"iconId": 1, "iconPosition": 1, "iconSort": "1", "preIconName": "首页", "aftIconName": "首页"},
            {"iconId": 2, "iconPosition": 1, "iconSort": "2", "preIconName": "K歌", "aftIconName": "K歌"},
            {"iconId": 3, "iconPosition": 1, "iconSort": "3", "preIconName": "福利", "aftIconName": "福利"},
            {"iconId": 4, "iconPosition": 1, "iconSort": "4", "preIconName": "我的", "aftIconName": "我的"},
            {"iconId": 30, "iconPosition": 4, "iconSort": "1", "preIconName": "我喜欢的音乐", "iconLable": "收藏",
             "linkUrl": "/music/my/liked/"},
            {"iconId": 31, "iconPosition": 4, "iconSort": "2", "preIconName": "最近播放",
             "linkUrl": "/music/my/recent/"},
            {"iconId": 40, "iconPosition": 5, "iconSort": "1", "preIconName": "经典老歌", "iconLable": "热门",
             "linkUrl": "/music/song/type/?typeName=经典老歌"},
            {"iconId": 41, "iconPosition": 5, "iconSort": "2", "preIconName": "民谣",
             "linkUrl": "/music/song/type/?typeName=民谣"},
            {"iconId": 20, "iconPosition": 3, "iconSort": "1", "preIconName": "为你推荐"}
          ],
          "ads": [
            {"adId": 1, "adName": "开屏广告", "adType": 1, "adSource": "self", "adSort": 1,
             "renderingStyle": "fullscreen", "regDay": "0", "adPosition": "splash", "showMaxTimesDay": 3},
            {"adId": 2, "adName": "首页插屏", "adType": 2, "adSource": "self", "adSort": 2,
             "renderingStyle": "dialog", "regDay": "1", "adPosition": "home_insert", "otherPosition": "home_banner",
             "showMaxTimesDay": 1},
            {"adId": 3, "adName": "歌单信息流", "adType": 3, "adSource": "self", "adSort": 3,
             "renderingStyle": "feed", "regDay": "0", "otherPosition": "song_list_feed", "showMaxTimesDay": 5}
          ],
          "versions": [
            {"versionId": 1, "appVersion": "1.0", "updateDescription": "首个版本", "forceUpdate": 0,
             "startVersion": 0, "endVersion": 0, "startTime": "2023-01-01 00:00:00", "endTime": "2099-12-31 23:59:59"},
            {"versionId": 2, "appVersion": "1.1.0",
             "updateDescription": "1. K歌房间支持置顶点歌\\n2. 优化播放体验\\n3. 修复已知问题", "forceUpdate": 0,
             "startVersion": 1, "endVersion": 1, "startTime": "2024-01-01 00:00:00", "endTime": "2099-12-31 23:59:59"}
          ],
          "searchWords": [
            {"searchId": 1, "keyword": "林一舟", "searchLabel": "热", "searchConfigType": 1, "searchSort": 1, "searchModel": 1},
            {"searchId": 2, "keyword": "老街的灯", "searchLabel": "热", "searchConfigType": 1, "searchSort": 2, "searchModel": 1},
            {"searchId": 3, "keyword": "夜航", "searchLabel": "新", "searchConfigType": 1, "searchSort": 3, "searchModel": 1},
            {"searchId": 4, "keyword": "周慕白", "searchLabel": "", "searchConfigType": 2, "searchSort": 1, "searchModel": 1},
            {"searchId": 5, "keyword": "南方小镇", "searchLabel": "", "searchConfigType": 2, "searchSort": 2, "searchModel": 1},
            {"searchId": 6, "keyword": "轻音乐", "searchLabel": "", "searchConfigType": 2, "searchSort": 3, "searchModel": 1},
            {"searchId": 7, "keyword": "民谣", "searchLabel": "", "searchConfigType": 1, "searchSort": 1, "searchModel": 2}
          ],
          "tasks": [
            {"taskId": 1, "taskName": "听歌3首", "taskDesc": "每天听满3首歌", "taskType": 11, "listType": 2,
             "target": 3, "prizeType": 1, "prize": 10, "buttonDesc": "去听歌"},
            {"taskId": 2, "taskName": "听歌10分钟", "taskDesc": "每天听歌满10分钟", "taskType": 13, "listType": 2,
             "target": 10, "prizeType": 1, "prize": 20, "buttonDesc": "去听歌"},
            {"taskId": 3, "taskName": "分享一首歌", "taskDesc": "把喜欢的歌分享给朋友", "taskType": 16, "listType": 2,
             "target": 1, "prizeType": 1, "prize": 5, "buttonDesc": "去分享"},
            {"taskId": 4, "taskName": "每日签到", "taskDesc": "每天签到一次", "taskType": 12, "listType": 1,
             "target": 1, "prizeType": 1, "prize": 5, "buttonDesc": "签到"}
          ],
          "stations": [
            {"code": "101190408", "city": "苏州", "province": "江苏"}
          ]
        }
        """;
}
