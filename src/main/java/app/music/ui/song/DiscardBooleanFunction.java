/*
 * Shared stateless Function1 that accepts a Boolean result, ignores it and always returns null.
 */
package app.music.ui.song;

import kotlin.jvm.functions.Function1;

public final class DiscardBooleanFunction implements Function1<Boolean, Void> {
    public static final DiscardBooleanFunction INSTANCE = new DiscardBooleanFunction();

    @Override
    public final Void invoke(Boolean result) {
        Boolean res = result;

        return null;
    }
}
