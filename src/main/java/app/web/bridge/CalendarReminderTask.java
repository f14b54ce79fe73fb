/*
 * Adds a daily calendar reminder series through the Android calendar provider unless an event with
 * the same title is already upcoming. call scans events for a matching title that starts after
 * 01:00 today. If there is none, it finds or creates a local calendar and inserts up to 29 daily
 * events, each with an alarm.
 */
package app.web.bridge;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

public final class CalendarReminderTask implements Callable {
    public final Context context;
    public final String title;
    public final String description;
    /**
     * Written to each reminder row as the number of minutes before the 09:25 start at which the
     * alarm fires.
     */
    public final int reminderMinutes;

    public CalendarReminderTask(Context context, String str, String str2, int i2) {
        this.context = context;
        this.title = str;
        this.description = str2;
        this.reminderMinutes = i2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Set only by the scan below; it serves both as the skip-insert flag and as the return
        // value.
        boolean z2 = false;
        Context context = this.context;
        String title = this.title;
        String description = this.description;
        int deltaTime = this.reminderMinutes;
        // look for an upcoming event with the same title
        if (context != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the cutoff becomes 01:00:00
            // today; an event at 09:25 today counts as upcoming, while one from yesterday does
            // not.
            calendar.set(calendar.get(1), calendar.get(2), calendar.get(5), 1, 0, 0);
            Cursor query = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"), null, null, null, null);
            if (query != null) {
                try {
                    if (query.getCount() > 0) {
                        query.moveToFirst();
                        while (!query.isAfterLast()) {
                            String string = query.getString(query.getColumnIndex("title"));
                            Long valueOf = Long.valueOf(query.getLong(query.getColumnIndex("dtstart")));
                            // A null or empty title never matches, so such a task always falls
                            // through to inserting.
                            if (!TextUtils.isEmpty(title) && title.equals(string) && valueOf.longValue() > calendar.getTimeInMillis()) {
                                z2 = true;
                                break;
                            }
                            query.moveToNext();
                        }
                    }
                } finally {
                    query.close();
                }
            }
        }
        if (!z2) {
            // A negative id means no calendar was found, which leads to creating one.
            int i2 = CalendarAccountHelper.getCalendarId(context);
            if (i2 < 0) {
                TimeZone timeZone = TimeZone.getDefault();
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", "scheduleReminder");
                contentValues.put("account_name", "reminder@calendar.example");
                contentValues.put("account_type", "com.example.schedule");
                contentValues.put("calendar_displayName", "日程提醒账户");
                contentValues.put("visible", (Integer) 1);
                contentValues.put("calendar_color", (Integer) (-16776961));
                contentValues.put("calendar_access_level", (Integer) 700);
                contentValues.put("sync_events", (Integer) 1);
                contentValues.put("calendar_timezone", timeZone.getID());
                contentValues.put("ownerAccount", "reminder@calendar.example");
                contentValues.put("canOrganizerRespond", (Integer) 0);
                // Inserting a calendar requires acting as a sync adapter, hence
                // caller_is_syncadapter and the account name and type repeated from the row.
                Uri insert = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/calendars").buildUpon().appendQueryParameter("caller_is_syncadapter", "true").appendQueryParameter("account_name", "reminder@calendar.example").appendQueryParameter("account_type", "com.example.schedule").build(), contentValues);
                long parseId = insert == null ? -1L : ContentUris.parseId(insert);
                if (parseId >= 0) {
                    // The new id is looked up again rather than taken from the returned URI; a
                    // result that is still negative writes no events.
                    i2 = CalendarAccountHelper.getCalendarId(context);
                } else {
                    i2 = -1;
                }
            }
            if (i2 >= 0) {
                // one event with a reminder per day, stopping at the first failed insert
                Calendar calendar2 = Calendar.getInstance();
                // Offsets 0 to 28 give 29 days, starting today even when 09:25 has already passed.
                for (int i3 = 0; i3 < 29; i3++) {
                    calendar2.setTimeInMillis(System.currentTimeMillis() + (86400000L * i3));
                    // Keeps the date reached by adding i3 days and sets the time to 09:25:00; with
                    // i3 = 2 on a Monday this is Wednesday 09:25.
                    calendar2.set(calendar2.get(1), calendar2.get(2), calendar2.get(5), 9, 25, 0);
                    long time = calendar2.getTime().getTime();
                    // Each event ends 600000 ms, ten minutes, after it starts: 09:25 to 09:35.
                    calendar2.setTimeInMillis(600000 + time);
                    long time2 = calendar2.getTime().getTime();
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("title", title);
                    contentValues2.put("description", description);
                    contentValues2.put("calendar_id", Integer.valueOf(i2));
                    contentValues2.put("dtstart", Long.valueOf(time));
                    contentValues2.put("dtend", Long.valueOf(time2));
                    contentValues2.put("hasAlarm", (Integer) 1);
                    contentValues2.put("eventTimezone", TimeZone.getDefault().getID());
                    Uri insert2 = context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), contentValues2);
                    if (insert2 == null) {
                        break;
                    }
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(ContentUris.parseId(insert2)));
                    contentValues3.put("minutes", Integer.valueOf(deltaTime));
                    contentValues3.put("method", (Integer) 1);
                    // A failed reminder insert leaves that day's event without an alarm and stops
                    // the remaining days.
                    if (context.getContentResolver().insert(Uri.parse("content://com.android.calendar/reminders"), contentValues3) == null) {
                        break;
                    }
                }
            }
        }
        // False also covers runs whose inserts stopped early, so callers cannot tell full success
        // from partial failure.
        return z2;
    }
}
