package app.net.event;

/**
 * Posted on EventBus when the backend rejects the request's access token; MainActivity registers
 * the device again.
 */
public final class LoginExpiredEvent {
}
