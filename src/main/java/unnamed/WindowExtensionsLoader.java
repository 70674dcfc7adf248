/*
 * Looks up the platform window extensions through a given ClassLoader and returns null whenever
 * they are unavailable. The provider class must load and pass validation before
 * WindowExtensionsProvider is called. A missing class and any Exception along the way both end in
 * null rather than an error.
 */
package unnamed;

import androidx.window.extensions.WindowExtensions;
import androidx.window.extensions.WindowExtensionsProvider;

public final class WindowExtensionsLoader {
    public final ClassLoader classLoader;

    public WindowExtensionsLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final WindowExtensions getWindowExtensions() {
        ClassLoader loader = this.classLoader;
        boolean found = false;
        try {
            try {
                // A missing class can surface as ClassNotFoundException or as
                // NoClassDefFoundError. The latter is an Error that the outer Exception catch
                // would not stop, so both are caught here.
                NullChecks.checkNotNullExpressionValue(loader.loadClass("androidx.window.extensions.WindowExtensionsProvider"), "loadClass(...)");
                found = true;
            } catch (ClassNotFoundException | NoClassDefFoundError unused) {
            }
            if (found) {
                boolean loaded = false;
                try {
                    NullChecks.checkNotNullExpressionValue(loader.loadClass("androidx.window.extensions.WindowExtensionsProvider"), "loadClass(...)");
                    loaded = true;
                } catch (ClassNotFoundException | NoClassDefFoundError unused) {
                }
                // The provider class must load and its accessor must pass validation.
                if (loaded && AnimationStates.validate("WindowExtensionsProvider#getWindowExtensions is not valid", new TaggedTask(5, this))) {
                    return WindowExtensionsProvider.getWindowExtensions();
                }
            }
            return null;
        } catch (Exception e) {
            // Covers any Exception thrown by validation or by the provider call.
            return null;
        }
    }
}
