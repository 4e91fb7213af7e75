package unnamed;

import android.view.View;

public abstract class BaseView extends View implements ModifierTarget {
   public static final int DEFAULT_VALUE;

   static {
      // Always 0; the companion object is created during class loading.
      DEFAULT_VALUE = 0;
      new BaseViewCompanion();
   }
}
