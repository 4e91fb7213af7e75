/*
 * Abstract Android view base that takes on ModifierTarget and passes both of its constructors
 * straight to View.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View implements ModifierTarget {
   public static final int DEFAULT_VALUE;

   static {
      // Always 0; the companion object is created during class loading.
      DEFAULT_VALUE = 0;
      new BaseViewCompanion();
   }

   public BaseView(Context context) {
      super(context);
   }

   /**
    * Android layout inflation uses this two-argument form when the view is declared in XML.
    */
   public BaseView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
