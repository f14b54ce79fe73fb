/*
 * Closed set of data-free singleton states that SettingsActivityObserver and
 * SettingFragmentObserver match by identity against each subclass's instance field. There are
 * twelve states, none overriding equals, so a freshly constructed subclass object would match no
 * branch in those observers and end with no action.
 */
package app.setting.listener;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingState {


    /**
     * Marker-argument constructor whose argument is unused; every subclass passes null.
     */
    public SettingState(DefaultConstructorMarker marker) {
    }

    public SettingState() {
    }


    public static final class About extends SettingState {
        public static final About instance = new About();

        public About() {
            super(null);
        }
    }


    /**
     * Agreement states One to Five each open the same agreement page in the observers, with the
     * type query value equal to the number in the name, for example AgreementFive gives type 5.
     */
    public static final class AgreementFive extends SettingState {
        public static final AgreementFive instance = new AgreementFive();

        public AgreementFive() {
            super(null);
        }
    }


    public static final class AgreementFour extends SettingState {
        public static final AgreementFour instance = new AgreementFour();

        public AgreementFour() {
            super(null);
        }
    }


    public static final class AgreementOne extends SettingState {
        public static final AgreementOne instance = new AgreementOne();

        public AgreementOne() {
            super(null);
        }
    }


    public static final class AgreementThree extends SettingState {
        public static final AgreementThree instance = new AgreementThree();

        public AgreementThree() {
            super(null);
        }
    }


    public static final class AgreementTwo extends SettingState {
        public static final AgreementTwo instance = new AgreementTwo();

        public AgreementTwo() {
            super(null);
        }
    }


    /**
     * Both observers answer ClearCache with a confirm dialog instead of acting at once.
     */
    public static final class ClearCache extends SettingState {
        public static final ClearCache instance = new ClearCache();

        public ClearCache() {
            super(null);
        }
    }


    public static final class Exit extends SettingState {
        public static final Exit instance = new Exit();

        public Exit() {
            super(null);
        }
    }


    /**
     * Feedback is tested first in both observers and opens the fixed feedback page.
     */
    public static final class Feedback extends SettingState {
        public static final Feedback instance = new Feedback();

        public Feedback() {
            super(null);
        }
    }


    /**
     * Finish closes SettingsActivity in its observer, while the fragment observer takes no action
     * for it.
     */
    public static final class Finish extends SettingState {
        public static final Finish instance = new Finish();

        public Finish() {
            super(null);
        }
    }


    /**
     * Idle makes both observers return at once with no action.
     */
    public static final class Idle extends SettingState {
        public static final Idle instance = new Idle();

        public Idle() {
            super(null);
        }
    }


    public static final class Privacy extends SettingState {
        public static final Privacy instance = new Privacy();

        public Privacy() {
            super(null);
        }
    }
}
