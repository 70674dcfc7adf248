/*
 * Forwards every MeasureScope call unchanged to the ResourceRequester passed in, including density
 * and unit conversions, layout direction, the lookahead flag and both layout builders. The
 * constructor also reads the item provider from the root, runs TraceHelper.initialize and creates
 * an empty IntObjectMap. It keeps all three in fields, while the forwarding methods touch only the
 * delegate.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

public final class DelegatingMeasureScope implements MeasureScope {
 public final MeasureRoot root;
 public final ResourceRequester delegate;
 public final LazyItemProvider state;
 public final IntObjectMap cache;

 /**
  * root.itemProvider is invoked once here, so state holds the provider current at construction;
  * the final field never follows later changes on the root.
  */
 public DelegatingMeasureScope(MeasureRoot root, ResourceRequester scope) {
   this.root = root;
   this.delegate = scope;
   this.state = (LazyItemProvider)root.itemProvider.invoke();
   TraceHelper.initialize();
   this.cache = new IntObjectMap();
 }

 @Override
 public final long dpToSp(float value) {
   return this.delegate.dpToSp(value);
 }

 @Override
 public final float intToDp(int value) {
   return this.delegate.intToDp(value);
 }

 @Override
 public final float pxToDp(float value) {
   return this.delegate.pxToDp(value);
 }

 @Override
 public final float getFontScale() {
   return this.delegate.getFontScale();
 }

 @Override
 public final boolean isLookingAhead() {
   return this.delegate.isLookingAhead();
 }

 @Override
 public final MeasureResult layout(int width, int height, Map alignmentLines, OneArgFunction placementBlock) {
   return this.delegate.layout(width, height, alignmentLines, placementBlock);
 }

 @Override
 public final float dpToPx(float value) {
   return this.delegate.dpToPx(value);
 }

 @Override
 public final int roundSpToPx(long value) {
   return this.delegate.roundSpToPx(value);
 }

 @Override
 public final int roundDpToPx(float value) {
   return this.delegate.roundDpToPx(value);
 }

 @Override
 public final float getDensity() {
   return this.delegate.getDensity();
 }

 @Override
 public final LayoutDirection getLayoutDirection() {
   return this.delegate.getLayoutDirection();
 }

 @Override
 public final long dpSizeToSize(long value) {
   return this.delegate.dpSizeToSize(value);
 }

 @Override
 public final long pxToSp(float value) {
   return this.delegate.pxToSp(value);
 }

 @Override
 public final float spToPx(long value) {
   return this.delegate.spToPx(value);
 }

 @Override
 public final long sizeToDpSize(long value) {
   return this.delegate.sizeToDpSize(value);
 }

 @Override
 public final MeasureResult layoutWithRulers(int width, int height, Map alignmentLines, OneArgFunction rulers, OneArgFunction placementBlock) {
   return this.delegate.layoutWithRulers(width, height, alignmentLines, rulers, placementBlock);
 }

 @Override
 public final float spToDp(long value) {
   return this.delegate.spToDp(value);
 }
}
