/*
 * Immutable description of a process (name, pid, importance and whether it is the default process)
 * with value-style equality, hashing and string form.
 */
package unnamed;

public final class ProcessDetails extends ProcessIdentity {

	public final String processName;
	public final int pid;
	public final int importance;
	public final boolean defaultProcess;

	public ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
		this.processName = processName;
		this.pid = pid;
		this.importance = importance;
		this.defaultProcess = defaultProcess;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj instanceof ProcessIdentity) {
			ProcessDetails other = (ProcessDetails) obj;
			// Equality needs all four fields to match; processName must be non-null here and in
			// hashCode.
			if (this.processName.equals(other.processName) && this.pid == other.pid && this.importance == other.importance && this.defaultProcess == other.defaultProcess) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Each field is XORed into the running value and multiplied by 1000003, so the order of
		// fields changes the result; the flag adds 1231 or 1237, the values Boolean.hashCode uses.
		int hash = (((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003;
		return (this.defaultProcess ? 1231 : 1237) ^ hash;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ProcessDetails{processName=");
		sb.append(this.processName);
		sb.append(", pid=");
		sb.append(this.pid);
		sb.append(", importance=");
		sb.append(this.importance);
		sb.append(", defaultProcess=");
		return StringBuilders.appendAndBuild(sb, this.defaultProcess, "}");
	}
}
