/*
 * Config view that forwards every read to another option holder. Each default method calls
 * getConfig() and passes its arguments through unchanged, so an implementer only has to supply
 * getConfig.
 */
package unnamed;

import androidx.camera.core.impl.Config$OptionPriority;

import java.util.Set;

public interface DelegatingConfig extends OptionHolder {
    /**
     * Called anew by each default method and not cached here, so a holder that changes between
     * calls changes what later reads see.
     */
    OptionHolder getConfig();

    @Override
    default Set getOptionKeys() {
        return getConfig().getOptionKeys();
    }

    @Override
    default boolean containsOption(Option key) {
        return getConfig().containsOption(key);
    }

    @Override
    default Object getOption(Option key) {
        return getConfig().getOption(key);
    }

    @Override
    default Object getOptionWithPriority(Option key, Config$OptionPriority valueStoredInConfig) {
        return getConfig().getOptionWithPriority(key, valueStoredInConfig);
    }

    @Override
    default void forEachOption(TaskDispatcher2 optionConsumer) {
        getConfig().forEachOption(optionConsumer);
    }

    @Override
    default Config$OptionPriority getOptionPriority(Option key) {
        return getConfig().getOptionPriority(key);
    }

    @Override
    default Object getOptionValue(Option key, Object default_value) {
        return getConfig().getOptionValue(key, default_value);
    }

    @Override
    default Set getOptionPriorities(Option key) {
        return getConfig().getOptionPriorities(key);
    }
}
