// Equivalent of the data-binding compiler's generated DataBindingComponent: the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
