/*
 * Lists the read-only properties shared by layout elements: size, margins and paddings, alignment,
 * visibility, actions, transitions, tooltips, variables and transform data. Values that can change
 * at runtime are wrapped in Expression. Structured parts such as borders, sizes and insets come
 * back as plain objects.
 */
package div;

import expressions.Expression;

import java.util.List;

public interface DivBase {

    List<RuleSpec> getBackgrounds();

    List<Extension> getExtensions();

    Border getBorder();

    List<DivAction> getActions();

    FocusSpec getFocus();

    Expression<Long> getAlpha();

    DivSize getHeight();

    String getId();

    Expression<Visibility> getVisibility();

    DivSize getWidth();

    EdgeInsets getMargins();

    Expression<Long> getDuration();

    EdgeInsets getPaddings();

    List<Transition> getTransitions();

    List<DisappearAction> getDisappearActions();

    Expression<VerticalAlignment> getAlignmentVertical();

    List<Tooltip> getTooltips();

    List<Variable> getVariables();

    DivAction getSeparator();

    Expression<HorizontalAlignment> getAlignmentHorizontal();

    Offset getLeftPadding();

    Expression<Double> getScale();

    Transform getTransform();

    Pivot getPivot();

    Offset getRightOffset();

    EdgeStyle getEdgeStyle();
}
