/*
 * Room row for event_backup_table pairing a user id with content text; an id of 0, as the
 * no-argument constructor sets, lets Room generate the key on insert.
 */
package app.data.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "event_backup_table")
data class EventBackupEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: String,
    val content: String
) : Serializable {

    @Ignore
    constructor() : this(0L, "", "")
}
