/*
 * Creates view models, either by reflection or through DefaultViewModelCreator, and supplies an
 * Application that is either held by the factory or taken from creation extras. Classes assignable
 * to AppViewModel are built through their public constructor that takes an Application; all other
 * classes go to DefaultViewModelCreator. When the factory holds an application, create2 ignores
 * the extras and goes through create and create3. Without one, create throws, and create2 must
 * find the Application under applicationKey. Reflection failures are rethrown as RuntimeException
 * naming the class.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends ViewModelFactoryBase {
    public static AppViewModelFactory instance;
    public final Application application;
    /**
     * Key under which create2 looks up the Application in the extras' values map.
     */
    public static final ContextKeyObject applicationKey = new ContextKeyObject();

    public AppViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final Registrable create(Class modelClass) {
        if (this.application != null) {
            return create3(modelClass, this.application);
        }
        // A factory built without an application cannot create from a class alone; callers must
        // use create2 with extras instead.
        throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
    }

    @Override
    public final Registrable create2(Class modelClass, CopiedCreationExtras extras) {
        boolean isAssignableFrom;
        if (this.application != null) {
            return create(modelClass);
        }
        ContextKeyObject key = applicationKey;
        // A null result means the extras carry no Application, and the else branch handles that
        // case.
        Application application2 = (Application) extras.values.get(key);
        if (application2 != null) {
            if (AppViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor finds only a public constructor with a single Application
                    // parameter; if none exists, the NoSuchMethodException is wrapped below.
                    Registrable viewModel = (Registrable) modelClass.getConstructor(Application.class).newInstance(application2);
                    Checks.checkNotNull(viewModel);
                    return viewModel;
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
                } catch (InstantiationException e3) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
                } catch (InvocationTargetException e4) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
                }
            } else {
                return DefaultViewModelCreator.create(modelClass);
            }
        } else {
            // Without an Application, AppViewModel subclasses cannot be built and fail at once,
            // while any other class still gets a default instance.
            if (AppViewModel.class.isAssignableFrom(modelClass)) {
                isAssignableFrom = true;
            } else {
                isAssignableFrom = false;
            }
            if (isAssignableFrom) {
                throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
            }
            return DefaultViewModelCreator.create(modelClass);
        }
    }

    /**
     * Used by create with the held application. It follows the same reflection path as create2,
     * but the Application is passed in instead of being read from extras.
     */
    public final Registrable create3(Class modelClass, Application application2) {
        Registrable t;
        if (AppViewModel.class.isAssignableFrom(modelClass)) {
            try {
                t = (Registrable) modelClass.getConstructor(Application.class).newInstance(application2);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e3);
            } catch (InvocationTargetException e4) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e4);
            }
            Checks.checkNotNull(t);
            return t;
        } else {
            return DefaultViewModelCreator.create(modelClass);
        }
    }
}
