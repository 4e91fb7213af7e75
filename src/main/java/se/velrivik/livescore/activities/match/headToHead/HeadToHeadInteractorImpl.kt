/*
 * Turns the repository's result stream into view states: a Success result becomes head-to-head
 * content carrying its data, and every other result kind becomes NoData.
 */
package se.velrivik.livescore.activities.match.headToHead

import io.reactivex.Observable

class HeadToHeadInteractorImpl(
    private val headToHeadRepository: HeadToHeadRepository
) : HeadToHeadInteractor {

    override fun getHeadToHead(): Observable<HeadToHeadState> =
        headToHeadRepository.getHeadToHead()
            .map { result ->
                when (result) {
                    is HeadToHeadResult.Success -> HeadToHeadState.Content.HeadToHeadInfo(result.headToHead)
                    else -> HeadToHeadState.NoData
                }
            }
}
