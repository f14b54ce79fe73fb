/*
 * Holds one static, mutable string shared across the whole process; it is null until something
 * assigns it.
 */
package app.text.span;

public class SpanConfig {
    public static String text;
}
