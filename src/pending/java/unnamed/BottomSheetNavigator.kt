/*
 * Navigator for bottom-sheet destinations. navigate pushes every requested entry onto the
 * navigator state, and popBackStack hands removal to that same state. onAttach stores the host
 * state holder, sets attached and switches isVisible to true.
 */
package unnamed

@gv7("bottomSheet")
public class BottomSheetNavigator(val state: SheetStateHolder) : NavigatorBase() {
  /**
   * Starts false and becomes true only in onAttach.
   */
  public val isVisible = StateFactory.createHolder(false)

  public val sheetStore: ServiceHub = ServiceHub(state, 19)
  public val content: yx1 =
    yx1(-1433084388, true, ScopedLambda(this, 1))

  override fun createDestination(): Destination = SheetDestination(this, IconSets.defaultSet)

  override fun navigate(p0: List<NavArguments>, p1: NavigationOptions) {
    // Entries are pushed one at a time in list order. The options argument p1 is not read here.
    for (i in 0 until p0.size) {
      navigatorState().push(p0[i])
    }
  }

  override fun onAttach(host: NavigatorStateHolder) {
    navState = host
    attached = true
    isVisible.setValue(true)
  }

  override fun popBackStack(rs: NavArguments, p1: Boolean) {
    navigatorState().pop(rs, p1)
  }
}
