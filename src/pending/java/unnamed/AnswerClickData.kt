/*
 * Pairs the clicked card with the id of the question it answers.
 */
package unnamed

data class AnswerClickData(val clickedItem: Card, val questionId: String)
