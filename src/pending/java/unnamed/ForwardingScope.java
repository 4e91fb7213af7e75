/*
 * Forwards each SyncStateHolder method to a wrapped scope unchanged, and at construction captures
 * time data of its own. It stores the current instant as a zoned time in the system time zone, and
 * a list produced from a date range computed around today's date. Neither field is read by the
 * forwarding methods; they read only delegate.
 */
package unnamed;

import com.zenromex.user.UserSubscriptionManager;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingScope implements SyncStateHolder {

    public final SyncStateHolder delegate;
    public final ZonedTime stateFlow;
    public final List ranges;

    public ForwardingScope(SyncStateHolder scope) {
        // Rejects a null scope with NullPointerException before it is stored.
        scope.getClass();
        this.delegate = scope;
        // The zone is looked up for each conversion rather than once, so both calls use the system
        // zone current at that moment.
        AppTimeZone zone = StandingsUi.systemTimeZone();
        AppClock clock = TimeSourceProvider.clock;
        this.stateFlow = AppUtils2.toZonedTime(clock.now(), zone);
        AppTimeZone dateZone = StandingsUi.systemTimeZone();
        // Reads the clock a second time, so near midnight the date can come from a later instant
        // than stateFlow.
        CalendarId today = AppUtils2.toLocalDateTime(clock.now(), dateZone).getDate();

        // range from 100 days before today to 100 days after it
        DateSpan span = new DateSpan(0, 0, 100);
        CalendarId start;
        // Integer.MIN_VALUE is the only months value whose negation overflows an int, so only it
        // takes the unit-by-unit path.
        if (span.months() != Integer.MIN_VALUE) {
            start = DateMath.plusSpan(today, new DateSpan(-((int) (span.totalMonths() / 12L)), -span.months(), -100));
        } else {
            // negating Integer.MIN_VALUE would overflow, so go back unit by unit
            int years = (int) (span.totalMonths() / 12L);
            // Each count is widened to long before negating, so even the minimum int negates
            // exactly.
            CalendarId withYears = DateMath.plusUnits(today, -(long) years, DateUnits.year());
            int months = span.months();
            CalendarId withMonths = DateMath.plusUnits(withYears, -(long) months, DateUnits.month());
            start = DateMath.plusUnits(withMonths, -(long) 100, DateUnits.day());
        }
        // The end adds the span unnegated, mirroring the start about today.
        CalendarId end = DateMath.plusSpan(today, span);


        DateRange dateRange = new DateRange(start, end);
        // The range is passed to CollectionsKt.o0 and the result stored as ranges.
        this.ranges = CollectionsKt.o0(dateRange);
    }

    @Override
    public ControllerHandle getController() {
        return
                this.
                        delegate.
                        getController();
    }

    @Override
    public void setHandler(Function2 callback) {
        // Throws NullPointerException on a null callback before the delegate sees it.
        callback.
                getClass();
        this.
                delegate.
                setHandler(
                        callback
                );
    }

    @Override
    public Engine getEngine() {
        return
                this.
                        delegate.getEngine();
    }

    @Override
    public AppLocaleManager getLocaleManager() {
        return
                this.
                        delegate.
                        getLocaleManager();
    }

    @Override
    public AppHttpClient getHttpClient() {
        return
                this.
                        delegate.
                        getHttpClient();
    }

    @Override
    public UserSubscriptionManager getSubscriptionManager() {
        return
                this.
                        delegate.getSubscriptionManager();
    }

    @Override
    public ScreenComponents getScreenComponents() {
        return
                this.
                        delegate.getScreenComponents();
    }

    @Override
    public TaggedHolder2 getTaggedHolder() {
        return
                this.
                        delegate.getTaggedHolder();
    }

    @Override
    public MapHolderLike holderOrElse(Object serviceType, Function0 errorMessage) {
        // Both arguments are null-checked in order, so a null serviceType fails first.
        serviceType.
                getClass();
        errorMessage.getClass();
        return
                this.
                        delegate.holderOrElse(
                                serviceType, errorMessage
                        );
    }

    @Override
    public BucketingApiClient getBucketingClient() {
        return
                this.
                        delegate.getBucketingClient();
    }

    @Override
    public Map getMap() {
        return
                this.
                        delegate.getMap();
    }

    @Override
    public ThemeSettingsModel getThemeSettings() {
        return
                this.
                        delegate.getThemeSettings();
    }

    @Override
    public SdkConfig getSdkConfig() {
        return
                this.
                        delegate.getSdkConfig();
    }

    @Override
    public MutableValueHolder getMutableState() {
        return
                this.
                        delegate.getMutableState();
    }

    @Override
    public MapHolderLike holderFor(Object initialValues) {
        // A null initialValues throws here instead of reaching the delegate.
        initialValues.getClass();
        return
                this.
                        delegate.holderFor(initialValues);
    }

    @Override
    public UserDataStore getUserDataStore() {
        return
                this.
                        delegate.getUserDataStore();
    }

    @Override
    public AnalyticsTracker getAnalyticsTracker() {
        return
                this.
                        delegate.getAnalyticsTracker();
    }

    @Override
    public IntValueHolder getPrimaryFlow() {
        return
                this.
                        delegate.getPrimaryFlow();
    }

    @Override
    public IntValueHolder getSecondaryFlow() {
        return
                this.
                        delegate.getSecondaryFlow();
    }

    @Override
    public IntValueHolder getTertiaryFlow() {
        return
                this.
                        delegate.getTertiaryFlow();
    }

    @Override
    public IntValueHolder getQuaternaryFlow() {
        return
                this.
                        delegate.getQuaternaryFlow();
    }

    @Override
    public IntValueHolder getQuinaryFlow() {
        return
                this.
                        delegate.getQuinaryFlow();
    }

    @Override
    public IntValueHolder getSenaryFlow() {
        return
                this.
                        delegate.getSenaryFlow();
    }

    @Override
    public IntValueHolder getSeptenaryFlow() {
        return
                this.
                        delegate.getSeptenaryFlow();
    }

    @Override
    public IntValueHolder getOctonaryFlow() {
        return
                this.
                        delegate.getOctonaryFlow();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return
                this.
                        delegate.getCoroutineContext();
    }

    @Override
    public RepositoryProvider getRepository() {
        return
                this.
                        delegate.getRepository();
    }

    @Override
    public EventSource getEventSource() {
        return
                this.
                        delegate.getEventSource();
    }
}
