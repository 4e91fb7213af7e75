/*
 * Handles pointer event dispatch and hit acceptance for nodes whose kindSet has bit 16 (0x10), the
 * value nodeKind reports. dispatchToPointerNodes and acceptHits walk a node and its delegates
 * depth-first in the same way. A single matching delegate is followed directly, while two or more
 * are put on an InputCommandQueue and taken back with DensityUtils.pop.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class PointerInputHitTester implements HitTestStrategy {
  /**
   * Calls dispatch on every PointerInputNode reached from node. Its only return is false, taken
   * once no node remains.
   */
  @Override
  public final boolean dispatchToPointerNodes(BaseNode node) {
    InputCommandQueue currentInputCmd = null;
    while(true) {
      int i = 0;
      if(node == null)
        return false;
      if(node instanceof PointerInputNode) {
        ((PointerInputNode) node).dispatch();
      }
      else if((node.kindSet & 16) != 0 && node instanceof DelegatingNode) {
        // Example: with delegates A (bit set), B (clear) and C (bit set), A becomes node with i =
        // 1. At C, i = 2, so a queue with room for 16 is created, A and C are added, and node
        // becomes null. The walk then resumes from pop.
        for(BaseNode child = ((DelegatingNode) node).delegate; child != null; child = child.next) {
          if((child.kindSet & 16) != 0) {
            ++i;
            if(i == 1)
              node = child;
            else {
              if(currentInputCmd == null) {
                currentInputCmd = new InputCommandQueue(new BaseNode[16]);
              }
              if(node != null) {
                currentInputCmd.add(node);
                node = null;
              }
              currentInputCmd.add(child);
            }
          }
        }
        // a single matching delegate is visited directly
        if(i == 1)
          continue;
      }
      // Also reached for a node that is neither a PointerInputNode nor a matching DelegatingNode;
      // if pop yields null, the next pass returns false.
      node = DensityUtils.pop(currentInputCmd);
    }
  }

  @Override
  public final int nodeKind() {
    return 16;
  }

  @Override
  public final void hitTestChild(LayoutNode hitTestSource, long locationX, HitTestResult hitTestResult, int pointerId, boolean isOnAll) {
    hitTestSource.N(locationX, hitTestResult, pointerId, isOnAll);
  }

  /**
   * Finds the first PointerInputNode under the outer coordinator whose claimsHit is true. It sets
   * hitDepth to the last entry index (2 when entries.size is 3) and returns true.
   */
  @Override
  public final boolean acceptHits(HitTestResult hitTestResult, LayoutNode layoutNode) {
    androidx.compose.ui.node.NodeCoordinator coordinator = layoutNode.getOuterCoordinator$ui();
    coordinator.getClass();
    BaseNode node = coordinator.g1(NodeKindUtils.forKind(16));
    if(node != null && node.attached) {
      if(!node.self.attached) {
        NodeChecks.fail("visitLocalDescendants called on an unattached node");
      }

      BaseNode current = node.self;
      // When aggregateKindSet lacks 0x10, no node in the chain is walked and the method returns
      // false.
      if((current.aggregateKindSet & 0x10) != 0) {
        for(; current != null; current = current.next) {
          if((current.kindSet & 0x10) != 0) {
            BaseNode child = current;
            InputCommandQueue currentInputCmd = null;
            while(child != null) {
              if(child instanceof PointerInputNode) {
                if(((PointerInputNode) child).claimsHit()) {
                  hitTestResult.hitDepth = hitTestResult.entries.size - 1;
                  return true;
                }
              }
              else if((child.kindSet & 0x10) != 0 && child instanceof DelegatingNode) {
                BaseNode child2 = ((DelegatingNode) child).delegate;
                int n = 0;
                for(; child2 != null; child2 = child2.next) {
                  if((child2.kindSet & 0x10) != 0) {
                    ++n;
                    if(n == 1) {
                      child = child2;
                    }
                    else {
                      if(currentInputCmd == null) {
                        currentInputCmd = new InputCommandQueue(new BaseNode[16]);
                      }

                      if(child != null) {
                        currentInputCmd.add(child);
                        child = null;
                      }

                      currentInputCmd.add(child2);
                    }
                  }
                }

                if(n == 1) {
                  continue;
                }
              }
              child = DensityUtils.pop(currentInputCmd);
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public final boolean shouldHitTestChildren(LayoutNode it) {
    return true;
  }
}
