/*
 * Builds the multipart form for an audio upload and sends it through the upload API, returning
 * whatever that call returns. The user_data part is JSON. It holds the anonymous id when the
 * session email is empty. Otherwise it holds the email, plus the user id when that is non-empty.
 * The app id, the user attributes and any parameters the request decorator adds follow as separate
 * text fields. Every collaborator is fetched from the AppContainer singleton in the constructor.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class AudioUploadRequestBuilder {
	public final VoiceUploadApi repository;
	public final PendingOperations pending;
	public final RequestDecorator transport;
	public final UserIdentity userSession;
	public final EventDispatcher eventStore;
	public final LazyHelper lazyUploader$delegate;
	public final ChannelFlow retryScheduler;

	public AudioUploadRequestBuilder(AudioUploadUseCase useCase) {
		VoiceUploadApi avatarImageRepository = AppContainer.getInstance().services.getUploadApi();
		PendingOperations networkOperationsLiveData = new PendingOperations();
		RequestDecorator imageUploadService = AppContainer.getInstance().services.getRequestDecorator();
		UserIdentity currentUserSession = AppContainer.getInstance().userIdentity;
		ChannelOwner metricTracker = AppContainer.getInstance().services.getChannelOwner();
		EventDispatcher eventTracker = AppContainer.getInstance().services.getEventDispatcher();
		this.repository = avatarImageRepository;
		this.pending = networkOperationsLiveData;
		this.transport = imageUploadService;
		this.userSession = currentUserSession;
		this.eventStore = eventTracker;
		this.lazyUploader$delegate = LazyBuilderKt.lazyOf(new TaskAction(this, useCase, (byte) 27));
		// Combines the event dispatcher with the channel owner from the service registry; the
		// channel owner is kept only inside this combination.
		this.retryScheduler = FlowCombiners.combine(this.eventStore, metricTracker);
	}

	public final Object uploadAudio(File audioFile, AudioUploadContinuation audioUploadCallback) {
		UserIdentity userSession = this.userSession;
		// ensureLoaded is called before each read of a session field, so every value taken here
		// comes from a loaded session.
		userSession.ensureLoaded();
		String email = userSession.email;
		email.getClass();
		String string;
		if (email.length() == 0) {
			userSession.ensureLoaded();
			String anonymousId = userSession.anonymousId;
			Map map = MapBuilders.mapOf(new Pair<>("anonymous_id", anonymousId));
			string = new Gson().toJson(map);
		} else {
			MapBuilder builder = new MapBuilder();
			userSession.ensureLoaded();
			String string4 = userSession.email;
			string4.getClass();
			builder.put("email", string4);
			userSession.ensureLoaded();
			String string5 = userSession.userId;
			string5.getClass();
			if (string5.length() != 0) {
				userSession.ensureLoaded();
				String string6 = userSession.userId;
				string6.getClass();
				builder.put("user_id", string6);
			}
			MapBuilder built = builder.build();
			string = new Gson().toJson(built);
		}
		FileRequestBody body = new FileRequestBody(audioFile);
		FormPart audioPart = UiHelpersKt.createFormPart("audio", audioFile.getName(), body);
		string.getClass();
		FormPart userDataPart = UiHelpersKt.createFormField("user_data", string);
		FormPart appIdPart = UiHelpersKt.createFormField("app_id", AppContainer.getInstance().services.getAppConfig().appId);
		AppContainer container = AppContainer.getInstance();
		HashMap dataMap = container.userIdentity.getUserAttributes();
		// The attributes are copied into a LinkedHashMap, so the decorator's addParams adds to
		// this copy and not to the map from getUserAttributes, and the fields keep insertion
		// order.
		LinkedHashMap extraData = new LinkedHashMap<>(dataMap);
		container.services.getRequestDecorator().addParams(extraData);
		ArrayList<FormPart> extraParts = new ArrayList<>();
		for (Map.Entry entry : (Set<Map.Entry>) extraData.entrySet()) {
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			key.getClass();
			// Each value is sent as its toString form, so a null attribute value throws here.
			extraParts.add(UiHelpersKt.createFormField(key, value.toString()));
		}
		return this.repository.uploadAudio(audioPart, userDataPart, appIdPart, extraParts, audioUploadCallback);
	}

}
