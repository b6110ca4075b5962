/*
 * Keeps a promotion form's validation errors in Compose snapshot state, so composables that read
 * them recompose when errors change. Errors sit in two tiers: an error list per PromotionAttribute
 * for the form itself, and, for each product variant keyed by an (id, productSnapshotId) pair, an
 * error list per RuleType. The MutableMap operations read and write the top-level tier, while
 * size, isEmpty and clear also cover the variant tier. replaceErrors and replaceTopLevelErrors
 * empty the existing lists in place and then refill them.
 */
package app.form

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.toMutableStateMap
import com.linecorp.renvizo.core.network.model.promotion.form.PromotionFieldValidationException
import error.Error
import promotion.PromotionField.PromotionAttribute
import promotion.PromotionField.RuleType

class FieldErrorMap(
    initialTopLevelErrors: Map<PromotionAttribute, List<Error>> = emptyMap(),
    initialVariantErrors: Map<Pair<Long, Long>, Map<RuleType, List<Error>>> = emptyMap(),
) : MutableMap<PromotionAttribute, List<Error>> {

    private val topLevelErrors = initialTopLevelErrors.toStateMap()

    // For product variants. Key is (id, productSnapshotId) to Map<RuleType, ErrorList>
    private val variantErrors: SnapshotStateMap<Pair<Long, Long>, SnapshotStateMap<RuleType, SnapshotStateList<Error>>> =
        initialVariantErrors.map { (key, value) -> key to value.toStateMap() }.toMutableStateMap()

    /**
     * Variant keys are removed entirely, so getVariantErrors returns null for every variant until
     * it is registered again.
     */
    override fun clear() {
        topLevelErrors.clear()
        variantErrors.clear()
    }

    /**
     * An attribute mapped to an empty list counts as absent, which matters after
     * replaceTopLevelErrors stores an empty list for every attribute.
     */
    override fun containsKey(key: PromotionAttribute): Boolean = topLevelErrors[key]?.isNotEmpty() ?: false

    override fun containsValue(value: List<Error>): Boolean = topLevelErrors.containsValue(value)

    /**
     * Defers to size, which includes the variant tier, so variant errors alone make the map
     * non-empty even though get and containsKey never see them.
     */
    override fun isEmpty(): Boolean = size == 0

    override val entries: MutableSet<MutableMap.MutableEntry<PromotionAttribute, List<Error>>>
        get() = TODO("Does not supported!")

    override operator fun get(key: PromotionAttribute): List<Error>? = topLevelErrors[key]
    /**
     * Null means the pair was never registered; after clearVariantErrors it returns an empty map
     * instead.
     */
    fun getVariantErrors(
        id: Long,
        productSnapshotId: Long,
    ): Map<RuleType, List<Error>>? = variantErrors[id to productSnapshotId]

    override val keys: MutableSet<PromotionAttribute>
        get() = TODO("Does not supported!")
    /**
     * Sums list sizes, for example two attributes holding 1 and 2 errors give 3;
     * countVariantErrors does the same across every variant and rule.
     */
    fun countTopLevelErrors() = topLevelErrors.map { (_, errorList) -> errorList.size }.sum()
    fun countVariantErrors() =
        variantErrors.flatMap { (_, errorMapForVariant) -> errorMapForVariant.values.map { errorList -> errorList.size } }.sum()

    override val values: MutableCollection<List<Error>>
        get() = TODO("Not yet implemented")

    /**
     * The value is copied into a new snapshot list, so later in-place changes are observed; the
     * previous list, or null, is returned.
     */
    override fun put(
        key: PromotionAttribute,
        value: List<Error>,
    ): List<Error>? = topLevelErrors.put(key, value.toMutableStateList())

    override fun putAll(from: Map<out PromotionAttribute, List<Error>>) {
        val stateMap: Map<PromotionAttribute, SnapshotStateList<Error>> = from.mapValues { (_, value) -> value.toMutableStateList() }
        topLevelErrors.putAll(stateMap)
    }

    /**
     * Keeps only variants with at least one non-empty rule list, grouped by id; for example (7,1)
     * with one error, (7,2) with only empty lists and (8,3) with one error give {7=[1], 8=[3]}.
     */
    fun getNonEmptyVariantIds(): Map<Long, Set<Long>> = variantErrors
        .mapValues { (_, errors) -> errors.filterValues { errorList -> errorList.isNotEmpty() } }
        .filterValues { filteredErrors -> filteredErrors.isNotEmpty() }
        .map { (key, _) -> key.first to key.second }
        .groupBy { (id, _) -> id }
        .mapValues { (_, keys) -> keys.map { (_, productSnapshotId) -> productSnapshotId }.toSet() }
        .toMap()

    /**
     * False both for an unknown pair and for a variant whose rule lists are all empty.
     */
    fun hasVariantErrors(
        id: Long,
        productSnapshotId: Long,
    ): Boolean = variantErrors[id to productSnapshotId]?.values?.sumOf { errorList -> errorList.size }?.let { it > 0 } ?: false
    override fun remove(key: PromotionAttribute): List<Error>? = topLevelErrors.remove(key)

    override val size: Int
        get() = topLevelErrors.errorCount() + variantErrors.values.sumOf { errorMap -> errorMap.errorCount() }

    /**
     * Empties the variant's rule map, or registers an empty one when the pair is unknown, so
     * getVariantErrors returns an empty map afterwards rather than null.
     */
    fun clearVariantErrors(
        id: Long,
        productSnapshotId: Long,
    ) {
        val errorList = variantErrors[id to productSnapshotId]?.apply { this.clear() }
        if (errorList == null) variantErrors[id to productSnapshotId] = mutableStateMapOf<RuleType, SnapshotStateList<Error>>()
    }

    /** clearFieldErrors under the name the apply-to-all field calls. */
    fun clear(field: RuleType) = clearFieldErrors(field)

    /**
     * Empties the list for this rule in each variant while keeping its key; variants without the
     * rule are left as they are.
     */
    fun clearFieldErrors(field: RuleType) {
        variantErrors.forEach { (_, errorMap) ->
            val errorList: SnapshotStateList<Error>? = errorMap[field]
            errorList?.clear()
        }
    }

    /**
     * Only variants named in the replacement change; all others keep their errors. Each named
     * variant is registered if new, all its rule lists are emptied, then the incoming errors are
     * appended, creating lists for rules seen for the first time. If the same variant appears
     * twice, the later entry clears what the earlier one added.
     */
    fun replaceErrors(replacement: List<PromotionFieldValidationException.VariantErrors>) {
        replacement.forEach {
            val variantErrors =
                this@FieldErrorMap.variantErrors.getOrPut(it.productId to it.productSnapshotId) {
                    mutableStateMapOf<RuleType, SnapshotStateList<Error>>()
                }
            variantErrors.values.forEach { errorList -> errorList.clear() }
            it.errorMap.forEach { (field, errors) -> variantErrors.getOrPut(field) { mutableStateListOf() }.addAll(errors) }
        }
    }

    /**
     * First makes sure every attribute from PromotionAttribute.all() holds an empty list, so the
     * addAll below finds a list; a key in the map that is not among those attributes gets no list
     * and its errors are dropped.
     */
    fun replaceTopLevelErrors(map: Map<PromotionAttribute, List<Error>>) {
        PromotionAttribute.all().forEach { attr ->
            val errorList = topLevelErrors[attr]?.apply { this.clear() }
            if (errorList == null) topLevelErrors[attr] = mutableStateListOf()
        }

        map.forEach {
            topLevelErrors[it.key]?.addAll(it.value)
        }
    }
}
