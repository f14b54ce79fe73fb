/*
 * Zero-argument Kotlin function that returns a new empty Integer list on each call and serves as
 * the lazy initializer of BaseHolderAdapter.footerIds.
 */
package app.adapter.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AdapterFooterInit extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final AdapterFooterInit instance = new AdapterFooterInit();

    @Override
    public ArrayList<Integer> invoke() {
        return new ArrayList<>();
    }

    public AdapterFooterInit() {
        super(0);
    }
}
