package app.web.event;

/**
 * EventBus event posted when a web page asks to bind the user's WeChat account.
 */
public final class BindWx {
}
