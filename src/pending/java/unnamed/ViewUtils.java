/*
 * Static helpers shared by several screens: composable functions that cache labels, painters and
 * state in composer slots, plus small utilities for hashing, float packing, Base64, binary search,
 * SQL execution and view-tree lookup. The composables follow one pattern: work out which inputs
 * changed, read the next slot, and rebuild and store the cached value only when an input changed
 * or the slot still holds EMPTY. Slots are read in sequence, so adding, removing or reordering a
 * nextSlot call shifts which stored value every later read sees. Restartable functions put a
 * restarter on the scope from finishRestartGroup, so recomposition can call them again with the
 * same arguments.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.os.UserManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.vector.VectorPainter;

import coil.compose.AsyncImagePainter;

import ads_mobile_sdk.SettingsReader;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ViewUtils {
   /**
    * Never returns normally. For example, code 5 with message "busy" gives "Error code: 5,
    * message: busy".
    */
   public static final void throwSqlException(int errorCode, String message) {
      throw new SQLException("Error code: " + errorCode + ", message: ".concat(message));
   }

   // Murmur3-style mixing of a hash value.
   public static int scrambleHash(int hash) {
      // Multiplies by one constant, rotates left by 15 bits and multiplies by a second constant;
      // each step wraps to 32 bits through the int casts.
      return (int)((long)Integer.rotateLeft((int)((long)hash * -862048943L), 15) * 461845907L);
   }

   public static final void renderIcon(IconData icon, Modifier2 modifier, Composer composer, int changed) {
      Composer2 composer2 = (Composer2)composer;
      composer2.beginRestartGroup(-1389897380);
      // Sets 4 when the icon changed and 2 when it did not, then ORs in the caller's bits.
      // Execution is skipped only when the masked bits show no change and the caller allows
      // skipping.
      int dirty = (composer2.hasChanged(icon) ? 4 : 2) | changed;
      if (composer2.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         ComposeHelpers.container(
            modifier,
            null,
            ContainerDefaults.colorsFor(AppTheme.colors(composer2).surfaceColor, 0L, composer2, 24576, 14),
            null,
            null,
            LambdaFactory.rememberLambda(-40857138, true, new ComposeLambdaBody(icon, (byte)24), composer2),
            composer2,
            196614,
            26
         );
      } else {
         composer2.skipToGroupEnd();
      }

      ScopeUpdate scope = composer2.finishRestartGroup();
      if (scope != null) {
         // The restarter keeps the original changed bits, icon and modifier so a later
         // recomposition can redraw this icon on its own.
         scope.updateBlock = new ComposableRestarter((byte)3, changed, icon, modifier);
      }
   }

   public static final void renderEntryList(
      EntryListModel model,
      Modifier2 modifier,
      PaddingSpec padding,
      Function2 primaryContent,
      Function2 secondaryContent,
      Function1 firstHandler,
      Function1 secondHandler,
      Function1 thirdHandler,
      Composer composer,
      int changed
   ) {
      Composer2 composer2 = (Composer2)composer;
      composer2.beginRestartGroup(-703934706);
      // Each parameter gets its own bit field, with the higher value meaning changed: for example
      // model sets 4 or 2 in bits 0xe, and thirdHandler sets 8388608 or 4194304 in bits 0x1c00000.
      // The modifier has no field and is passed straight through to the column.
      int dirty = changed
         | (composer2.hasChanged(model) ? 4 : 2)
         | (composer2.hasChanged(padding) ? 256 : 128)
         | (composer2.hasChangedInstance(primaryContent) ? 2048 : 1024)
         | (composer2.hasChangedInstance(secondaryContent) ? 16384 : 8192)
         | (composer2.hasChangedInstance(firstHandler) ? 131072 : 65536)
         | (composer2.hasChangedInstance(secondHandler) ? 1048576 : 524288)
         | (composer2.hasChangedInstance(thirdHandler) ? 8388608 : 4194304);
      if (composer2.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
         LocalService service = (LocalService)composer2.readLocal(CompositionLocals.service);
         ListInitialValue initial = new ListInitialValue();
         int modelBits = dirty & 0xe;
         boolean modelChanged = modelBits == 4;
         Object loader = composer2.nextSlot();
         // The loader is rebuilt whenever the model bits read 4 (changed), so the produced state
         // restarts loading for the new model.
         if (modelChanged || loader == SlotDefaults.EMPTY) {
            loader = new LoadBlock(model, null, (byte)2);
            composer2.storeSlot(loader);
         }

         ObservedState loaded = StateUtils.produceStateOf(composer2, initial, (Function2)loader);
         ObservedState entries = ComposeHelpers.collectState(model.entries, composer2, 0);
         ObservedState highlighted = ComposeHelpers.collectState(model.highlighted, composer2, 0);
         ObservedState filter = ComposeHelpers.collectState(model.filter, composer2, 0);

         // The derived states are built only while their slots are EMPTY and are never rebuilt.
         // They hold the entries state object, so they track its later values instead of being
         // replaced.
         Object filteredSlot = composer2.nextSlot();
         if (filteredSlot == SlotDefaults.EMPTY) {
            filteredSlot = DerivedStates.derive(new FilteredEntries(entries, filter, (byte)1));
            composer2.storeSlot(filteredSlot);
         }
         ComputedState filtered = (ComputedState)filteredSlot;

         Object slot2 = composer2.nextSlot();
         if (slot2 == SlotDefaults.EMPTY) {
            slot2 = DerivedStates.derive(new EntrySelector(entries, (byte)2));
            composer2.storeSlot(slot2);
         }
         ComputedState entryState2 = (ComputedState)slot2;

         Object slot6 = composer2.nextSlot();
         if (slot6 == SlotDefaults.EMPTY) {
            slot6 = DerivedStates.derive(new EntrySelector(entries, (byte)6));
            composer2.storeSlot(slot6);
         }
         ComputedState entryState6 = (ComputedState)slot6;

         Object slot7 = composer2.nextSlot();
         if (slot7 == SlotDefaults.EMPTY) {
            slot7 = DerivedStates.derive(new EntrySelector(entries, (byte)7));
            composer2.storeSlot(slot7);
         }
         ComputedState entryState7 = (ComputedState)slot7;

         Object slot8 = composer2.nextSlot();
         if (slot8 == SlotDefaults.EMPTY) {
            slot8 = DerivedStates.derive(new EntrySelector(entries, (byte)8));
            composer2.storeSlot(slot8);
         }
         ComputedState entryState8 = (ComputedState)slot8;

         Object slot9 = composer2.nextSlot();
         if (slot9 == SlotDefaults.EMPTY) {
            slot9 = DerivedStates.derive(new EntrySelector(entries, (byte)9));
            composer2.storeSlot(slot9);
         }
         ComputedState entryState9 = (ComputedState)slot9;

         PaddingSpec adjusted = PaddingUtils.adjust(padding, 0.0F, 0.0F, 0.0F, 0.0F, composer2, 13);
         // The column's content is rebuilt when any input it captures changes: each changed-bit
         // field is tested against its "changed" value, and the other inputs are asked through the
         // composer. The non-short-circuit | makes every hasChanged call run, which keeps the
         // composer's change tracking in step.
         boolean invalid = composer2.hasChanged(entries)
            | modelBits == 4
            | (0xe000 & dirty) == 16384
            | (0x1c00000 & dirty) == 8388608
            | composer2.hasChanged(loaded)
            | composer2.hasChanged(highlighted)
            | composer2.hasChangedInstance(service)
            | (0x70000 & dirty) == 131072
            | (0x380000 & dirty) == 1048576
            | (dirty & 0x1c00) == 2048;
         Object content = composer2.nextSlot();
         if (invalid || content == SlotDefaults.EMPTY) {
            ListContent listContent = new ListContent(
               entries,
               model,
               entryState6,
               secondaryContent,
               thirdHandler,
               filtered,
               loaded,
               highlighted,
               service,
               firstHandler,
               entryState7,
               entryState8,
               secondHandler,
               entryState9,
               primaryContent,
               entryState2
            );
            composer2.storeSlot(listContent);
            content = listContent;
         }

         // The cached ListContent is the column's item builder, so a rebuilt instance is what
         // makes the list show new entries or handlers.
         LazyLists.column(modifier, null, adjusted, null, null, null, false, null, (Function1)content, composer2, 6, 506);
      } else {
         composer2.skipToGroupEnd();
      }

      ScopeUpdate scope = composer2.finishRestartGroup();
      if (scope != null) {
         scope.updateBlock = new EntryListRestarter(
            model, modifier, padding, primaryContent, secondaryContent, firstHandler, secondHandler, thirdHandler, changed
         );
      }
   }

   // Packs two floats into one long, the first in the high 32 bits.
   public static final long packFloats(float val1, float val2) {
      long high = (long)Float.floatToRawIntBits(val1);
      // Masking val2 stops a negative bit pattern from sign-extending into the high half. For
      // example, -1.0F has raw bits 0xBF800000; without the mask the long would begin with
      // 0xFFFFFFFF and the high half would be lost.
      return (long)Float.floatToRawIntBits(val2) & 4294967295L | high << 32;
   }

   public static Base64Coder getBase64Coder(boolean mime) {
      Base64Coder coder;
      if (mime) {
         coder = Base64Coders.mimeCoder;
         // A MIME coder that carries an option is replaced by a new coder with the same mode and
         // no option; without an option the shared coder is returned.
         coder = coder.option == null ? coder : new Base64Coder(coder.mode, null);
      } else {
         coder = Base64Coders.defaultCoder;
      }

      return coder;
   }

   public static Integer passThroughInt(SettingsReader reader, String key, int value) {
      // Returns value unchanged and ignores reader and key.
      return value;
   }

   public static byte[] decodeBase64(String str, boolean mime) {
      byte[] decoded = getBase64Coder(mime).decode(str);
      // An empty result from non-empty input counts as a decode failure. An empty string decodes
      // to an empty array without error.
      if (decoded.length == 0 && str.length() > 0) {
         Failures.throwIllegalArgument("Unable to decode " + str);
         return null;
      } else {
         return decoded;
      }
   }

   // Returns the index of key, or -(insertion point + 1) when it is absent.
   public static final int binarySearch(long[] values, long key) {
      // Requires values sorted in ascending order; with duplicates, any matching index may be
      // returned. An empty array gives -1.
      int high = values.length - 1;
      int low = 0;
      while (low <= high) {
         // The addition happens before the unsigned shift, so the midpoint stays non-negative even
         // if low + high overflows.
         int mid = low + high >>> 1;
         long midValue = values[mid];
         if (key > midValue) {
            low = mid + 1;
            continue;
         }
         if (key >= midValue) {
            return mid;
         }
         high = mid - 1;
      }
      // For example, searching {1, 3, 5} for 4 ends with low at 2, the insertion point, so the
      // result is -3.
      low++;
      return -low;
   }

   public static String formatRemaining(DecimalFormat format, Moment target) {
      Moment now = Clocks.system.now();
      TimeSpan zero = new TimeSpan(0L);
      long remaining = target.minus(now);
      TimeSpan remainingSpan = new TimeSpan(remaining);
      // A target already in the past clamps to zero, giving all-zero fields instead of negative
      // ones.
      TimeSpan clamped = zero.compareTo(remainingSpan) < 0 ? remainingSpan : zero;
      long raw = clamped.rawValue;
      long hours = TimeSpan.inWholeUnits(raw, SpanUnit.HOURS);
      int minutes = TimeSpan.minutesPart(raw);
      int seconds = TimeSpan.secondsPart(raw);
      // Hours are whole hours and can pass 24. For example, 3725 seconds give 1, 2 and 5, each
      // padded as the given DecimalFormat decides.
      return format.format(hours) + ":" + format.format(Integer.valueOf(minutes)) + ":" + format.format(Integer.valueOf(seconds));
   }

   public static final String rememberDayTimeLabel(Moment moment, boolean abbreviated, Composer composer, int changed) {
      Composer2 composer2 = (Composer2)composer;
      Configuration configuration = (Configuration)composer2.readLocal(AndroidLocals.configuration);
      Context context = (Context)composer2.readLocal(AndroidLocals.context);
      // Asks the platform for the best pattern in the current locale for month and day, so the
      // field order follows the locale.
      String bestDateTimePattern = DateFormat.getBestDateTimePattern(
         LocaleSupport.currentLocale(LocaleSupport.shared, composer2), abbreviated ? "MMM d" : "MMMM d"
      );
      DateTimeFormatter dateFormatter = DateFormatters.rememberFormatter(bestDateTimePattern, composer2, 0);
      DateTimeFormatter weekdayFormatter = DateFormatters.rememberFormatter(abbreviated ? "EEE" : "EEEE", composer2, 0);
      DateTimeFormatter timeFormatter = DateFormatters.rememberTimeFormatter(true, composer2, 0);
      // The caller's bits for moment are trusted when they already say changed or unchanged; only
      // when they are inconclusive is the composer asked to compare.
      boolean momentChanged = (changed & 0xe ^ 6) > 4 && composer2.hasChanged(moment) || (changed & 6) == 4;
      boolean invalid = composer2.hasChanged(configuration)
         | momentChanged
         | composer2.hasChanged(dateFormatter)
         | composer2.hasChanged(weekdayFormatter)
         | composer2.hasChanged(timeFormatter);
      Object label = composer2.nextSlot();
      if (invalid || label == SlotDefaults.EMPTY) {
         // The label is the day text from dayLabel, a space, then the time formatted in the system
         // zone.
         String day = dayLabel(DayConversions.toCalendarDay(moment), context, dateFormatter, weekdayFormatter);
         label = day + " " + DateTexts.format(MomentConversions.toDateTime(moment, Zones.systemZone()), timeFormatter);
         composer2.storeSlot(label);
      }

      return (String)label;
   }

   public static final String dayLabel(CalendarDay day, Context context, DateTimeFormatter dateFormatter, DateTimeFormatter weekdayFormatter) {
      // Counts days from today's calendar day to the given day, so past days are negative.
      int daysAway = DayMath.daysBetween(DayConversions.toCalendarDay(Clocks.system.now()), day);
      LocalDate date = day.date;
      // Days 0 and 1 use fixed string resources, days 2 to 6 use the weekday name, and everything
      // else, past days included, uses the month-and-day pattern. For example, a day 3 days ahead
      // shows its weekday name with the first letter capitalized.
      if (daysAway >= 0 && daysAway < 7) {
         if (daysAway == 0) {
            return context.getString(2131822029);
         }
         if (daysAway == 1) {
            return context.getString(2131822030);
         }
         String formatted = date.format(weekdayFormatter);
         return TextCase.capitalizeFirst(formatted);
      }

      String formatted = date.format(dateFormatter);
      return TextCase.capitalizeFirst(formatted);
   }

   public static final String rememberDayLabel(CalendarDay day, boolean abbreviated, Composer2 composer2) {
      Configuration configuration = (Configuration)composer2.readLocal(AndroidLocals.configuration);
      Context context = (Context)composer2.readLocal(AndroidLocals.context);
      String bestDateTimePattern = DateFormat.getBestDateTimePattern(
         LocaleSupport.currentLocale(LocaleSupport.shared, composer2), abbreviated ? "MMM d" : "MMMM d"
      );
      DateTimeFormatter dateFormatter = DateFormatters.rememberFormatter(bestDateTimePattern, composer2, 0);
      DateTimeFormatter weekdayFormatter = DateFormatters.rememberFormatter(abbreviated ? "EEE" : "EEEE", composer2, 0);
      // Unlike rememberDayTimeLabel, no changed bits come from a caller, so the day is always
      // compared through the composer.
      boolean dayChanged = composer2.hasChanged(day);
      boolean invalid = composer2.hasChanged(configuration)
         | dayChanged
         | composer2.hasChanged(dateFormatter)
         | composer2.hasChanged(weekdayFormatter);
      Object label = composer2.nextSlot();
      if (invalid || label == SlotDefaults.EMPTY) {
         label = dayLabel(day, context, dateFormatter, weekdayFormatter);
         composer2.storeSlot(label);
      }

      return (String)label;
   }

   public static final void execSql(SqlConnection connection, String sql) {
      SqlStatement statement = connection.prepare(sql);
      try {
         // The statement is stepped once, so any rows after the first are not read.
         statement.step();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // On failure the statement is closed with the thrown exception passed in, and that
            // exception is then rethrown. On success the statement is closed with null.
            Closeables.closeFinally(statement, e);
         }
      }

      Closeables.closeFinally(statement, null);
   }

   // Walks up the view hierarchy to the nearest view tagged with an owner.
   public static final TaggedOwner findTaggedOwner(View view) {
      while (view != null) {
         // A view whose tag is not a TaggedOwner is passed over.
         Object tag = view.getTag(2131362946);
         TaggedOwner owner;
         if (tag instanceof TaggedOwner) {
            owner = (TaggedOwner)tag;
         } else {
            owner = null;
         }

         if (owner != null) {
            return owner;
         }

         ViewParent parent = ViewParents.parentOf(view);
         // The walk ends, returning null, at the first parent that is not a View.
         if (parent instanceof View) {
            view = (View)parent;
            continue;
         }

         view = null;
      }

      return null;
   }

   public static final long teamColor(TeamInfo team) {
      List components = team.colorComponents;
      if (components != null) {
         // Only a list of exactly three components is used, as red, green and blue in that order;
         // any other size, or null, gives UNSPECIFIED. Each component is cast to Number and
         // truncated by intValue.
         if (components.size() != 3) {
            components = null;
         }

         if (components != null) {
            return ColorMath.rgb(
               ((Number)components.get(0)).intValue(), ((Number)components.get(1)).intValue(), ((Number)components.get(2)).intValue()
            );
         }
      }

      return ColorValue.UNSPECIFIED;
   }

   public static SharedPreferences messagingPreferences(Context context) {
      Context applicationContext = context.getApplicationContext();
      // Falls back to the given context when there is no application context. Mode 0 opens the
      // preferences file as private.
      return (applicationContext != null ? applicationContext : context).getSharedPreferences("com.google.firebase.messaging", 0);
   }

   public static final QueueSegment segmentOf(Object value) {
      // The NO_SEGMENT marker raises an illegal-state failure; any other value is cast to
      // QueueSegment.
      if (value != SegmentMarkers.NO_SEGMENT) {
         return (QueueSegment)value;
      }

      Failures.throwIllegalState("Does not contain segment");
      return null;
   }

   public static final VectorPainter teamIconPainter(TeamInfo team, Composer composer) {
      long rawColor = teamColor(team);
      ColorValue color = new ColorValue(rawColor);
      // An UNSPECIFIED team color leaves color null, so the tint falls back to the current content
      // color.
      if (ULongs.equal(rawColor, ColorValue.UNSPECIFIED)) {
         color = null;
      }

      long tint;
      if (color == null) {
         Composer2 composer2 = (Composer2)composer;
         // Each branch opens a replace group with its own key, so the slots used by one branch do
         // not shift when the other branch runs.
         composer2.beginReplaceGroup(-1896535087);
         tint = ((ColorValue)composer2.readLocal(ContentColors.local)).value;
         composer2.finishReplaceGroup(false);
      } else {
         Composer2 composer2 = (Composer2)composer;
         composer2.beginReplaceGroup(-1896537195);
         composer2.finishReplaceGroup(false);
         tint = color.value;
      }

      // The placeholder vector is built on the first call and kept in a static field; later calls
      // reuse it and only the tint changes.
      VectorIcon icon = IconCache.teamPlaceholder;
      if (icon == null) {
         // Path coordinates are in the 24 by 24 viewport given here.
         VectorIconBuilder builder = new VectorIconBuilder("TeamPlaceholder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         SolidFill fill = new SolidFill(ColorMath.fromArgb(4280361249L));
         PathCommands path = PathSupport.newPath(6.25F, 17.9125F);
         path.curveTo(7.75F, 20.0375F, 9.6667F, 21.3916F, 12.0F, 21.975F);
         path.curveTo(14.3333F, 21.3916F, 16.25F, 20.0375F, 17.75F, 17.9125F);
         path.curveTo(19.25F, 15.7875F, 20.0F, 13.4583F, 20.0F, 10.925F);
         path.verticalLineTo(4.975F);
         path.lineTo(12.0F, 1.975F);
         path.lineTo(4.0F, 4.975F);
         path.verticalLineTo(10.925F);
         path.curveTo(4.0F, 13.4583F, 4.75F, 15.7875F, 6.25F, 17.9125F);
         path.close();
         path.moveTo(16.6875F, 16.8375F);
         path.curveTo(15.4792F, 18.5958F, 13.9167F, 19.7916F, 12.0F, 20.425F);
         path.curveTo(10.5547F, 19.9474F, 9.3107F, 19.1499F, 8.2682F, 18.0326F);
         path.lineTo(18.5F, 7.8008F);
         path.verticalLineTo(10.925F);
         path.curveTo(18.5F, 13.1083F, 17.8958F, 15.0791F, 16.6875F, 16.8375F);
         ComposeShortcuts.appendSegment(path, 15.6814F, 4.9626F, 6.1163F, 14.5276F);
         path.curveTo(5.7054F, 13.399F, 5.5F, 12.1981F, 5.5F, 10.925F);
         path.verticalLineTo(6.025F);
         PathSupport.finishSegment(path, 12.0F, 3.575F, 15.6814F, 4.9626F);
         VectorIconBuilder.addPath(builder, path.nodes, 1, fill, 1.0F, null, 1.0F, 0.0F, 0, 4.0F);
         icon = builder.build();
         IconCache.teamPlaceholder = icon;
      }

      return ComposeRuntimeHelpers.rememberTintedPainter(icon, tint, composer, 0, 0);
   }

   public static final String resultLabel(MatchResult result, Composer composer) {
      Composer2 composer2;
      int stringRes;
      int groupKey;
      // Each result gets its own string resource and group key. Any other value throws through
      // unexpectedBranch, and a null result throws NullPointerException from the enum switch.
      switch (result) {
         case Win:
            composer2 = (Composer2)composer;
            stringRes = 2131822090;
            groupKey = -1467024748;
            break;
         case Draw:
            composer2 = (Composer2)composer;
            stringRes = 2131820749;
            groupKey = -1467023372;
            break;
         case Lose:
            composer2 = (Composer2)composer;
            stringRes = 2131821468;
            groupKey = -1467021996;
            break;
         default:
            throw ComposeShortcuts.unexpectedBranch(-1467025557, (Composer2)composer, false);
      }

      return ComposeShortcuts.groupString(composer2, groupKey, stringRes, composer2, false);
   }

   public static final AsyncImagePainter logoPainter(LogoSource source, Composer composer) {
      VectorPainter placeholder = IconPainters.rememberIconPainter(AppIcons.placeholder(), composer);
      // The owner painter uses the vector placeholder in both painter slots after its model. The
      // source's own image then uses the owner painter in those slots, so loading or failure falls
      // back from the source image to the owner image, and from there to the vector icon.
      Object ownerImage = ImageUrls.ownerImageUrl.invoke(source.owner.imageKey);
      ScaleMode scale = ScaleModes.fit;
      AsyncImagePainter ownerPainter = ImagePainters.rememberImagePainter(
         ownerImage, placeholder, placeholder, null, null, scale, composer, 12583488, 888
      );
      return ImagePainters.rememberImagePainter(
         ImageUrls.imageUrl.invoke(source.imageKey), ownerPainter, ownerPainter, null, null, scale, composer, 12583488, 888
      );
   }

   public static final String rememberTimeLabel(Moment moment, Composer composer) {
      Composer2 composer2 = (Composer2)composer;
      Configuration configuration = (Configuration)composer2.readLocal(AndroidLocals.configuration);
      DateTimeFormatter timeFormatter = DateFormatters.rememberTimeFormatter(true, composer2, 0);
      boolean momentChanged = composer2.hasChanged(moment);
      // The cached time text is rebuilt only when the configuration, the moment or the remembered
      // formatter changes.
      boolean invalid = composer2.hasChanged(configuration) | momentChanged | composer2.hasChanged(timeFormatter);
      Object label = composer2.nextSlot();
      if (invalid || label == SlotDefaults.EMPTY) {
         label = DateTexts.format(MomentConversions.toDateTime(moment, Zones.systemZone()), timeFormatter);
         composer2.storeSlot(label);
      }

      return (String)label;
   }

   public static final boolean isNoSegment(Object value) {
      return value == SegmentMarkers.NO_SEGMENT;
   }

   public static boolean isUserUnlocked(Context context) {
      // Asks the platform UserManager whether the current user is unlocked.
      return context.getSystemService(UserManager.class).isUserUnlocked();
   }

   public static final AnimatedColor animatedColor(long color, Composer composer, int changed) {
      Composer2 composer2 = (Composer2)composer;
      composer2.beginReplaceGroup(-170483080);
      // Shifting by 3 moves the color's bits into the 0x70 field that animateColorState reads. For
      // example, caller bits 6 become 48, or 0x30.
      AnimatedColor value = (AnimatedColor)animateColorState(
            (AnimationHost)composer2.readLocal(AnimationLocals.host), color, composer2, changed << 3 & 0x70
         )
         .getValue();
      composer2.finishReplaceGroup(false);
      return value;
   }

   public static final ObservedState animateColorState(AnimationHost host, long color, Composer composer, int changed) {
      // The color is compared through the composer only when the caller's bits are inconclusive.
      boolean colorChanged = (changed & 0x70 ^ 0x30) > 32 && ((Composer2)composer).hasChangedLong(color) || (changed & 0x30) == 32;
      Composer2 composer2 = (Composer2)composer;
      Object animation = composer2.nextSlot();
      if (colorChanged || animation == SlotDefaults.EMPTY) {
         // A new animation starts only when the color changes. The transition spec is read from
         // the host's current config at that moment, so a later spec change applies only to the
         // next color change.
         animation = ComposeRuntimeHelpers.animateValue(
            host,
            (TransitionSpec)((SpecHolder)host.config().current.getValue()).spec.getValue(),
            new ColorTarget(color),
            null,
            null,
            new ConvertBlock((byte)9),
            28
         );
         composer2.storeSlot(animation);
      }

      return ComposeHelpers.collectState((ObservableValue)animation, composer2, 0);
   }

   public static final ObservedState rememberLoadedValue(long key, Composer composer) {
      Composer2 composer2 = (Composer2)composer;
      composer2.beginReplaceGroup(-233202217);
      Repository repository = (Repository)composer2.readLocal(ServiceLocals.repository);
      LoadResult initial = new LoadResult(null);
      // The load task is recreated when the repository or key changes; until it produces a value
      // the state holds a LoadResult with null.
      boolean invalid = composer2.hasChanged(repository) | composer2.hasChangedLong(key);
      Object producer = composer2.nextSlot();
      if (invalid || producer == SlotDefaults.EMPTY) {
         LoadTask task = new LoadTask(repository, key, null, (byte)5);
         composer2.storeSlot(task);
         producer = task;
      }

      ObservedState state = StateUtils.produceStateOf(composer2, initial, (Function2)producer);
      composer2.finishReplaceGroup(false);
      return state;
   }

   public static final BarStyle barStyle(TextSpec textSpec, long color, long contentColor, Composer composer, int defaults) {
      HorizontalPlacement alignment = Placements.centerHorizontal;
      long background = ColorValue.TRANSPARENT;
      TextSpec resolvedText;
      // Defaults is a bit mask: 4 takes the theme's title text, 8 makes the color UNSPECIFIED, and
      // 0x10 takes the theme's onSurface color as content color. For example, 0x1C applies all
      // three.
      if ((defaults & 4) != 0) {
         resolvedText = StateUtils.textSpecFor(ThemeTokens.titleToken);
      } else {
         resolvedText = textSpec;
      }

      long resolvedColor = (defaults & 8) != 0 ? ColorValue.UNSPECIFIED : color;
      if ((defaults & 0x10) != 0) {
         contentColor = AppTheme.colors(composer).onSurfaceColor;
      }

      // The bar has a fixed height of 56, a transparent background and center-horizontal
      // alignment; only the text, color and content color vary.
      return new BarStyle(
         56.0F,
         background,
         true,
         TextSpec.copyWith(
            resolvedText,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            null,
            !alignment.equals(alignment) && !alignment.equals(Placements.center) ? (alignment.equals(Placements.end) ? 6 : 5) : 3,
            0L,
            null,
            null,
            0,
            16744447
         ),
         resolvedColor,
         contentColor,
         alignment,
         false
      );
   }
}
