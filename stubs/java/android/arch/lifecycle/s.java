// Stand-in for the architecture ViewModelProvider under its shrunk name; one view model per fragment and class.
package android.arch.lifecycle;

import java.util.Map;

public class s {

    public abstract static class c_2 {
        public abstract <T extends r> T a(Class<T> modelClass);
    }

    private final Map<Class<?>, Object> store;
    private final c_2 factory;

    s(Map<Class<?>, Object> store, c_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends r> T a(Class<T> modelClass) {
        return (T) store.computeIfAbsent(modelClass, c -> factory.a(modelClass));
    }

    public <T extends r> T get(Class<T> modelClass) {
        return a(modelClass);
    }
}
