/*
 * Zero-argument Kotlin function that builds a new empty Integer list on each call and serves as
 * the lazy initializer of ItemProvider.footerIds.
 */
package app.adapter.binder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ItemProviderFooterInit extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    /**
     * Stateless, so all providers share this one instance.
     */
    public static final ItemProviderFooterInit instance = new ItemProviderFooterInit();

    @Override
    public ArrayList<Integer> invoke() {
        return new ArrayList<>();
    }

    public ItemProviderFooterInit() {
        super(0);
    }
}
