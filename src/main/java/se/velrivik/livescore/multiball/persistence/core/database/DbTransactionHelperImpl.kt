/*
 * Passes the action to Room's runInTransaction on DefaultDatabase, so its writes commit together,
 * or roll back if the action throws.
 */
package se.velrivik.livescore.multiball.persistence.core.database

class DbTransactionHelperImpl(
    private val defaultDatabase: DefaultDatabase
) : DbTransactionHelper {

    override fun runDefaultDbTransaction(action: () -> Unit) {
        defaultDatabase.runInTransaction {
            action()
        }
    }
}
