/*
 * Builds chat composer state. updateAttachments rebuilds a ChatInputState with new preview text,
 * enabled flag, attachment types and a regrouped upload list. getEnabledAttachmentTypes derives
 * those types from the app's attachment settings.
 */
package unnamed;

import io.intercom.android.sdk.models.AttachmentSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AttachmentFilter {
    /**
     * Any state that is not a ChatInputState is returned unchanged; list must hold only
     * MediaUploadItem elements or the cast fails.
     */
    public static final InputState updateAttachments(InputState state, boolean includeText, String str, boolean enabled, MutableItemList attachmentTypes, List list) {
        if (state instanceof ChatInputState) {
            Iterable iterable = (Iterable) list;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Items with a DeferredUploadState go to arrayList and all others to arrayList2, each
            // keeping its order, and b0 receives arrayList2 first.
            for (Object item : iterable) {
                if (((MediaUploadItem) item).state instanceof DeferredUploadState) {
                    arrayList.add(item);
                } else {
                    arrayList2.add(item);
                }
            }
            ArrayList arrayList3 = CollectionsKt.b0(arrayList2, arrayList);
            ChatInputState chatInputState = (ChatInputState) state;
            // A null str falls back to the intercom_message_preview resource.
            DisplayText displayText = str != null ? new ActualString(str) : new ResourceString(R.string.intercom_message_preview);
            String str2 = includeText ? chatInputState.text : "";
            Dismiss dismiss = chatInputState.dismiss;
            // These getClass calls throw NullPointerException on a null value before the new state
            // is built.
            str2.getClass();
            attachmentTypes.getClass();
            dismiss.getClass();
            state = new ChatInputState(str2, displayText, enabled, attachmentTypes, arrayList3, dismiss);
        }
        return state;
    }

    public static final MutableItemList getEnabledAttachmentTypes(AppConfig appConfig) {
        MutableItemList types = ObjectLists.createDefault();
        AttachmentSettings attachmentSettings = appConfig.attachmentSettings;
        // One media entry covers media, camera or files, so all three must be off for it to be
        // left out.
        if (attachmentSettings.getMediaEnabled() || attachmentSettings.getCameraEnabled() || attachmentSettings.getFilesEnabled()) {
            types.add(MediaAttachmentType.INSTANCE);
        }
        if (attachmentSettings.getGifsEnabled()) {
            types.add(GifAttachmentType.INSTANCE);
        }
        if (attachmentSettings.getVoiceNotesEnabled()) {
            types.add(VoiceNoteAttachmentType.INSTANCE);
        }
        return ObjectLists.withDefault(types);
    }
}
