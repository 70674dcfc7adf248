/*
 * Singleton ji3 whose a never returns normally: it throws what jy3.i builds from its first
 * argument.
 */
package unnamed;

public final class EncoderValidator implements ji3 {
   public static final EncoderValidator INSTANCE = new EncoderValidator();

   @Override
   public final void a(Object relativePath, Object absolutePath) {
	  throw jy3.i(relativePath);
   }

   static {
	  jy3.C(jy3.v(yg6.class, jy3.x(jy3.v(yg6.class, jy3.x(jy3.v(yg6.class, new mg6(1)), 2)), 3)));
   }
}
