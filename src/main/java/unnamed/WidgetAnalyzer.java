/*
 * Its constructor passes the given widget straight to the superclass and adds nothing else.
 */
package unnamed;

public final class WidgetAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.b {
   public WidgetAnalyzer(androidx.constraintlayout.core.widgets.analyzer.f widget) {
      super(widget);
   }
}
