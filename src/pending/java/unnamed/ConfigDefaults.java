/*
 * Creates one shared ByteBufferBuilder from OptionsProvider.INSTANCE when the class loads, exposed
 * as defaultOptions.
 */
package unnamed;

public abstract class ConfigDefaults {
   public static final ByteBufferBuilder defaultOptions;

   static {
      OptionsProvider provider = OptionsProvider.INSTANCE;
      defaultOptions = new ByteBufferBuilder(provider, (byte) 0);
   }
}
