/*
 * Supplies a default value chosen by classId each time invoke is called. Results include state
 * holders, fixed strings, fresh UUIDs, a configured Gson, Unit, and null. Cases 21, 23 and 25
 * throw IllegalStateException instead of returning a value. Nothing is cached, so every call
 * builds a new object where the case constructs one.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.models.Ticket;

import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
  @Override
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        // Case 0 and case 14 both return a new holder that starts at false.
        return ComposeUtils2.createHolder(Boolean.FALSE);
      case 1:
        return "Prefetch cancelled";
      case 2:
        return "";
      case 3:
        return "";
      case 4:
        return "\ud83d\udc46 Ad Clicked";
      case 5:
        return new MapSerializer(StringSerializer.instance, JsonElementSerializer.INSTANCE);
      case 6:
        return ComposableWrapper.instance;
      case 7:
        // Cases 7 and 9 return a different random UUID on every call.
        return UUID.randomUUID();
      case 8:
        return "DEFAULT_TEST_TAG";
      case 9:
        return UUID.randomUUID();
      case 10:
        {
          // The Gson built here maps type labels to HomeCards subtypes and TicketAttribute
          // subtypes through two SubtypeAdapterFactory instances.
          GsonBuilder builder = new GsonBuilder();
          SubtypeAdapterFactory homeCardsFactory = new SubtypeAdapterFactory(HomeCards.class);
          // Labels are lowercased with Locale.ROOT, so "SPACES" always becomes "spaces",
          // independent of the device locale.
          Locale locale = Locale.ROOT;
          homeCardsFactory.registerSubtype("SPACES".toLowerCase(locale), HomeCards.HomeSpacesData.class);
          homeCardsFactory.registerSubtype(
              "NEW_CONVERSATION".toLowerCase(locale), HomeCards.HomeNewConversationData.class);
          homeCardsFactory.registerSubtype(
              "RECENT_CONVERSATION".toLowerCase(locale), HomeCards.HomeRecentConversationData.class);
          homeCardsFactory.registerSubtype(
              "HELP_CENTER".toLowerCase(locale), HomeCards.HomeHelpCenterData.class);
          homeCardsFactory.registerSubtype(
              "EXTERNAL_LINKS".toLowerCase(locale), HomeCards.HomeExternalLinkData.class);
          homeCardsFactory.registerSubtype(
              "MESSENGER_APP".toLowerCase(locale), HomeCards.HomeMessengerAppData.class);
          homeCardsFactory.registerSubtype(
              "RECENT_TICKETS".toLowerCase(locale), HomeCards.HomeRecentTicketsData.class);
          homeCardsFactory.registerSubtype(
              "TICKET_LINKS".toLowerCase(locale), HomeCards.HomeTicketLinksData.class);
          // The fallback label is written straight into both maps rather than through
          // registerSubtype, so it keeps its mixed case "UnSupported".
          homeCardsFactory.labelToSubtype.put("UnSupported", HomeCards.UnSupported.class);
          homeCardsFactory.subtypeToLabel.put(HomeCards.UnSupported.class, "UnSupported");
          GsonBuilder builderWithHomeCards = builder.registerTypeAdapterFactory(homeCardsFactory);
          SubtypeAdapterFactory attributeFactory = new SubtypeAdapterFactory(Ticket.TicketAttribute.class);
          // Four labels (string, integer, float, boolean) all map to the same PrimitiveAttribute
          // class.
          attributeFactory.registerSubtype(
              "STRING".toLowerCase(locale), Ticket.TicketAttribute.PrimitiveAttribute.class);
          attributeFactory.registerSubtype(
              "INTEGER".toLowerCase(locale), Ticket.TicketAttribute.PrimitiveAttribute.class);
          attributeFactory.registerSubtype(
              "FLOAT".toLowerCase(locale), Ticket.TicketAttribute.PrimitiveAttribute.class);
          attributeFactory.registerSubtype(
              "BOOLEAN".toLowerCase(locale), Ticket.TicketAttribute.PrimitiveAttribute.class);
          attributeFactory.registerSubtype(
              "LIST".toLowerCase(locale), Ticket.TicketAttribute.ListAttribute.class);
          attributeFactory.registerSubtype(
              "DATETIME".toLowerCase(locale), Ticket.TicketAttribute.DateTimeAttribute.class);
          attributeFactory.registerSubtype(
              "FILES".toLowerCase(locale), Ticket.TicketAttribute.FilesAttribute.class);
          attributeFactory.labelToSubtype.put("UnSupported", Ticket.TicketAttribute.UnSupported.class);
          attributeFactory.subtypeToLabel.put(Ticket.TicketAttribute.UnSupported.class, "UnSupported");
          // Both factories are registered on the same builder before create, so the returned Gson
          // handles both type hierarchies.
          Gson gson = builderWithHomeCards.registerTypeAdapterFactory(attributeFactory).create();
          return gson;
        }
      case 11:
        return ComposeUtils2.createHolder("");
      case 12:
        // The brush color is built from a packed int by intToColorLong.
        return new SolidBrush(ComposeSupport.intToColorLong(1308617531));
      case 13:
        return null;
      case 14:
        return ComposeUtils2.createHolder(Boolean.FALSE);
      case 15:
        // The session starts at latitude and longitude 0.0, with zoom, tilt and bearing all 0.
        return new Session(new CameraPosition(new LatLng(0.0, 0.0), 0.0F, 0.0F, 0.0F));
      case 16:
        return Unit.INSTANCE;
      case 17:
        return Unit.INSTANCE;
      case 18:
        return Unit.INSTANCE;
      case 19:
        return Unit.INSTANCE;
      case 20:
        return null;
      case 21:
        throw new IllegalStateException("No default size");
      case 22:
        return new Bundle();
      case 23:
        throw new IllegalStateException("No default context");
      case 24:
        return null;
      case 25:
        throw new IllegalStateException("No default glance id");
      case 26:
        return ColorProviders.DEFAULT;
      case 27:
        return Unit.INSTANCE;
      default:
        // Any unlisted classId yields null, as do cases 13, 20 and 24.
        return null;
    }
  }

  /**
   * Selects the branch of invoke; it is fixed at construction.
   */
  public final byte classId;

  public DefaultValueProvider(byte classId) {
    this.classId = classId;
  }
}
