/*
 * Builds three kinds of recomposition callback. Each constructor fixes caseId and packs its
 * arguments into the same nine slots, and invoke unpacks those slots by caseId. The slot order
 * differs per case: in case 2, text holds a Function1 and first holds content, while in cases 0
 * and 1, text holds a String. Any change to a constructor's parameter order must be matched by the
 * casts in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls one of three composables again with the captured
 * arguments; {@link #caseId} selects which one.
 */
public final class ComposableInvoker implements Function2 {
  /**
   * Set only by the constructors: 0 for the ButtonStyle constructor, 1 for the Expert constructor
   * and 2 for the yx1 constructor; invoke treats every value other than 0 or 1 as case 2.
   */
  public final byte caseId;
  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean flag;
  public final Object text;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  /**
   * Stored as given; invoke always ORs in the lowest bit before passing it to n39.Z, so a stored 6
   * becomes 7 and a stored 7 stays 7.
   */
  public final int bits;

  public ComposableInvoker(ButtonStyle first, final String text, final LabelSpec second, final LabelSpec third, final dg5 fourth, final wva fifth, final Padding sixth, final boolean flag, final int bits) {
    this.caseId = 0;
    this.first = first;
    this.text = text;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.flag = flag;
    this.bits = bits;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.caseId) {
      case 0: {
        ButtonStyle style = (ButtonStyle) this.first;
        String label = (String) this.text;
        LabelSpec primarySpec = (LabelSpec) this.second;
        LabelSpec secondarySpec = (LabelSpec) this.third;
        dg5 shape = (dg5) this.fourth;
        wva colors = (wva) this.fifth;
        Padding padding = (Padding) this.sixth;
        o12 composer = (o12) composerArg;
        int changed = n39.Z(this.bits | 1);
        StyledButtonKt.StyledButton(style, label, primarySpec, secondarySpec, shape, colors, padding, this.flag, composer, changed);
        return Unit.INSTANCE;
      }
      case 1: {
        Expert expert = (Expert) this.first;
        Integer firstValue = (Integer) this.second;
        Integer secondValue = (Integer) this.third;
        String label = (String) this.text;
        rj7 modifier = (rj7) this.fourth;
        Function1 onSelect = (Function1) this.fifth;
        Function0 onClick = (Function0) this.sixth;
        o12 composer = (o12) composerArg;
        int changed = n39.Z(this.bits | 1);
        ExpertItemKt.ExpertItem(expert, firstValue, secondValue, this.flag, label, modifier, onSelect, onClick, composer, changed);
        return Unit.INSTANCE;
      }
      // Reached only through the constructor that sets caseId to 2; here first and sixth are both
      // yx1, and flag is passed as the second argument rather than eighth.
      default: {
        yx1 content = (yx1) this.first;
        Function1 onChange = (Function1) this.text;
        rj7 modifier = (rj7) this.second;
        SizeSpec size = (SizeSpec) this.third;
        z3a alignment = (z3a) this.fourth;
        qsc extra = (qsc) this.fifth;
        yx1 trailingContent = (yx1) this.sixth;
        o12 composer = (o12) composerArg;
        int changed = n39.Z(this.bits | 1);
        SizedContainerKt.SizedContainer(content, this.flag, onChange, modifier, size, alignment, extra, trailingContent, composer, changed);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Sets caseId to 2, which selects the SizedContainer branch of invoke.
   */
  public ComposableInvoker(yx1 first, final boolean flag, final Function1 text, final rj7 second, final SizeSpec third, final z3a fourth, final qsc fifth, final yx1 sixth, final int bits) {
    this.caseId = 2;
    this.first = first;
    this.flag = flag;
    this.text = text;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.bits = bits;
  }

  /**
   * Sets caseId to 1, which selects the ExpertItem branch, where second and third are the two
   * Integer arguments.
   */
  public ComposableInvoker(Expert first, final Integer second, final Integer third, final boolean flag, final String text, final rj7 fourth, final Function1 fifth, final Function0 sixth, final int bits) {
    this.caseId = 1;
    this.first = first;
    this.second = second;
    this.third = third;
    this.flag = flag;
    this.text = text;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.bits = bits;
  }
}
