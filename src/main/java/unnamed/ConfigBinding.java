/*
 * Keeps a HorizontalBias and either creates a FragmentStateHolder node holding it or writes it
 * onto an existing node. Two bindings are equal when their configs are equal.
 */
package unnamed;

public final class ConfigBinding extends BoundsSpec {
    public final HorizontalBias config;

    public ConfigBinding(HorizontalBias config) {
        this.config = config;
    }

    @Override
    public final p83 createNode() {
        // A new node starts with this binding's config, so it matches what updateNode would later
        // write.
        FragmentStateHolder holder = new FragmentStateHolder();
        holder.config = this.config;
        return holder;
    }

    @Override
    public final void updateNode(p83 node) {
        ((FragmentStateHolder) node).config = this.config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        ConfigBinding comparisonConfig = null;
        if (other instanceof ConfigBinding) {
            comparisonConfig = (ConfigBinding) other;
        }

        return comparisonConfig != null && this.config.equals(comparisonConfig.config);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the config's bias float, so configs that differ only in other ways
        // share a hash.
        return Float.hashCode(this.config.bias);
    }
}
