// Stand-in for androidx.databinding (the data binding runtime is not served on Maven Central).
package androidx.databinding;

/**
 * Marker for binding adapters' owner; the app binds no adapters, so it is always null.
 */
public interface DataBindingComponent {
}
