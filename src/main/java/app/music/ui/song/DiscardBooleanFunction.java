package app.music.ui.song;

import kotlin.jvm.functions.Function1;

/**
 * Shared no-op callback: casts the result to Boolean, then returns null.
 */
public final class DiscardBooleanFunction implements Function1 {
    public static final DiscardBooleanFunction INSTANCE = new DiscardBooleanFunction();

    @Override
    public final Object invoke(Object result) {
        Boolean res = (Boolean) result;

        return null;
    }
}
