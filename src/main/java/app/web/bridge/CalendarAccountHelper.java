package app.web.bridge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Finds the calendar that reminder events go into.
 */
public final class CalendarAccountHelper {

    private CalendarAccountHelper() {
    }

    /**
     * Id of the first calendar the provider lists, or -1 when there is none (or no provider).
     */
    public static int getCalendarId(Context context) {
        if (context == null) {
            return -1;
        }
        Cursor query = context.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), null, null, null, null);
        if (query == null) {
            return -1;
        }
        try {
            if (query.getCount() > 0 && query.moveToFirst()) {
                return query.getInt(query.getColumnIndex("_id"));
            }
            return -1;
        } finally {
            query.close();
        }
    }
}
