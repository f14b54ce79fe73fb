package app.music.ui.song;

import kotlin.jvm.functions.Function1;

/**
 * Shared no-op callback: accepts a Boolean result and always returns null.
 */
public final class IgnoreBooleanFunction implements Function1 {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction();

    @Override
    public final Object invoke(Object result) {
        Boolean value = (Boolean) result;
        return null;
    }
}
