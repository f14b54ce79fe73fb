/*
 * Closed set of data-free singleton states for a privacy flow; each subclass exposes one shared
 * instance, and none overrides equals, so comparing against that instance is an identity check.
 */
package app.setting.listener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PrivacyState {


    /**
     * Marker-argument constructor whose argument is ignored; every subclass calls it with null.
     */
    public PrivacyState(DefaultConstructorMarker marker) {
    }

    public PrivacyState() {
    }


    /**
     * The public constructors still allow extra objects, which would not compare equal to the
     * shared instance under identity equality.
     */
    public static final class AgreeState extends PrivacyState {
        public static final AgreeState instance = new AgreeState();

        public AgreeState() {
            super(null);
        }
    }


    public static final class FinishState extends PrivacyState {
        public static final FinishState instance = new FinishState();

        public FinishState() {
            super(null);
        }
    }


    public static final class SkipState extends PrivacyState {
        public static final SkipState instance = new SkipState();

        public SkipState() {
            super(null);
        }
    }


    public static final class StartInterfaceState extends PrivacyState {
        public static final StartInterfaceState instance = new StartInterfaceState();

        public StartInterfaceState() {
            super(null);
        }
    }


    public static final class UnsubscribeState extends PrivacyState {
        public static final UnsubscribeState instance = new UnsubscribeState();

        public UnsubscribeState() {
            super(null);
        }
    }
}
