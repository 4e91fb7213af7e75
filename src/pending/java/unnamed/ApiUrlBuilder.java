/*
 * Fills in the URL on a client config for one of four calendar endpoints, picked by the id byte
 * given to the constructor. Each case starts from a fixed base address and appends the captured
 * calendar id. It then adds the captured zone's UTC offset in minutes as a query parameter and
 * stores the finished string on the config through ResponseAdapterKeys.setUrl. The offset is read
 * from the zone holder on every call, not when the instance is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiUrlBuilder implements Function1 {
    /**
     * Endpoint selector: 0, 1 and 2 have their own cases, and any other value runs the default
     * case.
     */
    public final byte $id$;
    public final CalendarId $calendarId;
    public final ZoneHolder $zone;

    public ApiUrlBuilder(CalendarId calendarId, ZoneHolder zoneHolder, byte id) {
        this.$id$ = id;
        this.$calendarId = calendarId;
        this.$zone = zoneHolder;
    }

    /**
     * Takes the config being built, sets its URL as a side effect and returns Unit, as a Function1
     * used for configuration returns nothing useful.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object request) {
        switch (this.$id$) {
            case 0: {
                ClientConfig clientConfig = (ClientConfig) request;
                // getClass() is called only to throw a NullPointerException on a null config
                // before any URL is built.
                clientConfig.getClass();
                StringBuilder sb = new StringBuilder("https://api.scoreapp.example/v1/calendar/");
                sb.append(this.$calendarId);
                sb.append("/popular_match_ids");
                // Seconds become minutes by integer division, truncating toward zero; for example
                // +05:30 is 19800 s and gives 330, and -03:30 is -12600 s and gives -210.
                int totalSeconds = this.$zone.offset.getTotalSeconds() / 60;
                sb.append("?utc_offset=" + totalSeconds);
                ResponseAdapterKeys.setUrl(clientConfig, sb.toString());
                return Unit.INSTANCE;
            }
            case 1: {
                ClientConfig clientConfig = (ClientConfig) request;
                clientConfig.getClass();
                StringBuilder sb = new StringBuilder("https://api.scoreapp.example/v2/calendar/");
                sb.append(this.$calendarId);
                sb.append("/matches");
                int totalSeconds = this.$zone.offset.getTotalSeconds() / 60;
                sb.append("?utc_offset=" + totalSeconds);
                ResponseAdapterKeys.setUrl(clientConfig, sb.toString());
                return Unit.INSTANCE;
            }
            case 2: {
                ClientConfig clientConfig = (ClientConfig) request;
                clientConfig.getClass();
                // This endpoint ends the path with the calendar id and has no segment after it,
                // unlike the other three cases.
                StringBuilder sb = new StringBuilder("https://api.refinery.scoreapp.example/coupons/");
                sb.append(this.$calendarId);
                int totalSeconds = this.$zone.offset.getTotalSeconds() / 60;
                sb.append("?utc_offset=" + totalSeconds);
                ResponseAdapterKeys.setUrl(clientConfig, sb.toString());
                return Unit.INSTANCE;
            }
            default: {
                ClientConfig clientConfig = (ClientConfig) request;
                clientConfig.getClass();
                StringBuilder sb = new StringBuilder("https://api.scoreapp.example/v2/calendar/");
                sb.append(this.$calendarId);
                sb.append("/tv_listings");
                int totalSeconds = this.$zone.offset.getTotalSeconds() / 60;
                sb.append("?utc_offset=" + totalSeconds);
                ResponseAdapterKeys.setUrl(clientConfig, sb.toString());
                return Unit.INSTANCE;
            }
        }
    }
}
