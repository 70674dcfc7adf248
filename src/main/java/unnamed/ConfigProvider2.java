/*
 * Supplies a ProvidedConfig through its single getConfig method.
 */
package unnamed;

public interface ConfigProvider2 {
    ProvidedConfig getConfig();
}
