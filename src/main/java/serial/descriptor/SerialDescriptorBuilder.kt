/*
 * Accumulates a descriptor's elements in parallel lists, where one index gives an element's name,
 * descriptor, annotation list and optional flag, in the order added. `addElement` records each
 * element with no annotations and as required.
 */
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor as DecodeState

@PublishedApi
internal class SerialDescriptorBuilder(serialName: String) {

    fun addElement(elementName: String, descriptor: DecodeState) {
        // A duplicate name fails here with IllegalArgumentException before any list grows, keeping
        // the lists the same length.
        require(elementNameSet.add(elementName)) { "Element with name '$elementName' is already registered" }
        elementNames += elementName
        elementDescriptors += descriptor
        elementAnnotations.add(emptyList())
        elementOptional += false
    }

    @JvmField
    internal val elementNames: ArrayList<String> = ArrayList()

    @JvmField
    internal val elementNameSet: HashSet<String> = HashSet()

    @JvmField
    internal val elementDescriptors: ArrayList<DecodeState> = ArrayList()

    @JvmField
    internal val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()

    @JvmField
    internal val elementOptional: ArrayList<Boolean> = ArrayList()

    @JvmField
    internal var annotations: List<Annotation> = emptyList()
}
