/*
 * Immutable holder pairing a load status with data or an error. The private constructor forces
 * creation through the three factories, and each factory fills only the field matching its status:
 * loading carries neither field, and success never carries an error.
 */
package ch.callador.core.generic.live_data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The state of a load: LOADING while it runs, then SUCCESS with its data or ERROR with its cause.
 */
public class StateData<T> {

    public enum StateDataStatus { SUCCESS, ERROR, LOADING }

    @NonNull
    private final StateDataStatus status;
    @Nullable
    private final T data;
    @Nullable
    private final Throwable error;

    private StateData(@NonNull StateDataStatus status, @Nullable T data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> StateData<T> loading() {
        return new StateData<>(StateDataStatus.LOADING, null, null);
    }

    /**
     * Null data is allowed, so SUCCESS does not promise a non-null getData(); callers such as the
     * interventions filters use orEmpty().
     */
    public static <T> StateData<T> success(@Nullable T data) {
        return new StateData<>(StateDataStatus.SUCCESS, data, null);
    }

    public static <T> StateData<T> error(@Nullable Throwable error) {
        return new StateData<>(StateDataStatus.ERROR, null, error);
    }

    @NonNull
    public StateDataStatus getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }
}
