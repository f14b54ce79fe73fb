/*
 * Zero-argument Kotlin function that returns a new empty Integer list on each call and serves as
 * the lazy initializer of BaseHolderAdapter.headerIds.
 */
package app.adapter.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class AdapterHeaderInit extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    /**
     * One shared instance is enough because it holds no state.
     */
    public static final AdapterHeaderInit instance = new AdapterHeaderInit();

    @Override
    public ArrayList<Integer> invoke() {
        return new ArrayList<>();
    }

    public AdapterHeaderInit() {
        super(0);
    }
}
