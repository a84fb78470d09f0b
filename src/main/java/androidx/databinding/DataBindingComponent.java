/* The app's data binding component, as the Android build generates it per app: the layouts use no binding adapters, so it has no members. */
package androidx.databinding;

public interface DataBindingComponent {
}
