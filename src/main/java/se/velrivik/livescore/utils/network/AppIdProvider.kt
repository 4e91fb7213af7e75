/*
 * Contract supplying two integer ids: the Multiball id and Monorail id.
 */
package se.velrivik.livescore.utils.network

interface AppIdProvider {
    fun provideMultiballId(): Int
    fun provideMonorailId(): Int
}
