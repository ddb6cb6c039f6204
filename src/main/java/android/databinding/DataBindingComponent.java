package android.databinding;

/**
 * Every binding adapter in this app is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
