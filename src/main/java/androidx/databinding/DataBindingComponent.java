package androidx.databinding;

/**
 * The data-binding compiler generates this interface per app; no binding adapters need it here.
 */
public interface DataBindingComponent {
}
