package se.velrivik.livescore.tv_listings

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.junit.Test
import se.velrivik.livescore.tv_listings.model.TvChannel
import se.velrivik.livescore.tv_listings.model.TvListing

/**
 * The TV section of the match list asks for the listings of the day shown; when the day changes
 * before the older answer arrives, that answer must not replace the newer day's listings.
 */
class TvListingsInteractorImplTest {

    private val answers = mapOf(
        "2026-12-14" to SingleSubject.create<Map<Long, List<TvListing>>>(),
        "2026-12-15" to SingleSubject.create<Map<Long, List<TvListing>>>()
    )

    private val interactor = TvListingsInteractorImpl(object : TvListingsRepository {
        override fun getTvListingsForDate(date: String): Single<Map<Long, List<TvListing>>> = answers.getValue(date)
        override fun getTvListingsForMatch(matchId: Long): Single<List<TvListing>> = Single.never()
    })

    private fun listing(channel: String) = TvListing(TvChannel(1L, channel, null), null)

    @Test
    fun onlyTheLatestDaysListingsAreShown() {
        val results = interactor.observeCalendarTvListings().test()
        interactor.emitCalendarRequest(CalendarTvListingsRequest("2026-12-14"))
        interactor.emitCalendarRequest(CalendarTvListingsRequest("2026-12-15"))

        answers.getValue("2026-12-15").onSuccess(mapOf(7L to listOf(listing("Channel 2"))))
        answers.getValue("2026-12-14").onSuccess(mapOf(3L to listOf(listing("Channel 1"))))

        results.assertValues(CalendarTvListingsResult.Success(mapOf(7L to listOf(listing("Channel 2")))))
    }
}
