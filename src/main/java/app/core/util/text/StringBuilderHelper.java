package app.core.util.text;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Small helpers the compiled code calls: text joins and the null checks of a Retrofit callback.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatString(String prefix, String value) {
        return prefix + value;
    }

    /**
     * Checks that call and response are not null (naming them in the exception) and returns the
     * response body, which may be null.
     */
    public static <T> T requireBody(Call<T> call, String callName, Response<T> response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.body();
    }
}
