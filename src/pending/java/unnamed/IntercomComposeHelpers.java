/*
 * Collects static helpers for a Compose-based Android UI: focus-tree walks and focus search over
 * modifier nodes, byte, number and string conversions, normalisation of a tree of layout items,
 * lazily cached vector icons, a push-notification builder, and composables for fixture lists,
 * status rows, stats, attachments and countdowns. Every composable follows one protocol: open a
 * restart group, fold per-argument change bits into a dirty mask, either skip to the group end or
 * emit nodes, then register a restart block holding the same arguments. Three icons are cached in
 * static fields, so each is built on first use and then reused. normalizeRoot runs normalizeSizes
 * before transformChildren.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.node.LayoutNode;
import androidx.core.graphics.drawable.IconCompat;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Abstract only because of position; every other member is static, so the helpers are called
 * through the class name.
 */
public abstract class IntercomComposeHelpers {

   public static VectorIcon statusIcon;
   public static final int NINE = 9;
   public static final int TEN;
   public static final int TWELVE;
   /**
    * Cache filled by getWaitingIcon; null until its first call, after which each call returns the
    * stored instance.
    */
   public static VectorIcon waitingIcon;

   static {
      // Assigning TEN and TWELVE in a static block, unlike NINE, keeps them from being
      // compile-time constants, so other classes read these fields at run time instead of inlining
      // their values.
      TEN = 10;
      TWELVE = 12;
   }

   /**
    * Appends the fixed provider suffix to the app's package name, so each app that embeds this
    * code gets its own authority string.
    */
   public static final String getFileProviderAuthority(Context context) {
      // getClass() serves only as a null check: a null context throws NullPointerException before
      // any work is done. The same idiom recurs throughout this class for arguments that must not
      // be null.
      context.getClass();
      return context.getPackageName() + ".IntercomFileProvider";
   }

   /**
    * Asks the owner's focus state, found through requireOwner, for its active focus target; a
    * target that is no longer attached is treated like no target and gives null. searchFocus
    * relies on this for directions 7 and 8.
    */
   public static final FocusNode findActiveFocusTarget(FocusNode focusNode) {
      FocusNode active = ((FocusOwnerState) Closeables.requireOwner(focusNode).getFocusOwner()).activeFocusTarget();
      if(active != null && active.isAttached) {
         return active;
      }
      return null;
   }

   // Returns the index of the first 0x00 0x00 0x01 sequence in [start, end), or end if none is found.
   public static int findStartCode(int start, int end, ByteBuffer buffer) {
      // Length of the current run of zero bytes; any byte other than zero resets it, unless it is
      // the 1 that completes a start code.
      int zeros = 0;
      for(; start < end; start++) {
         // Masking turns the signed byte into 0..255, so the tests against 0 and 1 work on
         // unsigned values.
         int value = buffer.get(start) & 0xff;
         // At least two zeros, not exactly two, so longer zero runs still match; the returned
         // index is two bytes before the 1. Example: bytes 00 00 00 01 starting at index 0 return
         // 1, the first of the final three bytes.
         if(zeros >= 2 && value == 1) {
            return start - 2;
         }
         if(value == 0) {
            zeros++;
         } else {
            zeros = 0;
         }
      }
      // Returning end rather than -1 means callers detect no match by comparing the result with
      // end. The zero count always starts at 0, so zeros lying before start never count toward a
      // match.
      return end;
   }

   /**
    * Gives focusNode's bounds relative to its own layout coordinates. Bounds.ZERO is returned on
    * every failure: node detached, no coordinator, or coordinates that are no longer attached.
    */
   public static final Bounds focusBounds(FocusNode focusNode) {
      if(focusNode.isAttached) {
         androidx.compose.ui.node.o coordinator = focusNode.coordinator;
         if(coordinator != null) {
            LayoutCoords coords = NodeCoordinates.layoutCoordinates(coordinator);
            if(!coords.isAttached()) {
               coords = null;
            }
            if(coords != null) {
               return focusNode.boundsIn(coords);
            }
         }
      }
      return Bounds.ZERO;
   }

   /**
    * Routes a focus search by direction number. 1 and 2 search forward and backward through
    * UiFunctions, 3 to 6 hand focusNode to TwoDimensionalSearch, 7 runs a two-dimensional search
    * from the active target toward 4 under Ltr or 3 under Rtl, and 8 climbs from the active target
    * to the nearest ancestor that can take focus. Any other number throws IllegalStateException.
    * The result is the search's or onFound's answer; null comes back when 7 finds no active target
    * or a layout direction matches no branch.
    */
   public static final Boolean searchFocus(FocusNode focusNode, int direction, LayoutDirection layoutDirection,
         Bounds previousBounds, FocusCallback onFound) {
      FocusNode found = null;
      if(direction == 1 || direction == 2) {
         boolean result;
         if(direction == 1) {
            result = UiFunctions.searchForward(focusNode, onFound);
         } else {
            if(direction != 2) {
               Logger3.fail("This function should only be used for 1-D focus search");
               return null;
            }
            result = UiFunctions.searchBackward(focusNode, onFound);
         }
         return result;
      }
      // Direction 7 keeps this value 3 under Rtl; Ltr replaces it with 4 in the switch below.
      int resolvedDirection = 3;
      if(direction == 3 || direction == 4 || direction == 5 || direction == 6) {
         return TwoDimensionalSearch.search(direction, onFound, focusNode, previousBounds);
      }
      if(direction == 7) {
         switch(layoutDirection) {
            case Ltr:
               resolvedDirection = 4;
               break;
            case Rtl:
               break;
            default:
               WhenBranches.noMatch();
               return null;
         }
         // Direction 7 starts from the currently active target, not from focusNode, and gives null
         // when nothing is active.
         FocusNode active = findActiveFocusTarget(focusNode);
         if(active != null) {
            return TwoDimensionalSearch.search(resolvedDirection, onFound, active, previousBounds);
         }
         return null;
      }
      // Every number except 8 has been handled above, so anything left is invalid and throws with
      // its described name.
      if(direction != 8) {
         throw new IllegalStateException("Focus search invoked with invalid FocusDirection "
               .concat(FocusDirections.describe(direction)).toString());
      }
      ModifierNode active = findActiveFocusTarget(focusNode);
      // Stays false, so direction 8 returns false when no focusable ancestor exists or when that
      // ancestor is focusNode itself.
      boolean result = false;
      if(active != null) {
         // Ancestor walks require an attached node; Checks.fail reports the violation before the
         // walk starts.
         if(!active.node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node");
         }
         // The scan starts at the active node's parent, so the active node itself is never a
         // candidate.
         ModifierNode current = active.node.parent;
         LayoutNode layoutNode = Closeables.requireLayoutNode(active);
         // Outer loop over layout nodes. The label lets a found target end this loop and every
         // nested loop in one break, leaving found set.
         ancestors: while(layoutNode != null) {
            // The head's aggregate kind set records whether any node in this layout node's chain
            // has the 0x400 kind bit; when none does, the parent walk for this layout node is
            // skipped.
            if((((ModifierNode) layoutNode.F.head).aggregateChildKindSet & 0x400) != 0) {
               for(; current != null; current = current.parent) {
                  // Only modifier nodes whose own kind set has that bit are expanded; the others
                  // are passed over while walking parents.
                  if((current.kindSet & 0x400) != 0) {
                     ModifierNode candidate = current;
                     NodeStack stack = null;
                     // Depth-first walk over one candidate and the delegates it holds. A FocusNode
                     // whose properties allow focus is the answer; a FocusNode that cannot focus
                     // is dropped and the next stacked node is tried.
                     while(candidate != null) {
                        if(candidate instanceof FocusNode) {
                           FocusNode target = (FocusNode) candidate;
                           if(target.focusProperties().canFocus) {
                              found = target;
                              break ancestors;
                           }
                        } else if((candidate.kindSet & 0x400) != 0 && candidate instanceof DelegatingNode) {
                           ModifierNode delegate = ((DelegatingNode) candidate).delegate;
                           int count = 0;
                           for(; delegate != null; delegate = delegate.child) {
                              if((delegate.kindSet & 0x400) != 0) {
                                 // The first qualifying delegate replaces candidate directly. From
                                 // the second on, the pending candidate and each further delegate
                                 // are pushed onto a stack created only at that point, so a node
                                 // with one qualifying delegate needs no allocation.
                                 if(++count == 1) {
                                    candidate = delegate;
                                 } else {
                                    if(stack == null) {
                                       stack = new NodeStack(new ModifierNode[16]);
                                    }
                                    if(candidate != null) {
                                       stack.add(candidate);
                                       candidate = null;
                                    }
                                    stack.add(delegate);
                                 }
                              }
                           }
                           // With exactly one qualifying delegate, candidate already points at it,
                           // so the loop continues without popping; with none or several, the next
                           // node comes from the stack.
                           if(count == 1) {
                              continue;
                           }
                        }
                        // Takes the next pending node from the stack; when nothing is left the
                        // inner walk ends and the parent walk goes on.
                        candidate = Closeables.popOrNull(stack);
                     }
                  }
               }
            }
            // Moves on to the layout node returned by G(). When that node and its chain exist,
            // scanning resumes from the chain's tail; otherwise current is cleared, and the loop
            // ends once layoutNode is null.
            layoutNode = layoutNode.G();
            if(layoutNode != null) {
               NodeChain chain = layoutNode.F;
               if(chain != null) {
                  current = (TailModifierNode) chain.tail;
                  continue;
               }
            }
            current = null;
         }
      }
      // Only a found target that differs from focusNode reaches onFound, and its Boolean answer
      // becomes the result.
      return found != null && found != focusNode ? ((Boolean) onFound.invoke(found)).booleanValue() : result;
   }

   /**
    * Combines four bytes big-endian. The three lower bytes are masked to drop sign extension; high
    * needs no mask because its extra sign bits shift out past bit 31. Example: 0x12, 0x34, 0x56,
    * 0x78 give 0x12345678, and 0xFF, 0x00, 0x00, 0x01 give 0xFF000001, which is -16777215.
    */
   public static int bytesToInt(byte high, byte second, byte third, byte low) {
      return high << 24 | (second & 0xff) << 16 | (third & 0xff) << 8 | low & 0xff;
   }

   /**
    * Scales value, divides by 16, rounds with Rounding.roundToInt and multiplies back, giving a
    * multiple of 16. Adding 1 and clearing bit 0 then returns that same multiple. Example: value
    * 100, scale 1.5 gives 150 / 16 = 9.375, which rounds to 9, so 144; 144 + 1 = 145, and 145 & ~1
    * = 144.
    */
   public static final int evenScaledSize(double value, double scale) {
      return Rounding.roundToInt(value * scale / 16.0) * 16 + 1 & ~1;
   }

   /**
    * Searches the modifier nodes below focusNode, depth first through a stack, for an attached
    * FocusNode whose state is Active, ActiveParent or Captured, and returns the first one met in
    * stack order. A detached focusNode or an exhausted search gives null.
    */
   public static final FocusNode findActiveChild(FocusNode focusNode) {
      boolean attached = focusNode.node.isAttached;
      if(attached) {
         if(!attached) {
            Checks.fail("visitChildren called on an unattached node");
         }
         NodeStack stack = new NodeStack(new ModifierNode[16]);
         ModifierNode self = focusNode.node;
         ModifierNode firstChild = self.child;
         // Without a chain child, addChildren seeds the stack from focusNode itself; otherwise the
         // chain child is the only starting entry.
         if(firstChild == null) {
            Closeables.addChildren(stack, self);
         } else {
            stack.add(firstChild);
         }
         while(true) {
            int size = stack.size;
            // An empty stack means every branch was searched without finding an active target.
            if(size == 0) {
               return null;
            }
            size--;
            ModifierNode current = (ModifierNode) stack.removeAt(size);
            // If no node from current down its chain has the kind bit, the chain is not scanned
            // and addChildren queues what lies below it instead.
            if((current.aggregateChildKindSet & 0x400) == 0) {
               Closeables.addChildren(stack, current);
               continue;
            }
            // Walks down the chain to the first node carrying the bit and expands only that one;
            // the break after the inner loop returns control to the outer stack.
            for(; current != null; current = current.child) {
               if((current.kindSet & 0x400) != 0) {
                  NodeStack delegates = null;
                  while(current != null) {
                     if(current instanceof FocusNode) {
                        FocusNode target = (FocusNode) current;
                        if(target.node.isAttached) {
                           FocusStateKind state = target.focusState();
                           // Active, ActiveParent and Captured all count as holding focus and end
                           // the search; Inactive falls through to the next node.
                           switch(state) {
                              case Active:
                              case ActiveParent:
                              case Captured:
                                 return target;
                              case Inactive:
                                 break;
                              default:
                                 WhenBranches.noMatch();
                                 return null;
                           }
                        }
                     } else if((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                        // Delegates are expanded as in searchFocus: a single qualifying delegate
                        // is followed directly, several go onto a stack that is created on demand.
                        ModifierNode delegate = ((DelegatingNode) current).delegate;
                        int count = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if((delegate.kindSet & 0x400) != 0) {
                              if(++count == 1) {
                                 current = delegate;
                              } else {
                                 if(delegates == null) {
                                    delegates = new NodeStack(new ModifierNode[16]);
                                 }
                                 if(current != null) {
                                    delegates.add(current);
                                    current = null;
                                 }
                                 delegates.add(delegate);
                              }
                           }
                        }
                        if(count == 1) {
                           continue;
                        }
                     }
                     current = Closeables.popOrNull(delegates);
                  }
                  break;
               }
            }
         }
      }
      return null;
   }

   public static Set supportedSet() {
      // API level 34 and above use Api34Helper; every older level falls back to Chip.legacySet.
      if(Build.VERSION.SDK_INT >= 34) {
         return Api34Helper.supportedSet();
      }
      return Chip.legacySet();
   }

   /**
    * Builds the waiting status icon on the first call and stores it in waitingIcon; later calls
    * skip all path work and return the stored instance. The icon has two filled paths: a pattern
    * of dots and, at the lower right, a clock.
    */
   public static final VectorIcon getWaitingIcon() {
      VectorIcon cached = IntercomComposeHelpers.waitingIcon;
      if(cached != null) {
         return cached;
      }
      VectorBuilder builder = new VectorBuilder("Statuswaiting", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
      SolidColorBrush dotsBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
      // Each moveTo-to-close group of four curveTo calls traces one round dot of radius about
      // 1.067; the first is centred at 13.8109, 6.5671 and reaches 14.8781 at its right edge. Most
      // centres lie on x and y values near 6.57, 10.19, 13.81 and 17.43, the dot at 12.0, 17.4328
      // being the exception; the path has eleven closed subpaths.
      PathBuilder dotsPath = DrawingHelpers.startPath(14.8781F, 6.5671F);
      dotsPath.curveTo(14.8781F, 7.1567F, 14.4011F, 7.6343F, 13.8109F, 7.6343F);
      dotsPath.curveTo(13.2208F, 7.6343F, 12.7438F, 7.1567F, 12.7438F, 6.5671F);
      dotsPath.curveTo(12.7438F, 5.9775F, 13.2208F, 5.4999F, 13.8109F, 5.4999F);
      dotsPath.curveTo(14.4011F, 5.4999F, 14.8781F, 5.9775F, 14.8781F, 6.5671F);
      dotsPath.close();
      dotsPath.moveTo(6.5672F, 11.2561F);
      dotsPath.curveTo(7.1573F, 11.2561F, 7.6343F, 10.7786F, 7.6343F, 10.189F);
      dotsPath.curveTo(7.6343F, 9.5989F, 7.1573F, 9.1218F, 6.5672F, 9.1218F);
      dotsPath.curveTo(5.977F, 9.1218F, 5.5F, 9.5989F, 5.5F, 10.189F);
      dotsPath.curveTo(5.5F, 10.7786F, 5.977F, 11.2561F, 6.5672F, 11.2561F);
      dotsPath.close();
      dotsPath.moveTo(17.4328F, 11.2562F);
      dotsPath.curveTo(18.023F, 11.2562F, 18.5F, 10.7786F, 18.5F, 10.189F);
      dotsPath.curveTo(18.5F, 9.5989F, 18.023F, 9.1218F, 17.4328F, 9.1218F);
      dotsPath.curveTo(16.8427F, 9.1218F, 16.3657F, 9.5989F, 16.3657F, 10.189F);
      dotsPath.curveTo(16.3657F, 10.7786F, 16.8427F, 11.2562F, 17.4328F, 11.2562F);
      dotsPath.close();
      // This subpath keeps only the upper half of a dot centred at 17.4328, 13.8109: its bottom is
      // a shallow arc near y 13.8 instead of reaching 14.878 like the full dots.
      dotsPath.moveTo(16.3678F, 13.8789F);
      dotsPath.curveTo(16.649F, 13.803F, 16.9447F, 13.7625F, 17.2499F, 13.7625F);
      dotsPath.curveTo(17.6855F, 13.7625F, 18.1018F, 13.845F, 18.4841F, 13.9953F);
      dotsPath.curveTo(18.4946F, 13.9354F, 18.5F, 13.8738F, 18.5F, 13.8109F);
      dotsPath.curveTo(18.5F, 13.2207F, 18.023F, 12.7437F, 17.4328F, 12.7437F);
      dotsPath.curveTo(16.8427F, 12.7437F, 16.3657F, 13.2207F, 16.3657F, 13.8109F);
      dotsPath.curveTo(16.3657F, 13.8337F, 16.3664F, 13.8564F, 16.3678F, 13.8789F);
      dotsPath.close();
      dotsPath.moveTo(12.0F, 18.4999F);
      dotsPath.curveTo(12.5901F, 18.4999F, 13.0672F, 18.0224F, 13.0672F, 17.4328F);
      dotsPath.curveTo(13.0672F, 16.8432F, 12.5901F, 16.3656F, 12.0F, 16.3656F);
      dotsPath.curveTo(11.4098F, 16.3656F, 10.9328F, 16.8432F, 10.9328F, 17.4328F);
      dotsPath.curveTo(10.9328F, 18.0224F, 11.4098F, 18.4999F, 12.0F, 18.4999F);
      dotsPath.close();
      dotsPath.moveTo(13.8109F, 14.878F);
      dotsPath.curveTo(14.4011F, 14.878F, 14.8781F, 14.4005F, 14.8781F, 13.8109F);
      dotsPath.curveTo(14.8781F, 13.2207F, 14.4011F, 12.7437F, 13.8109F, 12.7437F);
      dotsPath.curveTo(13.2208F, 12.7437F, 12.7438F, 13.2207F, 12.7438F, 13.8109F);
      dotsPath.curveTo(12.7438F, 14.4005F, 13.2208F, 14.878F, 13.8109F, 14.878F);
      dotsPath.close();
      dotsPath.moveTo(10.1891F, 14.878F);
      dotsPath.curveTo(10.7792F, 14.878F, 11.2562F, 14.4005F, 11.2562F, 13.8109F);
      dotsPath.curveTo(11.2562F, 13.2207F, 10.7792F, 12.7437F, 10.1891F, 12.7437F);
      dotsPath.curveTo(9.5995F, 12.7437F, 9.1219F, 13.2207F, 9.1219F, 13.8109F);
      dotsPath.curveTo(9.1219F, 14.4005F, 9.5995F, 14.878F, 10.1891F, 14.878F);
      dotsPath.close();
      dotsPath.moveTo(6.5672F, 14.878F);
      dotsPath.curveTo(7.1573F, 14.878F, 7.6343F, 14.4005F, 7.6343F, 13.8109F);
      dotsPath.curveTo(7.6343F, 13.2207F, 7.1573F, 12.7437F, 6.5672F, 12.7437F);
      dotsPath.curveTo(5.977F, 12.7437F, 5.5F, 13.2207F, 5.5F, 13.8109F);
      dotsPath.curveTo(5.5F, 14.4005F, 5.977F, 14.878F, 6.5672F, 14.878F);
      dotsPath.close();
      dotsPath.moveTo(14.8781F, 10.189F);
      dotsPath.curveTo(14.8781F, 10.7786F, 14.4011F, 11.2562F, 13.8109F, 11.2562F);
      dotsPath.curveTo(13.2208F, 11.2562F, 12.7438F, 10.7786F, 12.7438F, 10.189F);
      dotsPath.curveTo(12.7438F, 9.5989F, 13.2208F, 9.1218F, 13.8109F, 9.1218F);
      dotsPath.curveTo(14.4011F, 9.1218F, 14.8781F, 9.5989F, 14.8781F, 10.189F);
      dotsPath.close();
      dotsPath.moveTo(11.2562F, 10.189F);
      dotsPath.curveTo(11.2562F, 10.7786F, 10.7792F, 11.2562F, 10.1891F, 11.2562F);
      dotsPath.curveTo(9.5995F, 11.2562F, 9.1219F, 10.7786F, 9.1219F, 10.189F);
      dotsPath.curveTo(9.1219F, 9.5989F, 9.5995F, 9.1218F, 10.1891F, 9.1218F);
      dotsPath.curveTo(10.7792F, 9.1218F, 11.2562F, 9.5989F, 11.2562F, 10.189F);
      dotsPath.close();
      dotsPath.moveTo(11.2562F, 6.5671F);
      dotsPath.curveTo(11.2562F, 7.1567F, 10.7792F, 7.6343F, 10.1891F, 7.6343F);
      dotsPath.curveTo(9.5995F, 7.6343F, 9.1219F, 7.1567F, 9.1219F, 6.5671F);
      dotsPath.curveTo(9.1219F, 5.9775F, 9.5995F, 5.4999F, 10.1891F, 5.4999F);
      dotsPath.curveTo(10.7792F, 5.4999F, 11.2562F, 5.9775F, 11.2562F, 6.5671F);
      dotsPath.close();
      // Dots and clock each get their own SolidColorBrush built from the same color value; the
      // dots path passes 1 as addPath's third argument and the clock path passes 0.
      VectorBuilder.addPath(builder, dotsPath.nodes, 1, dotsBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
      SolidColorBrush clockBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
      // Outer circle centred near 17.25, 18.14 with radius about 2.92, since x runs from 14.3262
      // to 20.1712, followed by a second circle of radius about 2.34 traced inside it.
      PathBuilder clockPath = DrawingHelpers.startPath(17.2473F, 21.06F);
      clockPath.curveTo(18.8491F, 21.06F, 20.1712F, 19.7379F, 20.1712F, 18.1389F);
      clockPath.curveTo(20.1712F, 16.5399F, 18.8463F, 15.2178F, 17.2445F, 15.2178F);
      clockPath.curveTo(15.6455F, 15.2178F, 14.3262F, 16.5399F, 14.3262F, 18.1389F);
      clockPath.curveTo(14.3262F, 19.7379F, 15.6483F, 21.06F, 17.2473F, 21.06F);
      clockPath.close();
      clockPath.moveTo(17.2473F, 20.478F);
      clockPath.curveTo(15.9506F, 20.478F, 14.9138F, 19.4356F, 14.9138F, 18.1389F);
      clockPath.curveTo(14.9138F, 16.8422F, 15.9506F, 15.8026F, 17.2445F, 15.8026F);
      clockPath.curveTo(18.5412F, 15.8026F, 19.5836F, 16.8422F, 19.5864F, 18.1389F);
      clockPath.curveTo(19.5893F, 19.4356F, 18.544F, 20.478F, 17.2473F, 20.478F);
      clockPath.close();
      // The last subpath forms the hands: a horizontal bar between y 18.04 and 18.49 reaching left
      // to 15.82, joined to a vertical bar between x 17.02 and 17.47 reaching up to 16.42, with
      // rounded free ends.
      clockPath.moveTo(15.8235F, 18.4948F);
      clockPath.horizontalLineTo(17.2445F);
      clockPath.curveTo(17.3744F, 18.4948F, 17.4733F, 18.396F, 17.4733F, 18.2688F);
      clockPath.verticalLineTo(16.4212F);
      clockPath.curveTo(17.4733F, 16.2941F, 17.3744F, 16.1952F, 17.2445F, 16.1952F);
      clockPath.curveTo(17.1202F, 16.1952F, 17.0213F, 16.2941F, 17.0213F, 16.4212F);
      clockPath.verticalLineTo(18.0428F);
      clockPath.horizontalLineTo(15.8235F);
      clockPath.curveTo(15.6963F, 18.0428F, 15.5974F, 18.1417F, 15.5974F, 18.2688F);
      clockPath.curveTo(15.5974F, 18.396F, 15.6963F, 18.4948F, 15.8235F, 18.4948F);
      clockPath.close();
      VectorBuilder.addPath(builder, clockPath.nodes, 0, clockBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
      // Stores and returns in one expression, so the cache is already filled when the first caller
      // receives the icon.
      return IntercomComposeHelpers.waitingIcon = builder.build();
   }

   /**
    * Packs the event position into one long: raw bits of x in the high 32 bits, of y in the low
    * 32. Masking y stops a negative bit pattern from sign-extending over x. Example: x 1.0f is
    * 0x3F800000 and y 2.0f is 0x40000000, giving 0x3F80000040000000; reading back takes the high
    * and low halves through Float.intBitsToFloat.
    */
   public static final long dragPosition(DragEventWrapper wrapper) {
      DragEvent event = (DragEvent) wrapper.event;
      float x = event.getX();
      float y = event.getY();
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static void logNavController(String message) {
      Log.i("NavController", message);
   }

   /**
    * Applies block to ModifierCompanion.INSTANCE and chains the result after modifier only when
    * condition is true; otherwise modifier comes back unchanged and block never runs. Both
    * arguments are null-checked even when condition is false.
    */
   public static final Modifier2 thenIf(Modifier2 modifier, boolean condition, Function1 block) {
      modifier.getClass();
      block.getClass();
      return condition ? modifier.then((Modifier2) block.invoke(ModifierCompanion.INSTANCE)) : modifier;
   }

   /**
    * Returns true only when focusNode has a coordinator whose layout node is non-null and passes
    * W(), and a second read of the coordinator also yields a layout node that passes V(); any null
    * along the way gives false.
    */
   public static final boolean isLaidOut(FocusNode focusNode) {
      androidx.compose.ui.node.o coordinator = focusNode.coordinator;
      if(coordinator != null) {
         LayoutNode layoutNode = coordinator.u;
         if(layoutNode != null && layoutNode.W()) {
            androidx.compose.ui.node.o currentCoordinator = focusNode.coordinator;
            if(currentCoordinator != null) {
               LayoutNode currentLayoutNode = currentCoordinator.u;
               if(currentLayoutNode != null && currentLayoutNode.V()) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Makes the root hold either a single box or only list-item groups that each hold a single
    * item, then fixes sizes and rewrites every descendant through transformChildren. Example: a
    * root whose children are a group of three and a group of one keeps both groups, and the three
    * items are moved into one new BoxItem; a root holding a non-group item next to a group gets
    * all its children moved into one BoxItem.
    */
   public static void normalizeRoot(RootGroup root) {
      ArrayList children = root.children;
      wrapped: {
         wrapRoot: {
            if(!children.isEmpty()) {
               allGroups: {
                  if(!children.isEmpty()) {
                     // Scans until a child that is not a ListItemGroup; reaching the end means
                     // every child is a group.
                     Iterator iterator = children.iterator();
                     do {
                        if(!iterator.hasNext()) {
                           break allGroups;
                        }
                     } while((TreeItem) iterator.next() instanceof ListItemGroup);
                     // A non-group child was found, so control leaves for the root-wrapping step
                     // below.
                     break wrapRoot;
                  }
               }
               // Every child was checked to be a ListItemGroup, so the cast below holds for each
               // of them.
               for(TreeItem item : (ArrayList<TreeItem>) children) {
                  item.getClass();
                  ArrayList groupChildren = ((ListItemGroup) item).children;
                  // A group holding zero or several items gets them moved into a fresh BoxItem:
                  // the items are passed to CollectionUtils.addAll with the box's list, the group
                  // is cleared, and the box becomes its only child. A group with no items thus
                  // ends up holding one empty box.
                  if(groupChildren.size() != 1) {
                     ContainerItem box = new BoxItem();
                     CollectionUtils.addAll(groupChildren, box.children);
                     groupChildren.clear();
                     groupChildren.add(box);
                  }
               }
               // Groups were normalised individually, so the root itself is not wrapped.
               break wrapped;
            }
         }
         // Reached when the root is empty or has a non-group child. Unless it already has exactly
         // one child, its children go into a single BoxItem, so an empty root ends up with one
         // empty box.
         if(children.size() != 1) {
            ContainerItem box = new BoxItem();
            CollectionUtils.addAll(children, box.children);
            children.clear();
            children.add(box);
         }
      }
      // Sizes are fixed after wrapping, so new boxes take part, and before the transform, which
      // then sees the adjusted modifiers.
      normalizeSizes(root);
      transformChildren(root, new ItemTransform((byte) 29));
   }

   /**
    * Bottom-up: children are normalised first, so a fill size a child gains can propagate through
    * every ancestor whose own size wraps. A container with no width modifier counts as wrapping;
    * if any child's width is a FillDimension the container gets a fill width appended, and height
    * follows the same rule. Containers with an explicit non-wrap size or no children are left as
    * they are.
    */
   public static final void normalizeSizes(ContainerItem container) {
      ArrayList children = container.children;
      for(TreeItem item : (ArrayList<TreeItem>) children) {
         if(item instanceof ContainerItem) {
            normalizeSizes((ContainerItem) item);
         }
      }
      WidthModifier width = (WidthModifier) container.modifier().find(null, ModifierFinders.widthFinder);
      Dimension wrap = WrapDimension.INSTANCE;
      widthCheck: {
         if((width != null ? width.dimension : wrap) instanceof WrapDimension && !children.isEmpty()) {
            Iterator iterator = children.iterator();
            WidthModifier childWidth;
            do {
               if(!iterator.hasNext()) {
                  break widthCheck;
               }
               // A child without a width modifier yields null, which is not a FillDimension, so it
               // never triggers the change.
               childWidth = (WidthModifier) ((TreeItem) iterator.next()).modifier().find(null, ModifierFinders.childWidthFinder);
            } while(!((childWidth != null ? childWidth.dimension : null) instanceof FillDimension));
            // The fill width is appended with then rather than replacing the existing modifier.
            container.setModifier(container.modifier().then(new WidthModifier(FillDimension.INSTANCE)));
         }
      }
      HeightModifier height = (HeightModifier) container.modifier().find(null, ModifierFinders.heightFinder);
      if((height != null ? height.dimension : wrap) instanceof WrapDimension && !children.isEmpty()) {
         Iterator iterator = children.iterator();
         HeightModifier childHeight;
         do {
            if(!iterator.hasNext()) {
               // Returning here, when no child fills its height, is the normal exit.
               return;
            }
            childHeight = (HeightModifier) ((TreeItem) iterator.next()).modifier().find(null, ModifierFinders.childHeightFinder);
         } while(!((childHeight != null ? childHeight.dimension : null) instanceof FillDimension));
         container.setModifier(LayoutUtils.fillHeight(container.modifier()));
      }
   }

   /**
    * Remembers the earliest start time among fixtures that can still take place, recomputing only
    * when composer.changed(fixtures) reports a change or the slot has never been written. Returns
    * null when no fixture qualifies.
    */
   public static final Timestamp rememberEarliestStart(StableList fixtures, Composer2 composer) {
      boolean changed = composer.changed(fixtures);
      Object value = composer.rememberedValue();
      if(changed || value == ComposerConstants.EMPTY) {
         ArrayList upcoming = new ArrayList<>();
         Iterator iterator = fixtures.iterator();
         while(iterator.hasNext()) {
            Object element = iterator.next();
            Fixture fixture = (Fixture) element;
            fixture.getClass();
            FixtureState state = fixture.state;
            // A fixture is kept unless its state is After, or its state is Before and
            // CollectionsKt.H returns true for the list of four reasons and the fixture's reason.
            // Fixtures in any other state are kept whatever their reason.
            if(state != FixtureState.After && (state != FixtureState.Before || !CollectionsKt.H((Iterable) ArrayUtils.toList(new FixtureReason[]{FixtureReason.Postponed,
                  FixtureReason.Cancelled, FixtureReason.Suspended, FixtureReason.Abandoned}), fixture.reason))) {
               upcoming.add(element);
            }
         }
         // Linear scan for the minimum: the first kept fixture seeds earliest and each later one
         // is compared against it.
         Iterator candidates = upcoming.iterator();
         boolean hasNext = candidates.hasNext();
         value = null;
         Object earliest;
         if(!hasNext) {
            earliest = null;
         } else {
            earliest = candidates.next();
            if(candidates.hasNext()) {
               Timestamp earliestTime = ((Fixture) earliest).startTime;
               do {
                  Object candidate = candidates.next();
                  Timestamp candidateTime = ((Fixture) candidate).startTime;
                  earliestTime.getClass();
                  // A positive compare result means the current earliest is later, so the
                  // candidate replaces it; on a tie the fixture listed first stays.
                  if(earliestTime.compare(candidateTime) > 0) {
                     earliest = candidate;
                     earliestTime = candidateTime;
                  }
               } while(candidates.hasNext());
            }
         }
         Fixture earliestFixture = (Fixture) earliest;
         if(earliestFixture != null) {
            value = earliestFixture.startTime;
         }
         // null is remembered as well, so an empty result is also reused until fixtures change.
         composer.updateRememberedValue(value);
      }
      return (Timestamp) value;
   }

   /**
    * Returns text for how many days lie between today and time: an empty string for a negative
    * count, a fixed resource string for 0 and another for 1, and a formatted resource with the
    * count for anything larger.
    */
   public static final String rememberRelativeDayText(Timestamp time, ComposerHandle handle) {
      boolean changed = ((Composer2) handle).changed(time);
      Composer2 composer = (Composer2) handle;
      Object days = composer.rememberedValue();
      if(changed || days == ComposerConstants.EMPTY) {
         // The count is keyed only on time: the clock is read when time changes or on first use,
         // so an unchanged time keeps its old count even after the date rolls over.
         days = DayMath.daysBetween(DateUtils.epochDay(Clocks.SYSTEM.now()), DateUtils.epochDay(time));
         composer.updateRememberedValue(days);
      }
      int dayCount = ((Number) days).intValue();
      if(dayCount < 0) {
         // The negative case opens and closes an empty group of its own, so each of the four
         // outcomes has its own group key.
         composer.startReplaceGroup(-87953180);
         composer.end(false);
         return "";
      }
      if(dayCount == 0) {
         return ComposeGroups.stringInGroup(composer, -695573027, 2131822029, composer, false);
      }
      if(dayCount == 1) {
         return ComposeGroups.stringInGroup(composer, -695571168, 2131822030, composer, false);
      }
      composer.startReplaceGroup(-695569523);
      // For two or more days the count is passed as the only format argument, so a count of 5
      // fills the resource's placeholder with 5.
      String text = UiResources.formattedString(2131820943, new Object[]{dayCount}, composer);
      composer.end(false);
      return text;
   }

   /**
    * Clamps to int range: 3000000000 gives 2147483647, -3000000000 gives -2147483648, and values
    * in range pass through unchanged.
    */
   public static int saturatedCast(long value) {
      if(value > 2147483647L) {
         return Integer.MAX_VALUE;
      }
      if(value < -2147483648L) {
         return Integer.MIN_VALUE;
      }
      return (int) value;
   }

   public static DigestHasher newHasher(DigestSpec spec) throws NoSuchAlgorithmException {
      return new DigestHasher(spec);
   }

   /**
    * Formats a stat for the home or away side. Shot and corner counts use format, with the
    * formatted string remembered until format or the value changes; possession goes through a
    * formatted resource; any other type throws. Each branch opens its own replace group, so
    * switching types between compositions never reads another branch's slots.
    */
   public static final String formatStatValue(StatLine stat, NumberFormat format, boolean home, Composer2 composer) {
      int value;
      if(home) {
         value = stat.homeValue;
      } else {
         value = stat.awayValue;
      }
      StatType type = stat.type;
      switch(type) {
         case ShotsOnTarget:
         case CornerKicks:
            {
               composer.startReplaceGroup(935428895);
               // The non-short-circuit | makes both changed() calls run every time, keeping the
               // composer's stored comparison values in step.
               boolean changed = composer.changed(format) | composer.changed(value);
               Object formatted = composer.rememberedValue();
               if(changed || formatted == ComposerConstants.EMPTY) {
                  formatted = format.format(Integer.valueOf(value));
                  composer.updateRememberedValue(formatted);
               }
               String text = (String) formatted;
               text.getClass();
               composer.end(false);
               return text;
            }
         case BallPossession:
            {
               composer.startReplaceGroup(935430957);
               String text = UiResources.formattedString(2131820556, new Object[]{value}, composer);
               composer.end(false);
               return text;
            }
         default:
            throw ComposeErrors.unexpectedBranch(935427489, composer, false);
      }
   }

   /**
    * An IntArraySlice is copied directly over its [start, end) range. Any other collection is
    * converted element by element through Number.intValue, so a Long of 5000000000 becomes
    * 705032704 (its low 32 bits) and a null element throws NullPointerException at getClass.
    */
   public static int[] toIntArray(Collection collection) {
      if(collection instanceof IntArraySlice) {
         IntArraySlice slice = (IntArraySlice) collection;
         return Arrays.copyOfRange(slice.array, slice.start, slice.end);
      }
      Object[] values = collection.toArray();
      int length = values.length;
      int[] result = new int[length];
      for(int i = 0; i < length; i++) {
         Object value = values[i];
         value.getClass();
         result[i] = ((Number) value).intValue();
      }
      return result;
   }

   /**
    * Reports the whole text: startOffset 0 and partialStartOffset -1, which by the platform's
    * ExtractedText contract means the full text rather than a changed range, with partialEndOffset
    * set to its length.
    */
   public static final ExtractedText toExtractedText(TextFieldValue2 value) {
      ExtractedText extracted = new ExtractedText();
      String text = value.annotatedString.text;
      extracted.text = text;
      extracted.startOffset = 0;
      extracted.partialEndOffset = text.length();
      extracted.partialStartOffset = -1;
      long selection = value.selection;
      extracted.selectionStart = TextRanges.start(selection);
      extracted.selectionEnd = TextRanges.end(selection);
      // 1 is ExtractedText.FLAG_SINGLE_LINE; it is set only when StringsKt.F returns false for the
      // text and '\n'.
      extracted.flags = !StringsKt.F(value.annotatedString.text, '\n') ? 1 : 0;
      return extracted;
   }

   /**
    * Replaces each child in place with transform's result, then recurses into the replacement
    * rather than the old child when it is a container, so a transform that turns a leaf into a
    * container also reaches that container's children. Only set is used on the list, so its size
    * never changes during the loop.
    */
   public static final void transformChildren(ContainerItem container, ItemTransform transform) {
      ArrayList children = container.children;
      int index = 0;
      for(Object child : children) {
         int nextIndex = index + 1;
         // The index counter is an int; the check catches it wrapping negative before it is used
         // with set.
         if(index < 0) {
            Lists2.throwIndexOverflow();
            throw null;
         }
         TreeItem replaced = (TreeItem) transform.invoke((TreeItem) child);
         children.set(index, replaced);
         if(replaced instanceof ContainerItem) {
            transformChildren((ContainerItem) replaced, transform);
         }
         index = nextIndex;
      }
   }

   /**
    * Parses an optional leading '-' followed by decimal digits into an Integer, or returns null.
    * Empty input, a lone '-', any character whose Digits.VALUES entry is outside 0..9, and any
    * value outside int range all give null; a null s throws NullPointerException.
    */
   public static Integer tryParseInt(String s) {
      s.getClass();
      Long parsed;
      parse: {
         if(!s.isEmpty()) {
            int start = 0;
            if(s.charAt(0) == '-') {
               start = 1;
            }
            if(start != s.length()) {
               int position = start + 1;
               char first = s.charAt(start);
               byte digit;
               // Characters at or above 0x80 are outside the table and count as non-digits.
               if(first < '\u0080') {
                  digit = Digits.VALUES[first];
               } else {
                  byte[] table = Digits.VALUES;
                  digit = -1;
               }
               if(digit >= 0 && digit < 10) {
                  // Accumulates negatively so that Long.MIN_VALUE can be represented.
                  long accumulator = -digit;
                  while(true) {
                     if(position >= s.length()) {
                        if(start != 0) {
                           parsed = accumulator;
                           break parse;
                        }
                        // Without a minus sign the negative accumulator is negated; Long.MIN_VALUE
                        // has no positive counterpart, so it leaves the loop and gives null.
                        if(accumulator == Long.MIN_VALUE) {
                           break;
                        }
                        parsed = -accumulator;
                        break parse;
                     }
                     int nextPosition = position + 1;
                     char current = s.charAt(position);
                     byte currentDigit;
                     if(current < '\u0080') {
                        currentDigit = Digits.VALUES[current];
                     } else {
                        byte[] table = Digits.VALUES;
                        currentDigit = -1;
                     }
                     // -922337203685477580 is Long.MIN_VALUE / 10; an accumulator below it would
                     // overflow when multiplied by 10.
                     if(currentDigit < 0 || currentDigit >= 10 || accumulator < -922337203685477580L) {
                        break;
                     }
                     long shifted = accumulator * 10L;
                     long digitValue = currentDigit;
                     // Subtracting the digit must not pass Long.MIN_VALUE; comparing against
                     // MIN_VALUE + digit avoids computing a difference that would itself overflow.
                     if(shifted < Long.MIN_VALUE + digitValue) {
                        break;
                     }
                     accumulator = shifted - digitValue;
                     position = nextPosition;
                  }
               }
            }
         }
         // Every break from the loop and every failed precondition ends here, turning malformed,
         // empty or overflowing input into null.
         parsed = null;
      }
      // A long that parsed but lies outside int range is rejected here. Example: an accumulator of
      // -2147483648 is kept as is after a '-', but without one it becomes 2147483648 and fails
      // this check.
      if(parsed != null && parsed.longValue() == parsed.intValue()) {
         return parsed.intValue();
      }
      return null;
   }

   /**
    * Builds a map from String keys to lists by walking a container's children. For each child the
    * modifier is split into an action part and the rest, and an action that is a LambdaAction is
    * singled out. Maps from nested containers are merged into this one key by key, appending each
    * list so entries from earlier children come first; LinkedHashMap keeps keys in first-seen
    * order.
    */
   public static final LinkedHashMap collectChildMap(ContainerItem container) {
      ArrayList children = container.children;
      LinkedHashMap map = new LinkedHashMap<>();
      int index = 0;
      for(Object child : children) {
         int nextIndex = index + 1;
         if(index < 0) {
            Lists2.throwIndexOverflow();
            throw null;
         }
         TreeItem item = (TreeItem) child;
         ItemModifier modifier = item.modifier();
         Pair split;
         // When the modifier holds an action, find splits it into the action modifier and the
         // remaining modifier; otherwise the whole modifier counts as the remainder.
         if(modifier.any(ItemPredicates.IS_ACTION)) {
            split = (Pair) modifier.find(new Pair<>(null, EmptyItemModifier.INSTANCE), ModifierFinders.actionFinder);
         } else {
            split = new Pair<>(null, modifier);
         }
         ActionModifier actionModifier = (ActionModifier) split.a;
         ItemModifier remaining = (ItemModifier) split.b;
         Action2 action;
         if(actionModifier != null) {
            action = actionModifier.action;
         } else {
            action = null;
         }
         Pair lambdaSplit;
         if(action instanceof LambdaAction) {
            lambdaSplit = new Pair<>(action, remaining);
         } else {
            lambdaSplit = new Pair<>(null, remaining);
         }
         LambdaAction lambdaAction = (LambdaAction) lambdaSplit.a;
         ItemModifier lambdaRemaining = (ItemModifier) lambdaSplit.b;
         if(item instanceof ContainerItem) {
            for(Map.Entry entry : (Set<Map.Entry>) collectChildMap((ContainerItem) item).entrySet()) {
               String key = (String) entry.getKey();
               List value = (List) entry.getValue();
               Object existing = map.get(key);
               if(existing == null) {
                  existing = new ArrayList<>();
                  map.put(key, existing);
               }
               ((List) existing).addAll((Collection) value);
            }
         }
         index = nextIndex;
      }
      return map;
   }

   /**
    * CancellationException has no constructor taking a cause, so the cause is attached with
    * initCause on the fresh exception, which has none yet.
    */
   public static final CancellationException cancellationException(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   /**
    * Lays out a full-width column holding the title in body typography with 16 padding, a divider
    * with 4 vertical padding, and an icon button that runs onClick. The null checks run before the
    * group opens, so a null argument fails before anything is recorded.
    */
   public static final void TitledSection(String title, Function0 onClick, ComposerHandle handle, int changed) {
      title.getClass();
      onClick.getClass();
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1826067636);
      int dirty;
      // (changed & 6) == 0 means the caller passed no change information for title, so
      // composer.changed decides: 4 marks it changed, 2 unchanged. onClick's slot is filled the
      // same way with 32 and 16.
      if((changed & 6) == 0) {
         dirty = changed | (composer.changed(title) ? 4 : 2);
      } else {
         dirty = changed;
      }
      int flags = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onClick) ? 32 : 16) : dirty;
      // 0x13 selects bit 0 and the unchanged markers 2 and 16; the value 18 means bit 0 is clear
      // and both arguments are marked unchanged, so the body may be skipped when the composer
      // allows.
      if((flags & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         Modifier2 fullWidth = androidx.compose.foundation.layout.b.e(root, 1.0F);
         ColumnPolicy columnPolicy = ColumnKt2.columnMeasurePolicy(ScreenKit.TOP, Alignments.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, fullWidth);
         UiNodeFactory.INSTANCE.getClass();
         // Node emission: a new layout node is created while inserting and the existing one reused
         // otherwise, then measure policy, locals, key hash and modifier are pushed into it. The
         // composer.end(true) at the end of this block closes the node; most other layout nodes in
         // this class repeat this sequence.
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         Modifier2 titleModifier = UiHelpers.padding(androidx.compose.foundation.layout.b.e(root, 1.0F), 16.0F);
         composer.startReplaceGroup(-989585502);
         // Typography is read inside its own replace group, opened and closed around the consume
         // call.
         Typography2 typography = (Typography2) composer.consume(TypographyLocals.LOCAL);
         composer.end(false);
         // flags & 0xe passes title's bits straight through, since title is also Text's first
         // argument; 0x30 fills the modifier's slot.
         TextKt2.Text(title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.body, composer, flags & 0xe | 0x30, 0, 131068);
         UiFunctions.Divider(6, 0, composer, UiHelpers.paddingSymmetric(androidx.compose.foundation.layout.b.e(root, 1.0F), 0.0F, 4.0F, 1));
         // onClick is IconButton's sixth argument, whose three change bits start at bit 16, so its
         // bits move from 0x30 to 0x30000 and the mask keeps only that slot.
         Chip.IconButton(null, 2131230981, 2131821241, 0, 0L, onClick, composer, flags << 12 & 0x70000);
         composer.end(true);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // The runtime calls this block to recompose with the same title and onClick and the
         // caller's changed value.
         scope.updateBlock = new TaggedSectionRestart((byte) 6, changed, title, onClick);
      }
   }

   /**
    * Shows groups of fixtures as a lazy column, or an empty-state column with a message and a text
    * button when groups is empty. Each element is a Pair whose second value is a list of items.
    * Two remembered lists are derived from it, the pairs with items and the first values of pairs
    * without items, and both are recomputed only when groups is marked changed. The lazy column's
    * content lambda is remembered as well and captures both lists and three callbacks.
    */
   public static final void FixtureGroupsList(LazyListState2 listState, StableList groups, Modifier2 modifier, Function1 onItemClick,
         Function2 onItemAction, Function1 onHeaderClick, Function0 onEmptyClick, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(55092629);
      // Every slot is asked of the composer regardless of what the caller passed: 4, 32, 2048,
      // 16384, 131072 and 1048576 mean changed and half of each means unchanged. The modifier's
      // slot (0x380) comes only from changed.
      int dirty = changed | (composer.changed(listState) ? 4 : 2) | (composer.changed(groups) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 2048 : 1024)
            | (composer.changedInstance(onItemAction) ? 16384 : 8192) | (composer.changedInstance(onHeaderClick) ? 131072 : 65536)
            | (composer.changedInstance(onEmptyClick) ? 1048576 : 524288);
      // 0x92493 keeps bit 0 and the unchanged marker of each of the seven slots; 599186 is the
      // value with bit 0 clear and all seven markers set, and only then is the second argument
      // false.
      if(composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
         int groupsBits = dirty & 0x70;
         // groups counts as changed when its slot holds exactly 32.
         int groupsChanged = groupsBits == 32 ? 1 : 0;
         // First remembered slot: the pairs whose item list is not empty, in their original order.
         Object nonEmpty = composer.rememberedValue();
         ComposeNodeOps empty = ComposerConstants.EMPTY;
         if(groupsChanged != 0 || nonEmpty == empty) {
            ArrayList list = new ArrayList<>();
            Iterator iterator = groups.iterator();
            while(iterator.hasNext()) {
               Object element = iterator.next();
               if(!((Collection) ((Pair) element).b).isEmpty()) {
                  list.add(element);
               }
            }
            nonEmpty = UiHelpers.toStableList(list);
            composer.updateRememberedValue(nonEmpty);
         }
         StableList nonEmptyGroups = (StableList) nonEmpty;
         int groupsChangedAgain = groupsBits == 32 ? 1 : 0;
         // Second remembered slot, read after the first on every pass so each value stays in its
         // own slot: the first values of pairs whose list is empty, keeping only non-null keys.
         Object emptyKeys = composer.rememberedValue();
         if(groupsChangedAgain != 0 || emptyKeys == empty) {
            ArrayList list = new ArrayList<>();
            for(Pair pair : (Iterable<Pair>) groups) {
               FixtureItem key;
               if(((StableList) pair.b).isEmpty()) {
                  key = (FixtureItem) pair.a;
               } else {
                  key = null;
               }
               if(key != null) {
                  list.add(key);
               }
            }
            emptyKeys = UiHelpers.toStableList(list);
            composer.updateRememberedValue(emptyKeys);
         }
         StableList emptyGroupKeys = (StableList) emptyKeys;
         // The choice tests groups itself, not the filtered list: a non-empty groups whose lists
         // are all empty still gets the lazy column, with every key in emptyGroupKeys.
         if(!groups.isEmpty()) {
            composer.startReplaceGroup(587731845);
            PaddingValues2 contentPadding = UiHelpers.contentPadding(16.0F, 0.0F, 16.0F, 16.0F, 2);
            // The content lambda is rebuilt when either derived list or one of the three captured
            // callbacks changes; the callback tests reuse the dirty bits instead of asking the
            // composer again (onItemAction 16384, onHeaderClick 131072, onItemClick 2048).
            boolean contentChanged = composer.changed(nonEmptyGroups) | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072 | (dirty & 0x1c00) == 2048
                  | composer.changed(emptyGroupKeys);
            Object content = composer.rememberedValue();
            if(contentChanged || content == empty) {
               FixtureListContent listContent = new FixtureListContent(nonEmptyGroups, emptyGroupKeys, onItemAction, onHeaderClick, onItemClick, (byte) 3);
               composer.updateRememberedValue(listContent);
               content = listContent;
            }
            // listState's bits move from slot 0 to slot 1, matching its place as LazyColumn's
            // second argument.
            LazyKt2.LazyColumn(modifier, listState, contentPadding, null, null, null, false, null, (Function1) content, composer, 0x186 | dirty << 3 & 0x70, 504);
            composer.end(false);
         } else {
            // Empty state: a column centred both ways, padded 16 on two sides, holding a
            // secondary-colour message, a 24 spacer and a text button that runs onEmptyClick.
            composer.startReplaceGroup(589853361);
            Modifier2 padded = UiHelpers.paddingSymmetric(modifier, 16.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnKt2.columnMeasurePolicy(ScreenKit.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, padded);
            UiNodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            if(composer.inserting) {
               composer.createNode(LayoutNode.R);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
            NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
            String message = UiResources.string(composer, 2131820936);
            ThemeTypography theme = AppTheme.INSTANCE;
            AppTheme.INSTANCE.getClass();
            TextStyle2 style = ThemeTypography.titleSmall;
            TextKt2.Text(message, null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, new TextAlign2(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130042);
            CommonUtils.Spacer(composer, androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, 24.0F));
            // onEmptyClick sits in slot 6 here (bits 19 to 21) and is TextButton's first argument,
            // so shifting right by 18 lands its bits in slot 0.
            ComposeUtils.TextButton(onEmptyClick, null, false, null, null, null, null, null, ComposableSingletons2.emptyFixturesLabel, composer, dirty >> 18 & 0xe | 0x30000000, 510);
            // end(true) closes the column node and end(false) the replace group opened for this
            // branch.
            composer.end(true);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // Restarts with every original argument and the caller's changed value.
         scope.updateBlock = new FixtureListRestart(listState, groups, modifier, onItemClick, onItemAction, onHeaderClick, onEmptyClick, changed);
      }
   }

   /**
    * Same structure as FixtureGroupsList with a leading state argument: groups split into
    * non-empty pairs and keys of empty pairs, and non-empty groups render in a horizontally
    * centred lazy column whose content also receives state and a CountdownStyle. The
    * CountdownStyle is built on every composition from 40.0F, the title-large style, a fixed
    * separator and a body style recoloured with the tertiary text colour.
    */
   public static final void ScoreGroupsList(HomeState state, LazyListState2 listState, StableList groups, Modifier2 modifier, Function1 onItemClick,
         Function1 onItemAction, Function1 onHeaderClick, Function0 onEmptyClick, ComposerHandle handle, int changed) {
      HorizontalAlignment2 centerHorizontally = Alignments.CENTER_HORIZONTALLY;
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1390085525);
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(listState) ? 32 : 16) | (composer.changed(groups) ? 256 : 128) | (composer.changedInstance(onItemClick) ? 16384 : 8192)
            | (composer.changedInstance(onItemAction) ? 131072 : 65536) | (composer.changedInstance(onHeaderClick) ? 1048576 : 524288)
            | (composer.changedInstance(onEmptyClick) ? 8388608 : 4194304);
      if(composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
         // groups is the third argument here, so its slot is 0x380 and a change shows as 256.
         int groupsBits = dirty & 0x380;
         int groupsChanged = groupsBits == 256 ? 1 : 0;
         Object nonEmpty = composer.rememberedValue();
         ComposeNodeOps empty = ComposerConstants.EMPTY;
         if(groupsChanged != 0 || nonEmpty == empty) {
            ArrayList list = new ArrayList<>();
            Iterator iterator = groups.iterator();
            while(iterator.hasNext()) {
               Object element = iterator.next();
               if(!((Collection) ((Pair) element).b).isEmpty()) {
                  list.add(element);
               }
            }
            nonEmpty = UiHelpers.toStableList(list);
            composer.updateRememberedValue(nonEmpty);
         }
         StableList nonEmptyGroups = (StableList) nonEmpty;
         int groupsChangedAgain = groupsBits == 256 ? 1 : 0;
         Object emptyKeys = composer.rememberedValue();
         if(groupsChangedAgain != 0 || emptyKeys == empty) {
            ArrayList list = new ArrayList<>();
            for(Pair pair : (Iterable<Pair>) groups) {
               ScoreItem key;
               if(((StableList) pair.b).isEmpty()) {
                  key = (ScoreItem) pair.a;
               } else {
                  key = null;
               }
               if(key != null) {
                  list.add(key);
               }
            }
            emptyKeys = UiHelpers.toStableList(list);
            composer.updateRememberedValue(emptyKeys);
         }
         StableList emptyGroupKeys = (StableList) emptyKeys;
         if(!groups.isEmpty()) {
            composer.startReplaceGroup(37483160);
            AppTheme.INSTANCE.getClass();
            TextStyle2 titleStyle = ThemeTypography.titleLarge;
            ThemeTypography theme = AppTheme.INSTANCE;
            TextStyle2 separatorStyle = TextStyle2.copy(ThemeTypography.body, AppTheme.colors(composer).textTertiary, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214);
            CountdownStyle countdownStyle = new CountdownStyle(40.0F, titleStyle, CountdownDefaults.SEPARATOR, separatorStyle);
            PaddingValues2 contentPadding = UiExtras.extendPadding(UiHelpers.paddingValues(2, 16.0F), 0.0F, 0.0F, 0.0F, 16.0F, composer, 7);
            // Rebuilds the content on a change to onHeaderClick (1048576), onItemAction (131072),
            // onItemClick (16384) or state (4), or when the composer reports a change in either
            // derived list or the style instance.
            boolean contentChanged = (dirty & 0x380000) == 1048576 | ((dirty & 0x70000) == 131072 | (composer.changed(nonEmptyGroups) | composer.changedInstance(countdownStyle)))
                  | (dirty & 0xe000) == 16384 | (dirty & 0xe) == 4 | composer.changed(emptyGroupKeys);
            Object content = composer.rememberedValue();
            if(contentChanged || content == empty) {
               ScoreListContent listContent = new ScoreListContent(nonEmptyGroups, emptyGroupKeys, countdownStyle, onItemAction, onHeaderClick, onItemClick, state, (byte) 1);
               composer.updateRememberedValue(listContent);
               content = listContent;
            }
            // listState sits in slot 1 both here and in LazyColumn, so dirty & 0x70 passes its
            // bits through without shifting.
            LazyKt2.LazyColumn(modifier, listState, contentPadding, null, centerHorizontally, null, false, null, (Function1) content, composer, 0x30006 | dirty & 0x70, 472);
            composer.end(false);
         } else {
            // Empty state as in FixtureGroupsList, differing only in the message and button label.
            composer.startReplaceGroup(39565213);
            Modifier2 padded = UiHelpers.paddingSymmetric(modifier, 16.0F, 0.0F, 2);
            ColumnPolicy columnPolicy = ColumnKt2.columnMeasurePolicy(ScreenKit.CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, padded);
            UiNodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            if(composer.inserting) {
               composer.createNode(LayoutNode.R);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
            NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
            NodeUpdater.updateCompositeKey(composer);
            NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
            String message = UiResources.string(composer, 2131820937);
            ThemeTypography theme = AppTheme.INSTANCE;
            AppTheme.INSTANCE.getClass();
            TextStyle2 style = ThemeTypography.titleSmall;
            TextKt2.Text(message, null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, new TextAlign2(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 130042);
            CommonUtils.Spacer(composer, androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE, 24.0F));
            // onEmptyClick sits in slot 7 here (bits 22 to 24), so shifting right by 21 lands its
            // bits in TextButton's slot 0.
            ComposeUtils.TextButton(onEmptyClick, null, false, null, null, null, null, null, ComposableSingletons2.emptyScoresLabel, composer, dirty >> 21 & 0xe | 0x30000000, 510);
            composer.end(true);
            composer.end(false);
         }
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new ScoreListRestart(state, listState, groups, modifier, onItemClick, onItemAction, onHeaderClick, onEmptyClick, changed);
      }
   }

   /**
    * Provides a theme value to content through ThemeLocals.LOCAL.
    */
   public static final void ProvideTheme(ThemeValue theme, ComposableLambda2 content, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1991437157);
      // Setting bit 1 before masking treats theme as unchanged whatever the caller passed, so
      // skipping depends only on bit 0, content's marker 16 and the composer.
      if(((changed | 2) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         if((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            // When the defaults block runs, theme is overwritten with the value ThemeLocals.LOCAL
            // currently holds; the argument survives only when bit 0 of changed is set and the
            // composer reports defaults still valid.
            theme = (ThemeValue) composer.consume(ThemeLocals.LOCAL);
         }
         composer.endDefaults();
         // The resolved theme is provided for the whole of content, and the restart block below
         // keeps that resolved value.
         ComposeUiKt.CompositionLocalProvider(ThemeLocals.LOCAL.provides(theme), content, composer, 48);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedRestartTwo((byte) 2, changed, theme, content);
      }
   }

   /**
    * Sets the status bar to automatic mode, then renders a Home scaffold whose body lambda
    * captures a remembered coroutine scope, the state, both collected flows and every callback.
    * Every argument except content is null-checked before the group opens.
    */
   public static final void HomeScreen(HomeState state, HomeActions actions, ComposableLambda2 content, Function1 onItemSelected, Function1 onItemOpened,
         Function2 onItemToggled, Function1 onItemAction, Function0 onPrimaryAction, Function0 onSecondaryAction, ComposerHandle handle, int changed) {
      state.getClass();
      actions.getClass();
      onItemSelected.getClass();
      onItemOpened.getClass();
      onItemToggled.getClass();
      onItemAction.getClass();
      onPrimaryAction.getClass();
      onSecondaryAction.getClass();
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(2083742072);
      int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(actions) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128) | (composer.changedInstance(onItemSelected) ? 2048 : 1024)
            | (composer.changedInstance(onItemOpened) ? 16384 : 8192) | (composer.changedInstance(onItemToggled) ? 131072 : 65536)
            | (composer.changedInstance(onItemAction) ? 1048576 : 524288) | (composer.changedInstance(onPrimaryAction) ? 8388608 : 4194304)
            | (composer.changedInstance(onSecondaryAction) ? 67108864 : 33554432);
      // 0x2492493 covers bit 0 and the unchanged markers of all nine slots; 38347922 is the value
      // with bit 0 clear and all nine set.
      if(composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
         StatusBar.INSTANCE.apply(StatusBarMode.Auto, composer, 54);
         Object remembered = composer.rememberedValue();
         // The scope is created only while the slot is empty, so it lives as long as this call
         // stays in composition; changed inputs never replace it.
         if(remembered == ComposerConstants.EMPTY) {
            remembered = ComposeUtils.createScope(kotlin.coroutines.g.a, composer);
            composer.updateRememberedValue(remembered);
         }
         CoroutineScope2 scope = (CoroutineScope2) remembered;
         // Both flows are collected here, in this function's own scope, and the resulting state
         // objects are passed into HomeScreenContent instead of being collected inside it.
         State2 primaryState = ScreenKit.collectAsState(state.primaryFlow, composer, 0);
         State2 secondaryState = ScreenKit.collectAsState(state.secondaryFlow, composer, 0);
         // The body is wrapped through composableLambda with a fixed key, so the scaffold gets the
         // same lambda holder across recompositions.
         ScreenKit.ScreenScaffold(Screen.Home,
               ComposeRuntime2.composableLambda(-2065787228, true,
               new HomeScreenContent(scope, content, state, onPrimaryAction, onSecondaryAction, actions, primaryState, onItemSelected, onItemOpened, onItemAction, secondaryState, onItemToggled),
               composer), composer, 54);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope restartScope = composer.endRestartGroup();
      if(restartScope != null) {
         restartScope.updateBlock = new HomeScreenRestart(state, actions, content, onItemSelected, onItemOpened, onItemToggled, onItemAction, onPrimaryAction, onSecondaryAction, changed);
      }
   }

   /**
    * Emits one list node made by ListNodeFactory, sets the modifier and a default attribute on it,
    * and composes as its children the items that content adds to a ListScope2. This path checks
    * the applier type and uses its own NodeSetter instances instead of the shared ComposeNodeOps
    * setters.
    */
   public static final void ListLayout(ItemModifier modifier, Function1 content, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(1060451148);
      // The skip test is folded into one expression: modifier and content are asked of the
      // composer, 0x10 marks the middle slot as unchanged, and 146 under mask 0x93 means all three
      // slots are unchanged and bit 0 is clear.
      if((((composer.changed(modifier) ? 4 : 2) | changed | 0x10 | (composer.changedInstance(content) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         if((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }
         composer.endDefaults();
         // The factory is stored in the first remembered slot on the first pass and read back
         // afterwards.
         Object factory = composer.rememberedValue();
         if(factory == ComposerConstants.EMPTY) {
            factory = ListNodeFactory.INSTANCE;
            composer.updateRememberedValue(factory);
         }
         Function0 createNode = (Function0) (NodeFactory) factory;
         AlignmentSpec alignment = new AlignmentSpec(0, 1);
         ArrayList items = new ArrayList<>();
         // content runs eagerly on every composition, filling a fresh list that then feeds
         // ListContent for the children lambda.
         content.invoke(new ListScope2(items));
         ListContent listContent = new ListContent(items, alignment, (byte) 0);
         ComposableLambda2 children = new ComposableLambda2(-1119459778, true, listContent);
         composer.startGroup(-683746039);
         composer.startGroup(-548224868);
         // Emitting here requires a NodeApplier; should invalidApplier return, throw null raises a
         // NullPointerException, so control never reaches startNode with another applier.
         if(!(composer.applier instanceof NodeApplier)) {
            LazyKt2.invalidApplier();
            throw null;
         }
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(createNode);
         } else {
            composer.useNode();
         }
         // A new DefaultAttribute(0) is built on every composition and set on the node together
         // with the modifier.
         NodeUpdater.set(composer, modifier, new NodeSetter((byte) 10));
         NodeUpdater.set(composer, new DefaultAttribute(0), new NodeSetter((byte) 11));
         children.invoke(composer, Integer.valueOf(0));
         ComposeGroups.endGroups(composer, true, false, false);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedRestartTwo((byte) 8, changed, modifier, content);
      }
   }

   /**
    * Emits one item node keyed by itemId and composes content inside it with 6 as its change bits.
    */
   public static final void ItemLayout(long itemId, AlignmentSpec alignment, ComposableLambda2 content, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(1266032519);
      if((((composer.changedLong(itemId) ? 4 : 2) | changed | (composer.changed(alignment) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // A movable group keyed by itemId lets this item's composition state follow it when items
         // change order among their siblings.
         composer.startMovableGroup(1181514974, itemId);
         Object factory = composer.rememberedValue();
         if(factory == ComposerConstants.EMPTY) {
            factory = ItemNodeFactory.INSTANCE;
            composer.updateRememberedValue(factory);
         }
         Function0 createNode = (Function0) (NodeFactory) factory;
         composer.startGroup(-683746039);
         composer.startGroup(-548224868);
         if(!(composer.applier instanceof NodeApplier)) {
            LazyKt2.invalidApplier();
            throw null;
         }
         composer.startNode();
         if(composer.inserting) {
            composer.createNode(createNode);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, itemId, new NodeSetter((byte) 12));
         NodeUpdater.set(composer, alignment, new NodeSetter((byte) 13));
         content.invoke(composer, Integer.valueOf(6));
         // end(true) closes the node; the three end(false) calls then close the two plain groups
         // and the movable group, in reverse order of opening.
         composer.end(true);
         composer.end(false);
         composer.end(false);
         composer.end(false);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new ItemLayoutRestart(itemId, alignment, content, changed, (byte) 0);
      }
   }

   /**
    * Renders a row with a status badge and label for one player entry. status picks icon, tint and
    * label: on pitch, on bench and not in lineup each have their own, and any other status shows
    * the waiting icon with the bench tint only for a Before fixture whose reason fails the
    * Cancelled and Postponed check. The icon is remembered per entry; tint and label are resolved
    * on every composition. Nothing is drawn inside the row when icon, tint or label is null.
    */
   public static final void PlayerStatusRow(PlayerEntry entry, ComposerHandle handle, int changed) {
      Fixture fixture = entry.fixture;
      LineupStatus status = entry.status;
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(551731506);
      int dirty = (composer.changed(entry) ? 4 : 2) | changed;
      if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         VerticalAlignment2 centerVertically = Alignments.CENTER_VERTICALLY;
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         Modifier2 rowModifier = UiHelpers.paddingOnly(UiHelpers.paddingSymmetric(root, 8.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
         RowPolicy rowPolicy = RowKt2.rowMeasurePolicy(ScreenKit.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, rowModifier);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         // The constructor and the four setters are kept in locals because the badge box below
         // emits a second node with them.
         NodeConstructor constructor = LayoutNode.R;
         if(inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }
         NodeSetterFn setMeasurePolicy = ComposeNodeOps.SET_MEASURE_POLICY;
         NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
         NodeSetterFn setLocalMap = ComposeNodeOps.SET_LOCAL_MAP;
         NodeUpdater.set(composer, locals, setLocalMap);
         Integer boxedHash = keyHash;
         NodeSetterFn setHash = ComposeNodeOps.SET_HASH;
         NodeUpdater.set(composer, boxedHash, setHash);
         NodeUpdater.updateCompositeKey(composer);
         NodeSetterFn setModifier = ComposeNodeOps.SET_MODIFIER;
         NodeUpdater.set(composer, materialized, setModifier);
         // The icon is recomputed when entry's slot says changed (value 4), or when the slot value
         // leaves the answer open and composer.changed(entry) reports a change; otherwise the
         // remembered icon stays.
         int entryChanged = (dirty & 0xe ^ 6) > 4 && composer.changed(entry) || (dirty & 6) == 4 ? 1 : 0;
         Object remembered = composer.rememberedValue();
         if(entryChanged != 0 || remembered == ComposerConstants.EMPTY) {
            VectorIcon icon;
            if(status == LineupStatus.OnPitch) {
               // The playing icon is cached in UiFunctions.playingIcon and built here on first
               // need: the same eleven-dot pattern as the waiting icon with slightly different
               // rounding, plus a check-mark path.
               icon = UiFunctions.playingIcon;
               if(icon == null) {
                  VectorBuilder builder = new VectorBuilder("Statusplaying", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  SolidColorBrush dotsBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
                  PathBuilder dotsPath = DrawingHelpers.startPath(14.8781F, 6.5672F);
                  dotsPath.curveTo(14.8781F, 7.1568F, 14.4011F, 7.6343F, 13.8109F, 7.6343F);
                  dotsPath.curveTo(13.2208F, 7.6343F, 12.7438F, 7.1568F, 12.7438F, 6.5672F);
                  dotsPath.curveTo(12.7438F, 5.9776F, 13.2208F, 5.5F, 13.8109F, 5.5F);
                  dotsPath.curveTo(14.4011F, 5.5F, 14.8781F, 5.9776F, 14.8781F, 6.5672F);
                  dotsPath.close();
                  dotsPath.moveTo(6.5672F, 11.2562F);
                  dotsPath.curveTo(7.1573F, 11.2562F, 7.6343F, 10.7787F, 7.6343F, 10.1891F);
                  dotsPath.curveTo(7.6343F, 9.5989F, 7.1573F, 9.1219F, 6.5672F, 9.1219F);
                  dotsPath.curveTo(5.977F, 9.1219F, 5.5F, 9.5989F, 5.5F, 10.1891F);
                  dotsPath.curveTo(5.5F, 10.7787F, 5.977F, 11.2562F, 6.5672F, 11.2562F);
                  dotsPath.close();
                  dotsPath.moveTo(17.4328F, 11.2562F);
                  dotsPath.curveTo(18.023F, 11.2562F, 18.5F, 10.7787F, 18.5F, 10.1891F);
                  dotsPath.curveTo(18.5F, 9.5989F, 18.023F, 9.1219F, 17.4328F, 9.1219F);
                  dotsPath.curveTo(16.8427F, 9.1219F, 16.3657F, 9.5989F, 16.3657F, 10.1891F);
                  dotsPath.curveTo(16.3657F, 10.7787F, 16.8427F, 11.2562F, 17.4328F, 11.2562F);
                  dotsPath.close();
                  // As in the waiting icon, this subpath keeps only the upper half of the dot
                  // centred at 17.4328, 13.8109.
                  dotsPath.moveTo(16.3678F, 13.879F);
                  dotsPath.curveTo(16.649F, 13.8031F, 16.9447F, 13.7626F, 17.2499F, 13.7626F);
                  dotsPath.curveTo(17.6855F, 13.7626F, 18.1018F, 13.8451F, 18.4841F, 13.9954F);
                  dotsPath.curveTo(18.4946F, 13.9355F, 18.5F, 13.8739F, 18.5F, 13.8109F);
                  dotsPath.curveTo(18.5F, 13.2208F, 18.023F, 12.7438F, 17.4328F, 12.7438F);
                  dotsPath.curveTo(16.8427F, 12.7438F, 16.3657F, 13.2208F, 16.3657F, 13.8109F);
                  dotsPath.curveTo(16.3657F, 13.8338F, 16.3664F, 13.8565F, 16.3678F, 13.879F);
                  dotsPath.close();
                  dotsPath.moveTo(12.0F, 18.5F);
                  dotsPath.curveTo(12.5901F, 18.5F, 13.0672F, 18.0224F, 13.0672F, 17.4328F);
                  dotsPath.curveTo(13.0672F, 16.8432F, 12.5901F, 16.3657F, 12.0F, 16.3657F);
                  dotsPath.curveTo(11.4098F, 16.3657F, 10.9328F, 16.8432F, 10.9328F, 17.4328F);
                  dotsPath.curveTo(10.9328F, 18.0224F, 11.4098F, 18.5F, 12.0F, 18.5F);
                  dotsPath.close();
                  dotsPath.moveTo(13.8109F, 14.8781F);
                  dotsPath.curveTo(14.4011F, 14.8781F, 14.8781F, 14.4006F, 14.8781F, 13.811F);
                  dotsPath.curveTo(14.8781F, 13.2208F, 14.4011F, 12.7438F, 13.8109F, 12.7438F);
                  dotsPath.curveTo(13.2208F, 12.7438F, 12.7438F, 13.2208F, 12.7438F, 13.811F);
                  dotsPath.curveTo(12.7438F, 14.4006F, 13.2208F, 14.8781F, 13.8109F, 14.8781F);
                  dotsPath.close();
                  dotsPath.moveTo(10.1891F, 14.8781F);
                  dotsPath.curveTo(10.7792F, 14.8781F, 11.2562F, 14.4006F, 11.2562F, 13.811F);
                  dotsPath.curveTo(11.2562F, 13.2208F, 10.7792F, 12.7438F, 10.1891F, 12.7438F);
                  dotsPath.curveTo(9.5995F, 12.7438F, 9.1219F, 13.2208F, 9.1219F, 13.811F);
                  dotsPath.curveTo(9.1219F, 14.4006F, 9.5995F, 14.8781F, 10.1891F, 14.8781F);
                  dotsPath.close();
                  dotsPath.moveTo(6.5672F, 14.8781F);
                  dotsPath.curveTo(7.1573F, 14.8781F, 7.6343F, 14.4006F, 7.6343F, 13.811F);
                  dotsPath.curveTo(7.6343F, 13.2208F, 7.1573F, 12.7438F, 6.5672F, 12.7438F);
                  dotsPath.curveTo(5.977F, 12.7438F, 5.5F, 13.2208F, 5.5F, 13.811F);
                  dotsPath.curveTo(5.5F, 14.4006F, 5.977F, 14.8781F, 6.5672F, 14.8781F);
                  dotsPath.close();
                  dotsPath.moveTo(14.8781F, 10.1891F);
                  dotsPath.curveTo(14.8781F, 10.7787F, 14.4011F, 11.2562F, 13.8109F, 11.2562F);
                  dotsPath.curveTo(13.2208F, 11.2562F, 12.7438F, 10.7787F, 12.7438F, 10.1891F);
                  dotsPath.curveTo(12.7438F, 9.5989F, 13.2208F, 9.1219F, 13.8109F, 9.1219F);
                  dotsPath.curveTo(14.4011F, 9.1219F, 14.8781F, 9.5989F, 14.8781F, 10.1891F);
                  dotsPath.close();
                  dotsPath.moveTo(11.2562F, 10.1891F);
                  dotsPath.curveTo(11.2562F, 10.7787F, 10.7792F, 11.2562F, 10.1891F, 11.2562F);
                  dotsPath.curveTo(9.5995F, 11.2562F, 9.1219F, 10.7787F, 9.1219F, 10.1891F);
                  dotsPath.curveTo(9.1219F, 9.5989F, 9.5995F, 9.1219F, 10.1891F, 9.1219F);
                  dotsPath.curveTo(10.7792F, 9.1219F, 11.2562F, 9.5989F, 11.2562F, 10.1891F);
                  dotsPath.close();
                  dotsPath.moveTo(11.2562F, 6.5672F);
                  dotsPath.curveTo(11.2562F, 7.1568F, 10.7792F, 7.6343F, 10.1891F, 7.6343F);
                  dotsPath.curveTo(9.5995F, 7.6343F, 9.1219F, 7.1568F, 9.1219F, 6.5672F);
                  dotsPath.curveTo(9.1219F, 5.9776F, 9.5995F, 5.5F, 10.1891F, 5.5F);
                  dotsPath.curveTo(10.7792F, 5.5F, 11.2562F, 5.9776F, 11.2562F, 6.5672F);
                  dotsPath.close();
                  VectorBuilder.addPath(builder, dotsPath.nodes, 1, dotsBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                  SolidColorBrush checkBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
                  // Check mark: one closed outline from the bottom point near 16.72, 20.47 up to
                  // 19.44, 16.55, around a rounded tip near 19.21, 16.03, back down through 16.71,
                  // 19.73 to the short stroke ending near 14.98, 18.42.
                  PathBuilder checkPath = DrawingHelpers.startPath(16.7178F, 20.4739F);
                  checkPath.curveTo(16.8536F, 20.4739F, 16.9562F, 20.4175F, 17.0305F, 20.3073F);
                  checkPath.lineTo(19.4402F, 16.5492F);
                  checkPath.curveTo(19.494F, 16.4672F, 19.5145F, 16.3954F, 19.5145F, 16.3262F);
                  checkPath.curveTo(19.5145F, 16.1493F, 19.3915F, 16.0263F, 19.212F, 16.0263F);
                  checkPath.curveTo(19.0864F, 16.0263F, 19.0121F, 16.0698F, 18.9352F, 16.1903F);
                  checkPath.lineTo(16.7075F, 19.7279F);
                  checkPath.lineTo(15.5591F, 18.2539F);
                  checkPath.curveTo(15.4847F, 18.1539F, 15.4078F, 18.1129F, 15.295F, 18.1129F);
                  checkPath.curveTo(15.1156F, 18.1129F, 14.9849F, 18.2411F, 14.9849F, 18.418F);
                  checkPath.curveTo(14.9849F, 18.4949F, 15.0131F, 18.5692F, 15.0771F, 18.6487F);
                  checkPath.lineTo(16.405F, 20.3098F);
                  checkPath.curveTo(16.4948F, 20.4201F, 16.5896F, 20.4739F, 16.7178F, 20.4739F);
                  checkPath.close();
                  VectorBuilder.addPath(builder, checkPath.nodes, 0, checkBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                  icon = builder.build();
                  UiFunctions.playingIcon = icon;
               }
               remembered = icon;
            } else if(status == LineupStatus.OnBench) {
               // The bench icon is cached in Chip.subIcon and built here the first time: the dot
               // pattern plus two curved arrow paths.
               icon = Chip.subIcon;
               if(icon == null) {
                  VectorBuilder builder = new VectorBuilder("Statussub", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                  SolidColorBrush dotsBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
                  PathBuilder dotsPath = DrawingHelpers.startPath(14.8781F, 6.5671F);
                  dotsPath.curveTo(14.8781F, 7.1567F, 14.4011F, 7.6343F, 13.8109F, 7.6343F);
                  dotsPath.curveTo(13.2208F, 7.6343F, 12.7438F, 7.1567F, 12.7438F, 6.5671F);
                  dotsPath.curveTo(12.7438F, 5.9775F, 13.2208F, 5.4999F, 13.8109F, 5.4999F);
                  dotsPath.curveTo(14.4011F, 5.4999F, 14.8781F, 5.9775F, 14.8781F, 6.5671F);
                  dotsPath.close();
                  dotsPath.moveTo(6.5672F, 11.2561F);
                  dotsPath.curveTo(7.1573F, 11.2561F, 7.6343F, 10.7786F, 7.6343F, 10.189F);
                  dotsPath.curveTo(7.6343F, 9.5989F, 7.1573F, 9.1218F, 6.5672F, 9.1218F);
                  dotsPath.curveTo(5.977F, 9.1218F, 5.5F, 9.5989F, 5.5F, 10.189F);
                  dotsPath.curveTo(5.5F, 10.7786F, 5.977F, 11.2561F, 6.5672F, 11.2561F);
                  dotsPath.close();
                  dotsPath.moveTo(17.4328F, 11.2562F);
                  dotsPath.curveTo(18.023F, 11.2562F, 18.5F, 10.7786F, 18.5F, 10.189F);
                  dotsPath.curveTo(18.5F, 9.5989F, 18.023F, 9.1218F, 17.4328F, 9.1218F);
                  dotsPath.curveTo(16.8427F, 9.1218F, 16.3657F, 9.5989F, 16.3657F, 10.189F);
                  dotsPath.curveTo(16.3657F, 10.7786F, 16.8427F, 11.2562F, 17.4328F, 11.2562F);
                  dotsPath.close();
                  dotsPath.moveTo(16.3678F, 13.8789F);
                  dotsPath.curveTo(16.649F, 13.803F, 16.9447F, 13.7625F, 17.2499F, 13.7625F);
                  dotsPath.curveTo(17.6855F, 13.7625F, 18.1018F, 13.845F, 18.4841F, 13.9953F);
                  dotsPath.curveTo(18.4946F, 13.9354F, 18.5F, 13.8738F, 18.5F, 13.8109F);
                  dotsPath.curveTo(18.5F, 13.2207F, 18.023F, 12.7437F, 17.4328F, 12.7437F);
                  dotsPath.curveTo(16.8427F, 12.7437F, 16.3657F, 13.2207F, 16.3657F, 13.8109F);
                  dotsPath.curveTo(16.3657F, 13.8337F, 16.3664F, 13.8564F, 16.3678F, 13.8789F);
                  dotsPath.close();
                  dotsPath.moveTo(12.0F, 18.4999F);
                  dotsPath.curveTo(12.5901F, 18.4999F, 13.0672F, 18.0224F, 13.0672F, 17.4328F);
                  dotsPath.curveTo(13.0672F, 16.8432F, 12.5901F, 16.3656F, 12.0F, 16.3656F);
                  dotsPath.curveTo(11.4098F, 16.3656F, 10.9328F, 16.8432F, 10.9328F, 17.4328F);
                  dotsPath.curveTo(10.9328F, 18.0224F, 11.4098F, 18.4999F, 12.0F, 18.4999F);
                  dotsPath.close();
                  dotsPath.moveTo(13.8109F, 14.878F);
                  dotsPath.curveTo(14.4011F, 14.878F, 14.8781F, 14.4005F, 14.8781F, 13.8109F);
                  dotsPath.curveTo(14.8781F, 13.2207F, 14.4011F, 12.7437F, 13.8109F, 12.7437F);
                  dotsPath.curveTo(13.2208F, 12.7437F, 12.7438F, 13.2207F, 12.7438F, 13.8109F);
                  dotsPath.curveTo(12.7438F, 14.4005F, 13.2208F, 14.878F, 13.8109F, 14.878F);
                  dotsPath.close();
                  dotsPath.moveTo(10.1891F, 14.878F);
                  dotsPath.curveTo(10.7792F, 14.878F, 11.2562F, 14.4005F, 11.2562F, 13.8109F);
                  dotsPath.curveTo(11.2562F, 13.2207F, 10.7792F, 12.7437F, 10.1891F, 12.7437F);
                  dotsPath.curveTo(9.5995F, 12.7437F, 9.1219F, 13.2207F, 9.1219F, 13.8109F);
                  dotsPath.curveTo(9.1219F, 14.4005F, 9.5995F, 14.878F, 10.1891F, 14.878F);
                  dotsPath.close();
                  dotsPath.moveTo(6.5672F, 14.878F);
                  dotsPath.curveTo(7.1573F, 14.878F, 7.6343F, 14.4005F, 7.6343F, 13.8109F);
                  dotsPath.curveTo(7.6343F, 13.2207F, 7.1573F, 12.7437F, 6.5672F, 12.7437F);
                  dotsPath.curveTo(5.977F, 12.7437F, 5.5F, 13.2207F, 5.5F, 13.8109F);
                  dotsPath.curveTo(5.5F, 14.4005F, 5.977F, 14.878F, 6.5672F, 14.878F);
                  dotsPath.close();
                  dotsPath.moveTo(14.8781F, 10.189F);
                  dotsPath.curveTo(14.8781F, 10.7786F, 14.4011F, 11.2562F, 13.8109F, 11.2562F);
                  dotsPath.curveTo(13.2208F, 11.2562F, 12.7438F, 10.7786F, 12.7438F, 10.189F);
                  dotsPath.curveTo(12.7438F, 9.5989F, 13.2208F, 9.1218F, 13.8109F, 9.1218F);
                  dotsPath.curveTo(14.4011F, 9.1218F, 14.8781F, 9.5989F, 14.8781F, 10.189F);
                  dotsPath.close();
                  dotsPath.moveTo(11.2562F, 10.189F);
                  dotsPath.curveTo(11.2562F, 10.7786F, 10.7792F, 11.2562F, 10.1891F, 11.2562F);
                  dotsPath.curveTo(9.5995F, 11.2562F, 9.1219F, 10.7786F, 9.1219F, 10.189F);
                  dotsPath.curveTo(9.1219F, 9.5989F, 9.5995F, 9.1218F, 10.1891F, 9.1218F);
                  dotsPath.curveTo(10.7792F, 9.1218F, 11.2562F, 9.5989F, 11.2562F, 10.189F);
                  dotsPath.close();
                  dotsPath.moveTo(11.2562F, 6.5671F);
                  dotsPath.curveTo(11.2562F, 7.1567F, 10.7792F, 7.6343F, 10.1891F, 7.6343F);
                  dotsPath.curveTo(9.5995F, 7.6343F, 9.1219F, 7.1567F, 9.1219F, 6.5671F);
                  dotsPath.curveTo(9.1219F, 5.9775F, 9.5995F, 5.4999F, 10.1891F, 5.4999F);
                  dotsPath.curveTo(10.7792F, 5.4999F, 11.2562F, 5.9775F, 11.2562F, 6.5671F);
                  dotsPath.close();
                  VectorBuilder.addPath(builder, dotsPath.nodes, 1, dotsBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                  SolidColorBrush lowerArrowBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
                  // Two arrows circle a centre near 17.25, 18.14: the lower arc passes through
                  // 17.25, 21.06 and ends in a head pointing up near x 14.6; the upper arc passes
                  // through 17.25, 15.22 and ends in a head pointing down near x 19.8.
                  PathBuilder lowerArrow = new PathBuilder((byte) 3);
                  lowerArrow.moveTo(13.9476F, 18.4807F);
                  lowerArrow.horizontalLineTo(14.3459F);
                  lowerArrow.curveTo(14.5126F, 19.913F, 15.7556F, 21.0628F, 17.2501F, 21.0628F);
                  lowerArrow.curveTo(18.0835F, 21.0628F, 18.8349F, 20.6984F, 19.3547F, 20.1334F);
                  lowerArrow.curveTo(19.4903F, 19.9978F, 19.4847F, 19.817F, 19.3717F, 19.7124F);
                  lowerArrow.curveTo(19.2558F, 19.6051F, 19.092F, 19.6051F, 18.9479F, 19.7379F);
                  lowerArrow.curveTo(18.5326F, 20.1927F, 17.9281F, 20.478F, 17.2501F, 20.478F);
                  lowerArrow.curveTo(16.0607F, 20.478F, 15.0974F, 19.6051F, 14.9363F, 18.4807F);
                  lowerArrow.horizontalLineTo(15.3657F);
                  lowerArrow.curveTo(15.5805F, 18.4807F, 15.6426F, 18.3197F, 15.5155F, 18.1445F);
                  lowerArrow.lineTo(14.8375F, 17.1897F);
                  lowerArrow.curveTo(14.7358F, 17.0484F, 14.5776F, 17.0456F, 14.4759F, 17.1897F);
                  lowerArrow.lineTo(13.7978F, 18.1417F);
                  lowerArrow.curveTo(13.6679F, 18.3197F, 13.7272F, 18.4807F, 13.9476F, 18.4807F);
                  lowerArrow.close();
                  VectorBuilder.addPath(builder, lowerArrow.nodes, 0, lowerArrowBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                  SolidColorBrush upperArrowBrush = new SolidColorBrush(ComposeUtils.color(4280361249L));
                  PathBuilder upperArrow = new PathBuilder((byte) 3);
                  upperArrow.moveTo(20.5526F, 17.7999F);
                  upperArrow.horizontalLineTo(20.1571F);
                  upperArrow.curveTo(19.9904F, 16.3676F, 18.7474F, 15.2178F, 17.2501F, 15.2178F);
                  upperArrow.curveTo(16.4224F, 15.2178F, 15.6709F, 15.5794F, 15.1511F, 16.1444F);
                  upperArrow.curveTo(15.0127F, 16.28F, 15.0183F, 16.4608F, 15.1313F, 16.5653F);
                  upperArrow.curveTo(15.2472F, 16.6727F, 15.4139F, 16.6727F, 15.5551F, 16.5427F);
                  upperArrow.curveTo(15.976F, 16.0879F, 16.5806F, 15.8026F, 17.2501F, 15.8026F);
                  upperArrow.curveTo(18.4423F, 15.8026F, 19.4057F, 16.6755F, 19.5667F, 17.7999F);
                  upperArrow.horizontalLineTo(19.1345F);
                  upperArrow.curveTo(18.9169F, 17.7999F, 18.8576F, 17.9609F, 18.9847F, 18.1361F);
                  upperArrow.lineTo(19.6599F, 19.0909F);
                  upperArrow.curveTo(19.7644F, 19.2322F, 19.9226F, 19.235F, 20.0243F, 19.0909F);
                  upperArrow.lineTo(20.7024F, 18.1389F);
                  upperArrow.curveTo(20.8295F, 17.9609F, 20.773F, 17.7999F, 20.5526F, 17.7999F);
                  upperArrow.close();
                  VectorBuilder.addPath(builder, upperArrow.nodes, 0, upperArrowBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
                  icon = builder.build();
                  Chip.subIcon = icon;
               }
               remembered = icon;
            } else if(status == LineupStatus.NotInLineup) {
               // The not-in-lineup icon comes from StatusIcons.notInLineup() whenever the slot is
               // recomputed, not from a field in this class.
               icon = StatusIcons.notInLineup();
               remembered = icon;
            } else if(fixture.state != FixtureState.Before
                  || CollectionsKt.H((Iterable) Lists2.listOf(new FixtureReason[]{FixtureReason.Cancelled, FixtureReason.Postponed}), fixture.reason)) {
               // Any other status shows no icon when the fixture is not Before, or when
               // CollectionsKt.H returns true for the Cancelled and Postponed list and the
               // fixture's reason; null is remembered, so the row stays empty until entry changes.
               remembered = null;
            } else {
               // Otherwise the shared icon from getWaitingIcon is used.
               icon = getWaitingIcon();
               remembered = icon;
            }
            composer.updateRememberedValue(remembered);
         }
         VectorIcon statusIconValue = (VectorIcon) remembered;
         LineupStatus onPitch = LineupStatus.OnPitch;
         ColorValue tint;
         if(status == onPitch) {
            // Each tint branch wraps its theme read in a replace group with its own key, so a
            // status change between compositions swaps groups instead of misreading slots.
            composer.startReplaceGroup(1627574734);
            long color = AppTheme.colors(composer).status.playing;
            composer.end(false);
            tint = new ColorValue(color);
         } else if(status == LineupStatus.OnBench) {
            composer.startReplaceGroup(1627576685);
            long color = AppTheme.colors(composer).status.bench;
            composer.end(false);
            tint = new ColorValue(color);
         } else if(status == LineupStatus.NotInLineup) {
            composer.startReplaceGroup(1627578734);
            long color = AppTheme.colors(composer).status.missing;
            composer.end(false);
            tint = new ColorValue(color);
         } else if(fixture.state == FixtureState.Before
               && !CollectionsKt.H((Iterable) Lists2.listOf(new FixtureReason[]{FixtureReason.Cancelled, FixtureReason.Postponed}), fixture.reason)) {
            // The waiting case reuses the bench tint.
            composer.startReplaceGroup(1627582989);
            long color = AppTheme.colors(composer).status.bench;
            composer.end(false);
            tint = new ColorValue(color);
         } else {
            // No tint: an empty group with a key of its own keeps the group structure parallel to
            // the other branches.
            composer.startReplaceGroup(-1084507426);
            composer.end(false);
            tint = null;
         }
         String label;
         if(status == onPitch) {
            label = ComposeGroups.stringInGroup(composer, 631339083, 2131820942, composer, false);
         } else if(status == LineupStatus.OnBench) {
            // A bench label depends on the fixture state: Before picks one string and every other
            // state another, each in its own group.
            composer.startReplaceGroup(-1903241887);
            FixtureState state = fixture.state;
            switch(state) {
               case Before:
                  label = ComposeGroups.stringInGroup(composer, 631342865, 2131821939, composer, false);
                  break;
               default:
                  label = ComposeGroups.stringInGroup(composer, 631345072, 2131821938, composer, false);
                  break;
            }
            composer.end(false);
         } else if(status == LineupStatus.NotInLineup) {
            label = ComposeGroups.stringInGroup(composer, 631348137, 2131821726, composer, false);
         } else if(fixture.state == FixtureState.Before
               && !CollectionsKt.H((Iterable) Lists2.listOf(new FixtureReason[]{FixtureReason.Cancelled, FixtureReason.Postponed}), fixture.reason)) {
            // Same condition as the waiting icon and tint, so all three are non-null together in
            // that case.
            label = ComposeGroups.stringInGroup(composer, 631352936, 2131820635, composer, false);
         } else {
            composer.startReplaceGroup(-1902838206);
            composer.end(false);
            label = null;
         }
         // The badge and label are drawn only when icon, label and tint are all set; otherwise an
         // empty group keeps the structure balanced.
         if(statusIconValue != null && label != null && tint != null) {
            composer.startReplaceGroup(523221675);
            // The badge is a circle filled with the tint, padded 2 inside, holding the 24-sized
            // icon drawn with the theme's status icon tint.
            Modifier2 badgeModifier = UiHelpers.padding(BackgroundKt2.background(root, tint.value, Shapes2.CIRCLE), 2.0F);
            BoxPolicy boxPolicy = BoxKt2.boxMeasurePolicy(Alignments.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            Modifier2 boxMaterialized = ComposeRuntime2.materializeModifier(composer, badgeModifier);
            composer.startReusableNode();
            if(composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, boxLocals, setLocalMap);
            DrawingHelpers.setCompositeHash(boxKeyHash, composer, setHash, composer);
            NodeUpdater.set(composer, boxMaterialized, setModifier);
            Modifier2 iconModifier = androidx.compose.foundation.layout.b.o(root, 24.0F);
            ThemeTypography theme = AppTheme.INSTANCE;
            IconKt2.Icon(statusIconValue, "Status Icon", iconModifier, AppTheme.colors(composer).status.iconTint, composer, 432, 0);
            composer.end(true);
            AppTheme.INSTANCE.getClass();
            TextStyle2 bodyStyle = ThemeTypography.body;
            long textColor = AppTheme.colors(composer).textPrimary;
            // The label follows the badge with 8 padding on its leading side, in body style and
            // the primary text colour.
            TextKt2.Text(label, UiHelpers.paddingOnly(root, 8.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                  composer, 48, 0, 131064);
            composer.end(false);
         } else {
            composer.startReplaceGroup(523683916);
            composer.end(false);
         }
         // Closes the row node opened at the top of the body.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         // Restarts with the same entry and the caller's changed value.
         scope.updateBlock = new TaggedRestartOne(entry, changed, (byte) 16);
      }
   }

   /**
    * Lays stats out in a GlanceRow through StatGridContent. The style argument is used only on the
    * skip paths; otherwise the current ThemeProvider's statStyle replaces it, and the restart
    * block keeps whichever value was used.
    */
   public static final void StatGrid(List stats, ItemModifier modifier, StatStyle style, ComposerHandle handle, int changed) {
      stats.getClass();
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1174421454);
      // 0x80 marks style's slot as unchanged up front, since its value comes from defaults rather
      // than from a changed() call.
      int dirty = (composer.changed(stats) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16) | 0x80;
      StatStyle resolvedStyle;
      if(composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         composer.startDefaults();
         int flags;
         if((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // Clearing the 0x380 slot drops style's bits before they are passed on.
            flags = dirty & ~0x380;
            resolvedStyle = style;
         } else {
            resolvedStyle = ((ThemeProvider) composer.consume(ProviderLocals.LOCAL)).current().statStyle;
            flags = dirty & ~0x380;
         }
         composer.endDefaults();
         // modifier's bits move from slot 1 to slot 0, matching its place as Row's first argument;
         // 0xc00 fills the content slot.
         GlanceRow.Row(modifier, 1, 1, ComposeRuntime2.composableLambda(1141892686, true, new StatGridContent(stats, resolvedStyle, (byte) 4), composer), composer, flags >> 3 & 0xe | 0xc00, 0);
      } else {
         composer.skipToGroupEnd();
         resolvedStyle = style;
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedRestartThree((byte) 29, changed, stats, modifier, resolvedStyle);
      }
   }

   /**
    * Reads the hosting View and Density from composition locals and passes them with callback to
    * ViewCallbackEffect.
    */
   public static final void CurrentViewCallbackEffect(Function0 callback, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1646555525);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changedInstance(callback) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // callback's bits move from slot 0 to slot 2, its place as ViewCallbackEffect's third
         // argument.
         ViewCallbackEffect((View) composer.consume(AndroidLocals.VIEW), (Density2) composer.consume(UiLocals.DENSITY), callback, composer, dirty << 6 & 0x380);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new CallbackRestart(changed, callback);
      }
   }

   /**
    * Draws a chip: content laid out in a row with 8 spacing, followed by a hopping icon. The
    * background argument is used only when defaults are skipped; otherwise it becomes the theme's
    * surface colour.
    */
   public static final void StatusChip(VectorIcon icon, long tint, Modifier2 modifier, long background, ComposableLambda2 content, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1302683638);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changed(icon) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.changedLong(tint) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         // 0x400 marks background's slot as unchanged without asking the composer, since the
         // defaults block may replace its value.
         dirty |= 0x400;
      }
      if((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }
      if(composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         composer.startDefaults();
         int flags;
         if((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            // Clearing 0x1c00 removes background's bits before flags are passed on.
            flags = dirty & ~0x1c00;
         } else {
            ThemeTypography theme = AppTheme.INSTANCE;
            background = AppTheme.colors(composer).surface;
            flags = dirty & ~0x1c00;
         }
         composer.endDefaults();
         // Order matters: shadow, then clip to the same 12-rounded shape, then background, then 16
         // padding, so the fill covers the padded area and stays inside the rounded clip.
         Modifier2 chipModifier = UiHelpers.padding(BackgroundKt2.background(ComposeUiKt.clip(UiResources.shadow(modifier, 2.0F, Shapes2.rounded(12.0F), false, 0L, 0L, 28), Shapes2.rounded(12.0F)), background, LazyKt2.RECTANGLE_SHAPE),
               16.0F);
         VerticalAlignment2 centerVertically = Alignments.CENTER_VERTICALLY;
         RowPolicy rowPolicy = RowKt2.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new Logger3((byte) 0)), centerVertically, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, chipModifier);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         // content's bits move from slot 4 (0xe000) to slot 1 (0x70), and 6 fills slot 0 for the
         // RowScope2 receiver.
         Integer contentFlags = flags >> 9 & 0x70 | 6;
         content.invoke(RowScope2.INSTANCE, composer, contentFlags);
         // The icon comes after content, so it sits at the row's end; icon and tint occupy slots 0
         // and 1 in both functions, so flags & 0x7e passes them unchanged.
         HoppingIcon(icon, tint, null, composer, flags & 0x7e);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new StatusChipRestart(icon, tint, modifier, background, content, changed);
      }
   }

   /**
    * Draws icon at size 24 with a colour filter made from tint, shifted by an offset driven by a
    * float that an infinite transition animates through keyframes, restarting each cycle. When the
    * body runs, resolvedModifier becomes ModifierCompanion.INSTANCE and the restart block receives
    * that value.
    */
   public static final void HoppingIcon(VectorIcon icon, long tint, Modifier2 modifier, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(2015335046);
      int dirty;
      if((changed & 6) == 0) {
         dirty = changed | (composer.changed(icon) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // 0x180 fills modifier's slot without a changed() call.
      int flags = ((changed & 0x30) == 0 ? dirty | (composer.changedLong(tint) ? 32 : 16) : dirty) | 0x180;
      Modifier2 resolvedModifier;
      if(composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         InfiniteTransition2 transition = UiFunctions.rememberTransition("ongoing", composer, 0);
         Object keyframes = composer.rememberedValue();
         ComposeNodeOps empty = ComposerConstants.EMPTY;
         // Keyframes are created once and kept; only the offset block depends on hop.
         if(keyframes == empty) {
            keyframes = new HopKeyframes((byte) 4);
            composer.updateRememberedValue(keyframes);
         }
         // Both values passed to animateFloat are 0.0F, so any movement comes from the keyframes;
         // the animation is labelled hop inside the transition labelled ongoing.
         AnimatedFloat hop = UiFunctions.animateFloat(transition, 0.0F, 0.0F, ComposeUtils.infiniteRepeatable(ComposeUtils.keyframes((Function1) keyframes), RepeatMode2.Restart, 0L, 4), "hop", composer, 29112, 0);
         ColorFilter2 colorFilter = new ColorFilter2(5, tint);
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         Modifier2 sized = androidx.compose.foundation.layout.b.o(root, 24.0F);
         boolean hopChanged = composer.changed(hop);
         Object offsetBlock = composer.rememberedValue();
         // The offset block is rebuilt only when composer.changed(hop) reports a different hop
         // object.
         if(hopChanged || offsetBlock == empty) {
            offsetBlock = new HopOffset(hop, (byte) 1);
            composer.updateRememberedValue(offsetBlock);
         }
         // icon's bits pass through as Image's first slot, and 0x30 fills the second.
         UiExtras.Image(icon, null, OffsetKt2.offset(sized, (Function1) offsetBlock), null, colorFilter, composer, flags & 0xe | 0x30, 56);
         resolvedModifier = root;
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new HoppingIconRestart(icon, tint, resolvedModifier, changed);
      }
   }

   /**
    * Shows an attachment as a clickable row holding a details column and a 90-sized thumbnail, in
    * either order. A tap runs an AttachmentClick built from the context, the attachment and four
    * resource strings; it is remembered and rebuilt only when one of those inputs changes.
    */
   public static final void AttachmentRow(BlockAttachment attachment, boolean detailsFirst, Modifier2 modifier, long textColor, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(369048797);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changed(attachment) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      int flags = ((changed & 0x30) == 0 ? dirty | (composer.changedBoolean(detailsFirst) ? 32 : 16) : dirty) | 0x180;
      if((changed & 0xc00) == 0) {
         flags |= composer.changedLong(textColor) ? 2048 : 1024;
      }
      Modifier2 resolvedModifier;
      // 0x493 selects bit 0 and the unchanged markers of four slots; 1170 means all four are
      // marked unchanged with bit 0 clear.
      if((flags & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      } else {
         composer.startDefaults();
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         if((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
         } else {
            // When defaults run, the modifier argument is replaced by ModifierCompanion.INSTANCE,
            // and that value also goes to the restart block.
            resolvedModifier = root;
         }
         composer.endDefaults();
         Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
         Density2 density = (Density2) composer.consume(UiLocals.DENSITY);
         String dialogTitle = UiResources.string(composer, 2131821185);
         String dialogMessage = UiResources.string(composer, 2131821091);
         String actionLabel = UiResources.string(composer, 2131821229);
         String errorMessage = UiResources.string(composer, 2131821209);
         // baseUrl is derived from attachment.getUrl() and the "?" delimiter through StringsKt.U
         // and CollectionsKt.N, and serves as the thumbnail's cache key.
         String baseUrl = (String) CollectionsKt.N(StringsKt.U(attachment.getUrl(), new String[]{"?"}, 0, 6));
         VerticalAlignment2 centerVertically = Alignments.CENTER_VERTICALLY;
         Modifier2 wrapped = androidx.compose.foundation.layout.b.v(resolvedModifier, null, 3);
         composer.startReplaceGroup(888414534);
         // attachment's change is read from its dirty slot (value 4), while context and the four
         // strings are asked of the composer.
         boolean clickChanged = composer.changedInstance(context) | (flags & 0xe) == 4 | composer.changed(errorMessage) | composer.changed(dialogMessage) | composer.changed(actionLabel) | composer.changed(dialogTitle);
         Object remembered = composer.rememberedValue();
         if(clickChanged || remembered == ComposerConstants.EMPTY) {
            AttachmentClick click = new AttachmentClick(context, attachment, errorMessage, dialogMessage, actionLabel, dialogTitle, (byte) 3);
            composer.updateRememberedValue(click);
            remembered = click;
         }
         Function0 onClick = (Function0) remembered;
         composer.end(false);
         // The first and third padding values swap with detailsFirst: 16 and 4 when details come
         // first, 4 and 16 otherwise; the second and fourth stay 4.
         Modifier2 rowModifier = UiHelpers.paddingSides(androidx.compose.foundation.b.c(wrapped, false, null, onClick, 15), detailsFirst ? 16.0F : 4.0F, 4.0F,
               detailsFirst ? 4.0F : 16.0F, 4.0F);
         RowPolicy rowPolicy = RowKt2.rowMeasurePolicy(ScreenKit.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, rowModifier);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         // detailsFirst puts details, a 16 spacer and then the thumbnail, with details aligned to
         // the start; otherwise the thumbnail comes first and details align to the end.
         if(detailsFirst) {
            composer.startReplaceGroup(189352642);
            // AttachmentDetails counts its row scope as slot 0, so attachment's bits shift from
            // slot 0 to slot 1 and textColor's from slot 3 to slot 2; 0xc06 fills slot 0 and
            // alignStart's slot 3 directly.
            AttachmentDetails(attachment, textColor, true, composer, 0xc06 | flags << 3 & 0x70 | flags >> 3 & 0x380);
            CommonUtils.Spacer(composer, androidx.compose.foundation.layout.b.s(root, 16.0F));
            // attachment's bits move from slot 0 to slot 2, its place as AttachmentThumbnail's
            // third argument.
            AttachmentThumbnail(context, baseUrl, attachment, density, composer, flags << 6 & 0x380 | 0x6000);
            composer.end(false);
         } else {
            composer.startReplaceGroup(189557025);
            AttachmentThumbnail(context, baseUrl, attachment, density, composer, flags << 6 & 0x380 | 0x6000);
            CommonUtils.Spacer(composer, androidx.compose.foundation.layout.b.s(root, 16.0F));
            AttachmentDetails(attachment, textColor, false, composer, 0xc06 | flags << 3 & 0x70 | flags >> 3 & 0x380);
            composer.end(false);
         }
         composer.end(true);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new AttachmentRowRestart(attachment, detailsFirst, resolvedModifier, textColor, changed);
      }
   }

   /**
    * Column weighted 1 inside the caller's row, aligned to the start or end by alignStart, showing
    * the name in body style and the human-readable size in caption style, both in textColor. Its
    * change slots count the implicit row scope first, so attachment, textColor and alignStart
    * occupy slots 1 to 3.
    */
   public static final void AttachmentDetails(BlockAttachment attachment, long textColor, boolean alignStart, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1205911716);
      RowScope2 rowScope = RowScope2.INSTANCE;
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.changed(attachment) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.changedLong(textColor) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         dirty |= composer.changedBoolean(alignStart) ? 2048 : 1024;
      }
      if((dirty & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier2 weighted = rowScope.weight(ModifierCompanion.INSTANCE, 1.0F, false);
         HorizontalAlignment2 alignment = alignStart ? Alignments.START : Alignments.END;
         ColumnPolicy columnPolicy = ColumnKt2.columnMeasurePolicy(ScreenKit.CENTER, alignment, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, weighted);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, columnPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         String name = attachment.getName();
         composer.startReplaceGroup(-989585502);
         Object typographyLocal = TypographyLocals.LOCAL;
         Typography2 typography = (Typography2) composer.consume(typographyLocal);
         composer.end(false);
         TextStyle2 nameStyle = typography.body;
         // textColor's bits already sit in slot 2, which is Text's colour slot too, so they pass
         // unshifted.
         int colorFlags = dirty & 0x380;
         TextKt2.Text(name, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, colorFlags, 24960, 110586);
         String humanFileSize = attachment.getHumanFileSize();
         composer.startReplaceGroup(-989585502);
         Typography2 sizeTypography = (Typography2) composer.consume(typographyLocal);
         composer.end(false);
         TextKt2.Text(humanFileSize, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, sizeTypography.caption, composer, colorFlags, 24960, 110586);
         composer.end(true);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new AttachmentDetailsRestart(attachment, textColor, alignStart, changed);
      }
   }

   /**
    * Loads attachment's url into a 90-sized image clipped to a shape built with
    * Shapes2.rounded(5.0F), through the image loader for context. cacheKey becomes both the memory
    * and the disk key, so attachments whose keys are equal share cached entries.
    */
   public static final void AttachmentThumbnail(Context context, String cacheKey, BlockAttachment attachment, Density2 density, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(1296049859);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changedInstance(context) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.changed(cacheKey) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.changed(attachment) ? 256 : 128;
      }
      if((changed & 0xc00) == 0) {
         dirty |= composer.changed(density) ? 2048 : 1024;
      }
      if((((changed & 0x6000) == 0 ? dirty | (composer.changedFloat(90.0F) ? 16384 : 8192) : dirty) & 0x2493) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ImageRequestBuilder requestBuilder = new ImageRequestBuilder(context);
         // A null cacheKey leaves both the memory key and the disk key null.
         requestBuilder.memoryKey = cacheKey != null ? new MemoryKey(cacheKey) : null;
         requestBuilder.diskKey = cacheKey;
         requestBuilder.data = attachment.getUrl();
         // The pixel size is truncated by the cast: at density 2.75, 90 becomes 247.5 and then
         // 247.
         requestBuilder.size((int) density.toPx(90.0F), (int) density.toPx(90.0F));
         requestBuilder.crossfade();
         requestBuilder.placeholder(2131231039);
         ImageRequest2 request = requestBuilder.build();
         ImageLoader2 imageLoader = ImageLoaders.forContext(context);
         String name = attachment.getName();
         RoundedShape shape = Shapes2.rounded(5.0F);
         AsyncImageKt.AsyncImage(request, name, imageLoader, androidx.compose.foundation.layout.b.o(ComposeUiKt.clip(ModifierCompanion.INSTANCE, shape), 90.0F), ImageDefaults.ALIGNMENT, ImageDefaults.SCALE, null,
               null, null, composer, 12779520, 384, 257872);
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedRestartFour((byte) 8, changed, context, cacheKey, attachment, density);
      }
   }

   /**
    * Shows a clickable row with a countdown to target taking the remaining width and, when
    * startTime is set, the relative day text after it; a 0.5 divider follows the row. The click
    * lambda is remembered and rebuilt when onClick or the countdown state changes.
    */
   public static final void CountdownRow(long target, CountdownTextStyle style, Timestamp startTime, Modifier2 modifier, Function1 onClick, ComposerHandle handle, int changed) {
      onClick.getClass();
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-970586362);
      int dirty = changed | (composer.changedLong(target) ? 4 : 2) | (composer.changed(style) ? 32 : 16) | (composer.changed(startTime) ? 256 : 128) | 0xc00
            | (composer.changedInstance(onClick) ? 16384 : 8192);
      Modifier2 resolvedModifier;
      if(composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         // The countdown state is remembered through NodeUpdater.rememberCountdown, which receives
         // target's change bits.
         CountdownState countdown = NodeUpdater.rememberCountdown(target, composer, dirty & 0xe);
         String tag = CountdownKt.TAG;
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         Modifier2 tagged = CountdownKt.testTag(root);
         boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changedInstance(countdown);
         Object remembered = composer.rememberedValue();
         if(clickChanged || remembered == ComposerConstants.EMPTY) {
            remembered = new CountdownClick((byte) 1, countdown, onClick);
            composer.updateRememberedValue(remembered);
         }
         Modifier2 clickable = androidx.compose.foundation.b.c(tagged, false, null, (Function0) remembered, 15);
         VerticalAlignment2 centerVertically = Alignments.CENTER_VERTICALLY;
         RowPolicy rowPolicy = RowKt2.rowMeasurePolicy(ScreenKit.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, clickable);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         WeightModifier weight = new WeightModifier(1.0F, false);
         ComposableLambda2 label = ComposableSingletons2.countdownLabel;
         // style's bits move from slot 1 to slot 4, its place as CountdownText's fifth argument.
         LayoutUtils.CountdownText(countdown, weight, null, 0.0F, style, Defaults2.INSTANCE, label, composer, dirty << 9 & 0xe000 | 0x1b0000, 12);
         // Without a start time the branch only opens and closes an empty group, so no day text is
         // drawn.
         if(startTime == null) {
            composer.startReplaceGroup(-79571970);
            composer.end(false);
            resolvedModifier = root;
         } else {
            composer.startReplaceGroup(-79571969);
            String dayText = rememberRelativeDayText(startTime, composer);
            Modifier2 textModifier = UiHelpers.paddingOnly(root, 0.0F, 0.0F, 16.0F, 0.0F, 11);
            resolvedModifier = root;
            ThemeTypography theme = AppTheme.INSTANCE;
            long textColor = AppTheme.colors(composer).textTertiary;
            AppTheme.INSTANCE.getClass();
            TextKt2.Text(dayText, textModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTypography.body, composer, 48, 0, 131064);
            composer.end(false);
         }
         composer.end(true);
         ThemeTypography theme = AppTheme.INSTANCE;
         // The divider is emitted after the row node closes, so it sits below the row rather than
         // inside it.
         DividerKt2.HorizontalDivider(null, 0.5F, AppTheme.colors(composer).divider, composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new CountdownRowRestart(target, style, startTime, resolvedModifier, onClick, changed, (byte) 1);
      }
   }

   /**
    * Keeps a ViewEffectCallback for view and callback and hands it, with density, to
    * ComposeUtils.ViewEffect.
    */
   public static final void ViewCallbackEffect(View view, Density2 density, Function0 callback, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1319522472);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (composer.changedInstance(view) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if((changed & 0x30) == 0) {
         dirty |= composer.changed(density) ? 32 : 16;
      }
      if((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(callback) ? 256 : 128;
      }
      boolean callbackUnchanged = false;
      if(composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         // The callback wrapper is rebuilt when the composer reports a new view instance or
         // callback's slot holds 256; density is not part of that test and goes straight to
         // ViewEffect.
         boolean inputsChanged = composer.changedInstance(view) | ((dirty & 0x380) == 256 ? true : callbackUnchanged);
         Object remembered = composer.rememberedValue();
         if(inputsChanged || remembered == ComposerConstants.EMPTY) {
            remembered = new ViewEffectCallback(view, callback, (byte) 26);
            composer.updateRememberedValue(remembered);
         }
         ComposeUtils.ViewEffect(view, density, (Function1) remembered, composer);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedViewRestart((byte) 8, changed, view, density, callback);
      }
   }

   /**
    * Lays one stat out in a GlanceRow through StatRowContent, with format and style captured by
    * the content lambda.
    */
   public static final void StatRow(StatLine stat, NumberFormat format, StatStyle style, ItemModifier modifier, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(-1819236889);
      int dirty = changed | (composer.changed(stat) ? 4 : 2) | (composer.changedInstance(format) ? 32 : 16) | (composer.changed(style) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
      if(composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // modifier's bits move from slot 3 to slot 0, its place as Row's first argument.
         GlanceRow.Row(modifier, 1, 0, ComposeRuntime2.composableLambda(-151314173, true, new StatRowContent(stat, format, style, (byte) 6), composer), composer, dirty >> 9 & 0xe | 0xc00, 4);
      } else {
         composer.skipToGroupEnd();
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new TaggedStatRestart((byte) 16, changed, stat, format, style, modifier);
      }
   }

   /**
    * Same layout as CountdownRow, but the state comes from CountdownStates.rememberStyled and the
    * text from StyledCountdownText with a CountdownStyle; the click lambda and restart block carry
    * tag 0 instead of 1.
    */
   public static final void StyledCountdownRow(long target, CountdownStyle style, Timestamp startTime, Modifier2 modifier, Function1 onClick, ComposerHandle handle, int changed) {
      Composer2 composer = (Composer2) handle;
      composer.startRestartGroup(1124250192);
      // style is tested with changedInstance, by instance, where CountdownRow uses changed.
      int dirty = changed | (composer.changedLong(target) ? 4 : 2) | (composer.changedInstance(style) ? 32 : 16) | (composer.changed(startTime) ? 256 : 128) | 0xc00
            | (composer.changedInstance(onClick) ? 16384 : 8192);
      Modifier2 resolvedModifier;
      if(composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         CountdownState countdown = CountdownStates.rememberStyled(target, composer, dirty & 0xe);
         String tag = CountdownKt.TAG;
         ModifierCompanion root = ModifierCompanion.INSTANCE;
         Modifier2 tagged = CountdownKt.testTag(root);
         boolean clickChanged = (dirty & 0xe000) == 16384 | composer.changedInstance(countdown);
         Object remembered = composer.rememberedValue();
         if(clickChanged || remembered == ComposerConstants.EMPTY) {
            remembered = new CountdownClick((byte) 0, countdown, onClick);
            composer.updateRememberedValue(remembered);
         }
         Modifier2 clickable = androidx.compose.foundation.b.c(tagged, false, null, (Function0) remembered, 15);
         VerticalAlignment2 centerVertically = Alignments.CENTER_VERTICALLY;
         RowPolicy rowPolicy = RowKt2.rowMeasurePolicy(ScreenKit.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocalMap();
         Modifier2 materialized = ComposeRuntime2.materializeModifier(composer, clickable);
         UiNodeFactory.INSTANCE.getClass();
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(LayoutNode.R);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, rowPolicy, ComposeNodeOps.SET_MEASURE_POLICY);
         NodeUpdater.set(composer, locals, ComposeNodeOps.SET_LOCAL_MAP);
         NodeUpdater.set(composer, keyHash, ComposeNodeOps.SET_HASH);
         NodeUpdater.updateCompositeKey(composer);
         NodeUpdater.set(composer, materialized, ComposeNodeOps.SET_MODIFIER);
         WeightModifier weight = new WeightModifier(1.0F, false);
         ComposableLambda2 label = ComposableSingletons2.styledCountdownLabel;
         // style's bits move from slot 1 to slot 4 as in CountdownRow.
         StyledCountdownKt.StyledCountdownText(countdown, weight, null, 0.0F, style, Defaults2.INSTANCE, label, composer, 0x1b8000 | dirty << 9 & 0xe000, 12);
         if(startTime == null) {
            composer.startReplaceGroup(1937008764);
            composer.end(false);
            resolvedModifier = root;
         } else {
            composer.startReplaceGroup(1937008765);
            String dayText = rememberRelativeDayText(startTime, composer);
            Modifier2 textModifier = UiHelpers.paddingOnly(root, 0.0F, 0.0F, 16.0F, 0.0F, 11);
            resolvedModifier = root;
            ThemeTypography theme = AppTheme.INSTANCE;
            long textColor = AppTheme.colors(composer).textTertiary;
            AppTheme.INSTANCE.getClass();
            TextKt2.Text(dayText, textModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ThemeTypography.body, composer, 48, 0, 131064);
            composer.end(false);
         }
         composer.end(true);
         ThemeTypography theme = AppTheme.INSTANCE;
         DividerKt2.HorizontalDivider(null, 0.5F, AppTheme.colors(composer).divider, composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }
      RestartScope scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateBlock = new CountdownRowRestart(target, style, startTime, resolvedModifier, onClick, changed, (byte) 0);
      }
   }

   public abstract int position(int value, int extent, LayoutDirection direction);

   /**
    * Builds a notification on the actions channel from the payload's title and body: a big-picture
    * style when a bitmap is given, a big-text style otherwise, plus a content intent and the
    * silent flag.
    */
   public static final Notification buildPushNotification(Context context, PushPayload payload, Bitmap bitmap, boolean silent) {
      String title = payload.title;
      String body = payload.body;
      NotificationBuilder2 builder = NotificationFactory.create(context, title, body, NotificationChannel2.ACTIONS_CHANNEL);
      Integer noRequestCode = null;
      if(bitmap != null) {
         BigPictureStyle2 style = new BigPictureStyle2();
         style.picture = IconCompat.a(bitmap);
         // bigLargeIcon is cleared with its set flag raised, so the style carries an explicit null
         // large icon rather than none; the bitmap is set separately as the builder's large icon.
         style.bigLargeIcon = null;
         style.bigLargeIconSet = true;
         // Title and summary go through NotificationBuilder2.limit before reaching the style.
         style.title = NotificationBuilder2.limit(title);
         style.summary = NotificationBuilder2.limit(body);
         style.summarySet = true;
         builder.setStyle(style);
         builder.setLargeIcon(bitmap);
      } else {
         BigTextStyle2 style = new BigTextStyle2(false);
         style.title = NotificationBuilder2.limit(title);
         style.bigText = NotificationBuilder2.limit(body);
         builder.setStyle(style);
      }
      String url = payload.url;
      String instanceId = payload.instanceId;
      // url and instanceId are null-checked only here, after the style has been set up.
      url.getClass();
      instanceId.getClass();
      Intent intent;
      // A VIEW intent in the BROWSABLE category is built only when StringsKt.M returns false for
      // url; otherwise intent stays null.
      if(!StringsKt.M(url)) {
         intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         intent.addCategory("android.intent.category.BROWSABLE");
      } else {
         intent = null;
      }
      // url.hashCode() is the request code only when an intent exists, so different urls get
      // distinct request codes; the instance id always travels in the extras map.
      builder.contentIntent = PendingIntents.create(context, intent != null ? Integer.valueOf(url.hashCode()) : noRequestCode, intent,
            UiHelpers.mapOf(new Pair<>("io.intercom.android.sdk.INTERCOM_PUSH_INSTANCE_ID", instanceId)));
      builder.silent = silent;
      Notification notification = builder.build();
      notification.getClass();
      return notification;
   }

   /**
    * Casts and checks the round trip: 3000000000 casts to -1294967296, which differs, so
    * CommonUtils.checkArgument gets false and the message with the value.
    */
   public static int checkedCast(long value) {
      int result = (int) value;
      CommonUtils.checkArgument("Out of range: %s", value, result == value);
      return result;
   }

   /**
    * Folds the list left to right starting from EmptyItemModifier.INSTANCE. Null entries are
    * skipped, and a then call that returns null leaves the merge so far unchanged; an empty list
    * returns EmptyItemModifier.INSTANCE.
    */
   public static final ItemModifier mergeModifiers(ArrayList modifiers) {
      Iterator iterator = modifiers.iterator();
      ItemModifier merged = EmptyItemModifier.INSTANCE;
      while(iterator.hasNext()) {
         ItemModifier next = (ItemModifier) iterator.next();
         if(next != null) {
            ItemModifier combined = merged.then(next);
            if(combined == null) {
               continue;
            }
            merged = combined;
         }
      }
      return merged;
   }

   public static final AppImageLoader createImageLoader(Context context) {
      return new ImageLoaderBuilder(context, (byte) 4).build();
   }

   /**
    * Returns the requester set in focusNode's properties for a direction: 1 next, 2 previous, 5
    * up, 6 down. 3 and 4 prefer start or end, resolved by layout direction, and fall back to left
    * or right. 7 and 8 run the enter or exit callback and report the outcome as CANCEL, REDIRECT
    * or DEFAULT.
    */
   public static final FocusRequester2 customFocusTarget(FocusNode focusNode, int direction, LayoutDirection layoutDirection) {
      FocusProperties2 properties = focusNode.focusProperties();
      FocusRequester2 relative = properties.start;
      FocusRequester2 end = properties.end;
      if(direction == 1) {
         return properties.next;
      }
      if(direction == 2) {
         return properties.previous;
      }
      if(direction == 5) {
         return properties.up;
      }
      if(direction == 6) {
         return properties.down;
      }
      FocusRequester2 result = null;
      if(direction == 3) {
         switch(layoutDirection) {
            case Ltr:
               break;
            case Rtl:
               relative = end;
               break;
            default:
               WhenBranches.noMatch();
               return null;
         }
         // A start or end requester equal to DEFAULT counts as unset, so the side-specific one is
         // used instead. Example: direction 3 under Rtl with end set to requester R returns R;
         // with end left at DEFAULT it returns properties.left.
         if(relative != FocusRequester2.DEFAULT) {
            result = relative;
         }
         if(result == null) {
            return properties.left;
         }
         return result;
      }
      if(direction == 4) {
         // Direction 4 mirrors 3: end is used under Ltr, start under Rtl, and right is the
         // fallback.
         switch(layoutDirection) {
            case Ltr:
               relative = end;
               break;
            case Rtl:
               break;
            default:
               WhenBranches.noMatch();
               return null;
         }
         if(relative != FocusRequester2.DEFAULT) {
            result = relative;
         }
         if(result == null) {
            return properties.right;
         }
         return result;
      }
      if(direction == 7 || direction == 8) {
         // The scope object passed to the enter or exit callback records whether it asked to
         // cancel.
         DoubleTimeMark scope = new DoubleTimeMark(direction);
         FocusOwnerState focusOwner = (FocusOwnerState) Closeables.requireOwner(focusNode).getFocusOwner();
         FocusNode before = focusOwner.activeFocusTarget();
         if(direction == 7) {
            properties.enter.invoke(scope);
         } else {
            properties.exit.invoke(scope);
         }
         // Cancellation wins over any focus move the callback made.
         if(scope.cancelled) {
            return FocusRequester2.CANCEL;
         }
         // If the callback moved focus, the active target differs from the one read before the
         // call and the result is REDIRECT; otherwise the default behaviour applies.
         if(before != focusOwner.activeFocusTarget()) {
            return FocusRequester2.REDIRECT;
         }
         return FocusRequester2.DEFAULT;
      }
      // Numbers outside 1 to 8 reach Logger3.fail; if that returns, null is the result.
      Logger3.fail("invalid FocusDirection");
      return null;
   }
}
