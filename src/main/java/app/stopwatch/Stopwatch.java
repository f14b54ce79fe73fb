package app.stopwatch;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Timer;

/**
 * Секундомер воспроизведения, состояние хранится в настройках "PlayStopWatch"
 *
 * @property context - контекст
 * @property limit - лимит времени
 * @property key - ключ в настройках
 * @property condition - условие
 * @property onComplete - действие при выполнении условия
 */

public final class Stopwatch {

    public final String prefsName = "PlayStopWatch";

    public final Context context;
    public final long limit;
    public final String key;
    public final Function0<Boolean> condition;
    public final Function1<Stopwatch, Unit> onComplete;
    // seconds between two checks of the condition
    public final long intervalSeconds;
    // name of the timer thread
    public final String timerName;
    public Timer timer;

    /**
     * The cast only narrows the wildcard: a function that accepts any supertype of Stopwatch also
     * accepts a Stopwatch.
     */
    @SuppressWarnings("unchecked")
    public Stopwatch(Context context,
                     long limit,
                     long period,
                     String key,
                     Function0<Boolean> condition,
                     Function1<? super Stopwatch, Unit> onComplete) {

        this.context = context;
        this.limit = limit;
        this.key = key;
        this.intervalSeconds = period;
        this.timerName = key;
        this.condition = condition;
        this.onComplete = (Function1<Stopwatch, Unit>) onComplete;

    }

    /**
     * Очистка состояния
     */
    public final void clearState() {
        // Mode 0 is MODE_PRIVATE. Only this stopwatch's key is removed, and other keys in
        // "PlayStopWatch" stay. apply() writes asynchronously and reports no failure.
        SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, 0).edit();
        editor.remove(this.key);
        editor.apply();
    }

}
