/*
 * Runs one of two actions on a clickable node, chosen by the opcode. Opcode 0 reads the indication
 * from the composition local and stores it as the node's factory when it is a factory, or stores
 * null otherwise. When the factory has changed from a previous non-null one, any existing
 * indication node is undelegated, then the indication is initialized again. It is not rebuilt when
 * no indication node exists yet and indication is deferred. Any other opcode handles a click and
 * returns true.
 */
package unnamed

public class IndicationUpdater(public val node: IndicationClickNode, public val opcode: Byte) : Function0<Any?> {
  override fun invoke(): Any? = when (opcode.toInt()) {

    0 -> {
      val provided = ClientUtils.readCompositionLocal(node, CompositionLocals.localIndication)
      val localIndication = provided as? ProviderFactory
      if (localIndication == null) {
        // An indication that is not a factory is logged, and null is stored below.
        Logger4.log(
          ("clickable only supports IndicationNodeFactory instances " +
            "provided to LocalIndication, but Indication was provided " +
            "instead. Either migrate the Indication implementation to " +
            "implement IndicationNodeFactory, or use the other clickable " +
            "overload that takes an Indication parameter, and explicitly " +
            "pass LocalIndication.current there. The Indication instance " +
            "provided here was: " + provided)
        )
      }
      val oldIndication = node.indicationFactory
      node.indicationFactory = localIndication
      if (oldIndication != null && localIndication != oldIndication) {
        val indicationInstance = node.indicationNode
        if (indicationInstance != null || !node.deferIndication) {
          if (indicationInstance != null) {
            node.undelegate(indicationInstance)
          }
          node.indicationNode = null
          node.initializeIndication()
        }
      }
      Unit
    }

    else -> {
      node.handleClick()
      true
    }
  }
}
