/*
 * Room access for event backup rows: insert, update, delete by entity or by id, and list one
 * user's rows with the highest id first.
 */
package app.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface EventBackupDao {

    @Insert
    fun insert(entity: EventBackupEntity)

    @Update
    fun update(entity: EventBackupEntity)

    @Query("DELETE FROM event_backup_table WHERE id = :id")
    fun deleteById(id: Long)

    @Delete
    fun delete(entity: EventBackupEntity)

    /**
     * Returns an empty list when the user has no rows.
     */
    @Query("SELECT * FROM event_backup_table WHERE userid = :userid ORDER BY id DESC")
    fun getEventsByUser(userid: String) : MutableList<EventBackupEntity>

}
