/*
 * Finishes an insets animation once a value leaves a range.
 */
package unnamed

import android.view.WindowInsetsAnimationController
import kotlin.jvm.internal.Ref

class InsetsAnimationCallback(val minFraction: Int, val maxFraction: Int, val fractionRef: Ref.FloatRef, val animationController: WindowInsetsAnimationController, val shownOnFinish: Boolean) : BinaryFunction {


  override fun apply2(t: Any?, u: Any?): Any? {
    val controller = this.animationController
    val t1 = t as Float
    val u1 = u as Float
    val f = minFraction.toFloat()
    // Values from minFraction to maxFraction do nothing; with range 0..1, a first argument of 1.5
    // stores the second in fractionRef and finishes the controller.
    if (t1 <= maxFraction && f <= t1) return Unit
    fractionRef.element = u1
    controller.finish(this.shownOnFinish)
    return Unit
  }
}
