/*
 * Reads one JSON element by peeking the lexer's next token code and handing off to the decoder's
 * matching reader; any other code makes the lexer fail.
 */
package unnamed

class DecodeValueLambda(private val decoder: DecodeValueDecoder) {

    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, JsonElement>, value: Unit): JsonElement {
        val lexer = decoder.lexer

        // Dispatch on the code of the next token.
        val token = lexer.peekNextToken().toInt()
        return when (token) {
            1 -> decoder.readValue(true)
            0 -> decoder.readValue(false)
            // Only the object reader gets the recursion scope.
            6 -> decoder.readObject(scope)
            8 -> decoder.readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
}
