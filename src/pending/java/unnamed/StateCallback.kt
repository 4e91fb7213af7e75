/*
 * Runs one of several conversation actions, chosen by kind, when invoked with no arguments. Some
 * branches rewrite a single field of the view model's ConversationClientState through a
 * compare-and-set retry loop. Others launch a ConversationCoroutine on the view model scope and
 * dispatcher, or dispatch an event, and one also sends a request through the audio upload
 * transport. Any kind outside 0 to 7, negative values included, runs the last branch.
 */
package unnamed

class StateCallback(val owner: ConversationViewModel, val kind: Byte): () -> Unit {

    override fun invoke() {
        val vm = owner
        when (kind.toInt()) {
            0 -> {
                val stateFlow = vm.state
                // The loop rereads and retries until compareAndSet succeeds, so an update made
                // elsewhere between the read and the write is not lost. The cast throws if the
                // state is not a ConversationClientState.
                while (true) {
                    val current = stateFlow.value
                    val updated = (current as ConversationViewModel.ConversationClientState).copy(
                        pendingMessages = PendingMessages(emptyList())
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                val scope = Renderer.viewModelScope(vm)
                val dispatcher = vm.dispatcher
                val block = ConversationViewModel.ConversationCoroutine(vm, null, 10)
                // Clearing happens before the launch, so the coroutine is started only after the
                // state already shows an empty pending list.
                CoroutineLauncher.launch(scope, dispatcher, null, block, 2)
            }
            1 -> owner.dispatch(ConversationViewModel.ConversationEvent.Build)
            2 -> {
                val scope = Renderer.viewModelScope(vm)
                val dispatcher = vm.dispatcher
                val block = ConversationViewModel.ConversationCoroutine(vm, null, 13)
                CoroutineLauncher.launch(scope, dispatcher, null, block, 2)
            }
            3 -> owner.dispatch(ConversationViewModel.ConversationEvent.Ask)
            4 -> {
                val stateFlow = vm.state
                while (true) {
                    val current = stateFlow.value
                    val updated = (current as ConversationViewModel.ConversationClientState).copy(
                        shouldFetchMessages = false
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                val scope = Renderer.viewModelScope(vm)
                val dispatcher = vm.dispatcher
                val block = ConversationViewModel.ConversationCoroutine(vm, null, 12)
                CoroutineLauncher.launch(scope, dispatcher, null, block, 2)
            }
            5 -> {
                val conversationId = (vm.state.value as ConversationViewModel.ConversationClientState).conversationId
                // Nothing happens when the state holds no conversation id. The cast of
                // lazyUploader's value throws if it is not a TypingNotifier, and the coroutine
                // runs in the notifier's own scope rather than the view model's.
                if (conversationId != null) {
                    val notifier = vm.audioUpload.lazyUploader.value as TypingNotifier
                    CoroutineLauncher.launch(notifier.scope, null, null, NotifierCoroutine(notifier, conversationId, null, 8), 3)
                }
            }
            6 -> {
                val stateFlow = vm.state
                while (true) {
                    val current = stateFlow.value
                    val updated = (current as ConversationViewModel.ConversationClientState).copy(
                        shouldShowPrivacyPolicyNotice = false
                    )
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                val upload = vm.audioUpload
                val nowMillis = System.currentTimeMillis()
                // Integer division keeps whole seconds and drops the remainder: 5,999 ms gives 5.
                val nowSeconds = nowMillis / 1000L
                val k = "dismissed_privacy_policy_notice_at"
                val m = mapOf(Pair(k, nowSeconds))
                // The dismissal time is sent under the dismissed_privacy_policy_notice_at key. The
                // notice is already hidden in state before the request goes out, whatever the
                // request's outcome.
                val request = RequestFactory.create(false, false, m, true)
                val callback = RequestCallback(29)
                val transport = upload.transport
                transport.send(request, callback)
            }
            7 -> {
                val scope = Renderer.viewModelScope(vm)
                val dispatcher = vm.dispatcher
                val block = ConversationViewModel.ConversationCoroutine(vm, null, 11)
                CoroutineLauncher.launch(scope, dispatcher, null, block, 2)
            }
            else -> {
                val stateFlow = vm.state
                val state = stateFlow.value as ConversationViewModel.ConversationClientState
                // The state is checked once here; only when networkState is Sentinel.THIRD is it
                // set to Sentinel.FIRST, and otherwise nothing changes.
                if (state.networkState == Sentinel.THIRD) {
                    while (true) {
                        val current = stateFlow.value
                        val updated = (current as ConversationViewModel.ConversationClientState).copy(
                            networkState = Sentinel.FIRST
                        )
                        if (stateFlow.compareAndSet(current, updated)) break
                    }
                }
            }
        }
    }
}
