/*
 * Acts as a one-argument callback whose work depends on type. Types 0, 1 and any value other than
 * 2 take a PlacementArea and place each element of items at offset 0,0, so items must then hold
 * only PlacedContent. Type 2 takes a QuestionGroup, converts each answered question into a
 * TicketAttributeRequest and appends it to items, which then serves as the output list.
 */
package unnamed

import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.model.SurveyData.Step.Question.QuestionValidation.ValidationType
import io.intercom.android.sdk.tickets.create.data.TicketAttributeRequest

import java.text.DecimalFormat
import java.text.Format
import java.util.ArrayList

// Type 2 turns answered questions into ticket attributes; the other types place every item at the origin.
class ItemsMapper(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val type: Byte
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type.toInt()) {
            0, 1 -> {
                val scope = p1 as PlacementArea
                // Size is read once, and the loop never changes items.
                val size = items.size
                for (i in 0 until size) {
                    // An element that is not PlacedContent throws ClassCastException here.
                    PlacementArea.place(scope, items[i] as PlacedContent, 0, 0)
                }
            }
            2 -> {
                val group = p1 as QuestionGroup
                // Questions with the id "-1" are not sent with the ticket.
                (group.resolvers as Iterable<QuestionState>).filterNot {
                    it.question.id == "-1"
                }.forEach {
                    val answer = it.answer()
                    val question = it.question
                    val answerWithType: Any = when (answer) {
                        is DateTimeAnswer -> {
                            // A dateMillis of -1 means no date, leaving the date part empty so the
                            // result starts with "T".
                            val date = if (answer.dateMillis != -1L) {
                                DateFormatting.format(answer.dateMillis, "yyyy-MM-dd")
                            } else {
                                ""
                            }
                            // For example, with no date, hour 9 and minute 5 this builds
                            // "T09:05:00Z".
                            val builder = StringBuilder(date).append('T')
                            val hourFormat: Format = DecimalFormat("00")
                            // A negative hour is clamped to 0 and printed as "00"; the minute
                            // below gets the same treatment.
                            builder.append(hourFormat.format(answer.hour.coerceAtLeast(0))).append(':')
                            val minuteFormat: Format = DecimalFormat("00")
                            builder.append(minuteFormat.format(answer.minute.coerceAtLeast(0)))
                                .append(":00Z")
                                .toString()
                        }
                        is ValueAnswer -> answer.value.toString()
                        // Unit stands for "nothing to send" and is filtered out by the check
                        // below.
                        NoAnswer, BlankAnswer -> Unit
                        is TextAnswer -> when (question) {
                            is SurveyData.Step.Question.SingleChoiceQuestionModel -> answer.text.toBoolean()
                            is SurveyData.Step.Question.ShortTextQuestionModel -> when (question.validationType) {
                                // NUMBER and INTEGER both parse as Int; text that does not parse
                                // throws NumberFormatException and stops the remaining questions.
                                ValidationType.NUMBER -> answer.text.toInt()
                                ValidationType.FLOAT -> answer.text.toFloat()
                                ValidationType.INTEGER -> answer.text.toInt()
                                else -> answer.text
                            }
                            else -> answer.text
                        }
                        is MultipleChoiceAnswer -> {
                            val ids = ArrayList<Long>()
                            // Only IdOption choices add an id, so the list can be empty and is
                            // still sent.
                            for (option in answer.choices.map { choice -> choice.option() }) {
                                if (option is IdOption) {
                                    ids.add(option.id)
                                }
                            }
                            ids
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Answers that produced Unit, that is NoAnswer and BlankAnswer, add no
                    // attribute.
                    if (answerWithType != Unit) {
                        items.add(
                            TicketAttributeRequest(
                                question.id,
                                answerWithType
                            )
                        )
                    }
                }
            }
            else -> {
                // Same loop as types 0 and 1, but each item goes through placeRelative.
                val scope = p1 as PlacementArea
                val size = items.size
                for (i in 0 until size) {
                    PlacementArea.placeRelative(scope, items[i] as PlacedContent, 0, 0)
                }
            }
        }
    }
}
