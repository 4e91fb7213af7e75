/*
 * Holds one shared resume token named "RESUME_TOKEN", created once at class load.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final ResumeToken RESUME_TOKEN = new ResumeToken("RESUME_TOKEN", (byte) 13);
}
