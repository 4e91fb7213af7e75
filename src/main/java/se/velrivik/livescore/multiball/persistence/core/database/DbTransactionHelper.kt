/*
 * Abstraction for running one block of work inside a single transaction on the default database.
 */
package se.velrivik.livescore.multiball.persistence.core.database

interface DbTransactionHelper {

    fun runDefaultDbTransaction(action: () -> Unit)
}
