package app.stopwatch;

import java.util.TimerTask;

/**
 * Задача таймера: при выполнении условия секундомера вызывает его действие
 *
 * */

public final class StopwatchTicker extends TimerTask {

    public final Stopwatch stopwatch;

    public StopwatchTicker(Stopwatch sw) {

        stopwatch = sw;

    }

    @Override

    public void run() {

        // Checked on every timer run, so onComplete fires again on each tick for as long as the
        // condition stays true.
        if (stopwatch.condition.invoke()) {
            stopwatch.onComplete.invoke(stopwatch);
        }

    }

}
