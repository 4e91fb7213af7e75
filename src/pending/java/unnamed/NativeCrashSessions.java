/*
 * Contract for looking up, checking and preparing native crash data, keyed by session id strings.
 */
package unnamed;

public interface NativeCrashSessions {
	NativeSessionFileProvider getSessionFileProvider(String sessionId);

	boolean hasCrashDataForCurrentSession();

	boolean hasCrashDataForSession(String sessionId);

	void prepareNativeSession(String sessionId, String generator, long startedAt, NativeSessionCallback sessionCallback);
}
