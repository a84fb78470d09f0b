/*
 * Wraps one DAO insert of a backup entity as a suspendable call; by default it inserts the stored
 * entity through the view model's DAO.
 */
package app.ui.home.listeners

import app.data.db.EventBackupEntity
import com.galranex.ydykj.ui.home.EventBackupViewModel
import kotlinx.coroutines.CoroutineScope

/** Inserts a backup entity through the [EventBackupViewModel]'s DAO. */
class InsertEventBackupAction(
    private val model: EventBackupViewModel,
    private val entity: EventBackupEntity,
    private val action: suspend () -> Unit = { model.eventBackupDao.insert(entity) }
) : suspend CoroutineScope.() -> Unit {
    // Runs the action in the caller's coroutine, so any exception from the insert reaches the
    // caller.
    override suspend operator fun invoke(scope: CoroutineScope) = action()
}
