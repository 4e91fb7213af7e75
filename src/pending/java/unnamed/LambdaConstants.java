/*
 * Creates two static yx1 instances at class load, each wrapping a SingletonLambdas constant with
 * its own integer key and false.
 */
package unnamed;

public abstract class LambdaConstants {
   public static final yx1 firstLambda;
   public static final yx1 secondLambda;

   static {
      SingletonLambdas block = SingletonLambdas.FIRST;
      firstLambda = new yx1(-1375689318, false, block);
      SingletonLambdas block2 = SingletonLambdas.SECOND;
      secondLambda = new yx1(-503490303, false, block2);
   }
}
