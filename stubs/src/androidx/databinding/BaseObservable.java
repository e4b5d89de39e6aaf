// Stand-in for the unserved androidx databinding runtime (databinding-runtime is not served here).
package androidx.databinding;

import java.util.concurrent.CopyOnWriteArrayList;

/** An {@link Observable} that keeps its callbacks and notifies them of property changes. */
public class BaseObservable implements Observable {
    private final CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks =
            new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells every callback that all properties changed (field id 0, {@code BR._all}). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
