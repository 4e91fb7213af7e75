/*
 * Packs many small callbacks behind one Function1 and picks the body by the id byte given at
 * construction. invoke casts its argument to the type each case expects, so a caller must pair an
 * id with the matching input type or get a ClassCastException. The getClass() calls make a null
 * input fail with NullPointerException. Most cases act on the argument and return Unit.INSTANCE,
 * while ids 4, 7, 9, 13, 14, 15, 22, 23 and 24 return a computed value. Case 18 links to case 21
 * by building a new instance with that id.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
   // selects which of the bundled lambdas this instance runs
   public final byte id;

   public ActionDispatcher(byte id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object input) {
      // Any id outside 0 to 28, including a negative byte, falls to the default branch, which only
      // casts the input to NavigationEvent.
      switch (this.id) {
         case 0: {
            TextBuilder builder = (TextBuilder)input;
            builder.getClass();
            // The provider value is read on every call, so the style added to builder.target is
            // whatever FIRST_PROVIDER holds at that moment.
            ProvidedConfig value = (ProvidedConfig)Singletons.FIRST_PROVIDER.getValue();
            value.getClass();
            StyleValue style = value.style;
            builder.target.add(style);
            return Unit.INSTANCE;
         }
         case 1: {
            ((TextBuilder)input).getClass();
            return Unit.INSTANCE;
         }
         case 2: {
            TextBuilder builder = (TextBuilder)input;
            builder.getClass();
            FieldDefinitions defaults = FieldDefinitions.DEFAULT;
            defaults.getClass();
            // The field built from FieldDefinitions.DEFAULT is added first and the ", " separator
            // after it, so the separator follows the field in the builder's output.
            builder.addElement(new FormatElement(new FieldElement(defaults)));
            builder.addText(", ");
            return Unit.INSTANCE;
         }
         case 3: {
            ((TextBuilder)input).getClass();
            return Unit.INSTANCE;
         }
         case 4: {
            Context context = (Context)input;
            context.getClass();
            IntercomDeduper.PREFS_SERIALIZER.getClass();
            // Returns a one-element list holding a ContextAction of kind 2 for this context; case
            // 7 does the same with kind 3.
            return ObjectLists.singletonListOf(new ContextAction(context, (byte)2));
         }
         case 5: {
            ((String)input).getClass();
            return Unit.INSTANCE;
         }
         case 6:
            AnimationHelper.markHidden((AnimationEvent)input);
            return Unit.INSTANCE;
         case 7: {
            Context context = (Context)input;
            context.getClass();
            StoreDefinitions.SERIALIZER.getClass();
            return ObjectLists.singletonListOf(new ContextAction(context, (byte)3));
         }
         case 8: {
            ListenerEvent event = (ListenerEvent)input;
            // Ids 8, 27 and 28 and the default branch ignore the input and only return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
         }
         case 9: {
            String text = (String)input;
            // Answers false for every string, including an empty one.
            return Boolean.FALSE;
         }
         case 10: {
            AnimationEvent semantics = (AnimationEvent)input;
            semantics.getClass();
            // Cases 10 to 12 differ only in the content description text, and each also sets role
            // 0.
            AnimationHelper.setContentDescription(semantics, "Copy code");
            AnimationHelper.setRole(semantics, 0);
            return Unit.INSTANCE;
         }
         case 11: {
            AnimationEvent semantics = (AnimationEvent)input;
            semantics.getClass();
            AnimationHelper.setContentDescription(semantics, "Expand code");
            AnimationHelper.setRole(semantics, 0);
            return Unit.INSTANCE;
         }
         case 12: {
            AnimationEvent semantics = (AnimationEvent)input;
            semantics.getClass();
            AnimationHelper.setContentDescription(semantics, "Close expanded code");
            AnimationHelper.setRole(semantics, 0);
            return Unit.INSTANCE;
         }
         case 13:
            // Negation follows Java int arithmetic, so Integer.MIN_VALUE wraps to itself:
            // -(-2147483648) yields -2147483648. Case 22 does the same.
            return -((Integer)input).intValue();
         case 14: {
            // error body: a plain string or an object carrying "message"
            JsonElement element = (JsonElement)input;
            String message;
            // Traces: the primitive "timeout" yields "timeout"; {"message":"Bad input"} yields
            // "Bad input"; an object without "message", an array or JSON null yields "Something
            // went wrong".
            if (element.isJsonPrimitive()) {
               message = element.getAsString();
               message.getClass();
            } else {
               if (element.isJsonObject()) {
                  JsonObject object = element.getAsJsonObject();
                  object.getClass();
                  if (object.has("message")) {
                     message = object.get("message").getAsString();
                     message.getClass();
                     return message;
                  }
               }

               message = "Something went wrong";
            }

            return message;
         }
         case 15: {
            EventLabelSegment segment = (EventLabelSegment)input;
            segment.getClass();
            return segment.text;
         }
         case 16: {
            ScreenEvent request = (ScreenEvent)input;
            request.getClass();
            // Adds an X-Auth-Token header with a fixed literal value to the request.
            MiscUtils2.putString(request, "X-Auth-Token", "YOUR_AUTH_TOKEN");
            return Unit.INSTANCE;
         }
         case 17: {
            EngineSettings settings = (EngineSettings)input;
            settings.getClass();
            // applyDefaults runs before EngineSettings.configure receives the settings.
            settings.applyDefaults();
            EngineSettings.configure(settings);
            return Unit.INSTANCE;
         }
         case 18: {
            CategoryRegistry registry = (CategoryRegistry)input;
            registry.getClass();
            // The JSON config is built from a new instance with id 21, whose case sets
            // JsonSettings.enabled to true.
            JsonSupport.register(registry, ComposeUtils5.buildJsonConfig(new ActionDispatcher((byte)21)));
            return Unit.INSTANCE;
         }
         case 19: {
            TimeoutConfig config = (TimeoutConfig)input;
            config.getClass();
            // Socket timeout is 5000 ms (5 s) and connect timeout is 20000 ms (20 s).
            config.setSocketTimeoutMs(5000L);
            config.setConnectTimeoutMs(20000L);
            return Unit.INSTANCE;
         }
         case 20: {
            LoggingConfig config = (LoggingConfig)input;
            config.getClass();
            LoggingLevel level = LoggingLevel.ALL;
            level.getClass();
            // Logging is set to LoggingLevel.ALL and its sink to ByteVariantHandler.TYPE_12.
            config.level = level;
            config.sink = ByteVariantHandler.TYPE_12;
            return Unit.INSTANCE;
         }
         case 21: {
            JsonSettings settings = (JsonSettings)input;
            settings.getClass();
            settings.enabled = true;
            return Unit.INSTANCE;
         }
         case 22:
            return -((Integer)input).intValue();
         case 23: {
            ((ExpertCoupon)input).getClass();
            Duration2Factory companion = Duration2.Companion;
            // Produces a Duration2 of one minute; case 24 builds one hour the same way. The
            // argument is only null-checked.
            long value = FootballUiUtils2.durationOfInt(1, pl3.MINUTES);
            return new Duration2(value);
         }
         case 24: {
            ((ExpertProfile)input).getClass();
            Duration2Factory companion = Duration2.Companion;
            long value = FootballUiUtils2.durationOfInt(1, pl3.HOURS);
            return new Duration2(value);
         }
         case 25: {
            ((List)input).getClass();
            return Unit.INSTANCE;
         }
         case 26:
            AnimationHelper.setRole((AnimationEvent)input, 0);
            return Unit.INSTANCE;
         case 27: {
            ChangeSet change = (ChangeSet)input;
            return Unit.INSTANCE;
         }
         case 28: {
            ChangeSet change = (ChangeSet)input;
            return Unit.INSTANCE;
         }
         default: {
            NavigationEvent event = (NavigationEvent)input;
            return Unit.INSTANCE;
         }
      }
   }
}
