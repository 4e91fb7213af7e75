package se.velrivik.livescore.profile

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.profile.model.finalizeSignUp
import se.velrivik.livescore.profile.model.signUp

/** Runs [call] and returns the one-time code the server stand-in "sent by SMS" to [phone] (it writes it to the console). */
fun smsCode(phone: String, call: suspend () -> Unit): String {
    val console = ByteArrayOutputStream()
    val out = System.out
    System.setOut(PrintStream(console, true))
    try {
        runBlocking { call() }
    } finally {
        System.setOut(out)
    }
    return Regex("code for ${Regex.escape(phone)}: (\\d{6})").find(console.toString())!!.groupValues[1]
}

/** Signs up [phone] through this client with the given favourites, verifying the code sent by SMS. */
fun ForzaClient.signUpWith(phone: String, teamId: Long, playerId: Long) {
    val code = smsCode(phone) { phoneAuth.requestOtp { signUp(this, phone, teamId, playerId) }.getOrThrow() }
    runBlocking { phoneAuth.finalizeAuth { token -> finalizeSignUp(this, token, phone, code) } }.getOrThrow()
}
