/*
 * Merges several MemberScope instances into one by sending each lookup to every scope in inner, in
 * list order. Collect calls let each inner scope append to the caller's shared result. Name calls
 * concatenate the inner scopes' name lists into a fresh ArrayList. The ResolverContext receiver
 * passes through implicitly.
 */
package scope.composite

import collect.ResultCollection
import descriptors.OwnerDescriptor
import names.Name
import resolution.ResolverContext

/**
 * With an empty inner list, every collect call is a no-op and every name call returns an empty
 * list.
 */
class CompositeMemberScope(
    val inner: List<MemberScope>
) : MemberScope {

    context(ResolverContext)
    override fun collectPackageViews(thisDescriptor: OwnerDescriptor, result: ArrayList<Any>) {
        // The same result is threaded through each inner scope, so a later scope's entries follow
        // an earlier scope's.
        inner.forEach { it.collectPackageViews(thisDescriptor, result) }
    }

    context(ResolverContext)
    override fun collectFunctions(thisDescriptor: OwnerDescriptor, name: Name, result: ArrayList<Any>) {
        inner.forEach { it.collectFunctions(thisDescriptor, name, result) }
    }

    context(ResolverContext)
    override fun collectProperties(thisDescriptor: OwnerDescriptor, name: Name, result: ResultCollection) {
        inner.forEach { it.collectProperties(thisDescriptor, name, result) }
    }

    context(ResolverContext)
    override fun collectSpecialFunctions(thisDescriptor: OwnerDescriptor, name: Name, result: ArrayList<Any>) {
        inner.forEach { it.collectSpecialFunctions(thisDescriptor, name, result) }
    }

    context(ResolverContext)
    override fun getClassifierNames(thisDescriptor: OwnerDescriptor): ArrayList<Name> {
        return ArrayList<Name>().apply {
            // A name found in two inner scopes appears twice, because nothing is deduplicated.
            inner.forEach { addAll(it.getClassifierNames(thisDescriptor)) }
        }
    }

    context(ResolverContext)
    override fun getFunctionNames(thisDescriptor: OwnerDescriptor): ArrayList<Name> {
        return ArrayList<Name>().apply {
            inner.forEach { addAll(it.getFunctionNames(thisDescriptor)) }
        }
    }

    context(ResolverContext)
    override fun getVariableNames(thisDescriptor: OwnerDescriptor): ArrayList<Name> {
        return ArrayList<Name>().apply {
            inner.forEach { addAll(it.getVariableNames(thisDescriptor)) }
        }
    }
}
