/*
 * Wraps one Surfaces object, returns it as the config, and reads the input format option.
 */
package unnamed;

public final class ConfigProvider implements ConfigOwner, InputFormatOwner, OptionReader {
  public final Surfaces config;

  public ConfigProvider(Surfaces config) {
    this.config = config;
  }

  @Override
  public final OptionConfig getConfig(){
    return config;
  }

  /** Returns the input format stored under {@link ImageOptions#INPUT_FORMAT}. */
  @Override
  public final int getInputFormat(){
    // A null option value throws NullPointerException on unboxing.
    return ((Integer)retrieveOption(ImageOptions.INPUT_FORMAT));
  }
}
