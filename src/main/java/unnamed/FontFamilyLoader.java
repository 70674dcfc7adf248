/*
 * Keeps the given font family. On construction it builds a coroutine context from one shared
 * SilentExceptionHandler, the DispatcherHolder.DEFAULT dispatcher, the empty context and an
 * EmptyState element, then creates a scope from that context. The handler is created once, in the
 * static initializer, so every loader shares it.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class FontFamilyLoader {
    public static final SilentExceptionHandler EXCEPTION_HANDLER;

    public final androidx.compose.ui.text.font.b fontFamily;

    static {
        ExceptionHandlerKey key = ExceptionHandlerKey.KEY;
        EXCEPTION_HANDLER = new SilentExceptionHandler(key);
    }

    public FontFamilyLoader(androidx.compose.ui.text.font.b fontFamily) {
        EmptyCoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        this.fontFamily = fontFamily;
        DispatcherContext dispatcher = DispatcherHolder.DEFAULT;
        CoroutineContextChain context = ContextUtils.merge(EXCEPTION_HANDLER, dispatcher).plus(coroutineContext);
        // The created scope is not kept.
        ScopeUtils.createScope(context.plus(new EmptyState(null)));
    }
}
