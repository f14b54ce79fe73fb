package com.belrotix.music;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;
import com.example.commponent_file.download.DownloaderService;
import com.example.commponent_play.player.PlaybackService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The host's part that Robolectric leaves to the test: the system's service binding and the passing of time. */
public final class Host {

    private Host() {
    }

    /** Binds as Android would: a bind to one of the app's services creates it and hands its binder back. */
    public static void bindServices(Application app) {
        for (Class<? extends Service> type : java.util.List.of(PlaybackService.class, DownloaderService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    service.onBind(intent));
        }
    }

    /** Lets the main looper run what the app posted, while answers from the servers arrive. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * On the splash screen the person agrees to the policy and the system grants what the app asks for; returns the
     * intent of the main screen that the splash starts.
     */
    public static Intent agreeAndGrant(Application app, SplashActivity splash) throws InterruptedException {
        ((PolicyFragment) splash.getSupportFragmentManager().findFragmentByTag("PolicyFragment")).binding.agreeButton
                .performClick();
        settle(300);
        return grant(app, splash);
    }

    /** The system grants the splash's permission request; returns the intent of the main screen that the splash starts. */
    public static Intent grant(Application app, SplashActivity splash) throws InterruptedException {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(permissions);
        splash.onRequestPermissionsResult(10001, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return started(app, MainActivity.class);
    }

    /** The screens a test opened end after it, last first, as the system ends them when the task goes. */
    public static void close(java.util.List<ActivityController<?>> screens) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = screens.get(i);
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    /** Waits until the app has started an activity of the given class, and returns that intent (null if none came). */
    public static Intent started(Application app, Class<?> type) throws InterruptedException {
        for (int tries = 0; tries < 60; tries++) {
            settle(50);
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    return intent;
                }
            }
        }
        return null;
    }

    /**
     * Binds one service as Android would: a bind to it (with an intent naming its class) creates it and hands its
     * binder back. Returns the created service.
     */
    public static <T extends Service> T bind(Application app, Class<T> type) {
        Intent intent = new Intent(app, type);
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                service.onBind(intent));
        return service;
    }

    /**
     * Empties FileProvider's cache of its roots, as a new process starts: Robolectric keeps statics across tests
     * while each test has other files directories.
     */
    public static void freshFileProviders() {
        java.util.Map<?, ?> roots = org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache");
        synchronized (roots) {
            roots.clear();
        }
    }

    /**
     * The host's part for playing the stand-in's songs with ExoPlayer: an MP3 decoder in the host's codec list (the
     * songs' frames code silence, so each MPEG-1 Layer III frame decodes to 1152 silent 16-bit samples a channel),
     * and frames drawn as the looper clock passes, one a millisecond, as on a device (by default Robolectric runs the
     * next frame at once and moves the clock, so a running animation keeps idle() turning while the clock races). Call before anything
     * plays; ExoPlayer's cached codec lists are emptied so that the host's list is read afresh.
     */
    public static void playback() {
        String name = "host.audio.mpeg";
        android.media.MediaFormat format = new android.media.MediaFormat();
        format.setString(android.media.MediaFormat.KEY_MIME, "audio/mpeg");
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName(name).setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
                        .newBuilder().setMediaFormat(format).setIsEncoder(false).build()).build());
        int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] rates = {44100, 48000, 32000};
        org.robolectric.shadows.ShadowMediaCodec.addDecoder(name,
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(8192, 4 * 1152 * 2 * 2, (in, out) -> {
                    while (in.remaining() >= 4) {
                        int at = in.position();
                        int b2 = in.get(at + 2) & 0xFF;
                        int length = 144000 * kbps[b2 >> 4] / rates[(b2 >> 2) & 3] + ((b2 >> 1) & 1);
                        int channels = ((in.get(at + 3) & 0xFF) >> 6) == 3 ? 1 : 2;
                        out.put(new byte[1152 * channels * 2]);
                        in.position(Math.min(in.limit(), at + Math.max(length, 4)));
                    }
                }));
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(1));
    }

    /**
     * Ends a test's playing: the service's player stops, and the host's decoder goes with the test (ExoPlayer's cached
     * codec lists must not name it afterwards).
     */
    public static void endPlayback(PlaybackService service) {
        if (service != null && service.player != null) {
            service.player.stop(true);
        }
        com.google.android.exoplayer2.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
    }

    /**
     * Lets the app run while playing: real time for the servers and the player's threads, and a tenth of it on the
     * looper clock that the player's thread waits on (the host's audio output takes what is written at once, so a
     * song passes about three times faster than it would on a device).
     */
    public static void play(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Creates the manifest's content providers, as the system does when the app's process starts (Robolectric
     * leaves them out): Picasso's, which Picasso.get() needs, among them.
     */
    public static void providers(Application app) throws Exception {
        for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class))
                    .create(info);
        }
    }

    /** WeChat's answer to the app's authorisation request, as WeChat hands it to the app's entry activity. */
    public static Intent weChatAnswer(Application app, int errCode, String code, String errStr) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.code = code;
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 638058496;
        return new Intent().setClass(app, com.belrotix.music.wxapi.WXEntryActivity.class).putExtras(extras)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
