/*
 * Creates the app's view models, handing each one the same Application and ModelRepository.
 * getInstance builds one shared factory on its first call, taking the repository from
 * ModelRepositoryProvider. Later calls return that same factory and ignore their argument.
 */
package com.dalranex.baby.horoscope.quiz.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.dalranex.baby.horoscope.quiz.data.ModelRepository;
import com.dalranex.baby.horoscope.quiz.data.ModelRepositoryProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final ModelRepository repository;


    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    public static ViewModelFactory getInstance(Application application) {
        // Double-checked locking: the inner check stops two threads that both saw null from
        // building two factories, and volatile makes the finished instance visible to every
        // thread.
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(
                            application,
                            ModelRepositoryProvider.getRepository(application.getApplicationContext())
                    );
                }
            }
        }
        return instance;
    }

    private ViewModelFactory(Application application, ModelRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom matches the requested class or any supertype of it, so asking for
        // ViewModel.class itself returns a QuizViewModel from this first branch.
        if (modelClass.isAssignableFrom(QuizViewModel.class)) {
            //noinspection unchecked
            return (T) new QuizViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(HoroscopeViewModel.class)) {
        //noinspection unchecked
            return (T) new HoroscopeViewModel(application, repository);
        } else if (modelClass.isAssignableFrom(ChildViewModel.class)) {
        //noinspection unchecked
            return (T) new ChildViewModel(application, repository);
        }

        // Any class outside the three branches ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
