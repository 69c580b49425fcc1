/*
 * Compares model descriptors for structural equality and checks whether they are complete, across
 * the rule, selector, key, item, value and source variants and the plain pair, bundle, range and
 * size holders. Each equals function first requires both sides to be the same variant, then
 * compares leaf fields with sameExpression or sameExpressionList and hands nested parts to the
 * matching equals function, as equalsTarget does with equalsItem and equalsKey. The isComplete
 * extensions walk the same shapes, test leaf fields with isSet or isSetOrNull, and delegate nested
 * parts in the same way. No state is kept here, so the functions can be called in any order.
 */
package app.model.compare

import descriptors.isSet
import descriptors.isSetOrNull
import descriptors.sameExpression
import descriptors.sameExpressionList
import div.Bundle
import div.Item
import div.Key
import div.PairSpec
import div.Range
import div.RuleSpec
import div.Selector
import div.Size
import div.Source
import div.Spec
import div.Value
import div.WindowBounds
import expressions.ConstField

/**
 * Two rule specs count as equal only when they are the same variant and every field of that
 * variant matches, with nested items, keys and window bounds compared through their own helpers.
 */
fun equalsTarget(first: RuleSpec?, second: RuleSpec?): Boolean {
    // This when has no else branch, so a new RuleSpec subtype needs a branch here before the code
    // compiles.
    return when (first) {
        // Null matches only null, so a null first side never reaches the field checks.
        null -> second == null
        is RuleSpec.RuleFilter -> second is RuleSpec.RuleFilter && sameExpression(first.data.text, second.data.text)
        is RuleSpec.RuleSet -> second is RuleSpec.RuleSet && sameExpression(first.data.scale, second.data.scale) &&
            sameExpression(first.data.offset, second.data.offset) &&
            sameExpression(first.data.limit, second.data.limit) &&
            (first.data.items ?: emptyList()).let { items ->
                val otherItems = second.data.items ?: emptyList()
                // A null item list counts as empty, so null and an empty list compare equal. Items
                // are matched by position, so [A, B] against [B, A] fails unless equalsItem treats
                // A and B as equal.
                items.size == otherItems.size && items.indices.all { index -> equalsItem(items[index], otherItems[index]) }
            } &&
            sameExpression(first.data.tag, second.data.tag) &&
            sameExpression(first.data.label, second.data.label) &&
            sameExpression(first.data.note, second.data.note)
        is RuleSpec.RuleTimer -> second is RuleSpec.RuleTimer && sameExpression(first.data.delay, second.data.delay) &&
            sameExpressionList(first.data.repeat, second.data.repeat)
        is RuleSpec.RuleWindow -> second is RuleSpec.RuleWindow && equalsKey(first.data.from, second.data.from) &&
            equalsKey(first.data.to, second.data.to) &&
            sameExpressionList(first.data.count, second.data.count) &&
            when (val bounds = first.data.bounds) {
                // Bounds are compared by variant: a WindowRange never equals a WindowTier, even
                // when the tiers match.
                null -> second.data.bounds == null
                is WindowBounds.WindowRange -> second.data.bounds is WindowBounds.WindowRange &&
                    sameExpression(bounds.data.tier, second.data.bounds.data.tier) &&
                    sameExpression(bounds.data.length, second.data.bounds.data.length)
                is WindowBounds.WindowTier -> second.data.bounds is WindowBounds.WindowTier &&
                    sameExpression(bounds.data.tier, second.data.bounds.data.tier)
            }
        is RuleSpec.RuleLink -> second is RuleSpec.RuleLink && sameExpression(first.data.uri, second.data.uri) &&
            // Links are only compared field by field when at least one side has one
            (first.data.link == null && second.data.link == null ||
                sameExpression(first.data.link?.scheme, second.data.link?.scheme) &&
                sameExpression(first.data.link?.path, second.data.link?.path) &&
                sameExpression(first.data.link?.query, second.data.link?.query) &&
                sameExpression(first.data.link?.fragment, second.data.link?.fragment))
    }
}

/**
 * Unlike the sealed comparisons, this does not reject a null paired with a non-null value up
 * front.
 */
fun equalsPair(first: PairSpec?, second: PairSpec?): Boolean {
    return when {
        // Only the both-null case is decided here. When one side is null, the safe calls pass null
        // for that side's fields, so the result is left to sameExpression.
        first == null && second == null -> true
        else -> sameExpression(first?.scale, second?.scale) && sameExpression(first?.offset, second?.offset)
    }
}

/**
 * The selector must be the same variant on both sides, and the outer size must match as well.
 */
fun equalsSpec(first: Spec?, second: Spec?): Boolean {
    return when (first) {
        // A null spec equals only a null spec.
        null -> second == null
        is Spec.SpecRule -> second is Spec.SpecRule && sameExpression(first.data.key, second.data.key) &&
            when (val selector = first.data.selector) {
                // A missing selector matches only a missing selector. SelectorFull compares three
                // ranges, while SelectorBrief compares a single span.
                null -> second.data.selector == null
                is Selector.SelectorFull -> second.data.selector is Selector.SelectorFull &&
                    sameExpression(selector.data.index, second.data.selector.data.index) &&
                    equalsSize(selector.data.size, second.data.selector.data.size) &&
                    equalsRange(selector.data.start, second.data.selector.data.start) &&
                    equalsRange(selector.data.middle, second.data.selector.data.middle) &&
                    equalsRange(selector.data.end, second.data.selector.data.end)
                is Selector.SelectorBrief -> second.data.selector is Selector.SelectorBrief &&
                    sameExpression(selector.data.index, second.data.selector.data.index) &&
                    equalsSize(selector.data.size, second.data.selector.data.size) &&
                    equalsRange(selector.data.span, second.data.selector.data.span)
            } &&
            equalsSize(first.data.size, second.data.size)
    }
}

/**
 * Compares all six bundle fields. As in equalsPair, a one-sided null is not short-circuited.
 */
fun equalsBundle(first: Bundle?, second: Bundle?): Boolean {
    return when {
        // This is the only early true. Any other combination, including one null side, goes field
        // by field.
        first == null && second == null -> true
        else -> sameExpression(first?.title, second?.title) && sameExpression(first?.subtitle, second?.subtitle) &&
            sameExpression(first?.caption, second?.caption) &&
            sameExpression(first?.ratio, second?.ratio) &&
            sameExpression(first?.color, second?.color) &&
            sameExpression(first?.extra, second?.extra)
    }
}

/**
 * ItemNone carries no data, so any two ItemNone values are equal.
 */
fun equalsItem(first: Item?, second: Item?): Boolean {
    return when (first) {
        null -> second == null
        is Item.ItemNone -> second is Item.ItemNone
        is Item.ItemNamed -> second is Item.ItemNamed && sameExpression(first.data.name, second.data.name)
    }
}

/**
 * Compares length and tier in the same way equalsPair compares scale and offset.
 */
fun equalsRange(first: Range?, second: Range?): Boolean {
    return when {
        first == null && second == null -> true
        else -> sameExpression(first?.length, second?.length) && sameExpression(first?.tier, second?.tier)
    }
}

/**
 * A SourceSpan never equals a SourceId, even if their values look alike.
 */
fun equalsSource(first: Source?, second: Source?): Boolean {
    return when (first) {
        null -> second == null
        is Source.SourceSpan -> second is Source.SourceSpan && sameExpression(first.data.start, second.data.start) &&
            sameExpression(first.data.end, second.data.end)
        is Source.SourceId -> second is Source.SourceId && sameExpression(first.data.id, second.data.id)
    }
}

/**
 * Used by equalsTarget for the window endpoints from and to.
 */
fun equalsKey(first: Key?, second: Key?): Boolean {
    return when (first) {
        // KeyData needs both tier and name to match, while KeyId compares only the id.
        null -> second == null
        is Key.KeyData -> second is Key.KeyData && sameExpression(first.data.tier, second.data.tier) &&
            sameExpression(first.data.name, second.data.name)
        is Key.KeyId -> second is Key.KeyId && sameExpression(first.data.id, second.data.id)
    }
}

/**
 * For ValueSpan, each bound is compared through safe calls, so a missing bound on one side is
 * passed to sameExpression as null fields.
 */
fun equalsValue(first: Value?, second: Value?): Boolean {
    return when (first) {
        null -> second == null
        is Value.ValueRange -> second is Value.ValueRange &&
            sameExpression(first.data.length, second.data.length) &&
            sameExpression(first.data.tier, second.data.tier)
        is Value.ValueConst -> second is Value.ValueConst && sameExpression(first.data.value, second.data.value)
        is Value.ValueSpan -> second is Value.ValueSpan && sameExpression(first.data.enabled, second.data.enabled) &&
            sameExpression(first.data.lower?.value, second.data.lower?.value) &&
            sameExpression(first.data.lower?.inclusive, second.data.lower?.inclusive) &&
            sameExpression(first.data.upper?.value, second.data.upper?.value) &&
            sameExpression(first.data.upper?.inclusive, second.data.upper?.inclusive)
    }
}

/**
 * Compares all three dimensions, and a one-sided null is handled field by field.
 */
fun equalsSize(first: Size?, second: Size?): Boolean {
    return when {
        first == null && second == null -> true
        else -> sameExpression(first?.width, second?.width) && sameExpression(first?.height, second?.height) &&
            sameExpression(first?.depth, second?.depth)
    }
}

/**
 * A rule is complete when every field its variant requires passes isSet, its nested parts are
 * complete, and RuleTimer and RuleWindow hold a ConstField for repeat and count.
 */
fun RuleSpec?.isComplete(): Boolean {
    return when (this) {
        // A missing rule counts as complete. Every isComplete below follows the same rule, so
        // absent optional parts never block completeness.
        null -> true
        is RuleSpec.RuleFilter -> data.text.isSet()
        is RuleSpec.RuleSet -> data.scale.isSet() &&
            data.offset.isSet() &&
            data.limit.isSet() &&
            (data.items?.all { it.isComplete() } ?: true) &&
            data.tag.isSet() &&
            data.label.isSet() &&
            data.note.isSet()
        is RuleSpec.RuleTimer -> data.delay.isSet() &&
            data.repeat is ConstField
        is RuleSpec.RuleWindow -> data.from.isComplete() &&
            data.to.isComplete() &&
            data.count is ConstField &&
            when (val bounds = data.bounds) {
                // Absent window bounds do not block completeness. A present bound must have its
                // tier set, and a range bound must also have its length set.
                null -> true
                is WindowBounds.WindowRange -> bounds.data.tier.isSet() &&
                    bounds.data.length.isSet()
                is WindowBounds.WindowTier -> bounds.data.tier.isSet()
            }
        is RuleSpec.RuleLink -> data.uri.isSet() &&
            (data.link == null ||
                (data.link?.scheme.isSet() &&
                    data.link?.path.isSet() &&
                    data.link?.query.isSet() &&
                    data.link?.fragment.isSet()))
    }
}

/**
 * A spec rule needs its key set, a complete selector if one is present, and a complete outer size.
 */
fun Spec?.isComplete(): Boolean {
    return when (this) {
        null -> true
        is Spec.SpecRule -> data.key.isSet() &&
            when (val selector = data.selector) {
                // SelectorFull requires all three ranges and its size to be complete, while
                // SelectorBrief requires only its span and size.
                null -> true
                is Selector.SelectorFull -> selector.data.index.isSetOrNull() &&
                    selector.data.size.isComplete() &&
                    selector.data.start.isComplete() &&
                    selector.data.middle.isComplete() &&
                    selector.data.end.isComplete()
                is Selector.SelectorBrief -> selector.data.index.isSetOrNull() &&
                    (selector.data.size?.isComplete() ?: true) &&
                    selector.data.span.isComplete()
            } &&
            data.size.isComplete()
    }
}

/**
 * Title, subtitle, caption and ratio must pass isSet, while color and extra are tested with
 * isSetOrNull.
 */
fun Bundle?.isComplete(): Boolean {
    return when (this) {
        // The receiver is non-null on this branch, so the fields are read directly without safe
        // calls.
        null -> true
        else -> title.isSet() &&
            subtitle.isSet() &&
            caption.isSet() &&
            ratio.isSet() &&
            color.isSetOrNull() &&
            extra.isSetOrNull()
    }
}

/**
 * Called for each entry of RuleSpec.RuleSet items, where a null list also passes.
 */
fun Item?.isComplete(): Boolean {
    return when (this) {
        // ItemNone has no fields, so it is always complete.
        null -> true
        is Item.ItemNone -> true
        is Item.ItemNamed -> data.name.isSet()
    }
}

/**
 * Used for the ranges of both selector variants.
 */
fun Range?.isComplete(): Boolean {
    return when (this) {
        // Both length and tier must pass isSet.
        null -> true
        else -> length.isSet() && tier.isSet()
    }
}

/**
 * A SourceSpan checks both ends with isSetOrNull, while a SourceId needs its id to pass isSet.
 */
fun Source?.isComplete(): Boolean {
    return when (this) {
        null -> true
        is Source.SourceSpan -> data.start.isSetOrNull() &&
            data.end.isSetOrNull()
        is Source.SourceId -> data.id.isSet()
    }
}

/**
 * Used by RuleWindow for its from and to endpoints.
 */
fun Key?.isComplete(): Boolean {
    return when (this) {
        null -> true
        is Key.KeyData -> data.tier.isSet() &&
            data.name.isSet()
        is Key.KeyId -> data.id.isSet()
    }
}

/**
 * For ValueSpan, a missing lower or upper bound passes null into isSetOrNull for both that bound's
 * value and its inclusive flag.
 */
fun Value?.isComplete(): Boolean {
    return when (this) {
        null -> true
        is Value.ValueRange -> data.length.isSet() &&
            data.tier.isSet()
        is Value.ValueConst -> data.value.isSetOrNull()
        is Value.ValueSpan -> data.enabled.isSetOrNull() &&
            data.lower?.value.isSetOrNull() &&
            data.lower?.inclusive.isSetOrNull() &&
            data.upper?.value.isSetOrNull() &&
            data.upper?.inclusive.isSetOrNull()
    }
}

/**
 * Width, height and depth must all pass isSet for a non-null size.
 */
fun Size?.isComplete(): Boolean {
    return when (this) {
        null -> true
        else -> width.isSet() && height.isSet() && depth.isSet()
    }
}
