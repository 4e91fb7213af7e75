/*
 * Renders a conversation summary card and a ticket status line. ConversationCard centres a card
 * capped at 480dp wide and places a 32dp avatar beside a column. It fills that column from the
 * conversation's ticket and last part: a ticket title when a ticket exists, then a status update,
 * a message summary or the ticket's own status, then a sender line with timestamp only when there
 * is no ticket. TicketStatusLine turns a teammate name, status and timestamp into one ellipsized
 * text of at most two lines.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.models.Conversation
import io.intercom.android.sdk.models.MessageStyle

// Card showing the avatar of the last part, the ticket title and status, and the sender line.
@Composable
fun ConversationCard(
    conversation: Conversation,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Read once up front for the avatar and the sender line; the second-line branch below reads
    // the last part again only after checking that parts exist.
    val lastPart = conversation.lastPart()
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = AlignmentValues.cardAlignment
    ) {
        // Inner card: it fills narrower parents but never grows past 480dp, and the same theme
        // shape is used for shadow and background so they match; clip = false keeps the content
        // from being clipped to that shape.
        Box(
            modifier = Modifier
                .widthIn(max = 480.dp)
                .fillMaxWidth()
                .shadow(elevation = 2.dp, shape = UiHelpers.themeShapes().cardShape, clip = false)
                .background(
                    color = LocalThemeColors.current.cardBackground,
                    shape = UiHelpers.themeShapes().cardShape
                )
                .padding(horizontal = 16.dp, vertical = 16.dp),
            contentAlignment = AlignmentValues.contentAlignment
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = AlignmentValues.rowAlignment
            ) {
                ParticipantAvatar(Modifier.size(32.dp), UiHelpers.avatarOf(lastPart))
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = AlignmentValues.columnAlignment
                ) {
                    val ticket = conversation.ticket
                    if (ticket != null) {
                        // The title weight shows read state: read conversations use readWeight and
                        // unread ones use unreadWeight.
                        TicketTitle(
                            null,
                            WeightedText(
                                ticket.title,
                                if (conversation.isRead) FontWeights.readWeight else FontWeights.unreadWeight
                            )
                        )
                    }
                    // The second line is chosen in order: a ticket-state event in the last part,
                    // then a non-blank summary, then the ticket's current status only when there
                    // are no parts at all. With parts but a blank summary, nothing is shown here.
                    if (conversation.parts().isNotEmpty()) {
                        val part = conversation.lastPart()
                        if (part.messageStyle == MessageStyle.TICKET_STATE_UPDATED) {
                            // The teammate name is left out for the "submitted" status, which
                            // switches TicketStatusLine to its prefix-only form; the third
                            // argument is a fixed string resource, not a time taken from the part.
                            TicketStatusLine(
                                if (part.eventData.status != "submitted") part.participant.forename else null,
                                part.eventData.eventAsPlainText,
                                stringResource(2131821379)
                            )
                        } else if (!part.summary.isBlank()) {
                            Text(
                                text = part.summary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = UiHelpers.themeTypography().bodyText
                            )
                        }
                    } else if (ticket != null) {
                        // Same rule as above, fed from the ticket itself: the assignee's forename
                        // unless the status type is "submitted".
                        TicketStatusLine(
                            if (ticket.currentStatus.type != "submitted") ticket.assignee.build().forename else null,
                            ticket.currentStatus.title,
                            stringResource(2131821379)
                        )
                    }
                    // Ticket cards end at the status line; other cards add a one-line grey sender
                    // line whose template "name" placeholder is filled with the last part's sender
                    // name.
                    if (ticket == null) {
                        val template = TemplateText.from(context, 2131821204)
                        template.put(UiHelpers.senderNameOf(lastPart), "name")
                        TextWithTimestamp(
                            template.format().toString(),
                            UiHelpers.timestampOf(lastPart),
                            style = UiHelpers.themeTypography().bodyText.copy(color = Color(0xFF757575)),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun TicketStatusLine(
    teammate: String?,
    status: String,
    timestamp: String,
) {
    // With a teammate, all three values fill a template by placeholder name; without one, the text
    // is a fixed resource string, a space and the status, and the timestamp is not shown.
    val text = if (teammate != null) {
        val template = TemplateText.from(LocalContext.current, 2131821347)
        template.put(teammate, "teammate")
        template.put(status, "status")
        template.put(timestamp, "timestamp")
        AnnotatedString(template.format().toString())
    } else {
        AnnotatedString(stringResource(2131821343) + " " + status)
    }
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LocalTextStyles.current.statusText
    )
}
