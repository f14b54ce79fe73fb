// Stand-in for the weather page (can't be had here): /data/sk/<station>.html on www.weather.com.cn, answered
// as {"weatherinfo": {...}} for the stations of the data set (others: 404). The reading is worked out from the
// station's month and hour (a seasonal mean plus a daily swing), so it changes through the day.
package standin;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Locale;

final class Weather {

    /** Mean temperature per month, January first. */
    private static final int[] MONTH_MEAN = {4, 6, 10, 16, 21, 25, 29, 28, 24, 18, 12, 6};
    private static final int[] MONTH_HUMIDITY = {72, 73, 72, 72, 73, 79, 78, 79, 77, 74, 74, 71};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private final StandInData data;

    Weather(StandInData data) {
        this.data = data;
    }

    boolean handle(Http.Req req) throws IOException {
        if (!req.path.startsWith("/data/sk/") || !req.path.endsWith(".html")) {
            return false;
        }
        String code = req.path.substring("/data/sk/".length(), req.path.length() - ".html".length());
        StandInData.StationItem station = null;
        for (StandInData.StationItem s : data.stations) {
            if (s.code.equals(code)) {
                station = s;
            }
        }
        if (station == null) {
            return false;
        }
        LocalDateTime now = LocalDateTime.now();
        int month = now.getMonthValue() - 1;
        double hour = now.getHour() + now.getMinute() / 60.0;
        double temp = MONTH_MEAN[month] + 4 * Math.sin(2 * Math.PI * (hour - 9) / 24);
        int day = now.getDayOfYear();
        int level = 1 + (day * 7 + now.getHour() / 6) % 4;
        Http.json(req.exchange, 200, Http.obj("weatherinfo", Http.obj(
                "city", station.city, "cityid", station.code, "province", station.province,
                "temp", String.format(Locale.ROOT, "%.1f", temp), "WD", WINDS[(day + now.getHour() / 6) % WINDS.length],
                "WS", level + "级", "WSE", String.valueOf(level), "SD", MONTH_HUMIDITY[month] + "%",
                "time", String.format(Locale.ROOT, "%02d:%02d", now.getHour(), now.getMinute()),
                "isRadar", "1", "Radar", "", "njd", "暂无实况", "qy", "1012")));
        return true;
    }
}
