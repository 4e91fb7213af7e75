/*
 * Runs the queued steps in order, giving each a new StepContext built from the optional rect.
 */
package unnamed

internal class StepRunner {
  val steps = InputCommandQueue(arrayOfNulls<Step>(16))

  suspend fun runAll(rect: Rect2? = null) {
    val content = steps.content
    // size is read once, so steps queued during the run do not run in this pass.
    val size = steps.size
    for (i in 0 until size) {
      val step = content[i] as Step
      val ctx = StepContext(rect, 11)
      step.runOnDefault(ctx)
    }
  }
}
