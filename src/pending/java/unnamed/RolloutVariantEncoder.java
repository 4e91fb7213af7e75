/*
 * Encoder singleton that writes a rollout assignment as four named fields, in a fixed order, into
 * the supplied encoding context.
 */
package unnamed;

import java.io.IOException;

public final class RolloutVariantEncoder implements q58 {

  public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();

  public static final FieldDescriptor2 rolloutVariantField =
      FieldDescriptor2.ofName("rolloutVariant");

  public static final FieldDescriptor2 parameterKeyField = FieldDescriptor2.ofName("parameterKey");

  public static final FieldDescriptor2 parameterValueField =
      FieldDescriptor2.ofName("parameterValue");

  public static final FieldDescriptor2 templateVersionField =
      FieldDescriptor2.ofName("templateVersion");

  @Override
  public final void a(Object o, Object objectEncoderContext) throws IOException {
    // Both arguments are cast without checks, so a value that is not a RolloutAssignmentData, or a
    // context that is not r58, throws ClassCastException. rolloutVariant, parameterKey and
    // parameterValue go through context.a, while templateVersion goes through context.g.
    jq2 rollout = (jq2) o;
    r58 context = (r58) objectEncoderContext;
    RolloutVariantData rolloutVariant = ((RolloutAssignmentData) rollout).rolloutVariant;
    context.a(rolloutVariantField, rolloutVariant);
    RolloutAssignmentData assignment = (RolloutAssignmentData) rollout;
    String parameterKey = assignment.parameterKey;
    context.a(parameterKeyField, parameterKey);
    context.a(parameterValueField, assignment.parameterValue);
    context.g(templateVersionField, assignment.templateVersion);
  }
}
