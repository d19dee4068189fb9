// Stand-in for the architecture ViewModelProvider; one view model per fragment and class.
package android.arch.lifecycle;

import java.util.Map;

public class ViewModelProvider {

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final Map<Class<?>, Object> store;
    private final Factory factory;

    ViewModelProvider(Map<Class<?>, Object> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        // Unlike the real provider, local and anonymous classes don't throw here.
        return (T) store.computeIfAbsent(modelClass, c -> factory.create(modelClass));
    }
}
