// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not on Maven Central).
package androidx.databinding;

/**
 * Marker for the binding component handed to each generated binding; the app passes none.
 */
public interface DataBindingComponent {
}
