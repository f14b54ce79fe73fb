// Stand-in for the Android Data Binding runtime (not served): the component handed to bindings.
// The app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
