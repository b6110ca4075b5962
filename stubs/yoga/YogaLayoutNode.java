// Stand-in part of YogaLayout (com.facebook.yoga.android, not served): the served Yoga core (com.facebook.yoga:yoga)
// makes its nodes only through its native library, which does not load on this host. This node keeps a node's
// style as the app sets it and the layout that YogaLayout (YogaLayout.kt) computes for it.
package com.facebook.yoga.android;

import com.facebook.yoga.*;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Keeps a node's style, children, owner and computed box in plain Java fields; the setters store
 * values, the getters return them, and calculateLayout passes the tree to FlexboxKt.calculate.
 */
public class YogaLayoutNode extends YogaNode {
    private static final YogaValue UNDEFINED = new YogaValue(YogaConstants.UNDEFINED, YogaUnit.UNDEFINED);
    private static final YogaValue AUTO = new YogaValue(YogaConstants.UNDEFINED, YogaUnit.AUTO);

    final List<YogaLayoutNode> children = new ArrayList<>();
    YogaLayoutNode owner;
    YogaDirection direction = YogaDirection.INHERIT;
    YogaFlexDirection flexDirection = YogaFlexDirection.COLUMN;
    YogaJustify justify = YogaJustify.FLEX_START;
    YogaAlign alignItems = YogaAlign.STRETCH, alignSelf = YogaAlign.AUTO, alignContent = YogaAlign.FLEX_START;
    YogaPositionType positionType = YogaPositionType.RELATIVE;
    YogaWrap wrap = YogaWrap.NO_WRAP;
    YogaOverflow overflow = YogaOverflow.VISIBLE;
    YogaDisplay display = YogaDisplay.FLEX;
    float flex = YogaConstants.UNDEFINED, flexGrow = 0f, flexShrink = 0f, aspectRatio = YogaConstants.UNDEFINED;
    YogaValue flexBasis = AUTO, width = AUTO, height = AUTO, minWidth = UNDEFINED, minHeight = UNDEFINED,
            maxWidth = UNDEFINED, maxHeight = UNDEFINED;
    final EnumMap<YogaEdge, YogaValue> margin = new EnumMap<>(YogaEdge.class), padding = new EnumMap<>(YogaEdge.class),
            position = new EnumMap<>(YogaEdge.class);
    final EnumMap<YogaEdge, Float> border = new EnumMap<>(YogaEdge.class);
    YogaMeasureFunction measureFunction;
    YogaBaselineFunction baselineFunction;
    Object data;
    boolean referenceBaseline, dirty = true;
    float layoutX, layoutY, layoutWidth, layoutHeight;

    private static YogaValue points(float v) { return YogaConstants.isUndefined(v) ? UNDEFINED : new YogaValue(v, YogaUnit.POINT); }
    private static YogaValue percent(float v) { return new YogaValue(v, YogaUnit.PERCENT); }
    private static YogaValue at(EnumMap<YogaEdge, YogaValue> m, YogaEdge e) { YogaValue v = m.get(e); return v == null ? UNDEFINED : v; }

    /**
     * In this stub reset only empties the child list, and leaves the children's owner, the style,
     * the data and the layout as they were, unlike Yoga, whose reset returns the node to its
     * defaults.
     */
    @Override public void reset() { children.clear(); }
    @Override public int getChildCount() { return children.size(); }
    @Override public YogaNode getChildAt(int i) { return children.get(i); }
    /**
     * No check here that the child already has an owner, unlike Yoga, which throws in that case.
     */
    @Override public void addChildAt(YogaNode child, int i) { YogaLayoutNode c = (YogaLayoutNode) child; c.owner = this; children.add(i, c); }
    @Override public void setIsReferenceBaseline(boolean b) { referenceBaseline = b; }
    @Override public boolean isReferenceBaseline() { return referenceBaseline; }
    @Override public YogaNode removeChildAt(int i) { YogaLayoutNode c = children.remove(i); c.owner = null; return c; }
    @Override public YogaNode getOwner() { return owner; }
    @Override public YogaNode getParent() { return owner; }
    @Override public int indexOf(YogaNode child) { return children.indexOf(child); }
    @Override public void calculateLayout(float w, float h) { FlexboxKt.calculate(this, w, h); }
    /**
     * Always true in this stub, unlike Yoga, which reports a new layout only until markLayoutSeen
     * is called.
     */
    @Override public boolean hasNewLayout() { return true; }
    @Override public void dirty() { dirty = true; }
    @Override public boolean isDirty() { return dirty; }
    @Override public void copyStyle(YogaNode node) { throw new UnsupportedOperationException(); }
    /**
     * Here this clears the dirty flag, unlike Yoga, where it clears only the new-layout flag.
     */
    @Override public void markLayoutSeen() { dirty = false; }
    @Override public YogaDirection getStyleDirection() { return direction; }
    @Override public void setDirection(YogaDirection d) { direction = d; }
    @Override public YogaFlexDirection getFlexDirection() { return flexDirection; }
    @Override public void setFlexDirection(YogaFlexDirection d) { flexDirection = d; }
    @Override public YogaJustify getJustifyContent() { return justify; }
    @Override public void setJustifyContent(YogaJustify j) { justify = j; }
    @Override public YogaAlign getAlignItems() { return alignItems; }
    @Override public void setAlignItems(YogaAlign a) { alignItems = a; }
    @Override public YogaAlign getAlignSelf() { return alignSelf; }
    @Override public void setAlignSelf(YogaAlign a) { alignSelf = a; }
    @Override public YogaAlign getAlignContent() { return alignContent; }
    @Override public void setAlignContent(YogaAlign a) { alignContent = a; }
    @Override public YogaPositionType getPositionType() { return positionType; }
    @Override public void setPositionType(YogaPositionType p) { positionType = p; }
    @Override public YogaWrap getWrap() { return wrap; }
    @Override public void setWrap(YogaWrap w) { wrap = w; }
    @Override public YogaOverflow getOverflow() { return overflow; }
    @Override public void setOverflow(YogaOverflow o) { overflow = o; }
    @Override public YogaDisplay getDisplay() { return display; }
    @Override public void setDisplay(YogaDisplay d) { display = d; }
    @Override public float getFlex() { return flex; }
    @Override public void setFlex(float f) { flex = f; flexGrow = Math.max(f, 0f); }
    @Override public float getFlexGrow() { return flexGrow; }
    @Override public void setFlexGrow(float f) { flexGrow = f; }
    @Override public float getFlexShrink() { return flexShrink; }
    @Override public void setFlexShrink(float f) { flexShrink = f; }
    @Override public YogaValue getFlexBasis() { return flexBasis; }
    @Override public void setFlexBasis(float f) { flexBasis = points(f); }
    @Override public void setFlexBasisPercent(float f) { flexBasis = percent(f); }
    @Override public void setFlexBasisAuto() { flexBasis = AUTO; }
    @Override public YogaValue getMargin(YogaEdge e) { return at(margin, e); }
    @Override public void setMargin(YogaEdge e, float v) { margin.put(e, points(v)); }
    @Override public void setMarginPercent(YogaEdge e, float v) { margin.put(e, percent(v)); }
    @Override public void setMarginAuto(YogaEdge e) { margin.put(e, AUTO); }
    @Override public YogaValue getPadding(YogaEdge e) { return at(padding, e); }
    @Override public void setPadding(YogaEdge e, float v) { padding.put(e, points(v)); }
    @Override public void setPaddingPercent(YogaEdge e, float v) { padding.put(e, percent(v)); }
    @Override public float getBorder(YogaEdge e) { Float b = border.get(e); return b == null ? YogaConstants.UNDEFINED : b; }
    @Override public void setBorder(YogaEdge e, float v) { border.put(e, v); }
    @Override public YogaValue getPosition(YogaEdge e) { return at(position, e); }
    @Override public void setPosition(YogaEdge e, float v) { position.put(e, points(v)); }
    @Override public void setPositionPercent(YogaEdge e, float v) { position.put(e, percent(v)); }
    @Override public YogaValue getWidth() { return width; }
    @Override public void setWidth(float v) { width = YogaConstants.isUndefined(v) ? AUTO : points(v); }
    @Override public void setWidthPercent(float v) { width = percent(v); }
    @Override public void setWidthAuto() { width = AUTO; }
    @Override public YogaValue getHeight() { return height; }
    @Override public void setHeight(float v) { height = YogaConstants.isUndefined(v) ? AUTO : points(v); }
    @Override public void setHeightPercent(float v) { height = percent(v); }
    @Override public void setHeightAuto() { height = AUTO; }
    @Override public YogaValue getMinWidth() { return minWidth; }
    @Override public void setMinWidth(float v) { minWidth = points(v); }
    @Override public void setMinWidthPercent(float v) { minWidth = percent(v); }
    @Override public YogaValue getMinHeight() { return minHeight; }
    @Override public void setMinHeight(float v) { minHeight = points(v); }
    @Override public void setMinHeightPercent(float v) { minHeight = percent(v); }
    @Override public YogaValue getMaxWidth() { return maxWidth; }
    @Override public void setMaxWidth(float v) { maxWidth = points(v); }
    @Override public void setMaxWidthPercent(float v) { maxWidth = percent(v); }
    @Override public YogaValue getMaxHeight() { return maxHeight; }
    @Override public void setMaxHeight(float v) { maxHeight = points(v); }
    @Override public void setMaxHeightPercent(float v) { maxHeight = percent(v); }
    @Override public float getAspectRatio() { return aspectRatio; }
    @Override public void setAspectRatio(float r) { aspectRatio = r; }
    @Override public float getLayoutX() { return layoutX; }
    @Override public float getLayoutY() { return layoutY; }
    @Override public float getLayoutWidth() { return layoutWidth; }
    @Override public float getLayoutHeight() { return layoutHeight; }
    /**
     * These layout getters throw in this stub, whereas Yoga returns the computed values.
     */
    @Override public float getLayoutMargin(YogaEdge e) { throw new UnsupportedOperationException(); }
    @Override public float getLayoutPadding(YogaEdge e) { throw new UnsupportedOperationException(); }
    @Override public float getLayoutBorder(YogaEdge e) { throw new UnsupportedOperationException(); }
    /**
     * Returns the style direction, which may be INHERIT, unlike Yoga, which gives the direction
     * resolved by layout.
     */
    @Override public YogaDirection getLayoutDirection() { return direction; }
    @Override public void setMeasureFunction(YogaMeasureFunction f) { measureFunction = f; }
    @Override public void setBaselineFunction(YogaBaselineFunction f) { baselineFunction = f; }
    @Override public boolean isMeasureDefined() { return measureFunction != null; }
    @Override public boolean isBaselineDefined() { return baselineFunction != null; }
    @Override public void setData(Object d) { data = d; }
    @Override public Object getData() { return data; }
    /**
     * Does nothing in this stub.
     */
    @Override public void print() { }
    @Override public YogaNode cloneWithoutChildren() { throw new UnsupportedOperationException(); }
    @Override public YogaNode cloneWithChildren() { throw new UnsupportedOperationException(); }
}
