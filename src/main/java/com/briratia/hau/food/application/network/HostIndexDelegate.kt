package com.briratia.hau.food.application.network

import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Index into a host list that wraps back to the first host once it runs past the end.
internal class HostIndexDelegate(
    private val getHosts: () -> List<String>
) : ReadWriteProperty<HostFactory, Int> {

    /**
     * Volatile so other threads see the latest index. HostFactory.reportFailedHost serializes the
     * writes.
     */
    @Volatile
    private var index: Int = 0

    /**
     * Clamps to the last host if the list shrank since the index was set.
     */
    override fun getValue(thisRef: HostFactory, property: KProperty<*>): Int = min(getHosts().size - 1, index)

    override fun setValue(thisRef: HostFactory, property: KProperty<*>, value: Int) {
        index = if (value >= getHosts().size) {
            0
        } else {
            value
        }
    }
}
