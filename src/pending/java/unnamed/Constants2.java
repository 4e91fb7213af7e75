package unnamed;

public abstract class Constants2 {
   /**
    * Created before the static block below runs, because static initialisers run in source order.
    */
   public static final ProtoFactory DEFAULT = new ProtoFactory((byte)5);

   static {
      // reading the value makes sure ConfigHolder is initialised
      int value = ConfigHolder.VALUE;
   }
}
