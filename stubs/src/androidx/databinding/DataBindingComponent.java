// Stand-in for the unserved androidx databinding runtime (databinding-runtime is not served here).
package androidx.databinding;

/**
 * The component handed to binding classes. The generated code calls no instance binding adapters
 * through it, so it declares no getters.
 */
public interface DataBindingComponent {
}
