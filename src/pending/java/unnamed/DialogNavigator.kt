/*
 * Navigator registered under the name dialog that creates DialogDestination instances and forwards
 * navigations and pops to the object returned by b().
 */
package unnamed

import androidx.navigation.Navigator

/**
 * Navigator for floating windows.
 */
@Navigator.Name("dialog")
public class DialogNavigator : Navigator<DialogDestination>() {

    override fun createDestination(): DialogDestination {
        val content = drd.d
        return DialogDestination(this, md3(7), content)
    }

    /**
     * Each destination is handed to b().f in list order; navOptions is not read.
     */
    override fun d(destinations: List<NavArguments>, navOptions: xt7?) {
        destinations.forEach { entry ->
            b().f(entry)
        }
    }

    override fun popBackStack(popUpTo: NavArguments, savedState: Boolean) {
        b().e(popUpTo, savedState)
        // If popUpTo is absent from the list, indexOf gives -1 and every entry is passed to b().c.
        val popIndex = (b().f.a.value as Iterable<*>).indexOf(popUpTo)
        // Entries in transition above the popped one are marked as complete.
        (b().f.a.value as Iterable<*>).forEachIndexed { index, item ->
            val entry = item as NavArguments
            if (index > popIndex) {
                b().c(entry)
            }
        }
    }
}
