/*
 * A callback with one method that receives a DataSuccessError result.
 */
package unnamed;

public interface ResultCallback5 {
    void onResult(DataSuccessError dataSuccessError);
}
