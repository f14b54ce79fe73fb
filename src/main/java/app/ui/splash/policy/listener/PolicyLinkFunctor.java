/*
 * Turns a tapped link key into a page view. The agreement key opens agreement.html?type=1 and the
 * policy key opens type=2, each appended to ApiConfig.taskHomeUrl and shown through a VIEW intent
 * started from the fragment.
 */
package app.ui.splash.policy.listener;

import android.content.Intent;
import android.net.Uri;

import com.example.base.utils.GenericCompact;
import com.belrotix.music.ui.splash.fragment.PolicyFragment;

import app.net.ApiConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PolicyLinkFunctor implements GenericCompact.Functor {

    public final String agreementKey;

    /**
     * Shared holder; each opened link leaves its parsed Uri here for whoever holds the same
     * reference.
     */
    public final Ref.ObjectRef uri;

    public final PolicyFragment fragment;

    public final String policyKey;

    public PolicyLinkFunctor(String agreementKey, Ref.ObjectRef objectRef, PolicyFragment fragment, String policyKey) {
        this.agreementKey = agreementKey;
        this.uri = objectRef;
        this.fragment = fragment;
        this.policyKey = policyKey;
    }

    @Override
    public final Object apply(Object it) {
        String key = (String) it;
        Intent intent;
        // The agreement key is tested first, so if both keys are equal the type=1 page opens.
        if (key.equals(agreementKey)) {
            uri.element = Uri.parse(Intrinsics.stringPlus(ApiConfig.taskHomeUrl, "agreement.html?type=1"));
            intent = new Intent("android.intent.action.VIEW", (Uri) uri.element);
        } else {
            if (!key.equals(policyKey)) {
                // Any other key opens nothing and leaves the shared Uri unchanged.
                return null;
            }
            uri.element = Uri.parse(Intrinsics.stringPlus(ApiConfig.taskHomeUrl, "agreement.html?type=2"));
            intent = new Intent("android.intent.action.VIEW", (Uri) uri.element);
        }
        fragment.startActivity(intent);
        return null;
    }

}
