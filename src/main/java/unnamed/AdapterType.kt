package unnamed

/** View types of the information lists (used by TemperatureFragment): 0 is a section header. */
object AdapterType {
    const val ADAPTER_TYPE_HEADER = 0
}
