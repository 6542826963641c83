// Stands in for the data-binding runtime's component interface
// (androidx.databinding.DataBindingComponent, which the data-binding compiler writes for apps with
// binding adapters; databinding-runtime is not served here). The app has no binding adapters, so it
// declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
