package android.databinding;

/**
 * The component interface that the data binding compiler used to generate. The app's bindings use
 * no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
