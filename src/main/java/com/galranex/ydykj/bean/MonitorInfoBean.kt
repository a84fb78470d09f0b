/*
 * One camera (monitor) of the user as the server sends it; reportTime comes as epoch millis.
 */
package com.galranex.ydykj.bean

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * Mutable holder that Gson fills from a camera record; every field is nullable except isSelect,
 * which starts false, and reportTime is read and written through its own adapter.
 */
class MonitorInfoBean {
    var cameraId: String? = null
    /**
     * The JVM accessors are renamed so they do not clash with the explicit getCameraName and
     * setCameraName below, which keep the usual bean names.
     */
    @get:JvmName("cameraNameValue") @set:JvmName("cameraNameValue")
    var cameraName: String? = null
    var pullStreamUrl: String? = null
    var pushStreamUrl: String? = null
    var pushStreamCamera: String? = null
    var pushStreamStatus: String? = null
    var pushStreamElectricity: String? = null
    var orientationStatus: String? = null
    var volume: String? = null
    var focusStatus: String? = null
    var clarity: String? = null
    @JsonAdapter(EpochDateAdapter::class)
    var reportTime: Date? = null
    var isSelect: Boolean = false

    fun getCameraName(): String? = cameraName

    fun setCameraName(name: String?) {
        cameraName = name
    }

    class EpochDateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date?) {
            if (value == null) out.nullValue() else out.value(value.time)
        }

        override fun read(reader: JsonReader): Date? {
            // A JSON null is consumed before returning null so the reader moves past it; a number
            // such as 1500 becomes a Date 1.5 seconds after the epoch.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return Date(reader.nextLong())
        }
    }
}
