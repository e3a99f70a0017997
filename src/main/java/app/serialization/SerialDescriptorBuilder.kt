package app.serialization

/**
 * Collects a descriptor's elements in order. addElement appends the name, the descriptor, empty
 * annotations and a false optional flag to parallel lists, so index i means one element in each
 * list. A repeated name throws IllegalArgumentException before any list changes.
 */
class SerialDescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames: ArrayList<String> = arrayListOf()
    val elementNameSet: HashSet<String> = hashSetOf()
    val elementDescriptors: ArrayList<AccrualType> = arrayListOf()
    val elementAnnotations: ArrayList<List<Annotation>> = arrayListOf()
    val elementOptionality: ArrayList<Boolean> = arrayListOf()
    fun addElement(elementName: String, descriptor: AccrualType) {
        if (!elementNameSet.add(elementName)) {
            throw IllegalArgumentException("Element with name '${elementName}' is already registered in $serialName")
        }
        elementNames.add(elementName)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(emptyList())
        elementOptionality.add(false)
    }
}
