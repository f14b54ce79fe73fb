/*
 * Shared stateless Function1 that receives a Boolean, discards it and always returns null.
 */
package app.music.ui.song;

import kotlin.jvm.functions.Function1;

public final class IgnoreBooleanFunction implements Function1<Boolean, Void> {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction();

    @Override
    public final Void invoke(Boolean result) {
        Boolean value = result;
        return null;
    }
}
