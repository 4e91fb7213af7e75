/*
 * Builds a Typeface from one font family by reflectively calling
 * Typeface.createFromFamiliesWithDefault, with "sans-serif" as the fallback family and -1 for both
 * integer arguments. getFamiliesMethod looks up that method for a given family class and makes it
 * accessible. createFromFont then packs the family into a one-element array of that class and
 * invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceCreatorBase {
   @Override
   public final Typeface createFromFont(Object familyArray) {
      Object[] args = new Object[4];
      Integer defaultValue = -1;
      try {
         Object families = args[0] = Array.newInstance(fontFamilyClass, 1);
         args[1] = "sans-serif";
         args[2] = defaultValue;
         args[3] = defaultValue;
         Array.set(families, 0, familyArray);
         return (Typeface)createMethod.invoke(null, args);
      } catch(IllegalAccessException | InvocationTargetException e) {
         TinkSerializers.rethrowRuntime(e);
         return null;
      }
   }

   @Override
   public final Method getFamiliesMethod(Class family) throws NoSuchMethodException {
      Class[] argsClasses = new Class[4];
      argsClasses[0] = Array.newInstance(family, 1).getClass();
      argsClasses[1] = String.class;
      argsClasses[3] = argsClasses[2] = int.class;
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", argsClasses);
      method.setAccessible(true);
      return method;
   }
}
