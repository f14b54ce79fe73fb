package com.belrotix.music;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.music.ui.splash.SplashActivity;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The start: runs the app in its host (Robolectric), from the manifest's Application and launcher activity, against
 * the stand-in servers, and prints what the main screen shows. It does the host's part only: the person's taps, the
 * system's permission answer and starting the activity the app asked for.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent, out);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Host.settle(200);
        PolicyFragment policy = (PolicyFragment) splash.get().getSupportFragmentManager().findFragmentByTag("PolicyFragment");
        StringBuilder dialog = new StringBuilder();
        print(policy.binding.getRoot(), "  ", dialog);
        System.out.println("== the agreement dialog shows:\n" + dialog);

        // The person agrees.
        policy.binding.agreeButton.performClick();
        Host.settle(500);

        // The person grants what the app asks for; the system hands the answer back.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(permissions);
        splash.get().onRequestPermissionsResult(10001, permissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // The system starts the activity the splash asked for.
        Intent next = shadowOf(app).getNextStartedActivity();
        Host.bindServices(app);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Host.settle(3000);

        StringBuilder screen = new StringBuilder();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            screen.append("  fragment ").append(fragment.getClass().getSimpleName())
                    .append(fragment.isHidden() ? " (hidden)" : " (shown)").append('\n');
        }
        print(main.get().getWindow().getDecorView(), "  ", screen);
        System.out.println("== " + next.getComponent().getShortClassName() + " shows:\n" + screen);
        main.pause().stop().destroy();
    }
}
