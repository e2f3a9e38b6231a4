/*
 * Empty marker interface for binding components; it declares no methods.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
